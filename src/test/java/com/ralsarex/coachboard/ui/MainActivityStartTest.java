/*
 * Starts MainActivity under Robolectric at a landscape tablet size and at a phone size, then
 * checks the board after layout. It checks that every player view of both teams is visible, that
 * the two teams have different colours, and that each team's first player view and the reorder
 * button lie wholly inside the board container. The tablet test also draws the decor view into a
 * bitmap and writes it out as a PNG. The class runs in native graphics mode so that this drawing
 * goes through real rendering.
 */
package com.ralsarex.coachboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ralsarex.coachboard.ui.widget.PlayerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric runs the program as Android does (App from the manifest, then the launcher
 * MainActivity through create, start, resume and its first layout pass), and the screen is saved as
 * target/coachboard-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land")
public class MainActivityStartTest {
    @Test
    public void startShowsBothTeamsOnTheBoard() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Twenty steps of 250 ms give the main looper five seconds of posted work. The 50 ms real
        // sleeps between steps give background threads time to post their results before the next
        // step runs.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
        // Counts visible views across both team arrays together; views that are gone or invisible
        // are skipped, so any hidden player makes the total fall short of 22.
        int shown = 0;
        for (PlayerView[] team : new PlayerView[][] {activity.teamAPlayers, activity.teamBPlayers}) {
            for (PlayerView view : team) {
                if (view.getVisibility() == View.VISIBLE) shown++;
            }
        }
        assertEquals(22, shown);
        // Only player index 0 of each team is compared, each team's colour being resolved through
        // the app context.
        assertNotEquals("both teams drawn in one colour",
                PlayerView.getPlayerColor(activity.teamAPlayers[0].teamColor, 0, com.ralsarex.coachboard.app.App.instance),
                PlayerView.getPlayerColor(activity.teamBPlayers[0].teamColor, 0, com.ralsarex.coachboard.app.App.instance));
        assertStacksAndReorderLieOnTheBoard(activity);

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw, so this step relies on layout having run.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/coachboard-start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file);
    }

    /** On a phone-sized screen too, both teams' stacks and the reorder button lie whole on the board. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void onAPhoneTheStacksAndReorderLieOnTheBoard() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Unlike the first test, this one idles a single second of main-looper work and does not
        // sleep, so results posted late from other threads are not waited for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertStacksAndReorderLieOnTheBoard(activity);
    }

    /**
     * Checks the first player view of each team, which is where that team's stack sits on screen,
     * along with the reorder button.
     */
    private static void assertStacksAndReorderLieOnTheBoard(MainActivity activity) {
        View board = activity.mainContainer;
        assertWhollyOn(board, activity.teamAPlayers[0]);
        assertWhollyOn(board, activity.teamBPlayers[0]);
        assertWhollyOn(board, activity.findViewById(com.ralsarex.coachboard.R.id.ivReorderPlayers));
    }

    private static void assertWhollyOn(View board, View view) {
        int[] at = new int[2];
        int[] boardAt = new int[2];
        view.getLocationInWindow(at);
        board.getLocationInWindow(boardAt);
        // Window coordinates are made relative to the board. For example, a view at window x 120
        // over a board at x 40 has left 80; with width 60 and a board 700 wide, 80 + 60 = 140 ≤
        // 700, so it passes.
        int left = at[0] - boardAt[0];
        int top = at[1] - boardAt[1];
        assertTrue(view + " at " + left + "," + top, left >= 0 && top >= 0
                && left + view.getWidth() <= board.getWidth() && top + view.getHeight() <= board.getHeight());
    }
}
