/*
 * Video controller that passes events to and from an optional delegate and reads duration and
 * position from an optional timeline. Calls to the delegate run under one private lock, so
 * delivering and fetching events never overlap. Every playback control throws RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public final class VideoControllerDelegate extends BaseVideoController {
    public final VideoTimeline videoController;
    public final Object lock;
    public final AdVideoController delegate;

    public VideoControllerDelegate(AdVideoController extraVideoControllerDelegate,
                                   VideoTimeline videoController) {
        lock = new Object();
        this.delegate = extraVideoControllerDelegate;
        this.videoController = videoController;
    }

    @Override
    public final void onEvent(VideoEvent event) {
        synchronized (lock) {
            // With no delegate, the event is dropped.
            if (delegate != null) {
                delegate.handleEvent(event);
            }
        }
    }

    @Override
    public final float getDuration() {
        // Without a timeline the duration reads 0; getCurrentTime does the same.
        if (videoController != null) {
            return videoController.getDuration();
        }

        return 0;
    }

    @Override
    public final float getCurrentTime() {
        if (videoController != null) {
            return videoController.getCurrentTime();
        }

        return 0;
    }

    @Override
    public final VideoEvent getEvents() {
        synchronized (lock) {
            VideoEvent eventsProxy = null;

            // Returns null when there is no delegate; otherwise returns whatever the delegate's
            // fetch yields.
            if (delegate != null) {
                eventsProxy = delegate.fetchEvents();
            }
            return eventsProxy;
        }
    }

    @Override
    public final void pause() throws RemoteException {
        // Playback controls are not handled here: pause and each method below throw
        // RemoteException on every call.
        throw new RemoteException();
    }

    @Override
    public final void mute() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void unmute() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void setMuted(boolean mute) throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getVolume() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isClickToExpand() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isPlaying() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final int getPlaybackState() throws RemoteException {
        throw new RemoteException();
    }
}
