/*
 * Declares an empty abstract type that TeamsOnBoardView_ViewBinding takes as its binding target.
 */
package com.ralsarex.coachboard.ui.main_board;

public abstract class TeamsOnBoardView {
}
