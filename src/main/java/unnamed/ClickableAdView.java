/*
 * Contract for an ad view that takes clicks and touches and exposes its overlay, asset maps and
 * views, clickable view, video controller, and ad and tracking JSON.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

import org.json.JSONObject;

public interface ClickableAdView extends View.OnClickListener, View.OnTouchListener {
    FrameLayout getOverlayContainer();

    Map getHiddenAssets();

    Map getAssetMetadata();

    Map getAssetViews();

    View getClickableView();

    String getAssetName();

    AdContentView getOverlay();

    VideoController getVideoController();

    View findViewByAssetName(String assetName);

    void reportInteraction(View view, String assetName);

    JSONObject getAdJson();

    JSONObject getTrackingJson();
}
