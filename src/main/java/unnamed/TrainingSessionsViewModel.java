/*
 * Holds the training-sessions screen state across configuration changes. The current draft and
 * screen name live in the SavedStateHandle, loading runs on one background thread, and counter
 * rises by one on each state change. The constructor starts the first load, with DraftLoadTask as
 * the background work and DraftLoadCallback as the completion, both sharing a one-element Session
 * array. load returns at once while loadStarted is true, so reload only takes effect after
 * something clears that flag.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ralsarex.coachboard.app.App;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TrainingSessionsViewModel extends ViewModel {
    public final SavedStateHandle savedState;
    public String sessionName;
    public String sessionTitle;
    public boolean dirty = false;
    /**
     * One worker thread, so loads run in submission order; onCleared shuts it down.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * setValue works only on the main thread, so incrementCounter, and every method that calls it,
     * must run there.
     */
    public final MutableLiveData counter = new MutableLiveData(Integer.valueOf(0));
    /**
     * Reads App.instance when the view model is created, so the application must be set up first.
     */
    public final DatabaseAccess sampleLoader = new DatabaseAccess(App.instance.databaseHelper, 25);
    public boolean loadStarted = false;
    public ArrayList pending = new ArrayList();
    public ArrayList sessions = new ArrayList();
    public boolean loaded = false;
    public boolean introEnabled = true;
    public Throwable error;
    public String exportedPdfPath;

    public TrainingSessionsViewModel(SavedStateHandle savedState) {
        this.savedState = savedState;
        // A missing or non-Boolean openSample entry counts as false.
        final boolean openSample = Boolean.TRUE.equals(savedState.get("openSample"));
        // The same one-element array goes to both the load task and the callback, so each sees
        // whatever the other stores in it.
        final Session[] sessions = new Session[1];
        load(new DraftLoadTask(this, openSample, sessions), new DraftLoadCallback(this, openSample, sessions, 2));
    }

    /**
     * Copies the drill list into new Drill objects, so adding or replacing drills in the saved
     * draft leaves the original untouched. Each drill field is assigned directly, so points or
     * progressions, if they are mutable objects, stay shared.
     */
    public static Session copyDraft(Session original) {
        Session session = new Session();
        session.id = original.id;
        session.name = original.name;
        session.notes = original.notes;
        Iterator it = original.drills.iterator();
        while (it.hasNext()) {
            Drill drill = (Drill) it.next();
            Drill drill2 = new Drill();
            drill2.id = drill.id;
            drill2.name = drill.name;
            drill2.description = drill.description;
            drill2.points = drill.points;
            drill2.progressions = drill.progressions;
            drill2.minutes = drill.minutes;
            drill2.note = drill.note;
            drill2.available = drill.available;
            drill2.imageHidden = drill.imageHidden;
            session.drills.add(drill2);
        }
        return session;
    }

    @Override
    public final void onCleared() {
        // shutdown lets a running load finish but takes no new tasks; removing handler messages
        // drops any result already posted to the main thread.
        this.executor.shutdown();
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    public final void incrementCounter() {
        MutableLiveData liveData = this.counter;
        liveData.setValue(((Integer) liveData.getValue()).intValue() + 1);
    }

    public final Session getDraft() {
        return (Session) this.savedState.get("draft");
    }

    // Screen indexes are 1 = LIST, 2 = EDIT, 3 = PREVIEW.
    public final void openScreen(Session session, int screenIndex) {
        // The draft is copied and saved before the index is checked, so an index outside 1 to 3
        // throws NullPointerException with the new draft already stored.
        this.savedState.set("draft", copyDraft(session));
        String screen;
        if (screenIndex != 1) {
            if (screenIndex != 2) {
                if (screenIndex != 3) {
                    throw null;
                }
                screen = "PREVIEW";
            } else {
                screen = "EDIT";
            }
        } else {
            screen = "LIST";
        }
        this.savedState.set("screen", screen);
        // Only opening PREVIEW logs the analytics event.
        if (screenIndex == 3) {
            App.instance.analytics.logEvent("training_session_opened", null);
        }
        incrementCounter();
    }

    public final void load(ThrowingTask loader, Runnable onLoaded) {
        // Only the first call proceeds; it bumps counter before queuing LoadTaskRunner with the
        // loader and onLoaded.
        if (this.loadStarted) {
            return;
        }
        this.loadStarted = true;
        incrementCounter();
        this.executor.execute(new LoadTaskRunner(13, this, loader, onLoaded));
    }

    /** Reads the sessions again, e.g. after the purchase state changed. */
    public final void reload() {
        // Passes false for openSample, unlike the constructor, which uses the saved flag.
        final Session[] sessions = new Session[1];
        load(new DraftLoadTask(this, false, sessions), new DraftLoadCallback(this, false, sessions, 2));
    }

    public final int getScreenIndex() {
        String screen;
        // A missing screen key reads as LIST, so a fresh state gives 1; EDIT gives 2 and PREVIEW
        // gives 3.
        if (this.savedState.get("screen") == null) {
            screen = "LIST";
        } else {
            screen = (String) this.savedState.get("screen");
        }
        int index = 0;
        if (screen != null) {
            if (screen.equals("LIST")) {
                index = 1;
            } else if (screen.equals("EDIT")) {
                index = 2;
            } else if (screen.equals("PREVIEW")) {
                index = 3;
            } else {
                // An unknown name goes to throwIllegalArgument; if that returns, the index stays
                // 0.
                MultiTaskHandler.throwIllegalArgument("No enum constant com.example.trainer.training.TrainingSessionsViewModel.Screen.".concat(screen));
            }
        } else {
            ResultFolderHandler.throwNullPointer("Name is null");
        }
        return index;
    }
}
