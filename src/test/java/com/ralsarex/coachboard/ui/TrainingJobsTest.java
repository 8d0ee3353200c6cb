package com.ralsarex.coachboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import android.database.Cursor;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.Team;

import com.ralsarex.coachboard.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.TrainingDetailView;
import unnamed.TrainingSessionFragment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class TrainingJobsTest {

  private static void idle() throws Exception {
    for (int i = 0; i < 12; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
      Thread.sleep(30);
    }
  }

  private static MainActivity start() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    idle();
    return activity;
  }

  /** The newest popup window's list (an AppCompat PopupMenu): clicks the row at position. */
  @SuppressWarnings("unchecked")
  private static void pickPopupRow(int position) throws Exception {
    Class<?> global = Class.forName("android.view.WindowManagerGlobal");
    Object instance = global.getMethod("getInstance").invoke(null);
    Field field = global.getDeclaredField("mViews");
    field.setAccessible(true);
    List<View> roots = new ArrayList<>((List<View>) field.get(instance));
    for (int i = roots.size() - 1; i >= 0; i--) {
      ListView list = find(roots.get(i), ListView.class);
      if (list != null) {
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
        idle();
        return;
      }
    }
    throw new AssertionError("no popup list shown");
  }

  private static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        T found = find(group.getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static TrainingSessionFragment openSessions(MainActivity activity) throws Exception {
    activity.findViewById(R.id.iv_load).performClick();
    idle();
    pickPopupRow(2);
    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("training_sessions");
    assertTrue(fragment instanceof TrainingSessionFragment);
    return (TrainingSessionFragment) fragment;
  }

  private static void savePlay(String name) throws Exception {
    Board board = new Board();
    board.setName(name);
    board.setTimestamp(System.currentTimeMillis() / 1000.0);
    List<?> teams = App.instance.getDatabaseHelper().getTeamDao().queryForAll();
    board.setTeamA((Team) teams.get(0));
    board.setTeamB((Team) teams.get(1));
    App.instance.getDatabaseHelper().getBoardDao().create(board);
  }

  /** Lays the view out in a large box so a RecyclerView binds its rows. */
  private static void layout(View view) {
    view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 800, 2000);
  }

  private static void pickPlay(MainActivity activity, TrainingDetailView editor) throws Exception {
    find(editor, AppCompatImageButton.class).performClick();
    idle();
    DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("play_picker");
    RecyclerView plays = picker.requireView().findViewById(R.id.rvPlays);
    layout(plays);
    plays.getChildAt(0).performClick();
    idle();
  }

  private static int count(String sql) {
    try (Cursor cursor = App.instance.getDatabaseHelper().getReadableDatabase().rawQuery(sql, null)) {
      cursor.moveToFirst();
      return cursor.getInt(0);
    }
  }

  /** J45: load popup, Training sessions, new session with a name and two saved plays as drills, saved. */
  @Test
  public void trainingSessionIsCreatedAndSaved() throws Exception {
    MainActivity activity = start();
    savePlay("Rondo 4v2");
    savePlay("Overlap on the wing");
    TrainingSessionFragment sessions = openSessions(activity);
    sessions.requireView().findViewById(R.id.trainingAddSession).performClick();
    idle();
    TrainingDetailView editor = find(sessions.contentLayout, TrainingDetailView.class);
    editor.nameEdit.setText("Tuesday U12");
    pickPlay(activity, editor);
    editor = find(sessions.contentLayout, TrainingDetailView.class);
    pickPlay(activity, editor);
    assertTrue(sessions.toolbar.getMenu().performIdentifierAction(R.id.training_save_session, 0));
    idle();
    assertEquals(1, count("SELECT COUNT(*) FROM trainingSessions WHERE name = 'Tuesday U12'"));
    assertEquals(2, count("SELECT COUNT(*) FROM trainingSessionItems"));
    assertEquals(3, sessions.viewModel.getScreenIndex());
  }
}
