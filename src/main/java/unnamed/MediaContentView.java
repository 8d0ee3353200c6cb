/*
 * A FrameLayout that hosts media content. setMediaContent resets any controller, then asks the
 * content's delegate to attach a video view when video is present, or an image view otherwise. It
 * clears its children when the delegate declines or a RemoteException occurs. setImageScaleType
 * records the requested scale type and forwards it to imageView when one is set.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaContentView extends FrameLayout {

    public CallbackBridge mediaContentController;

    public ScaleTypeTarget imageView;

    public boolean hasMediaContent;

    /**
     * Records that a scale type was requested, even when no imageView exists yet.
     */
    public boolean imageScaleTypeSet;
    public ImageView.ScaleType imageScaleType;

    public MediaContentView(Context context) {
        super(context);
    }

    public void setMediaContent(MediaContentSource mediaContent) {
        // The flag is set before any checks, so it becomes true even for null content.
        hasMediaContent = true;
        if (mediaContentController != null) {
            mediaContentController.reset();
        }
        if (mediaContent != null) {
            try {
                final MediaContentDelegate imageMediaContent = mediaContent.getDelegate();
                // There are three outcomes. A delegate that accepts the video or image view
                // returns early and keeps the children. A null delegate breaks past
                // removeAllViews, leaving the children as they were. A refused video, a refused
                // image, or content with neither falls through to removeAllViews.
                skipRemoval:
                {
                    removeViews:
                    {
                        if (imageMediaContent != null) {
                            if (mediaContent.hasVideoContent()) {
                                if (imageMediaContent.attachVideoView(new ViewWrapper(this))) {
                                    return;
                                }
                                break removeViews;
                            }

                            if (!mediaContent.hasImageContent()) {
                                break removeViews;
                            }
                            if (imageMediaContent.attachImageView(new ViewWrapper(this))) {
                                return;
                            }
                        } else {
                            break skipRemoval;
                        }
                    }
                    removeAllViews();
                }
            } catch (RemoteException error) {
                removeAllViews();
                AdLogger.logError("", error);
            }
        }
    }

    public MediaContentSource getMediaContent() {
        return null;
    }

    public void setImageScaleType(ImageView.ScaleType imageScaleType) {
        imageScaleTypeSet = true;
        this.imageScaleType = imageScaleType;
        if (imageView != null) {
            imageView.applyScaleType(imageScaleType);
        }
    }
}
