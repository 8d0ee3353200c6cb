package unnamed;

import com.j256.ormlite.stmt.UpdateBuilder;
import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.data.models.Position;

import java.sql.SQLException;

/**
 * The positions dialog's database work, run on the repository's executor. Kind 1 adds a position
 * named name for the sport (second) at the end of its list (first: the positions it has so far);
 * kind 2 renames the stored position with id second, keeping it at order first.
 */
public final class PositionTask implements TaskExecutable {
    public final Object repository;
    public final String name;
    public final int first;
    public final int second;
    public final int kind;

    public PositionTask(Object repository, String name, int first, int second, int kind) {
        this.repository = repository;
        this.name = name;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object call() throws SQLException {
        DatabaseHelper databaseHelper = ((PositionRepository) this.repository).databaseHelper;
        if (this.kind == 1) {
            Position position = new Position(this.name, this.first, this.second);
            databaseHelper.getPositionDao().create(position);
            return position;
        }
        UpdateBuilder updateBuilder = databaseHelper.getPositionDao().updateBuilder();
        updateBuilder.updateColumnValue("name", this.name);
        updateBuilder.updateColumnValue("posOrder", Integer.valueOf(this.first));
        updateBuilder.where().idEq(Integer.valueOf(this.second));
        updateBuilder.update();
        return null;
    }
}
