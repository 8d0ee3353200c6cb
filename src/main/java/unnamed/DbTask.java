/*
 * Database job run through call() that either creates a new team with its players (variant 0) or
 * updates an existing team row by id (variant 1). Each constructor fixes the variant and stores
 * its arguments in shared fields whose meaning depends on it. On both paths a supplied image is
 * saved before the team that refers to it. call() returns null and lets SQLException from the DAOs
 * propagate.
 */
package unnamed;

import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.data.models.Image;
import com.ralsarex.coachboard.data.models.Team;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;

public final class DbTask implements TaskExecutable {
    public final Object owner;
    public final String name;
    /**
     * Variant 0 holds the team shape; variant 1 holds the id of the team row to update.
     */
    public final int shapeOrId;
    /**
     * Variant 0 holds the team color; variant 1 holds the new shape.
     */
    public final int colorOrShape;
    public final Image image;
    /**
     * Variant 0 holds the count passed to createPlayers; variant 1 holds the new color.
     */
    public final int countOrColor;
    public final int variant;

    public DbTask(PositionRepository positionRepository, String str, int i, int i2, Image image, int i3) {
        this.variant = 0;
        this.owner = positionRepository;
        this.name = str;
        this.shapeOrId = i;
        this.colorOrShape = i2;
        this.image = image;
        this.countOrColor = i3;
    }

    /**
     * The argument order differs from the other constructor, e.g. new DbTask(ctx, 5, "Reds", 2, 7,
     * null) sets row 5 to name Reds, shape 2, color 7 and image null.
     */
    public DbTask(DbContext dbContext, int i, String str, int i2, int i3, Image image) {
        this.variant = 1;
        this.owner = dbContext;
        this.shapeOrId = i;
        this.name = str;
        this.colorOrShape = i2;
        this.countOrColor = i3;
        this.image = image;
    }

    @Override
    public final Object call() throws SQLException {
        switch (variant) {
            case 0:
                int i = this.colorOrShape;
                DatabaseHelper databaseHelper = ((PositionRepository) this.owner).databaseHelper;
                Image image = this.image;
                if (image != null) {
                    databaseHelper.getImageDao().createOrUpdate(image);
                }
                Team team = new Team();
                team.setDeletable(Boolean.valueOf(true));
                team.setNote("");
                team.setShape(this.shapeOrId);
                team.setColor(i);
                team.setName(this.name);
                team.setImage(image);
                databaseHelper.getTeamDao().create(team);
                // Runs after create, so the team row already exists when players are made for it.
                databaseHelper.createPlayers(team, this.countOrColor, true);
                break;
            default:
                DatabaseHelper databaseHelper2 = ((DbContext) this.owner).databaseHelper;
                Image image2 = this.image;
                if (image2 != null) {
                    databaseHelper2.getImageDao().createOrUpdate(image2);
                }
                UpdateBuilder updateBuilder = databaseHelper2.getTeamDao().updateBuilder();
                updateBuilder.updateColumnValue("name", this.name);
                updateBuilder.updateColumnValue("shape", Integer.valueOf(this.colorOrShape));
                updateBuilder.updateColumnValue("color", Integer.valueOf(this.countOrColor));
                updateBuilder.updateColumnValue("image", this.image);
                updateBuilder.where().idEq(Integer.valueOf(this.shapeOrId));
                updateBuilder.update();
                break;
        }
        return null;
    }
}
