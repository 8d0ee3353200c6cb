package unnamed;

import android.content.ClipData;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ralsarex.coachboard.ui.MainActivity;
import com.ralsarex.coachboard.ui.widget.PlayerView;

/**
 * Touch listener of a view placed on the board (player, substitute, object, note or snapshot
 * player). Taps go to the view's gestures; a move past the touch slop starts a drag whose clip
 * label tells DragListener what is moved. The touch point is kept in the activity so the drop can
 * place the view's corner where it was grabbed.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final MainActivity activity;
    public final View dragView;
    public final String label;
    public final GestureWrapper gestures;
    public float downX;
    public float downY;

    public DragTouchListener(MainActivity activity, View dragView, String label, GestureWrapper gestures) {
        this.activity = activity;
        this.dragView = dragView;
        this.label = label;
        this.gestures = gestures;
    }

    /**
     * Objects and notes are dragged as "CLIP_DATA_EXTRA_OBJECT_MOVE", snapshot players as
     * "CLIP_DATA_SNAPSHOT_PLAYER_MOVE".
     */
    public DragTouchListener(MainActivity activity, View dragView, GestureWrapper gestures) {
        this(activity, dragView, dragView instanceof PlayerView2 ? "CLIP_DATA_SNAPSHOT_PLAYER_MOVE"
                : "CLIP_DATA_EXTRA_OBJECT_MOVE", gestures);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        gestures.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (activity.pendingAction
                        || Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    return true;
                }
                activity.touchStartX = downX;
                activity.touchStartY = downY;
                activity.pendingView = view;
                Object localState;
                if (view instanceof PlayerView) {
                    localState = ((PlayerView) view).getPlayer();
                } else if (view instanceof PlayerView2) {
                    localState = ((PlayerView2) view).getPlayer();
                } else {
                    localState = view.getTag();
                }
                // The shadow is drawn at the view's scale and rotation, so it is sized to hold the
                // view's diagonal.
                float scale = Math.max(1.0f, Math.max(view.getScaleX(), view.getScaleY()));
                float side = (float) Math.hypot(view.getWidth(), view.getHeight()) * scale;
                ExerciseDragShadow shadow = new ExerciseDragShadow(this, view, side, side, view instanceof PlayerView2 ? 1 : 0);
                activity.touchStartX = downX + (side - view.getWidth()) / 2.0f;
                activity.touchStartY = downY + (side - view.getHeight()) / 2.0f;
                view.startDragAndDrop(new ClipData(label, new String[]{}, new ClipData.Item("")), shadow, localState, 0);
                // The drop handlers take the grab point inside the view itself.
                activity.touchStartX = downX;
                activity.touchStartY = downY;
                return true;
            }
            case MotionEvent.ACTION_UP:
                view.performClick();
                return true;
            default:
                return true;
        }
    }
}
