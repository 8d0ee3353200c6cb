package com.ralsarex.coachboard.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.ui.widget.PlayerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class MainActivityStartTest {
  @Test
  public void startSeedsTheDatabaseAndShowsBothTeams() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
      Thread.sleep(50);
    }
    App app = App.instance;
    assertEquals(2, app.getDatabaseHelper().getTeamDao().countOf());
    int shown = 0;
    for (PlayerView[] team : new PlayerView[][] {activity.teamAPlayers, activity.teamBPlayers}) {
      for (PlayerView view : team) {
        if (view.getVisibility() == View.VISIBLE) shown++;
      }
    }
    assertEquals(22, shown);
  }
}
