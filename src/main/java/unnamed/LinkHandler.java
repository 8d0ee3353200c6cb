/*
 * Result listener that, given a non-null AdErrorParcel, opens the parcel's domain through its
 * LinkOpener using the stored context; a null result is ignored.
 */
package unnamed;

import android.content.Context;

public final class LinkHandler extends ResultListener {
    public final Context context;
    public final LinkOpener chatHandler;

    public LinkHandler(LinkOpener chatHandler, Context context) {
        this.context = context;
        this.chatHandler = chatHandler;
    }

    @Override
    public final void onResult(AdErrorParcel adErrorParcel) {
        if (adErrorParcel == null) {
            return;
        }
        this.chatHandler.openLink(this.context, adErrorParcel.domain, true, true);
    }
}
