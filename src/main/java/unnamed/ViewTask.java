/*
 * A Runnable that acts on one view when posted, with its action chosen by the kind fixed at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomappbar.BottomAppBar;

// Kind 0 re-lays out the view; any other kind shows the soft keyboard for it.
public final class ViewTask implements Runnable {
   public final int kind;
   public final View view;

   public ViewTask(View view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            int i = BottomAppBar.FAB_ALIGNMENT_MODE_CENTER;
            // requestLayout only schedules a new measure and layout pass for the view and its
            // ancestors; it does not lay out immediately.
            this.view.requestLayout();
            break;
         default:
            InputMethodManager imm = (InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags of 0 make a plain show request, with neither SHOW_IMPLICIT nor SHOW_FORCED
            // set.
            imm.showSoftInput(this.view, 0);
            break;
      }
   }
}
