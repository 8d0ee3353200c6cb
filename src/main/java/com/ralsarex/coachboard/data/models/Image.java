package com.ralsarex.coachboard.data.models;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A photo (PNG bytes) of a team or a player, in its own table; Team.image and Player.image point
 * at it.
 */
@DatabaseTable
public class Image {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "image", dataType = DataType.BYTE_ARRAY)
    private byte[] image;

    /**
     * No-argument constructor required by ORMLite to build images from rows.
     */
    public Image() {
    }

    public int getId() {
        return id;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }
}
