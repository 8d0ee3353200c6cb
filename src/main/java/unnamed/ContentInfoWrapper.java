package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/** Read access to a piece of content received by a view: its clip, flags and source. */
public interface ContentInfoWrapper {
    ClipData getClip2();

    int getFlags2();

    int getSource2();

    ContentInfo toContentInfo();
}
