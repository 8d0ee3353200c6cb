package unnamed;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's activities: an AppCompatActivity whose screens reach the support fragment
 * manager through fragmentManager() and set their own toolbar as the action bar.
 */
public class BaseActivity extends AppCompatActivity {

    public final FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    public final void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public final ActionBar getToolbarController() {
        return getSupportActionBar();
    }
}
