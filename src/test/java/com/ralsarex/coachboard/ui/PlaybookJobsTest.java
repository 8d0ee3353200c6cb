package com.ralsarex.coachboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.ui.main_board.SaveEditBoardDialogFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaybookJobsTest {

  private static void idle(int rounds) throws InterruptedException {
    for (int i = 0; i < rounds; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
      Thread.sleep(50);
    }
  }

  private static MainActivity start() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    idle(20);
    return activity;
  }

  /** Clicks the save button, names the board and confirms; returns the fragment used. */
  private static void saveBoard(MainActivity activity, String name) throws Exception {
    activity.findViewById(R.id.iv_save).performClick();
    idle(4);
    SaveEditBoardDialogFragment fragment = null;
    for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (f instanceof SaveEditBoardDialogFragment) fragment = (SaveEditBoardDialogFragment) f;
    }
    assertNotNull(fragment);
    fragment.etPlayName.setText(name);
    fragment.onOkBtnClicked();
    idle(20);
  }

  @Test
  public void j16SaveBoardStoresItInTheDefaultFolder() throws Exception {
    MainActivity activity = start();
    long before = App.instance.getDatabaseHelper().getBoardDao().countOf();
    saveBoard(activity, "Corner play");
    assertEquals(before + 1, App.instance.getDatabaseHelper().getBoardDao().countOf());
  }
}
