package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Receives a single MenuBuilder result.
 */
public interface ResultCallback2 {
    void onResult(MenuBuilder menu2);
}
