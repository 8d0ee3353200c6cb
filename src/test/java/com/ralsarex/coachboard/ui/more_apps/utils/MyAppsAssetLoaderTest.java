/*
 * Runs under Robolectric, so the loader reads the app's packaged assets and resources. It expects
 * exactly one listed app, not this app's own package, with the expected name and iOS link, and an
 * icon name that resolves to a drawable.
 */
package com.ralsarex.coachboard.ui.more_apps.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;


import com.ralsarex.coachboard.ui.more_apps.model.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyAppsAssetLoaderTest {

    @Test
    public void loadsTheOtherAppsAndLeavesThisOneOut() {
        Application context = RuntimeEnvironment.getApplication();

        List<MyApp> apps = new MyAppsAssetLoader(context).loadApps();

        assertEquals(1, apps.size());
        MyApp app = apps.get(0);
        // Comparing against the running package name checks that the current app is left out of
        // its own list.
        assertNotEquals(context.getPackageName(), app.getPackageName());
        assertEquals("Training Planner", app.getLocalizedName());
        assertEquals("https://apps.example/trainingplanner", app.getIosUrl());
        // The icon is looked up by name, as the list adapter does.
        assertNotEquals(0, context.getResources().getIdentifier(
                context.getPackageName() + ":drawable/" + app.getIconName(), null, null));
    }
}
