package com.ralsarex.coachboard.ui.more_apps.model;

import com.google.gson.annotations.SerializedName;

/**
 * One of the maker's other apps, read from R.raw.more_apps. The icon is a drawable's name.
 */
public class MyApp {
    @SerializedName("packageName")
    String packageName;

    @SerializedName("localizedName")
    String localizedName;

    @SerializedName("iosUrl")
    String iosUrl;

    @SerializedName("icon")
    String iconName;

    public String getPackageName() {
        return packageName;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public String getIosUrl() {
        return iosUrl;
    }

    public String getIconName() {
        return iconName;
    }
}
