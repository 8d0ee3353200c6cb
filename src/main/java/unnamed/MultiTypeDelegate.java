/*
 * One class serves many unrelated callback interfaces, each instance wrapping a single target
 * object and acting on its behalf. Each interface method casts target to the type it needs and
 * forwards the call: RecyclerView adapter notifications, AppCompat menu callbacks, auth-session
 * responses, tactics and folder list results, swipe dismissal, cipher lookup and others. The kind
 * field, fixed by the constructor, picks the branch in the few methods that switch on it. Calling
 * a method whose expected type doesn't match the wrapped object throws ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ContentInfo;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import androidx.datastore.core.CorruptionException;
import androidx.work.impl.WorkDatabase;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Image;
import com.ralsarex.coachboard.data.models.Player;
import com.ralsarex.coachboard.data.models.Position;
import com.ralsarex.coachboard.ui.tactics.model.TacticListItem;
import com.ralsarex.coachboard.ui.tactics.model.TacticsListItemsMapper;
import com.ralsarex.coachboard.ui.teams.team_players.AddPlayerFragment;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.protobuf.ByteString;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.NoSuchPaddingException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MultiTypeDelegate implements OnSuccessListener, OnFailureListener, MenuPresenter.Callback,
        ConnectionReportCallback, FolderListCallback, ContentInfoWrapper, ListUpdateCallback,
        AccessibilityCommand, CorruptionCallback, RequestListener, java.util.function.Supplier, InstanceFactory,
        PlayerCallback, AuthResponseCallback, TimestampedListener {

    public static final MultiTypeDelegate defaultInstance;
    public static final MultiTypeDelegate handlerInstance;
    public static final MultiTypeDelegate listInstance;
    public static final MultiTypeDelegate mapInstance;
    public static final MultiTypeDelegate workerInstance;
    public static volatile MultiTypeDelegate instance;

    /**
     * Set once by a constructor; onSuccess, onFailure, onLoadFailed and toString switch on it,
     * while other methods rely on target alone.
     */
    public final int kind;
    /**
     * The object every callback forwards to; each method casts it to its own expected type, so an
     * instance must only receive calls matching what it wraps.
     */
    public Object target;

    static {
        // Built once when the class loads; each wraps a new event object with kind 1, so
        // onSuccess, onFailure and onLoadFailed take their default branches for them.
        defaultInstance = new MultiTypeDelegate(new BufferEvent(5), 1);
        listInstance = new MultiTypeDelegate(new SeekEvent(6), 1);
        mapInstance = new MultiTypeDelegate(new ErrorEvent(6), 1);
        handlerInstance = new MultiTypeDelegate(new ExtensionSchema(6), 1);
        workerInstance = new MultiTypeDelegate(new LogMessages(6), 1);
    }

    public MultiTypeDelegate(int kind, boolean unused_placeholder) {
        this.kind = kind;
    }

    /**
     * Builds its own target from kind: 8 yields a main-looper Handler with asynchronous messages,
     * any other kind an empty CopyOnWriteArrayList.
     */
    public MultiTypeDelegate(int kind) {
        this.kind = kind;

        switch (kind) {
            case 8: {
                Looper mainLooper = Looper.getMainLooper();

                Handler handler;
                // Handler.createAsync exists from API 28, so newer devices get the async handler
                // directly.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = Handler.createAsync(mainLooper);
                } else {
                    // Older releases expose the async flag only through a non-public
                    // three-argument constructor, reached by reflection with a null callback and
                    // async set to true.
                    try {
                        Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(
                                Looper.class,
                                Handler.Callback.class,
                                boolean.class
                        );
                        handler = constructor.newInstance(mainLooper, null, true);
                    } catch (
                            IllegalAccessException |
                            InstantiationException |
                            NoSuchMethodException e) {
                        // If that constructor can't be found or called, a warning is logged and a
                        // plain main-looper handler is used instead, without the async flag.
                        Log.w(
                                "HandlerCompat",
                                "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                                e
                        );
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // An exception thrown inside the constructor itself is rethrown unchanged
                        // when unchecked, and wrapped in a RuntimeException otherwise.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        } else if (cause instanceof Error) {
                            throw (Error) cause;
                        } else {
                            throw new RuntimeException(cause);
                        }
                    }
                }

                this.target = handler;
                break;
            }
            default: {
                this.target = new CopyOnWriteArrayList();
            }
        }
    }

    public MultiTypeDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 16 keeps an immutable copy, so later changes to the caller's list don't reach onRequest
     * or onRequestWithTime; a null element makes the copy throw.
     */
    public MultiTypeDelegate(ArrayList target, DefaultConstructorMarker unused_placeholder) {
        this.kind = 16;
        this.target = ImmutableList.copyOf(target);
    }

    /**
     * Kind 7 for the ContentInfo accessors and toString; a null argument throws here instead of at
     * a later call.
     */
    public MultiTypeDelegate(ContentInfo target) {
        this.kind = 7;
        Objects.requireNonNull(target);
        this.target = target;
    }

    /**
     * Kind 5 for onConnectionReport; null is rejected here rather than at the first report.
     */
    public MultiTypeDelegate(RemoteServiceClient target) {
        this.kind = 5;
        this.target = Objects.requireNonNull(target);
    }

    public MultiTypeDelegate(WorkDatabase target) {
        this.kind = 13;
        this.target = target;
    }

    /**
     * Wraps a ByteString copy of the bytes RandomBytes.generate returns for the argument, under
     * kind 26; the copy keeps later changes to that array out of the stored value.
     */
    public static MultiTypeDelegate of(int purposes) {
        return new MultiTypeDelegate(ByteString.copyFrom(RandomBytes.generate(purposes)), 26);
    }

    /**
     * getSource2, getFlags2, getClip2 and toContentInfo all need a ContentInfo target, as set by
     * the kind 7 constructor.
     */
    @Override
    public int getSource2() {
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * Kind 11 passes the loaded list straight to the wrapped FolderListCallback; every other kind
     * treats the data as tactics for a TacticsListFragment.
     */
    @Override
    public void onSuccess(Object data) {
        switch (this.kind) {
            case 11: {
                List list = (List) data;
                FolderListCallback listener = (FolderListCallback) this.target;
                listener.onFoldersLoaded(list);
                break;
            }
            default: {
                List tactics = (List) data;
                ListView listPresenter = (ListView) ((CallbackHolder) this.target).delegate;

                // The mapped items are stored on the presenter before the fragment check, so they
                // are kept even when no fragment is attached.
                List items = TacticsListItemsMapper.map(tactics);
                listPresenter.items = items;

                TacticsListFragment fragment = (TacticsListFragment) listPresenter.fragment;
                if (fragment != null) {
                    fragment.adapter.items = items;
                    fragment.adapter.notifyDataSetChanged();
                    // Old tabs and the header map are cleared first so a repeated load doesn't
                    // pile up duplicate tabs.
                    fragment.formationGroups.removeAllViews();
                    LinkedHashMap groupViews = fragment.groupViews;
                    groupViews.clear();
                    // Only header items make a tab; each header's text is a player count mapped to
                    // its list position, so headers 5 and 7 give two tabs keyed to where each
                    // section starts.
                    for (int position = 0; position < items.size(); position = position + 1) {
                        TacticListItem item = (TacticListItem) items.get(position);

                        if (item.isHeader()) {
                            // A header whose text isn't a whole number throws
                            // NumberFormatException here and aborts the rest of the refresh.
                            int players = Integer.parseInt(item.headerText());
                            // A repeated count keeps its first place in the LinkedHashMap but
                            // points at the later position.
                            groupViews.put(players, position);

                            AppCompatTextView tab = new AppCompatTextView(fragment.requireContext());
                            tab.setText(item.headerText());
                            tab.setTag(players);
                            tab.setTextColor(fragment.requireContext().getColor(R.color.app_gray8));
                            tab.setTextSize(16.0F);
                            tab.setTypeface(ResourcesCompat.getFont(fragment.requireContext(), R.font.inter_medium));
                            tab.setGravity(Gravity.CENTER);
                            tab.setBackgroundResource(R.drawable.bg_formation_group);
                            tab.setContentDescription(fragment.getString(
                                    R.string.tactics_section_players,
                                    item.headerText(), fragment.getString(R.string.players)
                            ));
                            tab.setFocusable(true);
                            // players is captured per tab, so each click selects that tab's own
                            // count.
                            tab.setOnClickListener(v -> fragment.selectPlayerCount(players, true));

                            // dpToPx keeps the 48 by 48 tab and its 6 end margin the same physical
                            // size at any screen density.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    fragment.dpToPx(48), fragment.dpToPx(48)
                            );
                            params.setMarginEnd(fragment.dpToPx(6));
                            fragment.formationGroups.addView(tab, params);
                        }
                    }

                    // Falls back to 11 when no count has been saved.
                    int currentPlayerCount = fragment.preferences.sharedPreferences.getInt("formations_player_count", 11);
                    // Keeps the saved count if a section exists for it, otherwise takes the first
                    // section in list order; saved 11 with sections 5 and 7 picks 5, and with no
                    // sections 11 is kept.
                    int fallbackPlayerCount = !groupViews.containsKey(currentPlayerCount) && !groupViews.isEmpty()
                            ? (Integer) groupViews.keySet().iterator().next()
                            : currentPlayerCount;
                    fragment.selectPlayerCount(fallbackPlayerCount, false);
                    ((TacticsListFragment) listPresenter.fragment).progressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Serializes value with a JsonTreeWriter built from the wrapped JsonConfig's adapters,
     * excluder, naming strategy and options, then returns the text collected in the StringWriter.
     */
    public String toJsonString(Object value) {
        StringWriter writer = new StringWriter();
        try {
            JsonConfig allowlistWriter = (JsonConfig) this.target;
            JsonTreeWriter reflectWriter = new JsonTreeWriter(
                    writer,
                    allowlistWriter.typeAdapters,
                    allowlistWriter.excluder,
                    allowlistWriter.namingStrategy,
                    allowlistWriter.options
            );
            reflectWriter.write(value);
            reflectWriter.finish();
            reflectWriter.out.flush();
        } catch (IOException e) {
        }
        return writer.toString();
    }

    /**
     * Only the root menu of a window with an action bar reports onMenuOpened, and only while the
     * delegate isn't destroyed; the method returns true in every case.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        WindowDelegate appCompatWindowCallback = (WindowDelegate) this.target;
        if (menu == (menu.getRootMenu()) && appCompatWindowCallback.hasActionBar) {
            Window.Callback callback = appCompatWindowCallback.window.getCallback();
            if (callback != null && !appCompatWindowCallback.destroyed) {
                callback.onMenuOpened(108, menu);
            }
        }

        return true;
    }

    /**
     * Looks up the primitive for the transformation from a list of preferred providers in order,
     * returning the first that succeeds.
     */
    public Object createCipher(String transformation) throws NoSuchAlgorithmException,
            NoSuchPaddingException, GeneralSecurityException {
        EngineFactory genericPrimitive = (EngineFactory) this.target;
        List providers;
        // When PlatformCheck reports Android, the three named providers are tried, skipping any
        // that aren't installed.
        if (PlatformCheck.isAndroid()) {
            String[] providerNames = new String[]{"AndroidOpenSSL", "GmsCore_OpenSSL", "Conscrypt"};
            providers = new ArrayList();

            for (String providerName : providerNames) {
                Provider provider = Security.getProvider(providerName);
                if (provider != null) {
                    providers.add(provider);
                }
            }
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            String[] providerNames = new String[]{"AndroidOpenSSL", "GmsCore_OpenSSL"};
            providers = new ArrayList();

            for (String providerName : providerNames) {
                Provider provider = Security.getProvider(providerName);
                if (provider != null) {
                    providers.add(provider);
                }
            }
        } else {
            // Any other runtime has no preferred providers and goes straight to the lookup below.
            providers = Collections.EMPTY_LIST;
        }

        // Only the first failure is kept, to be reported if no provider succeeds.
        GeneralSecurityException firstException = null;

        for (Object o : providers) {
            Provider provider = (Provider) o;

            try {
                return genericPrimitive.getInstance(transformation, provider);
            } catch (GeneralSecurityException e) {
                if (firstException == null) {
                    firstException = e;
                }
            }
        }

        // Outside Android the factory is called once more with a null provider, so an empty list
        // still yields a result or that call's own exception; on Android, every listed provider
        // failing ends in throwSecurityFailure carrying the first exception.
        if (!PlatformCheck.isAndroid()) {
            return genericPrimitive.getInstance(transformation, null);
        } else {
            MultiTaskHandler.throwSecurityFailure("No good Provider found.", firstException);
            return null;
        }
    }

    /**
     * Requires response type 2; records the returned credential on the session, reports the status
     * to any progress listener and ends the session through fail with that status.
     */
    @Override
    public void onCredentialResult(Status result, SignInCredential credential) {
        AuthOperation previousSession = (AuthOperation) this.target;

        // checkState throws IllegalStateException with this message when the session expected
        // another response type.
        Preconditions.checkState(
                previousSession.responseType == 2,
                "Unexpected response type " + previousSession.responseType
        );
        StatusListener listener = previousSession.progressListener;
        if (listener != null) {
            listener.onStatus(result);
        }

        previousSession.credential = credential;
        StatusListener listener2 = previousSession.progressListener;
        if (listener2 != null) {
            listener2.onStatus(result);
        }

        previousSession.fail(result);
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.target).getClip();
    }

    /**
     * Kind 3 only requires the holder's add-player fragment to be non-null, throwing
     * NullPointerException otherwise; other kinds hide the folder screen's loading indicator.
     */
    @Override
    public void onLoadFailed() {
        switch (this.kind) {
            case 3: {
                Objects.requireNonNull((AddPlayerFragment) ((DialogHolder) this.target).fragment);
                break;
            }
            default:
                ((FolderFragment) ((PopupMenuBuilder) this.target).fragment).showLoading(false);
        }
    }

    /**
     * Builds a BoardImageLoader from the wrapped BoardImage's local, remote, cache and fallback
     * sources, its two decoders and its presenter, casting each field to the loader's parameter
     * type.
     */
    @Override
    public Object createInstance() {
        BoardImage imageResponse = (BoardImage) this.target;
        return new BoardImageLoader(
                (ImageSource) imageResponse.localSource,
                (ImageSource) imageResponse.remoteSource,
                (ImageSource) imageResponse.cacheSource,
                (ImageSource) imageResponse.fallbackSource,
                (ImageDecoder) imageResponse.decoder,
                (ImageDecoder) imageResponse.thumbnailDecoder,
                (ListView) imageResponse.presenter
        );
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean toggleMenuMode) {
        WindowDelegate delegate = (WindowDelegate) this.target;
        MenuBuilder rootMenu = menu.getRootMenu();
        // A closing submenu is resolved to its root menu, because panels are matched against root
        // menus by identity.
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }

        PanelState panel = null;
        PanelState[] menuPanels = delegate.panels;
        int panelCount;
        if (menuPanels != null) {
            panelCount = menuPanels.length;
        } else {
            panelCount = 0;
        }

        // Linear scan over the delegate's panels; a null array means no panel matches and nothing
        // is closed.
        for (int i = 0; i < panelCount; i = i + 1) {
            PanelState currentPanel = menuPanels[i];
            if (currentPanel != null && currentPanel.menu == menu) {
                panel = currentPanel;
                break;
            }
        }

        if (panel != null) {
            // For a submenu, listeners hear the panel close with the root menu before it is closed
            // with true; a root menu closes with the caller's flag.
            if (isSubMenu) {
                delegate.callOnPanelClosed(panel.featureId, panel, rootMenu);
                delegate.closePanel(panel, true);
            } else {
                delegate.closePanel(panel, toggleMenuMode);
            }
        }
    }

    /**
     * Does nothing when the fragment is gone; otherwise swaps the adapter's folders, redraws,
     * hides loading and shows the empty view only for an empty list.
     */
    @Override
    public void onFoldersLoaded(List folders) {
        PopupMenuBuilder listener = (PopupMenuBuilder) this.target;
        FolderFragment listPresenter = (FolderFragment) listener.fragment;
        if (listPresenter != null) {
            FolderAdapter adapter = (FolderAdapter) listPresenter.adapter;
            adapter.folders = folders;
            adapter.notifyDataSetChanged();
            ((FolderFragment) listener.fragment).showLoading(false);
            FolderFragment fragment = (FolderFragment) listener.fragment;
            boolean emptyVisible = folders.isEmpty();
            // INVISIBLE rather than GONE keeps the empty view's space in the layout.
            fragment.emptyView.setVisibility(!emptyVisible ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Hands the corruption exception to the wrapped function and returns whatever it produces.
     */
    @Override
    public Object handleCorruption(CorruptionException exception) {
        Function1 request = (Function1) this.target;
        return request.invoke(exception);
    }

    /**
     * Looks up the connectivity service from the wrapped Context on every call.
     */
    @Override
    public Object get() {
        return (ConnectivityManager) ((Context) this.target)
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Dismisses at once without animation when the behaviour allows it: the view is pushed off by
     * its full width, made transparent and reported to the dismiss listener; returns false
     * otherwise.
     */
    @Override
    public boolean dismissView(View child) {
        SwipeDismissBehavior sceneWrapper = (SwipeDismissBehavior) this.target;
        if (sceneWrapper.canSwipeDismissView(child)) {
            // Layout direction 1 is right-to-left.
            boolean rtl = !(child.getLayoutDirection() != 1);
            int dir = swipeDirection(sceneWrapper);

            int offset;
            // Direction 0 in right-to-left or 1 in left-to-right slides left, so a 300-pixel-wide
            // child moves by -300; every other combination moves it by +300.
            if ((dir == 0 && rtl) || (dir == 1 && !rtl)) {
                offset = -child.getWidth();
            } else {
                offset = child.getWidth();
            }

            ViewCompat.offsetLeftAndRight(child, offset);
            child.setAlpha(0.0f);
            SwipeDismissBehavior.OnDismissListener callback = sceneWrapper.getListener();
            if (callback != null) {
                callback.onDismiss(child);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Passes the timestamp, the reader and the profile's secondary array to
     * CaptionSeiReader.consume; that array must hold lk4 elements or the cast throws.
     */
    @Override
    public void onTimestamped(long timestamp, AtomReader reader) {
        ProfileManager pack = (ProfileManager) this.target;
        lk4[] packBitsForDevice = (lk4[]) pack.secondary;

        CaptionSeiReader.consume(timestamp, reader, packBitsForDevice);
    }

    /**
     * ListUpdateCallback events go straight to the wrapped adapter's matching notify call with the
     * same start, count and payload.
     */
    @Override
    public void onChanged(int scrollState, int publicSwitcher, Object manager) {
        RecyclerView.Adapter baseContainer = (RecyclerView.Adapter) this.target;
        baseContainer.notifyItemRangeChanged(scrollState, publicSwitcher, manager);
    }

    /**
     * Range insert forwarded unchanged as start position and item count.
     */
    @Override
    public void onInserted(int contentId, int stickerId) {
        RecyclerView.Adapter adapter = (RecyclerView.Adapter) this.target;
        adapter.notifyItemRangeInserted(contentId, stickerId);
    }

    @Override
    public void onRequestWithTime(RequestContext drive, long file, List recipients, List key) {
        RequestListener.super.onRequestWithTime(drive, file, recipients, key);

        // Passes only when the target list is empty. Any element makes this throw.
        SharedUtils.throwIfNotEmpty((ImmutableList) this.target);
    }

    /**
     * Stores the action response and completes the session without checking its response type.
     */
    @Override
    public void onActionResponse(ActionResponse rsp) {
        AuthOperation credential = (AuthOperation) this.target;
        credential.actionResponse = rsp;
        AuthOperation.complete(credential);
    }

    /**
     * Keeps the phone credential on the session and fails it with a REQUIRES_SECOND_FACTOR_AUTH
     * status.
     */
    @Override
    public void onSecondFactorRequired(WindowInsetsListener phoneCredential) {
        AuthOperation session = (AuthOperation) this.target;
        session.phoneCredential = phoneCredential;
        session.fail(StatusFactory.fromError("REQUIRES_SECOND_FACTOR_AUTH"));
    }

    /**
     * Mirrors onSuccess: kind 11 reports the failure to the wrapped FolderListCallback; other
     * kinds toast the message and hide the tactics progress bar when a fragment is attached.
     */
    @Override
    public void onFailure(Exception e) {
        switch (this.kind) {
            case 11: {
                FolderListCallback handler = (FolderListCallback) this.target;
                handler.onLoadFailed();
                break;
            }
            default: {
                ListView listPresenter = (ListView) ((CallbackHolder) this.target).delegate;
                TacticsListFragment fragment = (TacticsListFragment) listPresenter.fragment;
                if (fragment != null) {
                    Toast.makeText(fragment.requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    ((TacticsListFragment) listPresenter.fragment).progressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Requires response type 1; stores the token and completes.
     */
    @Override
    public void onTokenResponse(TokenResponse rsp) {
        AuthOperation credential = (AuthOperation) this.target;
        Preconditions.checkState(
                credential.responseType == 1,
                "Unexpected response type: " + credential.responseType
        );
        credential.tokenResponse = rsp;
        AuthOperation.complete(credential);
    }

    /**
     * Range removal forwarded unchanged as start position and item count.
     */
    @Override
    public void onRemoved(int publicSwitcher, int count) {
        RecyclerView.Adapter expiredTime = (RecyclerView.Adapter) this.target;
        expiredTime.notifyItemRangeRemoved(publicSwitcher, count);
    }

    /**
     * Requires response type 2; stores both token and account info before completing.
     */
    @Override
    public void onTokenWithAccount(TokenResponse pwCredential, AccountInfo userProfileChangeRequest) {
        AuthOperation credential = (AuthOperation) this.target;
        Preconditions.checkState(
                credential.responseType == 2,
                "Unexpected response type: " + credential.responseType
        );
        credential.tokenResponse = pwCredential;
        credential.accountInfo = userProfileChangeRequest;
        AuthOperation.complete(credential);
    }

    /**
     * Replaces a status whose message contains a known marker with a status carrying only the
     * matching code; markers are checked in the order listed and the first match wins, while a
     * null or unmatched message keeps the original status.
     */
    @Override
    public void onErrorStatus(Status result) {
        AuthOperation session = (AuthOperation) this.target;
        String error = result.getStatusMessage();

        if (error != null) {
            // For example, a message containing UNVERIFIED_EMAIL and no earlier marker becomes
            // code 17086.
            if (error.contains("MISSING_MFA_PENDING_CREDENTIAL")) {
                result = new Status(
                        17081,
                        null,
                        null
                );
            } else if (error.contains("MISSING_MFA_ENROLLMENT_ID")) {
                result = new Status(
                        17082,
                        null,
                        null
                );
            } else if (error.contains("INVALID_MFA_PENDING_CREDENTIAL")) {
                result = new Status(
                        17083,
                        null,
                        null
                );
            } else if (error.contains("MFA_ENROLLMENT_NOT_FOUND")) {
                result = new Status(
                        17084,
                        null,
                        null
                );
            } else if (error.contains("ADMIN_ONLY_OPERATION")) {
                result = new Status(
                        17085,
                        null,
                        null
                );
            } else if (error.contains("UNVERIFIED_EMAIL")) {
                result = new Status(
                        17086,
                        null,
                        null
                );
            } else if (error.contains("SECOND_FACTOR_EXISTS")) {
                result = new Status(
                        17087,
                        null,
                        null
                );
            } else if (error.contains("SECOND_FACTOR_LIMIT_EXCEEDED")) {
                result = new Status(
                        17088,
                        null,
                        null
                );
            } else if (error.contains("UNSUPPORTED_FIRST_FACTOR")) {
                result = new Status(
                        17089,
                        null,
                        null
                );
            } else if (error.contains("EMAIL_CHANGE_NEEDS_VERIFICATION")) {
                result = new Status(
                        17090,
                        null,
                        null
                );
            }
        }

        int responseType = session.responseType;
        // For response type 8 the session is marked aborted before the listener hears the status
        // and fail runs.
        if (responseType == 8) {
            session.aborted = true;
        }
        StatusListener listener = session.progressListener;
        if (listener != null) {
            listener.onStatus(result);
        }

        session.fail(result);
    }

    @Override
    public void onRequest(RequestContext drive, List recipients, List key) {
        RequestListener.super.onRequest(drive, recipients, key);

        // Same rule as onRequestWithTime: only an empty list passes.
        SharedUtils.throwIfNotEmpty((ImmutableList) this.target);
    }

    /**
     * Kind 7 prints the wrapped ContentInfo inside ContentInfoCompat{...}; other kinds use
     * Object's default form.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                return "ContentInfoCompat{" + (ContentInfo) this.target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Takes status and email credential from the pair, stores the credential and fails the session
     * with that status, notifying any progress listener; no response type is checked.
     */
    @Override
    public void onCredentialPair(CredentialPair credentialPair) {
        Status result = (Status) credentialPair.status;
        EmailCredential credentialWithMessage = (EmailCredential) credentialPair.credential;

        AuthOperation session = (AuthOperation) this.target;
        StatusListener listener = session.progressListener;
        if (listener != null) {
            listener.onStatus(result);
        }

        session.credential = credentialWithMessage;
        StatusListener listener2 = session.progressListener;
        if (listener2 != null) {
            listener2.onStatus(result);
        }

        session.fail(result);
    }

    /**
     * Move forwarded unchanged from the old position to the new one.
     */
    @Override
    public void onMoved(int publicSwitcher, int result) {
        RecyclerView.Adapter widgetDays = (RecyclerView.Adapter) this.target;
        widgetDays.notifyItemMoved(publicSwitcher, result);
    }

    /**
     * Status code 0 counts as connected and asks the client for its remote service with its
     * scopes; any other code goes to the failed listener if one is set.
     */
    @Override
    public void onConnectionReport(ConnectionOutcome state) {
        boolean state2 = state.statusCode == 0;
        RemoteServiceClient lifeCycle = (RemoteServiceClient) this.target;
        if (state2) {
            lifeCycle.getRemoteService(null, lifeCycle.getScopes());
        } else {
            ConnectionFailedListener obs = lifeCycle.failedListener;
            if (obs != null) {
                obs.onConnectionFailed(state);
            }
        }
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) this.target).getFlags();
    }

    /**
     * A null player closes the dialog; otherwise the form is filled from the player and the
     * warning names the player's team.
     */
    @Override
    public void onPlayerLoaded(Player player) {
        AddPlayerFragment listener = (AddPlayerFragment) ((DialogHolder) this.target).fragment;
        listener.player = player;

        if (player != null) {
            listener.tvEditPlayerWarning.setVisibility(View.VISIBLE);
            listener.tvEditPlayerWarning.setText(listener.getString(
                    R.string.player_edit_warning_message,
                    new Object[]{listener.player.getTeam().getName()}
            ));
            listener.liberoCheck.setChecked(listener.player.getLibero() == 1);
            listener.etNewPlayerName.setText(listener.player.getName());
            listener.etNewPlayerNote.setText(listener.player.getNote());
            listener.etPlayerNumber.setText(String.valueOf(listener.player.getNumber()));
            Image selectedPhoto = listener.player.getImage();
            String playerPosition = listener.player.getPosition();
            // -1 is kept when positions are missing or nothing matches, and is still passed to
            // setSelection.
            int selectedPosition = -1;
            if (listener.positions != null) {
                int i;
                // A stored position id is matched by id; a player whose id is -1 is matched by
                // position name instead.
                if (listener.player.getPositionID() != -1) {
                    for (i = 0; i < listener.positions.size(); ++i) {
                        if (((Position) listener.positions.get(i)).getId() == listener.player.getPositionID()) {
                            selectedPosition = i;
                            break;
                        }
                    }
                } else {
                    for (i = 0; i < listener.positions.size(); ++i) {
                        if (((Position) listener.positions.get(i)).getName().equals(playerPosition)) {
                            selectedPosition = i;
                            break;
                        }
                    }
                }
            }

            listener.spinnerSelectPosition.setSelection(selectedPosition);
            if (selectedPhoto != null) {
                // Bytes that BitmapFactory can't decode skip the Glide load, though the delete
                // button still shows because a photo object exists.
                if (selectedPhoto.getImage() != null &&
                        BitmapFactory.decodeByteArray(
                                selectedPhoto.getImage(),
                                0,
                                selectedPhoto.getImage().length
                        ) != null) {
                    RequestManager glide = Glide.with(App.instance.getApplicationContext());
                    RequestBuilder drawable = glide.as(Drawable.class).load(selectedPhoto.getImage());
                    RequestBuilder requestBuilder = (RequestBuilder) drawable.centerCrop();
                    // Loads the photo centre-cropped at 200 by 200 pixels.
                    requestBuilder.apply(new RequestOptions().override(200, 200))
                            .into(listener.ivNewPlayerPhoto);
                }

                listener.ivDeletePlayerPhoto.setVisibility(View.VISIBLE);
            } else {
                listener.ivDeletePlayerPhoto.setVisibility(View.INVISIBLE);
            }

        } else {
            listener.dismiss();
        }
    }

    @Override
    public ContentInfo toContentInfo() {
        return (ContentInfo) this.target;
    }

    /**
     * Requires response type 5 before completing.
     */
    @Override
    public void onOperationCompleted() {
        AuthOperation session = (AuthOperation) this.target;
        Preconditions.checkState(
                session.responseType == 5,
                "Unexpected response type " + session.responseType
        );
        AuthOperation.complete(session);
    }

    /**
     * Requires response type 4 before completing.
     */
    @Override
    public void onRequestCompleted() {
        AuthOperation session = (AuthOperation) this.target;
        Preconditions.checkState(
                session.responseType == 4,
                "Unexpected response type " + session.responseType
        );
        AuthOperation.complete(session);
    }

    // The behaviour's swipe direction is package-private in the library and has no getter.
    private static int swipeDirection(SwipeDismissBehavior behavior) {
        try {
            java.lang.reflect.Field field = SwipeDismissBehavior.class.getDeclaredField("swipeDirection");
            field.setAccessible(true);
            return field.getInt(behavior);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field is rethrown unchecked, so dismissView fails rather
            // than guessing a direction.
            throw new IllegalStateException(e);
        }
    }
}
