/*
 * Reads the bundled more_apps raw resource as UTF-8 JSON into a list of MyApp with Gson, then
 * drops the entry whose package name equals the running app's. Each call parses the resource again
 * and nothing is cached.
 */
package com.ralsarex.coachboard.ui.more_apps.utils;

import android.content.Context;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.ui.more_apps.model.MyApp;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.Gson;

public class MyAppsAssetLoader {
    private Context context;

    public MyAppsAssetLoader(Context context) {
        this.context = context;
    }

    public List loadApps() {
        Gson gson = new Gson();

        InputStream in = context.getResources().openRawResource(R.raw.more_apps);
        Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
        // The anonymous TypeToken subclass keeps the generic type List<MyApp>, so Gson builds
        // MyApp objects rather than generic maps.
        java.lang.reflect.Type type = new TypeToken<List<MyApp>>() {
        }.getType();
        List<MyApp> items = (List<MyApp>) gson.fromJson(reader, type);

        //remove our own app from its list
        String packageName = context.getPackageName();
        MyApp myAppItem = null;
        // Only the first matching entry is found; a second entry with the same package name would
        // stay in the list.
        for (MyApp myApp : items) {
            if (packageName.compareTo(myApp.getPackageName()) == 0) {
                myAppItem = myApp;
                break;
            }
        }
        // If no entry matches, myAppItem is null and this call removes nothing unless the list
        // holds a null element.
        items.remove(myAppItem);

        try {
            // A close failure is only logged; the parsed list is still returned.
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return items;
    }
}
