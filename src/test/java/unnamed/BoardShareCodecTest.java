/*
 * Round-trips a board through the share codec's pack and parse methods. It checks that the name,
 * notes, mode, colour, width and one placed object come back. It then checks that null input,
 * empty bytes and JSON holding only an empty board raise the codec's own exceptions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.board_share.BoardSharePackingException;
import com.ralsarex.coachboard.data.board_share.BoardShareUnpackingException;
import com.ralsarex.coachboard.data.models.BoardObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoardShareCodecTest {
    @Test
    public void packedBoardUnpacksToTheSameBoard() throws Exception {
        Board board = new Board();
        board.setName("Corner kick");
        board.setNotes("Near post run");
        BoardData data = new BoardData();
        data.board = board;
        data.sport = 0;
        data.mode = 3;
        data.color = 4;
        data.width = 800;
        data.height = 480;
        List<BoardObject> objects = new ArrayList<>();
        // The object is placed at x 120, y 240 with type 5, and the asserts below read these three
        // values back.
        objects.add(new BoardObject(120f, 240f, 5));
        data.boardObjects = objects;

        BoardData back = BoardShareCodec.parseBoardShareJson(BoardShareCodec.packBoardShareJson(data));

        assertEquals("Corner kick", back.board.getName());
        assertEquals("Near post run", back.board.getNotes());
        assertEquals(3, back.mode);
        assertEquals(4, back.color);
        assertEquals(800, back.width);
        assertEquals(1, back.boardObjects.size());
        BoardObject object = (BoardObject) back.boardObjects.get(0);
        assertEquals(5, object.getType());
        // The coordinates are compared within 0.01, which allows for float rounding on the way
        // through the packed form.
        assertEquals(120f, object.getX(), 0.01f);
        assertEquals(240f, object.getY(), 0.01f);
    }

    @Test
    public void badInputSurfacesAsTheCodecsExceptions() {
        assertThrows(BoardSharePackingException.class, () -> BoardShareCodec.packBoardShareJson(null));
        assertThrows(BoardShareUnpackingException.class, () -> BoardShareCodec.parseBoardShareJson(new byte[0]));
        assertThrows(BoardShareUnpackingException.class,
                () -> BoardShareCodec.parseBoardShareJson("{\"board\":{}}".getBytes(StandardCharsets.UTF_8)));
    }
}
