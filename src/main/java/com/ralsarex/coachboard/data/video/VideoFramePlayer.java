/*
 * Saves the position of one on-board player at one frame as an ORMLite row. It records the
 * player's Team instead of the player's own details. The constructor copies aniObjectID, team and
 * coordinates from a PlayerOnBoard, and frame and board are set only through their setters.
 */
package com.ralsarex.coachboard.data.video;

import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.PlayerOnBoard;
import com.ralsarex.coachboard.data.models.Team;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class VideoFramePlayer
{
	
	@DatabaseField(generatedId = true)
	private int id;
	
	@DatabaseField(canBeNull = false, columnName = "frame")
	int frame;

	@DatabaseField(canBeNull = false, columnName = "aniObjectID")
	int aniObjectID;
	
	/**
	 * With auto-refresh, ORMLite loads the full Team with an extra query each time this row is
	 * read. The board field, by contrast, holds only its id.
	 */
	@DatabaseField(columnName = "teamId", foreign = true, foreignAutoRefresh = true)
	private Team team;
	
	@DatabaseField(columnName = "boardId", foreign = true)
	Board board;

	@DatabaseField(canBeNull = false)
	float x;
	
	@DatabaseField(canBeNull = false)
	float y;
	
	public VideoFramePlayer()
	{
		
	}
	
	/**
	 * This throws NullPointerException if getPlayerData() returns null.
	 */
	public VideoFramePlayer(PlayerOnBoard board)
	{
		aniObjectID = board.getAniObjID();
		team = board.getPlayerData().getTeam();
		x = board.getX();
		y = board.getY();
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

	public Team getTeam()
	{
		return team;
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


	public void setTeam(Team team)
	{
		this.team = team;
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
