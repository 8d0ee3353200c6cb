/*
 * Shows an error's message on a BoardViewModel; any nonzero kind first hides the screen's progress
 * bar.
 */
package unnamed;

import android.view.View;

import java.util.function.Consumer;

public final class ErrorConsumer implements Consumer {
  public final int kind;
  public final BoardViewModel screen;

  public ErrorConsumer(BoardViewModel screen, int kind) {
    this.kind = kind;
    this.screen = screen;
  }

  @Override
  public final void accept(Object throwable) {
    int kind = this.kind;
    BoardViewModel screen = this.screen;
    // The cast assumes an Exception, and getMessage may be null, which showError then receives.
    Exception error = (Exception) throwable;
    // Kind 0 leaves the progress bar as it is; kind 1, for example, hides it and then shows the
    // message.
    if (kind != 0) {
      screen.progressBar.setVisibility(View.GONE);
      screen.showError(error.getMessage());
    } else {
      screen.showError(error.getMessage());
    }
  }
}
