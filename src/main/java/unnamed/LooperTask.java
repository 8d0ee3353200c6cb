package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.ConditionVariable;

/**
 * Work posted from a looper thread that waits on a condition. Kind 15 looks the audio manager up
 * from the context into SharedUtils.audioManager, then opens the condition (also on failure, so
 * the waiting thread is never left blocked).
 */
public final class LooperTask implements Runnable {
    public final int kind;
    public final Context context;
    public final ConditionVariable condition;

    public LooperTask(int kind, Context context, ConditionVariable condition) {
        this.kind = kind;
        this.context = context;
        this.condition = condition;
    }

    @Override
    public void run() {
        try {
            SharedUtils.audioManager = (AudioManager) context.getSystemService("audio");
        } finally {
            condition.open();
        }
    }
}
