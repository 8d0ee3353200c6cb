/*
 * Clickable text span that opens one of two legal pages with an ACTION_VIEW intent started from
 * the hosting fragment: linkType 0 opens the terms page and any other value opens the privacy
 * policy.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LegalLinkSpan extends ClickableSpan {
    public final int linkType;
    public final androidx.fragment.app.Fragment host;

    /**
     * The two constructors differ only in argument order and set the same fields.
     */
    public LegalLinkSpan(RegistrationFragment registrationFragment, int linkType) {
        this.linkType = linkType;
        this.host = registrationFragment;
    }

    public LegalLinkSpan(int linkType, androidx.fragment.app.Fragment host) {
        this.linkType = linkType;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        int i = this.linkType;
        androidx.fragment.app.Fragment registrationFragment = this.host;
        switch (i) {
            case 0:
                // Fragment.startActivity needs the fragment to be attached to an activity when the
                // span is clicked.
                registrationFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.maker.example/legal/terms.html")));
                return;
            default:
                registrationFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.maker.example/legal/policy.html")));
                return;
        }
    }
}
