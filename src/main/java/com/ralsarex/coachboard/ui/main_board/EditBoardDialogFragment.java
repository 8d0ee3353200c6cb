/*
 * Declares an empty abstract dialog fragment type that EditBoardDialogFragment_ViewBinding takes
 * as its binding target.
 */
package com.ralsarex.coachboard.ui.main_board;

import androidx.fragment.app.DialogFragment;

public abstract class EditBoardDialogFragment extends DialogFragment {
}
