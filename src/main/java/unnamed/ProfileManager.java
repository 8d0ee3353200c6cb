/*
 * Holds an integer variant and three untyped slots (primary, secondary, tertiary), which each
 * constructor fills with different objects, and lets each method cast those slots to whatever
 * types its own task needs. Its roles include reading styled attributes, positioning a tooltip,
 * serving timed cues, chaining auth requests, reporting ad events and preconnects, building an
 * AES-GCM-SIV key, and writing user profiles and avatar images to Firebase. Among the methods,
 * only onSuccess, onFailure and toString branch on the variant. Every other method relies on the
 * slots holding the types it casts to, so calling a method that belongs to another role can end in
 * a ClassCastException or NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// The meaning of primary, secondary and tertiary depends on the variant this instance was built with.
public final class ProfileManager implements
      TrackInfoFactory, AuthCallback, CueTimeline, ConnectionListener, EngineLoadCallback, PageLoadListener, OverlayOpener, RequestStep {
   /**
    * Third slot: the sorted cue times for variant 8, the TypedValue that getFont creates on first
    * use, the FirebaseStorage instance from the default constructor branch, or the AuthApiClient
    * for variants 5 to 7.
    */
   public Object tertiary;
   /**
    * First slot: the Context for the styled-attribute role, the FirebaseAuth instance, the
    * unmodifiable cue list for variant 8, or the request or callback used first by onSuccess.
    */
   public Object primary;
   /**
    * Second slot: the TypedArray read by the attribute getters, the Firestore instance, the
    * interleaved cue times, the TooltipView, or the callback that onFailure reports to.
    */
   public Object secondary;
   /**
    * Among the methods, only onSuccess, onFailure and toString switch on this. Elsewhere it only
    * records which constructor filled the slots.
    */
   public final int variant;

   /**
    * Leaves tertiary null. obtainStyledAttributes uses this constructor with variant 0, a Context
    * and a TypedArray, and getFont later fills tertiary on demand.
    */
   public ProfileManager(final int variant, final Object primary, final Object secondary) {
      this.variant = variant;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * createFromAsciiKey uses this with variant 16, storing the key value, the type URL and the
    * output prefix kind in that order.
    */
   public ProfileManager(final int variant, final Object primary, final Object secondary, final Object tertiary) {
      this.variant = variant;
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
   }

   /**
    * Assigns the same four fields as the constructor above, only with tertiary passed first. The
    * boolean is not stored.
    */
   public ProfileManager(final Object tertiary, final Object primary, final Object secondary, final int variant, final boolean b) {
      this.variant = variant;
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
   }

   /**
    * Builds the slots from the variant number alone.
    */
   public ProfileManager(final int variant) {
      this.variant = variant;
      switch (variant) {
         case 11:
            // Parallel lists used by insertSorted.
            primary = new ArrayList<>();
            secondary = new ArrayList<>();
            tertiary = new ArrayList<>();
            return;
         case 28:
            primary = null;
            secondary = null;
            tertiary = null;
            return;
         // Fields already default to null, so variant 29 ends in the same state as 28.
         case 29:
            return;
         // Any other number gets the Firebase singletons used by the profile methods below: auth
         // in primary, Firestore in secondary and storage in tertiary.
         default:
            primary = FirebaseAuth.getInstance();
            secondary = FirebaseFirestore.getInstance();
            tertiary = com.google.firebase.storage.FirebaseStorage.getInstance();
            return;
      }
   }

   /**
    * Variant 22. The config source is not stored, and the request lands in tertiary, not
    * secondary.
    */
   public ProfileManager(final Context context, final PreconnectRequest request, final RequestHandler handler, final AdConfigSource configSource) {
      variant = 22;
      this.primary = context;
      this.tertiary = request;
      this.secondary = handler;
   }

   /**
    * Variant 21, the shape preconnectLocal reads: service provider, preconnect request and event
    * reporter. The context, both executors and the consent state are not kept.
    */
   public ProfileManager(final Context context, final ListeningExecutorService executor, final ListeningExecutorService backgroundExecutor,
         final ServiceProvider provider, final PreconnectRequest request, final ConsentState consent, final EventReporter reporter) {
      variant = 21;
      this.primary = provider;
      this.secondary = request;
      this.tertiary = reporter;
   }

   /**
    * Variant 18. The listener goes to primary, while the source and state take the other two
    * slots.
    */
   public ProfileManager(final VideoSource source, final VideoState state, final VideoListener listener) {
      variant = 18;
      this.secondary = source;
      this.tertiary = state;
      this.primary = listener;
   }

   /**
    * Variant 5: onSuccess converts a token response and passes it to the client, and onFailure
    * sends the raw message to the ErrorSink in secondary.
    */
   public ProfileManager(final AuthApiClient client, final ChainNode callback, final ErrorSink errorSink) {
      variant = 5;
      this.primary = callback;
      this.secondary = errorSink;
      Objects.requireNonNull(client);
      this.tertiary = client;
   }

   /**
    * Variant 7 has no case of its own in onSuccess or onFailure, so it takes their default
    * branches, which post to /verifyAssertion.
    */
   public ProfileManager(final AuthApiClient client, final VerifyAssertionRequest request, final ChainNode callback) {
      variant = 7;
      this.primary = request;
      this.secondary = callback;
      Objects.requireNonNull(client);
      this.tertiary = client;
   }

   /**
    * Variant 6: onSuccess copies the ID token into the phone request and posts it, and onFailure
    * parses the message into a status for the callback.
    */
   public ProfileManager(final AuthApiClient client, final VerifyPhoneRequest request, final ChainNode callback) {
      variant = 6;
      this.primary = request;
      this.secondary = callback;
      Objects.requireNonNull(client);
      this.tertiary = client;
   }

   /**
    * Variant 26, read by loadWithCache: the handler in primary supplies the cache key source, and
    * the executor in secondary runs every transform.
    */
   public ProfileManager(final DispatchHandler handler, final ListeningExecutorService executor) {
      variant = 26;
      tertiary = new PendingCounter(12);
      this.primary = handler;
      this.secondary = executor;
   }

   /**
    * Variant 10. Because tertiary starts null, hideLoading returns at once until a View is
    * assigned to tertiary.
    */
   public ProfileManager(final Activity activity) {
      variant = 10;
      tertiary = null;
      this.primary = activity;
      secondary = (WindowManager) activity.getSystemService("window");
   }

   /**
    * Variant 8, the cue timeline. For cues (0,5) and (2,3), secondary becomes [0,5,2,3] and
    * tertiary becomes the sorted [0,2,3,5]. The list copy keeps later changes to the caller's list
    * from desynchronizing the index pairs.
    */
   public ProfileManager(final ArrayList cues) {
      variant = 8;
      this.primary = Collections.unmodifiableList(new ArrayList<>(cues));
      int size = cues.size();
      // Start and end times are stored interleaved: [start0, end0, start1, end1, ...].
      this.secondary = new long[size + size];
      for (int i = 0; i < cues.size(); i++) {
         TimedCue timedCue = (TimedCue) cues.get(i);
         long[] times = (long[]) this.secondary;
         long start = timedCue.startTime;
         int index = i + i;
         times[index] = start;
         times[index + 1] = timedCue.endTime;
      }
      // Secondary stays in cue order so that buildCues can pair entries with cues by index. The
      // sorted copy is what getEventTimeCount and getLongAt expose.
      long[] times = (long[]) this.secondary;
      long[] sortedTimes = Arrays.copyOf(times, times.length);
      tertiary = sortedTimes;
      Arrays.sort(sortedTimes);
   }

   /**
    * Variant 9: configureCaptionTracks fills the output array with one entry per format in the
    * same order.
    */
   public ProfileManager(final List formats) {
      variant = 9;
      this.primary = formats;
      secondary = new TrackOutput[formats.size()];
      tertiary = new com.google.firebase.components.Lazy(new LazySupplier(this, 28));
   }

   /**
    * Variant 25. The wrapper around the reporter is kept in secondary and is also the one handed
    * to the SignalReporter, so both report through the same object.
    */
   public ProfileManager(final AdSessionHost host, final EventReporter reporter) {
      variant = 25;
      this.primary = host;
      ReportingWrapper wrapper = new ReportingWrapper(reporter);
      secondary = wrapper;
      SignalCollector collector = host.signalCollector;
      tertiary = new SignalReporter(wrapper, collector);
   }

   /**
    * Variant 12. Secondary and tertiary start as the same head node. toString begins at head.next,
    * so the head's own value is never printed.
    */
   public ProfileManager(final String name) {
      variant = 12;
      tertiary = secondary = new ChainNode(20, false);
      this.primary = name;
   }

   /**
    * Variant 3, the tooltip helper. requireNonNull throws when no Activity was found. The scroll
    * listener is registered only when some ancestor is a NestedScrollView.
    */
   public ProfileManager(final ActivityRef activityRef, final View anchor) {
      variant = 3;
      this.primary = anchor;
      secondary = new TooltipView(Objects.requireNonNull(activityRef.activity));
      NestedScrollView scrollView = findNestedScrollView(anchor);
      if (scrollView != null) {
         scrollView.setOnScrollChangeListener(new ScrollHandler(this, 15));
      }
   }

   /**
    * Variant 1, the app's board cache: the preparation started on the board's first layout pass,
    * or a finished future when none has been started.
    */
   public final synchronized CompletableFuture load() {
      // The read is synchronized on this instance, as in getPendingFuture, so it sees the latest
      // future stored in tertiary.
      CompletableFuture pending = (CompletableFuture) this.tertiary;
      return pending != null ? pending : CompletableFuture.completedFuture(null);
   }

   /**
    * Wraps the TypedArray for the getters below. Call recycleAttributes once reading is finished,
    * since the array stays held in secondary.
    */
   public static ProfileManager obtainStyledAttributes(
         final int defStyleAttr, final int defStyleRes, final Context context,
         final AttributeSet set, final int[] array
   ) {
      return new ProfileManager(0, context,
            context.obtainStyledAttributes(set, array, defStyleAttr, defStyleRes));
   }

   /**
    * Climbs one parent per call and returns the nearest NestedScrollView ancestor. It returns null
    * once a parent is missing or is a ViewParent that is not a View, such as the hierarchy's root.
    */
   public static NestedScrollView findNestedScrollView(final View view) {
      if (view.getParent() != null && view.getParent() instanceof View) {
         if (view.getParent() instanceof NestedScrollView) {
            return (NestedScrollView)view.getParent();
         }
         return findNestedScrollView((View)view.getParent());
      }
      return null;
   }

   /**
    * Unwraps ContextWrapper layers until an Activity appears. A context that is not a wrapper
    * yields null, which the tooltip constructor then rejects.
    */
   public static ProfileManager createForView(View view) {
      Context context = view.getContext();
      Activity activity;
      while (true) {
         if (!(context instanceof ContextWrapper)) {
            activity = null;
            break;
         }
         if (context instanceof Activity) {
            activity = (Activity)context;
            break;
         }
         context = ((ContextWrapper)context).getBaseContext();
      }
      ActivityRef activityRef = new ActivityRef(activity);
      return new ProfileManager(activityRef, view);
   }

   /**
    * Accepts only characters from '!' to '~'. For example, "a b" throws at the space because it is
    * below '!'. Any throwable, including the checked GeneralSecurityException, leaves through
    * sneakyThrow unchanged.
    */
   public static ProfileManager createFromAsciiKey(final String typeUrl, final OutputPrefixKind outputPrefix, final com.google.protobuf.ByteString value) {
      try {
         Charset charset = Encodings.DEFAULT;
         byte[] bytes = new byte[typeUrl.length()];
         for (int i = 0; i < typeUrl.length(); i++) {
            char ch = typeUrl.charAt(i);
            if (ch < '!' || ch > '~') {
               throw new GeneralSecurityException("Not a printable ASCII character: " + ch);
            }
            bytes[i] = (byte) ch;
         }
         ByteArrayView.copyFrom(bytes);
         return new ProfileManager(16, value, typeUrl, outputPrefix);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, including checked ones, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Sends one adapter_status event built from the reporter in tertiary, the error-code extractor
    * in primary and the adapter registry in secondary. Latency and status code are sent as decimal
    * strings.
    */
   public void reportAdapterStatus(final AdRequestInfo requestInfo, final AdResponseConfig config, final int statusCode,
         final AdapterError error, final long latencyMillis) {
      ReportEvent event = ((EventReporter) tertiary).newEvent();
      event.put("gqi", requestInfo.queryId);
      event.withConfig(config);
      event.put("action", "adapter_status");
      event.put("adapter_l", String.valueOf(latencyMillis));
      event.put("sc", Integer.toString(statusCode));
      AdapterInfo adapter = null;
      if (error != null) {
         event.put("arec", Integer.toString(error.errorCode));
         ErrorCodeExtractor extractor = (ErrorCodeExtractor) this.primary;
         String message = error.getMessage();
         Pattern pattern = extractor.pattern;
         Matcher matcher;
         String errorCode;
         // The first match of the extractor's pattern becomes "areec". For example, the pattern
         // \d+ on "code 12 failed" yields "12". If the pattern, the message or a match is missing,
         // the key is left out.
         if (pattern != null && message != null && (matcher = pattern.matcher(message)).find()) {
            errorCode = matcher.group();
         } else {
            errorCode = null;
         }
         if (errorCode != null) {
            event.put("areec", errorCode);
         }
      }
      AdapterRegistry registry = (AdapterRegistry) this.secondary;
      // The first class name the registry resolves wins, so the order of adapterClassNames sets
      // the priority.
      for (String className : (List<String>) config.adapterClassNames) {
         AdapterInfo found = registry.lookup(className);
         if (found != null) {
            adapter = found;
            break;
         }
      }
      // With no adapter found, the name and version keys are left out while the event is still
      // sent.
      if (adapter != null) {
         event.put("ancn", adapter.name);
         VersionInfo version = adapter.version;
         if (version != null) {
            event.put("adapter_v", version.toString());
         }
         VersionInfo sdkVersion = adapter.sdkVersion;
         if (sdkVersion != null) {
            event.put("adapter_sv", sdkVersion.toString());
         }
      }
      event.send();
   }

   /**
    * Checks run in a fixed order: material present, key size equal to the byte length, then ID
    * presence matching the parameters' requirement. Each failure goes to TaskHelper.fail, and null
    * is returned only if that call returns.
    */
   public SivKey buildKey() {
      if (this.primary != null && this.secondary != null) {
         if (((SivParameters) this.primary).keySize == ((ByteArrayView) ((SecretKeyBytes) this.secondary).bytes).data.length) {
            if (((SivParameters) this.primary).hasIdRequirement() && this.tertiary == null) {
               TaskHelper.fail("Cannot create key without ID requirement with parameters with ID requirement");
               return null;
            } else if (!((SivParameters) this.primary).hasIdRequirement() && this.tertiary != null) {
               TaskHelper.fail("Cannot create key with ID requirement with parameters without ID requirement");
               return null;
            } else {
               final SivVariant keyVariant = ((SivParameters)this.primary).variant;
               final ByteArrayView prefix;
               // NONE uses an empty prefix. PREFIXED and LEGACY_PREFIXED derive the prefix from
               // the Integer ID in tertiary, so an ID of 5 feeds idPrefix(5) or legacyIdPrefix(5).
               if (keyVariant == SivVariant.NONE) {
                  prefix = KeyPrefixes.EMPTY;
               } else if (keyVariant == SivVariant.PREFIXED) {
                  prefix = KeyPrefixes.idPrefix((Integer)this.tertiary);
               } else {
                  if (keyVariant != SivVariant.LEGACY_PREFIXED) {
                     TaskHelper.fail("Unknown AesGcmSivParameters.Variant: ".concat(String.valueOf(keyVariant)));
                     return null;
                  }
                  prefix = KeyPrefixes.legacyIdPrefix((Integer)this.tertiary);
               }

               return new SivKey((SivParameters) this.primary, (SecretKeyBytes) this.secondary, prefix, (Integer) this.tertiary);
            }
         } else {
            TaskHelper.fail("Key size mismatch");
            return null;
         }
      } else {
         TaskHelper.fail("Cannot build without parameters and/or key material");
         return null;
      }
   }

   @Override
   public void onSuccess(final AuthResponse response) {
      switch (this.variant) {
         case 5 -> {
            final TokenResponse tokenResponse = (TokenResponse) response;
            // The expiry is boxed as a Long. The "password" label and the FALSE flag are passed to
            // handleToken unchanged.
            final AuthToken token = new AuthToken(tokenResponse.token, tokenResponse.refreshToken, Long.valueOf(tokenResponse.expiresIn));
            final ChainNode callback = (ChainNode) this.primary;
            final Boolean forceRefresh = Boolean.FALSE;
            ((AuthApiClient) tertiary).handleToken(token, null, "password", forceRefresh, null, callback, this);
         }
         case 6 -> {
            // The request is updated in place, so the ID token sent is the one from this response.
            String idToken = ((AuthToken) response).token;
            VerifyPhoneRequest request = (VerifyPhoneRequest) this.primary;
            request.idToken = idToken;
            ChainNode callback = (ChainNode) this.secondary;
            BackendClient client = (BackendClient) ((AuthApiClient) tertiary).backend;
            DispatchHandler handler = new DispatchHandler(this, callback, this, 5, false);
            BaseTransport transport = (ApiTransport) client.transport;
            JsonRequests.post(transport.buildUrl("/verifyPhoneNumber", (String) client.apiKey), request, handler,
                  new VerifyPhoneResponse(), (RequestQueue) transport.queue);
         }
         default -> {
            final VerifyAssertionRequest request = (VerifyAssertionRequest) this.primary;
            final AuthToken token = (AuthToken) response;
            // Unlike the phone path, this one sets returnSecureToken and rejects an empty ID token
            // before posting.
            request.returnSecureToken = true;
            String idToken = token.token;
            Guards.checkNotEmpty(idToken);
            request.idToken = idToken;
            ChainNode callback = (ChainNode) this.secondary;
            BackendClient client = (BackendClient) ((AuthApiClient) tertiary).backend;
            DispatchHandler handler = new DispatchHandler(this, callback, this, 6, false);
            BaseTransport transport = (ApiTransport) client.transport;
            JsonRequests.post(transport.buildUrl("/verifyAssertion", (String) client.apiKey), request, handler,
                  new VerifyAssertionResponse(), (RequestQueue) transport.queue);
         }
      }
   }

   @Override
   public ArrayList<Cue> buildCues(final long n) {
      final ArrayList<Cue> list = new ArrayList<Cue>();
      final ArrayList<TimedCue> list2 = new ArrayList<TimedCue>();
      for (int i = 0; i < ((List)this.primary).size(); ++i) {
         if (((long[])this.secondary)[i * 2] <= n && n < ((long[])this.secondary)[i * 2 + 1]) {
            final TimedCue timedCue = ((List<TimedCue>)this.primary).get(i);
            // Cues without an explicit line are collected and stacked below.
            if (timedCue.cue.line == -3.4028235E38f) {
               list2.add(timedCue);
            } else {
               list.add(timedCue.cue);
            }
         }
      }
      Collections.sort(list2, CueOrdering.DEFAULT);
      for (int j = 0; j < list2.size(); ++j) {
         final Cue a = list2.get(j).cue;
         // In sorted order, j = 0 gets line -1, j = 1 gets -2, and so on. Line type 1 is passed
         // for all of them.
         final int lineBase = -1;
         list.add(new Cue(a.text, a.textAlignment, a.multiRowAlignment, a.bitmap, lineBase - j, 1, a.lineAnchor, a.position,
               a.positionAnchor, a.textSizeType, a.textSize, a.size, a.bitmapHeight, a.windowColor, a.shearDegrees, a.verticalType));
      }
      return list;
   }

   /**
    * Same contract as load: null in tertiary becomes an already completed future holding null.
    */
   public synchronized CompletableFuture getPendingFuture() {
      final CompletableFuture completableFuture = (CompletableFuture)this.tertiary;
      if (completableFuture == null) {
         return CompletableFuture.completedFuture(null);
      }
      return completableFuture;
   }

   @Override
   public void openOverlay(final boolean enabled, final Context context, final OverlayListener listener) {
      try {
         final AdOverlayLauncher launcher = AdsRuntime.INSTANCE.overlayLauncher;
         AdOverlayLauncher.launch(context, (AdOverlayInfoParcel) ((AbstractResult) this.primary).future.get(), true,
               (EventReporter) ((AdSession) tertiary).eventReporter);
      }
      catch (Exception ex) {
         // Overlay launch failures are ignored.
      }
   }

   @Override
   public ListenableFuture execute(final ReportEvent event, final StepInput input) {
      return loadWithCache(null);
   }

   @Override
   public long getLongAt(final int n) {
      Checks.checkArgument(n >= 0);
      Checks.checkArgument(n < ((long[])this.tertiary).length);
      return ((long[])this.tertiary)[n];
   }

   @Override
   public int getEventTimeCount() {
      return ((long[]) tertiary).length;
   }

   @Override
   public void onLoadFinished(final String s, final int n, final String s2, final boolean b) {
      final VideoWebViewState state = (VideoWebViewState) this.primary;
      final AdWebView webView = (AdWebView) this.secondary;
      final SettableResult result = (SettableResult) this.tertiary;
      if (b) {
         final AdSizeInfo size = state.config.adSize;
         if (size != null && webView.getController() != null) {
            webView.getController().applySize(size);
         }
         result.markSuccess();
         return;
      }
      String message = "Html video Web View failed to load. Error code: " +
            n +
            ", Description: " +
            s +
            ", Failing URL: " +
            s2;
      result.setException(new VideoLoadError(1, message));
   }

   @Override
   public ReadOnlyList createTrackInfos(int rendererIndex, final TrackGroupInfo group, final int[] formatSupport) {
      final ReadOnlyArrayList emptyMarker = ReadOnlyArrayList.EMPTY;
      ArgChecks.checkNonNegative(4, "initialCapacity");
      Object[] items = new Object[4];
      int size = 0;
      for (int index = 0; index < group.length; index++) {
         final String tertiaryText = (String) this.tertiary;
         final String secondaryText = (String) this.secondary;
         final TrackSelectorParams params = (TrackSelectorParams) this.primary;
         final TrackInfoItem item = new TrackInfoItem(
               rendererIndex, group, index, params, formatSupport[index],
               secondaryText, tertiaryText
         );
         // Grow the backing array the way a list builder does.
         int length = items.length;
         int newSize = size + 1;
         // The array is copied only when CapacityMath.grow reports more room than the current
         // length. ReadOnlyArrayList.fromArray then takes only the first size entries.
         int capacity = CapacityMath.grow(length, newSize);
         if (capacity > length) {
            items = Arrays.copyOf(items, capacity);
         }
         items[size] = item;
         size = newSize;
      }
      return ReadOnlyArrayList.fromArray(items, size);
   }

   /**
    * Posting through runOnUiThread lets this be called from any thread, and it runs at once when
    * already on the UI thread.
    */
   public void hideLoading() {
      Log.i("HsdpLoadingPanel", "try to hideLoading");
      final View view = (View)this.tertiary;
      if (view == null) {
         return;
      }
      final Activity activity = (Activity)this.primary;
      activity.runOnUiThread(new PostedAction(5, this, view));
   }

   /**
    * Prefers the AppCompatResources lookup of the referenced resource. It falls back to the
    * TypedArray when the attribute has no value, holds no resource ID (for example a literal
    * color), or the lookup returns null.
    */
   public ColorStateList getColorStateList(final int n) {
      final TypedArray typedArray = (TypedArray)this.secondary;
      if (typedArray.hasValue(n)) {
         final int resourceId = typedArray.getResourceId(n, 0);
         if (resourceId != 0) {
            final ColorStateList colors = androidx.appcompat.content.res.AppCompatResources.getColorStateList((Context)this.primary, resourceId);
            if (colors != null) {
               return colors;
            }
         }
      }
      return typedArray.getColorStateList(n);
   }

   @Override
   public Object getExtra() {
      // Returns null on every call.
      return null;
   }

   @Override
   public AdResponseConfig getAdConfig() {
      return (AdResponseConfig) secondary;
   }

   public ListenableFuture fetchWithFallback(
         final AdRequestParams params,
         final ResponseLoader loader,
         final ResponseLoader fallbackLoader, final AsyncStep step) {
      // Every stage below runs on the executor held in primary, and the fallback receives the same
      // params and step as the first attempt.
      final ListeningExecutorService executor = (ListeningExecutorService) primary;
      final String requestId = params.requestId;
      final TextChecks textChecks = AdsRuntime.INSTANCE.textChecks;
      // An empty request ID fails straight away with AdRequestError so that the fallback loader runs.
      // ExecutionException from the primary loader is unwrapped to its cause, so an AdRequestError inside it
      // also reaches the outer handler.
      final FluentFuture s = FluentFuture.from(TextChecks.isEmpty(requestId)
            ? Futures.immediateFailedFuture(new AdRequestError(1))
            : Futures.catchingAsync(loader.load(params), ExecutionException.class, FutureFunctions.UNWRAP_CAUSE, executor));
      // Any AdRequestError raised by the first load, by the response conversion or by the step sends the
      // request to fallbackLoader through DispatchAsyncFunction.
      return Futures.catchingAsync(
              Futures.transformAsync(
                      Futures.transformAsync(s, FutureFunctions.TO_RESPONSE, executor),
                      step, executor),
              AdRequestError.class,
              new DispatchAsyncFunction(this,
                      fallbackLoader, params, step, 4),
              executor);
   }

   /**
    * Same lookup order as getColorStateList, except that a null from AppCompatResources is
    * returned without falling back.
    */
   public Drawable getDrawable(final int n) {
      final TypedArray typedArray = (TypedArray)this.secondary;
      if (typedArray.hasValue(n)) {
         final int resourceId = typedArray.getResourceId(n, 0);
         if (resourceId != 0) {
            return androidx.appcompat.content.res.AppCompatResources.getDrawable((Context)this.primary, resourceId);
         }
      }
      return typedArray.getDrawable(n);
   }

   /**
    * Goes through the shared AppCompatDrawableManager while holding its lock. Unlike getDrawable,
    * it returns null rather than reading the TypedArray when there is no resource ID.
    */
   public Drawable getCachedDrawable(final int n) {
      if (((TypedArray)this.secondary).hasValue(n)) {
         final int resourceId = ((TypedArray)this.secondary).getResourceId(n, 0);
         if (resourceId != 0) {
            final androidx.appcompat.widget.AppCompatDrawableManager cache = androidx.appcompat.widget.AppCompatDrawableManager.get();
            final Context context = (Context)this.primary;
            synchronized (cache) {
               return cache.getDrawable(context, resourceId);
            }
         }
      }
      return null;
   }

   /**
    * Returns null when the attribute has no resource ID or the context is restricted. The
    * TypedValue is created once and reused as scratch space for every later call, and the style
    * and callback are passed to ResourcesCompat unchanged.
    */
   public Typeface getFont(final int n, final int n2, final androidx.core.content.res.ResourcesCompat.FontCallback fontCallback) {
      final int resourceId = ((TypedArray)this.secondary).getResourceId(n, 0);
      if (resourceId == 0) {
         return null;
      }
      if (((TypedValue)this.tertiary) == null) {
         this.tertiary = new TypedValue();
      }
      final Context context = (Context)this.primary;
      final TypedValue typedValue = (TypedValue)this.tertiary;
      if (context.isRestricted()) {
         return null;
      }
      return androidx.core.content.res.ResourcesCompat.getFont(context, resourceId, typedValue, n2, fontCallback);
   }

   /**
    * The preconnect call comes first, and the "ptard" event is sent only after it returns and
    * while the report flag is set. NullPointerException and RemoteException are reported only when
    * the error flag is on, while other exceptions propagate.
    */
   public void preconnectLocal()
   {
      try
      {
         ((PreconnectService) ((ServiceProvider) this.primary).getService()).preconnect(((PreconnectRequest) this.secondary).payload);
         final Flag reportFlag = Flags.REPORT_PRECONNECT;
         if ((Boolean) AdsConfig.INSTANCE.flagReader.get(reportFlag)) {
            final EventReporter reporter = (EventReporter) this.tertiary;
            final ReportEvent event = reporter.newEvent();
            event.put("action", "ptard");
            event.put("ptard", "l");
            event.send();
         }
      }
      catch (NullPointerException | RemoteException ex) {
         final Flag errorFlag = Flags.LOG_PRECONNECT_ERRORS;
         if ((Boolean) AdsConfig.INSTANCE.flagReader.get(errorFlag)) {
            AdsRuntime.INSTANCE.errorReporter.report("Preconnect Local", ex);
         }
      }
   }

   @Override
   public void onConnectionSuspended(final int n) {
   }

   @Override
   public void onConnected() {
      StateContext state = (StateContext)this.tertiary;
      synchronized (state.lock) {
         if (!state.done) {
            state.done = true;
            BoundService service = (BoundService)state.target;
            if (service == null) {
               return;
            }
            ListeningExecutorService background = AdExecutors.BACKGROUND;
            ServiceRequest request = (ServiceRequest)this.primary;
            AbstractResult result = (SettableResult)this.secondary;
            // The call runs on the background executor, and the listener attached to the result's
            // future runs on the direct executor.
            ListenableFuture future = background.submit(new DispatchCallable(this, service, request, result, 12, false));
            PostedAction listener = new PostedAction(9, result, future);
            ListeningExecutorService direct = AdExecutors.DIRECT;
            result.future.addListener(listener, direct);
         }
      }
   }

   /**
    * Forwards both settings to the TooltipView in secondary.
    */
   public void setAutoHide(final boolean autoHide, final long duration) {
      TooltipView view = (TooltipView) this.secondary;
      view.setAutoHide(autoHide);
      view.setDuration(duration);
   }

   /**
    * Runs only when the tooltip's context is an Activity. The action is posted on the anchor view
    * in primary and runs 100 ms later with the window's decor view.
    */
   public void attachToWindow() {
      Context context = ((TooltipView) secondary).getContext();
      if (context != null && context instanceof Activity) {
         ViewGroup decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
         ((View) primary).postDelayed(new DispatchAction(this, decorView, false, 29), 100L);
      }
   }

   @Override
   public void onCompleted()
   {
      AdLog.debug("loadNewJavascriptEngine (failure): Trying to acquire lock");
      JsEngineManager manager = (JsEngineManager)this.tertiary;
      synchronized (manager.lock)
      {
         AdLog.debug("loadNewJavascriptEngine (failure): Lock acquired");
         manager.state = 1;
         AdLog.debug("Failed loading new engine. Marking new engine destroyable.");
         ((JsEngine) this.primary).markDestroyable();
         if ((Boolean) EngineFlags.REPORT_FAILURES.read())
         {
            EventTracker tracker = manager.tracker;
            if (tracker != null)
            {
               TraceEvent traceEvent = (TraceEvent) this.secondary;
               traceEvent.setMessage("Failed loading new engine");
               traceEvent.setSuccess(false);
               tracker.track(traceEvent.build());
            }
         }
      }
      AdLog.debug("loadNewJavascriptEngine (failure): Lock released");
   }

   /**
    * Creates the watcher only once, so repeated calls register no extra listeners. A view that
    * already has focus gets an immediate state update, because a change listener reports only
    * later changes.
    */
   public void attachFocusListener(View view) {
      if ((WindowFocusWatcher) this.secondary == null) {
         WindowFocusWatcher watcher = new WindowFocusWatcher();
         this.secondary = watcher;
         view.getViewTreeObserver().addOnWindowFocusChangeListener(watcher);
         if (view.hasWindowFocus()) {
            FocusTracker.initialize();
            FocusState focusState = FocusStates.CURRENT;
            focusState.update(focusState.currentValue());
         }
      }
   }

   /**
    * Masks uiMode with 48 and is true only when the result equals 32. For example, 33 gives 32 and
    * returns true, while 17 gives 16 and returns false.
    */
   public boolean isDarkMode() {
      return ((((Activity) this.primary).getResources().getConfiguration().uiMode & 48) ^ 32) == 0;
   }

   public ListenableFuture loadWithCache(RequestContext requestContext)
   {
      DispatchHandler handler = (DispatchHandler)this.primary;
      Executor executor = (Executor)this.secondary;
      CacheLoader loader = new CacheLoader(handler, requestContext, executor);

      // When an entry is already cached, the cache-key lookup is skipped. When the cache flag is
      // off or no request context is given, an empty-result entry is stored in loader.cached and
      // used in its place.
      CacheEntry entry = (CacheEntry)loader.cached;
      ListenableFuture future;
      if (entry == null) {
         ListenableFuture loaded;
         if (requestContext == null || !(Boolean) CacheFlags.ENABLED.read()) {
            loaded = Futures.immediateFuture(loader.cached = new CacheEntry(null, loader.emptyResult()));
         } else {
            RequestConfig config = requestContext.getConfig();
            CacheKeySource keySource = (CacheKeySource) handler.payload;
            IdGenerator ids = config.ids;
            SpanTracer tracer = config.tracer;
            TraceStage stage = TraceStage.GET_CACHE_KEY;
            TraceSpan span = tracer.start(ids.next(), stage).withTask(new DispatchFunction(4, config, keySource)).begin();
            SpanCallback callback = new SpanCallback(config, 2);
            Executor spanExecutor = config.executor;
            span.addListener(new DispatchAction(0, span, callback), spanExecutor);
            // Only AdRequestError failures of the traced key lookup are mapped by CacheStep(loader, 0).
            // Other failures fall through to the Exception handler at the end.
            loaded = Futures.catching(
                    Futures.transform(FluentFuture.from(span), new CacheStep(loader, 1), executor),
                    AdRequestError.class, new CacheStep(loader, 0), executor);
         }
         // Both branches produce a future that FallbackFunctions.TO_RESULT converts before it
         // joins the common continuation below.
         future = Futures.transform(loaded, FallbackFunctions.TO_RESULT, executor);
      } else {
         future = Futures.immediateFuture(entry);
      }

      // DispatchFunction(14) continues with this instance and the request context.
      // FallbackFunctions(21) converts any Exception from any earlier stage, including failures
      // the inner handler did not map.
      return Futures.catching(
              Futures.transformAsync(FluentFuture.from(future), new DispatchFunction(14, this, requestContext), executor),
              Exception.class, new FallbackFunctions(21), executor);
   }

   /**
    * Creates one output per format, in list order, and stores it at the same index. Each iteration
    * advances the generator before reading its track ID.
    */
   public void configureCaptionTracks(final TrackOutputFactory outputFactory, final TrackIdGenerator idGenerator) {
      final TrackOutput[] outputs = (TrackOutput[]) this.secondary;
      for (int i = 0; i < outputs.length; ++i) {
         idGenerator.next();
         idGenerator.checkInitialized();
         final TrackOutput output = outputFactory.track(idGenerator.trackId, 3);
         final TrackFormat format = (TrackFormat) ((List)this.primary).get(i);
         final String mimeType = format.sampleMimeType;
         // Only the two CEA closed-caption MIME types pass. Any other type fails the format check
         // with the MIME type in the message.
         final boolean b = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
         Checks.checkArgumentFormat(mimeType, "Invalid closed caption MIME type provided: %s", b);
         String formatId = format.id;
         // A format without its own ID takes the generator's current format ID.
         if (formatId == null) {
            idGenerator.checkInitialized();
            formatId = (String) idGenerator.formatId;
         }
         // The new format keeps the source's sample type, flags, language, channel and
         // initialization data, but its container type is fixed to "video/mp2t".
         final FormatBuilder builder = new FormatBuilder();
         builder.id = formatId;
         builder.setContainerMimeType("video/mp2t");
         builder.setSampleMimeType(mimeType);
         builder.selectionFlags = format.selectionFlags;
         builder.language = format.language;
         builder.accessibilityChannel = format.accessibilityChannel;
         builder.initializationData = format.initializationData;
         output.format(new TrackFormat(builder));
         outputs[i] = output;
      }
   }

   /**
    * Keeps three parallel lists ordered by sortKey, then by tieBreaker: primary holds values,
    * tertiary keys and secondary tie-breakers. The linear scan stops at the first entry that the
    * new pair sorts before. An equal pair goes after the existing ones, so equal entries keep
    * insertion order.
    */
   public void insertSorted(final String value, final double sortKey, final double tieBreaker) {
      final ArrayList<Double> list = (ArrayList<Double>)this.secondary;
      final ArrayList<Double> list2 = (ArrayList<Double>)this.tertiary;
      int index;
      for (index = 0; index < ((ArrayList)this.primary).size()
            && !(sortKey < list2.get(index) || (list2.get(index) == sortKey && tieBreaker < list.get(index))); ++index) {
      }
      ((ArrayList<Object>)this.primary).add(index, value);
      // Example: with keys [1.0, 2.0] and tie-breaker 1.0 at index 1, inserting key 2.0 with
      // tie-breaker 0.5 stops at index 1, in front of that entry.
      list2.add(index, sortKey);
      list.add(index, tieBreaker);
   }

   /**
    * After this the TypedArray may not be read again, so the getters above must not be called on
    * this instance.
    */
   public void recycleAttributes() {
      ((TypedArray)this.secondary).recycle();
   }

   @Override
   public void onFailure(final String message) {
      switch (variant) {
         case 5:
            ((ErrorSink) secondary).onError(message);
            return;
         case 6:
            ((ChainNode) secondary).fail(StatusParser.parse(message));
            return;
         default:
            ((ChainNode) secondary).fail(StatusParser.parse(message));
            return;
      }
   }

   @Override
   public String toString() {
      switch (variant) {
         case 12: {
            StringBuilder builder = new StringBuilder(32);
            builder.append((String) this.primary);
            builder.append('{');
            ChainNode node = (ChainNode) ((ChainNode) this.secondary).next;
            String separator = "";
            while (node != null) {
               Object value = node.value;
               builder.append(separator);
               if (value != null && value.getClass().isArray()) {
                  String text = Arrays.deepToString(new Object[]{value});
                  builder.append(text, 1, text.length() - 1);
               } else {
                  builder.append(value);
               }
               node = (ChainNode) node.next;
               separator = ", ";
            }
            return builder.append('}').toString();
         }
         default:
            return super.toString();
      }
   }

   /**
    * The arguments are the UID, email, nickname, avatar URL and full avatar URL, in that order.
    * The merged write keeps other fields of the document. A null nickname throws at trim.
    */
   public Task createUserProfile(final String s, final String s2, final String s3, final String s4, final String s5) {
      // Normalized as trimmed lower case in the root locale, so " Ann " is stored as "ann".
      final String lowerCase = s3.trim().toLowerCase(Locale.ROOT);
      final HashMap<String, Object> hashMap = new HashMap<String, Object>();
      hashMap.put("uid", s);
      hashMap.put("email", s2);
      hashMap.put("nickname", s3);
      hashMap.put("nicknameNormalized", lowerCase);
      // One server-timestamp sentinel is reused for all three acceptance and creation fields.
      final FieldValue timestamp = FieldValue.serverTimestamp();
      hashMap.put("createdAt", timestamp);
      hashMap.put("termsAcceptedAt", timestamp);
      hashMap.put("termsVersion", "2026-04-01");
      hashMap.put("privacyAcceptedAt", timestamp);
      hashMap.put("privacyVersion", "2026-04-01");
      // Avatar fields are written only when non-null and non-empty, so an empty string leaves any
      // stored URL untouched.
      if (s4 != null && !s4.isEmpty()) {
         hashMap.put("avatarUrl", s4);
      }
      if (s5 != null && !s5.isEmpty()) {
         hashMap.put("avatarFullUrl", s5);
      }
      return ((FirebaseFirestore)this.secondary).collection("users").document(s).set(hashMap, SetOptions.merge());
   }

   /**
    * Without a signed-in user it returns a failed task at once. Removing the avatar takes priority
    * over a new bitmap, and only a live, non-recycled bitmap leads to an upload.
    */
   public Task updateProfile(final String nickname, final Bitmap bitmap, final boolean avatarChanged, final boolean removeAvatar) {
      FirebaseUser firebaseUser = ((FirebaseAuth) primary).getCurrentUser();
      if (firebaseUser == null) {
         return Tasks.forException(new IllegalStateException("User is not signed in"));
      }
      String uid = firebaseUser.getUid();
      if (removeAvatar) {
         Task[] tasks = new Task[2];
         FirebaseStorage storage = (FirebaseStorage) this.tertiary;
         // These paths match the ones uploadAvatarImages writes, so both stored sizes are deleted
         // before the profile update runs.
         StorageReference ref = storage.getReference().child("avatars").child(uid + ".jpg");
         StorageReference refFull = storage.getReference().child("avatars").child(uid + "_full.jpg");
         tasks[0] = ref.delete().continueWithTask(new TaskHelper(11));
         tasks[1] = refFull.delete().continueWithTask(new TaskHelper(11));
         return Tasks.whenAll(tasks).continueWithTask(new ProfileUpdateStep(this, uid, nickname, 0));
      }
      if (avatarChanged && bitmap != null && !bitmap.isRecycled()) {
         return uploadAvatarImages(uid, bitmap).continueWithTask(new ProfileUpdateStep(this, uid, nickname, 1));
      }
      // With null URLs and removeAvatar false, the avatar fields are left out of the map, so the
      // merge keeps them.
      return updateProfileFields(uid, nickname, null, null, false);
   }

   public void textSize(int unit, float size) {
      TooltipView messageView = (TooltipView) this.secondary;
      TextView textView = messageView.textView;
      if (textView != null) {
         textView.setTextSize(unit, size);
      }
      // The view is invalidated even when it has no TextView.
      messageView.postInvalidate();
   }

   public Task updateProfileFields(String uid, String nickname, String avatarUrl, String fullAvatarUrl, boolean removeAvatar) {
      // Nickname normalization follows createUserProfile, so both writes store the same
      // nicknameNormalized for the same input.
      String lowerCase = nickname.trim().toLowerCase(Locale.ROOT);
      HashMap<String, Object> hashMap = new HashMap<>();
      hashMap.put("nickname", nickname);
      hashMap.put("nicknameNormalized", lowerCase);
      hashMap.put("updatedAt", FieldValue.serverTimestamp());
      if (removeAvatar) {
         FieldValue delete = FieldValue.delete();
         hashMap.put("avatarUrl", delete);
         hashMap.put("avatarFullUrl", delete);
      } else {
         if (avatarUrl != null) {
            hashMap.put("avatarUrl", avatarUrl);
         }
         if (fullAvatarUrl != null) {
            hashMap.put("avatarFullUrl", fullAvatarUrl);
         }
      }
      // Merged into the profile, so fields not in this map are kept; a delete value removes its field.
      Task task = ((FirebaseFirestore) this.secondary).collection("users").document(uid).set(hashMap, SetOptions.merge());
      // The returned task completes with null after the write finishes and carries no value of its
      // own.
      return task.continueWith(t -> null);
   }

   /**
    * Stores a 300-pixel square at quality 80 as uid.jpg and a 600-pixel square at quality 90 as
    * uid_full.jpg, then continues with both download URLs.
    */
   public Task uploadAvatarImages(String uid, Bitmap sourceBitmap) {
      FirebaseStorage storage = (FirebaseStorage) this.tertiary;
      Bitmap cropToSquare = null;
      Bitmap square = null;
      try {
         cropToSquare = ImageUtils.scaleToSquare(sourceBitmap, 300);
         square = ImageUtils.scaleToSquare(sourceBitmap, 600);
         ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
         Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
         if (!cropToSquare.compress(format, 80, byteArrayOutputStream)) {
            throw new IllegalStateException("Image compression failed");
         }
         byte[] smallBytes = byteArrayOutputStream.toByteArray();
         ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
         if (!square.compress(format, 90, byteArrayOutputStream2)) {
            throw new IllegalStateException("Image compression failed");
         }
         byte[] fullBytes = byteArrayOutputStream2.toByteArray();
         StorageReference ref = storage.getReference().child("avatars").child(uid + ".jpg");
         StorageReference refFull = storage.getReference().child("avatars").child(uid + "_full.jpg");
         // Both uploads are made before waiting. whenAllSuccess fails if either upload or either
         // download-URL fetch fails.
         Task[] tasks = new Task[2];
         tasks[0] = ref.putBytes(smallBytes).continueWithTask(t -> ref.getDownloadUrl());
         tasks[1] = refFull.putBytes(fullBytes).continueWithTask(t -> refFull.getDownloadUrl());
         return Tasks.whenAllSuccess(tasks)
                 .continueWithTask(new TaskContinuation(cropToSquare, sourceBitmap, square, ref, refFull, 1));
      } catch (Exception e) {
         // If anything fails before the uploads are chained, both scaled bitmaps are passed to
         // recycleIfCopy with the source, and a failed task is returned.
         ImageUtils.recycleIfCopy(cropToSquare, sourceBitmap);
         ImageUtils.recycleIfCopy(square, sourceBitmap);
         return Tasks.forException(e);
      }
   }

}
