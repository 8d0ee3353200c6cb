/*
 * Saves the state of one board object at one animation frame as an ORMLite row. The copying
 * constructor takes the position, scale, rotation, note and text settings from a BoardObject.
 * Frame and board are set only through setFrame and setBoard, so frame stays 0 until set.
 * aniObjectID carries the object's identifier from the BoardObject into each row.
 */
package com.ralsarex.coachboard.data.video;

import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.BoardObject;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class VideoFrameObject
{
	@DatabaseField(generatedId = true)
	private int id;
	
	@DatabaseField(canBeNull = false, columnName = "frame")
	int frame;

	@DatabaseField(canBeNull = false, columnName = "aniObjectID")
	int aniObjectID;
	
	/**
	 * This foreign key is not auto-refreshed, so only the board id is stored. A Board read back
	 * from a queried row has no other fields filled in until it is refreshed through its DAO.
	 */
	@DatabaseField(columnName = "boardId", foreign = true)
	Board board;

	@DatabaseField(canBeNull = false)
	float x;
	
	@DatabaseField(canBeNull = false)
	float y;
	
	@DatabaseField(canBeNull = false, columnName = "scale")
	int scale;

	@DatabaseField(canBeNull = false, columnName = "rotation")
	int rotation;

	@DatabaseField(columnName = "note")
	String note;

	@DatabaseField(canBeNull = false, columnName = "textStyle")
	int textStyle;
	
	/**
	 * The Java field is named testSize but is saved in the textSize column, and getTestSize reads
	 * it back.
	 */
	@DatabaseField(canBeNull = false, columnName = "textSize")
	int testSize;
	
	/**
	 * ORMLite calls this no-argument constructor to build instances from database rows.
	 */
	public VideoFrameObject()
	{
		
	}
	
	/**
	 * id is left at 0 here, so ORMLite generates it when the row is created.
	 */
	public VideoFrameObject(BoardObject object)
	{
		aniObjectID = object.getAniObjID();
		x = object.getX();
		y = object.getY();
		scale = object.getScale();
		rotation = object.getRotation();
		note = object.getNote();
		textStyle = object.getTextStyle();
		testSize = object.getTextSize();
	}

	public int getAniObjectID()
	{
		return aniObjectID;
	}

	public Board getBoard()
	{
		return board;
	}

	public int getFrame()
	{
		return frame;
	}

	public String getNote()
	{
		return note;
	}

	public int getRotation()
	{
		return rotation;
	}

	public int getScale()
	{
		return scale;
	}

	public int getTestSize()
	{
		return testSize;
	}

	public int getTextStyle()
	{
		// styles other than 1, 2 and 3 fall back to the default style 0
		if (textStyle != 1 && textStyle != 2 && textStyle != 3)
			return 0;
		return textStyle;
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

	public void setNote(String note)
	{
		this.note = note;
	}

	public void setRotation(int rotation)
	{
		this.rotation = rotation;
	}

	public void setTextStyle(int textStyle)
	{
		this.textStyle = textStyle;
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
