package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * App-wide state the main screen observes while it is started: state is TRUE while something
 * behind the settings button (the messenger) has news, which shows the button's badge.
 */
public final class LifecycleHub {
    public static final LifecycleHub instance = new LifecycleHub();
    public final MutableLiveData<Boolean> state = new MutableLiveData<>(Boolean.FALSE);

    private LifecycleHub() {
    }
}
