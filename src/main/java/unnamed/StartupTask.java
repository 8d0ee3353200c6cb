/*
 * Runs one of four startup jobs, chosen by the mode given at construction and fed by the
 * StartupArgs owner. Mode 0 enables the app for the owner's context. Mode 1 binds a Custom Tabs
 * service at most once. Mode 2 loads the ads flags module and registers a flags callback through a
 * binder call. Any other mode revalidates the stored config token and disables the config when
 * validation fails.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsClient;

import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.dynamite.DynamiteModule;

public final class StartupTask implements Runnable {
    public final int mode;
    public final StartupArgs owner;

    public StartupTask(StartupArgs wrapper, int mode) {
        this.mode = mode;
        this.owner = wrapper;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                CoreApp.setEnabled(owner.context, true);
                break;
            case 1: {
                ServiceConnectionHelper connHelper = CoreApp.instance.serviceHelper;
                Context ctx = owner.context;
                var lag = owner.settings;
                // getAndSet(true) returns the previous value, so only the first caller proceeds.
                // The flag stays true afterwards, even when no bind happens below.
                if (!connHelper.connecting.getAndSet(true)) {
                    connHelper.context = ctx;
                    connHelper.client = lag;
                    if (connHelper.binding == null && ctx != null) {
                        String pkg = CustomTabsClient.getPackageName(ctx, null);
                        // Binding is skipped when no Custom Tabs provider package is found or when
                        // that provider is this app itself.
                        if (pkg != null && !pkg.equals(ctx.getPackageName())) {
                            connHelper.appContext = ctx.getApplicationContext();
                            Intent svcIntent = new Intent("android.support.customtabs.action.CustomTabsService");
                            if (!TextUtils.isEmpty(pkg)) {
                                svcIntent.setPackage(pkg);
                            }
                            // BIND_AUTO_CREATE starts the service if it is not running, and
                            // BIND_WAIVE_PRIORITY keeps the binding from raising the service
                            // process's priority.
                            ctx.bindService(svcIntent, connHelper, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
                        }
                    }
                }
                break;
            }
            case 2: {
                FlagsCallbackStub flags = new FlagsCallbackStub("com.google.android.gms.ads.internal.report.IDynamiteErrorEventListener");
                FlagsHolder flagsHolder = owner.flagsHolder;
                Context ctx = flagsHolder.context;

                try {
                    AdBinderStub flagRetrieverService;
                    try {
                        // PREFER_REMOTE favours the remote module version. Any exception here is
                        // rethrown as zzr so that the outer catch logs it instead of letting it
                        // propagate.
                        IBinder binder = DynamiteModule.load(ctx, DynamiteModule.PREFER_REMOTE, "com.google.android.gms.ads.dynamite").instantiate("com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy");
                        if (binder == null) {
                            flagRetrieverService = null;
                        } else {
                            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
                            // queryLocalInterface returns a local object only when the binder
                            // lives in this process; otherwise calls go through a new proxy over
                            // the raw binder.
                            if (local instanceof AdBinderProxy) {
                                flagRetrieverService = (AdBinderProxy) local;
                            } else {
                                flagRetrieverService = new AdBinderProxy(binder,
                                        "com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy", 6);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while loading the module is reported as a load error
                        throw new zzr(e);
                    }

                    Parcel parcel = flagRetrieverService.obtainParcel();
                    // The callback stub is written into the parcel and then sent as transaction 1.
                    // A RemoteException from the call is logged rather than thrown.
                    ParcelUtils.writeToParcel(parcel, flags);
                    flagRetrieverService.transact(parcel, 1);
                } catch (zzr e) {
                    AdLog.error("Could not load com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy:" + e.getMessage());
                } catch (RemoteException e) {
                    AdLog.error("Error calling setFlagsAccessedBeforeInitializedListener: " + e.getMessage());
                }
                break;
            }
            default: {
                CoreApp app = CoreApp.instance;

                var manager = app.manager;
                var configManager = manager.getConfig();
                // ensureLoaded runs before each read. Both enabled and token are read inside the
                // config's lock, so each value is read consistently.
                configManager.ensureLoaded();

                boolean hadEnabled;
                synchronized (configManager.lock) {
                    hadEnabled = configManager.enabled;
                }
                if (hadEnabled) {
                    var manager1 = app.manager;
                    var configManager0 = manager1.getConfig();
                    configManager0.ensureLoaded();

                    String configToken;
                    synchronized (configManager0.lock) {
                        configToken = configManager0.token;
                    }

                    Context ctx = owner.context;
                    var adRequest = owner.adRequest;
                    // When the token fails validation for this context and request id, the config
                    // is disabled and its token cleared. The next run then finds it disabled and
                    // skips validation.
                    if (!app.validator.check(ctx, configToken, adRequest.id)) {
                        manager1 = app.manager;
                        configManager0 = manager1.getConfig();
                        configManager0.setEnabled(false);

                        manager1 = app.manager;
                        configManager0 = manager1.getConfig();
                        configManager0.setToken("");
                    }
                }
                break;
            }
        }
    }
}
