/*
 * Immutable value holding one gesture sample: progress, touch coordinates, swipe edge and frame
 * time. Equality, hash and text form cover all five fields.
 */
package unnamed;

public final class NavigationEvent {
    public final long frameTimeMillis;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;
    public final float progress;

    /**
     * The arguments come in the order progress, touchX, touchY, which is not the order of equals
     * or toString, so check positions when calling it.
     */
    public NavigationEvent(float progress, float touchX, float touchY, int swipeEdge,
            long frameTimeMillis) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavigationEvent.class != obj.getClass()) {
            return false;
        }
        NavigationEvent other = (NavigationEvent) obj;
        // Floats are compared with ==, so an event holding NaN equals only itself, and only
        // through the identity check above.
        return this.touchX == other.touchX && this.touchY == other.touchY && this.progress == other.progress &&
                this.swipeEdge == other.swipeEdge && this.frameTimeMillis == other.frameTimeMillis;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in touchX, touchY, progress, swipeEdge, frameTimeMillis order with
        // multiplier 31, the same order equals uses.
        int result = Float.hashCode(this.touchX) * 31;
        result = (Float.hashCode(this.touchY) + result) * 31;
        result = (Float.hashCode(this.progress) + result) * 31;
        result = (Integer.hashCode(this.swipeEdge) + result) * 31;
        return Long.hashCode(this.frameTimeMillis) + result;
    }

    @Override
    public final String toString() {
        return "NavigationEvent(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ')';
    }
}
