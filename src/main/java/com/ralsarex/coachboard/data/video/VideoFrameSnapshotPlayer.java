/*
 * Saves one snapshot player's appearance and position for one frame as an ORMLite row. Unlike
 * VideoFramePlayer, which refers to a Team, it stores color, shape, size, number, position name,
 * name, note and the libero flag directly, so these values are read from the row itself. The
 * constructor copies all of them along with aniObjectID, coordinates and rotation. Frame and board
 * are set only through setters, and after construction only position, rotation, frame and board
 * can change.
 */
package com.ralsarex.coachboard.data.video;

import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.SnapshotPlayer;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class VideoFrameSnapshotPlayer
{
	
	@DatabaseField(generatedId = true)
	private int id;
	
	@DatabaseField(columnName = "color")
	private int color;

	@DatabaseField(columnName = "shape")
	private int shape;

	@DatabaseField(columnName = "size")
	private int size;

	@DatabaseField(columnName = "number")
	private int number;
	
	@DatabaseField(columnName = "positionName")
	private String positionName;
	
	@DatabaseField(columnName = "name")
	private String name;
	
	@DatabaseField(columnName = "note")
	private String note;
	
	/**
	 * The column is created with a database default of 0. The copying constructor overwrites it
	 * with the value from getLibero.
	 */
	@DatabaseField(columnName = "libero", defaultValue = "0")
	private int libero;
	
	@DatabaseField(canBeNull = false, columnName = "frame")
	int frame;

	@DatabaseField(canBeNull = false, columnName = "aniObjectID")
	int aniObjectID;
	
	/**
	 * Only the board id is stored, and a Board that is read back is not auto-refreshed.
	 */
	@DatabaseField(columnName = "boardId", foreign = true)
	Board board;

	@DatabaseField(canBeNull = false)
	float x;
	
	@DatabaseField(canBeNull = false)
	float y;

	@DatabaseField(canBeNull = false, columnName = "rotation")
	int rotation;
	
	public VideoFrameSnapshotPlayer()
	{
		
	}
	
	public VideoFrameSnapshotPlayer(SnapshotPlayer player)
	{
		color = player.getColor();
		shape = player.getShape();
		size = player.getSize();
		number = player.getNumber();
		positionName = player.getPositionName();
		name = player.getName();
		note = player.getNote();
		libero = player.getLibero(); 
		aniObjectID = player.getAniObjID();
		x = player.getX();
		y = player.getY();
		// The value comes from getRotationAngle and is exposed as getRotation and setRotation.
		rotation = player.getRotationAngle();
	}

	public int getAniObjectID()
	{
		return aniObjectID;
	}

	public Board getBoard()
	{
		return board;
	}

	public int getColor()
	{
		return color;
	}

	public int getFrame()
	{
		return frame;
	}

	public int getLibero()
	{
		return libero;
	}

	public String getName()
	{
		return name;
	}

	public String getNote()
	{
		return note;
	}

	public int getNumber()
	{
		return number;
	}

	public String getPositionName()
	{
		return positionName;
	}

	public int getRotation()
	{
		return rotation;
	}

	public int getShape()
	{
		return shape;
	}

	public int getSize()
	{
		return size;
	}

	public float getX()
	{
		return x;
	}

	public float getY()
	{
		return y;
	}

	public void setBoard(Board board)
	{
		this.board = board;
	}

	public void setFrame(int frame)
	{
		this.frame = frame;
	}

	public void setRotation(int rotation)
	{
		this.rotation = rotation;
	}

	public void setX(float x)
	{
		this.x = x;
	}

	public void setY(float y)
	{
		this.y = y;
	}
	
}
