/*
 * loadApps keeps the loaded list in items so that onAppClicked can turn a row position back into a
 * package name; a click before a load, or out of range, does nothing. Opening a page tries a
 * market link first and then the web store link.
 */
package mvp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.ui.more_apps.model.MyApp;
import com.ralsarex.coachboard.ui.more_apps.utils.MyAppsAssetLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the more-apps list: reads the maker's other apps (R.raw.more_apps, this app left
 * out) and opens a tapped one's store page.
 */
public class MoreAppsPresenter {
    private MoreAppsView view;
    private List<MyApp> items = new ArrayList<>();

    public void attachView(MoreAppsView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void loadApps() {
        try {
            items = new MyAppsAssetLoader(App.getInstance()).loadApps();
            if (view != null) {
                view.showItems(items);
            }
        } catch (RuntimeException e) {
            if (view != null) {
                view.showMessage(e.getMessage());
            }
        }
    }

    public void onAppClicked(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        String packageName = items.get(position).getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // The intent is started from the application context, not an activity, which Android
        // allows only with the new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            App.getInstance().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The same intent is reused with only its data changed, so the new-task flag carries
            // over to the web fallback.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            try {
                App.getInstance().startActivity(intent);
            } catch (ActivityNotFoundException e2) {
                if (view != null) {
                    view.showMessage(e2.getMessage());
                }
            }
        }
    }
}
