/*
 * Prepares process-wide state when the app starts: onCreate publishes the static instance, opens
 * the database helper and the profile manager built on it, and assembles the storage configuration
 * into CommonUtils.hawkInstance. It then maps MainActivity to its provider in the component root
 * and registers activity lifecycle tracking and an auth state listener. On newer systems it also
 * creates the chat notification channel. Other code reads these through getInstance and the
 * getters, so they hold nothing useful until onCreate has run.
 */
package com.ralsarex.coachboard.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.ui.MainActivity;
import com.orhanobut.hawk.GsonParser;
import com.orhanobut.hawk.a;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityLifecycleTracker;
import unnamed.ActivityTypeResolver;
import unnamed.AuthStateObserver;
import unnamed.AuthStateRegistry;
import unnamed.BillingFlowController;
import unnamed.CommonUtils;
import unnamed.DataHolder;
import unnamed.ComponentRoot;
import unnamed.ConfigHolder;
import unnamed.DispatchHelper;
import unnamed.ErrorUtils;
import unnamed.HawkConfig;
import unnamed.NotificationHelper;
import unnamed.PaywallConfigProvider;
import unnamed.ProfileManager;
import unnamed.StringFormatter;
import unnamed.TacticsProfile;
import unnamed.TaggedWrapper;
import unnamed.TaskContext;
import unnamed.de1;

public class App extends Application {
    /**
     * Null until onCreate runs; getInstance returns this field as it stands.
     */
    public static App instance;
    public DatabaseHelper databaseHelper;
    public ProfileManager cacheManager;
    // The analytics logger (Firebase Analytics), set by MainActivity when it starts.
    public DispatchHelper analytics;
    // Billing, set by MainActivity when it starts.
    public BillingFlowController billing;
    // Remote config values, set by MainActivity once its fetch is queued.
    public ConfigHolder remoteConfig;
    // The paywall's current set-up; its default until another is set.
    public PaywallConfigProvider paywallConfigProvider = new PaywallConfigProvider();
    public TaggedWrapper settingsStore;
    public ComponentRoot componentRoot;

    public final ComponentRoot getComponentRoot() {
        return this.componentRoot;
    }

    public static App getInstance() {
        return instance;
    }

    public final DatabaseHelper getDatabaseHelper() {
        return this.databaseHelper;
    }

    /**
     * The app-wide event bus.
     */
    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        // Closes any helper already held before replacing it, so only one database helper stays
        // open.
        if (this.databaseHelper != null) {
            this.databaseHelper.close();
        }

        this.databaseHelper = new DatabaseHelper(this.getApplicationContext());
        // The profile manager is given this same helper, so it has to be built after it.
        this.cacheManager = new ProfileManager(1, this, this.databaseHelper);

        // Cleared first so that, if the setup below returns early, no earlier configuration stays
        // in use; on that path the rest of onCreate is skipped as well.
        CommonUtils.hawkInstance = null;
        final de1 builder = new de1(this);
        // With the type set to 3, neither zero-to-2 default nor the type-1 password check below
        // changes anything; the switch case taken comes from
        // StringFormatter.chooseEncryptionDispatch.
        builder.encryptionType = 3;
        builder.storage = new DataHolder(this);
        builder.logLevel = 2;
        if (builder.encryptionType == 0) {
            builder.encryptionType = 2;
        }
        if (builder.encryptionType == 1 && TextUtils.isEmpty(null)) {
            ErrorUtils.fail("Password cannot be null if encryption mode is highest");
            return;
        }
        if (builder.encryptionType == 0) {
            builder.encryptionType = 2;
        }
        int n = StringFormatter.chooseEncryptionDispatch(builder.encryptionType);
        final Context context = builder.context;
        switch (n) {
            default:
                break;
            case 0: {
                final TacticsProfile profile = new TacticsProfile(builder.getContext(), 3);
                builder.securityModule = profile;
                // Fall back to the plain module when the preferred one cannot be used
                if (!profile.supportCompress()) {
                    // commit writes the flag synchronously before the plain module replaces the
                    // preferred one.
                    context.getSharedPreferences("324909sdfsd98098", 0).edit().putString("dfsklj2342nasdfoasdfcrpknasdf", String.valueOf(true)).commit();
                    builder.securityModule = new DispatchHelper(9);
                }
                break;
            }
            case 1: {
                final TacticsProfile profile2 = new TacticsProfile(builder.getContext(), 3);
                builder.securityModule = profile2;
                if (!profile2.supportCompress()) {
                    context.getSharedPreferences("324909sdfsd98098", 0).edit().putString("dfsklj2342nasdfoasdfcrpknasdf", String.valueOf(true)).commit();
                    builder.securityModule = new DispatchHelper(9);
                }
                break;
            }
            // Case 2 skips the support check and uses the plain module directly; any other result
            // leaves securityModule as the builder already had it.
            case 2: {
                builder.securityModule = new DispatchHelper(9);
                break;
            }
        }
        final HawkConfig config = new HawkConfig(2);
        config.context = builder.getContext();
        // A Gson-backed converter is made only when none was given, and an existing serializer is
        // reused.
        if (builder.converter == null) {
            if (builder.serializer == null) {
                builder.serializer = new GsonParser(new Gson());
            }
            builder.converter = new a((GsonParser) builder.serializer);
        }
        config.converter = builder.converter;
        config.encryption = builder.securityModule;
        config.storage = builder.storage;
        // Zero is raised to 1; the 2 set above passes through unchanged.
        if (builder.logLevel == 0) {
            builder.logLevel = 1;
        }
        config.logLevel = builder.logLevel;
        // Published only once all of its fields are filled.
        CommonUtils.hawkInstance = config;

        // MainActivity is the only activity mapped, and its provider is built over the shared
        // database helper.
        this.componentRoot = new ComponentRoot(ImmutableMap.of(
                MainActivity.class,
                new ActivityTypeResolver(new TaskContext(5, this, this.databaseHelper)).provider));

        this.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());

        final AuthStateRegistry registry = AuthStateRegistry.instance;
        // The registry is a shared instance, so this guard keeps a repeated onCreate from adding a
        // second listener to the auth service.
        if (registry.authStateListener == null) {
            final AuthStateObserver listener = new AuthStateObserver(registry, 0);
            registry.authStateListener = listener;
            registry.authService.addAuthStateListener(listener);
        }

        // Notification channels exist from API 26 on
        if (Build.VERSION.SDK_INT >= 26) {
            final NotificationChannel channel = NotificationHelper.createChatChannel();
            NotificationHelper.setChatChannelDescription(channel);
            final NotificationManager systemService = this.getSystemService(NotificationManager.class);
            // getSystemService may return null, in which case the channel is simply not created.
            if (systemService != null) {
                systemService.createNotificationChannel(channel);
            }
        }
    }

}
