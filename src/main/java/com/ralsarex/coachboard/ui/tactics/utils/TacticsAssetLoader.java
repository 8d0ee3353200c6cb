/*
 * Reads the bundled raw tactics resource as UTF-8 JSON, parses it with Gson into a list of Tactics
 * groups and returns it in reverse file order. Each call reopens and reparses the resource.
 */
package com.ralsarex.coachboard.ui.tactics.utils;

import android.content.Context;
import android.util.Log;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.ui.tactics.model.Tactics;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;

public class TacticsAssetLoader {
    public final Context context;

    public TacticsAssetLoader(final Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public final List<Tactics> loadTactics() {
        final Gson gson = new Gson();
        final InputStream tacticsResource = context.getResources()
                .openRawResource(R.raw.tactics);

        final InputStreamReader reader = new InputStreamReader(tacticsResource,
                StandardCharsets.UTF_8);
        // The anonymous subclass keeps the generic type ArrayList<Tactics>, so Gson builds Tactics
        // objects instead of untyped maps.
        final TypeToken<ArrayList<Tactics>> typeToken = new TypeToken<ArrayList<Tactics>>() {
        };
        final List<Tactics> tacticsList = (List<Tactics>) gson.fromJson(reader,
                TypeToken.get(typeToken.getType()));

        try {
            // A failed close is only logged; the parsed list is still reversed and returned.
            tacticsResource.close();
        } catch (final IOException e) {
            Log.e("TacticsAssetLoader", "Error while loading tactics", e);
        }
        Collections.reverse(tacticsList);
        return tacticsList;
    }
}
