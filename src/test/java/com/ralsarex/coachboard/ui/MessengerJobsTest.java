package com.ralsarex.coachboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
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
import org.robolectric.shadows.ShadowDialog;

import unnamed.BoardViewModel;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class MessengerJobsTest {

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

  private static BoardViewModel openMessenger(MainActivity activity) throws Exception {
    activity.findViewById(R.id.iv_settings).performClick();
    idle();
    pickPopupRow(1);
    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("messenger");
    assertTrue(fragment instanceof BoardViewModel);
    return (BoardViewModel) fragment;
  }

  private static void signInAs(String email) {
    FirebaseAuth auth = FirebaseAuth.getInstance();
    if (auth.signInWithEmailAndPassword(email, "secret1").getException() != null) {
      auth.createUserWithEmailAndPassword(email, "secret1");
    }
  }

  /** J39: the settings popup's Messenger row opens the messenger; a new team chat shows up in its list. */
  @Test
  public void messengerListsTheTeamChats() throws Exception {
    signInAs("coach39@example.com");
    MainActivity activity = start();
    BoardViewModel messenger = openMessenger(activity);
    assertEquals(View.VISIBLE, messenger.loggedInContent.getVisibility());
    messenger.getView().findViewById(R.id.btnNewChat).performClick();
    idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    EditText title = find(dialog.getWindow().getDecorView(), EditText.class);
    title.setText("U12 coaches");
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    RecyclerView list = messenger.chatsRecyclerView;
    assertEquals(1, list.getAdapter().getItemCount());
    list.measure(800, 480);
    list.layout(0, 0, 800, 480);
    TextView row = list.getChildAt(0).findViewById(R.id.tvConversationTitle);
    assertEquals("U12 coaches", row.getText().toString());
  }
}
