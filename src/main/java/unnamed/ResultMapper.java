package unnamed;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * A task of a board repository. Kind 17 reads the board the main screen starts with: the field
 * settings and the two teams chosen in the settings (see PlayerLists.putStartingTeams), with
 * nothing else on it.
 */
public final class ResultMapper implements TaskExecutable {
    public final Object repository;
    public final int kind;

    public ResultMapper(Object repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Object call() throws SQLException {
        BoardEditor editor = (BoardEditor) repository;
        TeamContext settings = editor.clockSource;
        BoardData data = new BoardData();
        data.sport = settings.getBoardType();
        data.color = settings.getBoardColor();
        data.mode = settings.getBoardMode();
        editor.settingsStore.putStartingTeams(data);
        data.boardObjects = new ArrayList();
        data.snapshotPlayers = new ArrayList();
        data.lines = new ArrayList();
        data.shapes = new ArrayList();
        data.frameObjects = new ArrayList();
        data.framePlayers = new ArrayList();
        data.frameSnapshotPlayers = new ArrayList();
        return data;
    }
}
