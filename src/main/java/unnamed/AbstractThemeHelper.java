/*
 * Static helpers of unrelated kinds sit beside a small abstract base whose integer kind picks how
 * a subclass renders in toString: kind 9 prints getValue(), and kind 18 serializes getState() into
 * Base64, which decodeHashMap reads back. The theme helpers all resolve attributes through
 * resolveThemeValue. wrapWithThemeOverlay layers overlay styles using the themeAttrs and
 * overlayAttrs arrays filled in the static block. findColumnIndex backs getColumnIndexOrThrow, and
 * getHermeticFileOverrides caches its parsed file in the volatile hermeticOverrides field. The
 * remaining methods read preferences, check ranges, map codes or convert exceptions, each on its
 * own.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.collection.SimpleArrayMap;
import androidx.credentials.exceptions.domerrors.DomError;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException;
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException;
import androidx.credentials.internal.FrameworkClassParsingException;

import com.ralsarex.coachboard.R;
import com.google.common.base.CharMatcher;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableSet;
import com.google.common.io.FileWriteMode;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply getValue, getState and applyOffset; none of the static helpers need an
 * instance.
 */
public abstract class AbstractThemeHelper {
    /**
     * Set by the subclass at construction and read only by toString: 9 and 18 have their own
     * output, and any other value falls back to Object.toString.
     */
    public final int kind;

    public AbstractThemeHelper(int kind) {
        this.kind = kind;
    }

    /**
     * The listener is a TaskRunner holding the future and a NamedCallback built from name. It runs
     * on executor once the future completes, or at once if the future is already done.
     */
    public static void addCallback(ListenableFuture future, String name, Executor executor) {
        future.addListener(new TaskRunner(0, future, new NamedCallback(name, 8)), executor);
    }

    /**
     * Read by wrapWithThemeOverlay as a TypedArray whose index 0 is android:theme and index 1 is
     * the app's theme attribute, so android:theme wins when both are set.
     */
    public static final int[] themeAttrs;

    /**
     * Single-entry array, so the overlay resource id sits at TypedArray index 0.
     */
    public static final int[] overlayAttrs;

    public static final Object lock;

    public static final SequenceGenerator pool;

    public static final InitState cache;

    public static volatile AppException sharedInstance;

    public static final int NONE = 0;

    /**
     * Volatile so that the double-checked read in getHermeticFileOverrides sees a fully built
     * result written by another thread; null means not yet computed.
     */
    public static volatile OptionalBase hermeticOverrides;

    public static void writeBytes(File file, byte[] data) throws IOException {
        // Dereferences file, so a null argument fails with NullPointerException before any stream
        // is opened.
        file.getClass();
        // Appends only when the (empty) set of write modes contains APPEND; otherwise the file is
        // truncated first. The stream is closed even if the write throws.
        try (FileOutputStream out = new FileOutputStream(file, ImmutableSet.of().contains(FileWriteMode.APPEND))) {
            out.write(data);
        }
    }

    /**
     * Rendered by toString when kind is 9.
     */
    public abstract Object getValue();

    /**
     * Serialized by toString when kind is 18, so the map and its contents must be Serializable.
     */
    public abstract HashMap getState();

    @Override
    public String toString() {
        switch (this.kind) {
            case 9:
                // Kind 9 gives the string form of getValue(); a null value throws
                // NullPointerException here.
                return getValue().toString();
            case 18:
                // Kind 18 runs Java serialization of the state map, then Base64 with DEFAULT
                // flags, which wraps long output in lines; decodeHashMap reverses both steps. A
                // non-serializable entry makes writeObject throw an IOException subclass, and any
                // IOException makes this return null.
                ByteArrayOutputStream arrayOutputStream = null;
                try {
                    arrayOutputStream = new ByteArrayOutputStream();
                    ObjectOutputStream objectOutputStream = new ObjectOutputStream(arrayOutputStream);
                    objectOutputStream.writeObject(this.getState());
                    objectOutputStream.close();
                    String str = Base64.encodeToString(arrayOutputStream.toByteArray(), Base64.DEFAULT);
                    return str;
                } catch (IOException e) {
                    return null;
                }
            default:
                return super.toString();
        }
    }

    /**
     * i is 1-based. For 1 the result is true only when FipsMode.isEnabled() is false. For any other
     * value it is true unless FIPS mode is on and Conscrypt does not report a FIPS BoringSSL build.
     */
    public static boolean isTinkFipsCompatible(int i) {
        // Shifts the 1-based argument so that 1 lands on case 0.
        switch (i - 1) {
            case 0:
                return !FipsMode.isEnabled();
            default:

                if (FipsMode.isEnabled()) {
                    Boolean fipsBuild = false;
                    try {
                        // Conscrypt is reached by reflection. If it is absent, lacks the method or
                        // the call fails, the catch logs and treats the build as non-FIPS, which
                        // makes the result false.
                        fipsBuild = (Boolean) Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild").invoke(null);
                    } catch (Exception e) {
                        FipsMode.logger.logp(Level.INFO, "com.google.crypto.tink.config.internal.TinkFipsUtil", "checkConscryptIsAvailableAndUsesFipsBoringSsl", "Conscrypt is not available or does not support checking for FIPS build.");
                        fipsBuild = false;
                    }
                    if (!fipsBuild) {
                        return false;
                    }
                }

                return true;
        }
    }

    /**
     * Loops because compareAndSet may fail even while the field still holds old. It retries only
     * while the field still holds old, compared by identity, and returns false as soon as another
     * thread has stored a different value.
     */
    public static boolean compareAndSetOrRetry(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, Object target, Object old, Object next) {
        while (true) {
            if (atomicReferenceFieldUpdater.compareAndSet(target, old, next)) return true;

            if ((atomicReferenceFieldUpdater.get(target) != old)) return false;
        }
    }

    /**
     * criteria is a JSON array of objects, each naming a bundle key bk, a preference location sk
     * and a type. The result is Bundle.EMPTY when criteria is empty or unparsable. Otherwise it is
     * a new Bundle holding only the entries whose stored value has a class the type allows; every
     * other entry is skipped.
     */
    public static Bundle loadPrefsBundle(Context context, String criteria) {
        JSONArray jSONArray = null;
        Bundle bundle;
        if (!TextUtils.isEmpty(criteria)) {
            try {
                jSONArray = new JSONArray(criteria);
            } catch (JSONException jSONException) {
                int ignored = AdLog.level;
                AdLog.error("JSON parsing error", jSONException);
            }
        }
        if (jSONArray != null) {
            bundle = new Bundle();
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.optJSONObject(i);
                String optString = jSONObject.optString("bk");
                String optString2 = jSONObject.optString("sk");
                byte b = 0;
                // Maps type to b: 0 to 1 (String), 1 to 2 (Integer, Long or Float), 2 to 3
                // (Boolean). Any other or missing type leaves b at 0, which the next check
                // rejects.
                switch (jSONObject.optInt("type", -1)) {
                    case 1:
                        b = 2;
                        break;
                    case 0:
                        b = 1;
                        break;
                    case 2:
                        b = 3;
                        break;
                }
                if (!TextUtils.isEmpty(optString) && !TextUtils.isEmpty(optString2) && b != 0) {
                    // sk is "key" for the default preferences or "file/key" for a named file;
                    // three or more segments give no preferences. Example: "settings/volume" reads
                    // the key volume from the file settings.
                    List<String> strings = Splitter.on(CharMatcher.is('/')).splitToList(optString2);

                    Object obj = null;
                    SharedPreferences sharedPreferences = (strings.size() > 2 || strings.isEmpty()) ? null : strings.size() == 1 ? PreferenceManager.getDefaultSharedPreferences(context) : context.getSharedPreferences(strings.get(0), 0);

                    if (sharedPreferences != null) {
                        String str = strings.size() == 1 ? strings.get(0) : strings.get(1);
                        // Reads through getAll() so the class of the stored object can be tested;
                        // a missing key yields null, and nothing is added.
                        obj = sharedPreferences.getAll().get(str);
                    }
                    if (obj != null) {
                        // Switches on b - 1, so case 0 is type 0 and case 1 is type 1, while
                        // default covers b = 3. Example: type 1 with a stored Long 42 puts a long
                        // 42 under bk; a stored String under type 1 adds nothing.
                        switch (b - 1) {
                            case 1:
                                if ((obj instanceof Integer)) {
                                    bundle.putInt(optString, (((Integer) obj).intValue()));
                                    break;
                                } else if ((obj instanceof Long)) {
                                    bundle.putLong(optString, (((Long) obj).longValue()));
                                    break;
                                } else if ((obj instanceof Float)) {
                                    bundle.putFloat(optString, (((Float) obj).floatValue()));
                                    break;
                                }
                                break;
                            case 0:
                                if ((obj instanceof String)) {
                                    bundle.putString(optString, (String) obj);
                                    break;
                                }
                                break;
                            default:
                                if ((obj instanceof Boolean)) {
                                    bundle.putBoolean(optString, (((Boolean) obj).booleanValue()));
                                    break;
                                }
                                break;
                        }
                    }
                }
            }
        } else {
            // The shared Bundle.EMPTY instance is returned here, unlike the fresh Bundle built
            // when parsing succeeds.
            bundle = Bundle.EMPTY;
        }

        return (bundle);
    }

    /**
     * The inverse of toString for kind 18: Base64-decodes str and reads one serialized object,
     * cast to HashMap. A null or empty str, bad stream data or an unknown class gives null, with a
     * debug log for the last two.
     */
    public static HashMap decodeHashMap(String str) {
        byte[] bArr;
        try {
            if (!TextUtils.isEmpty(str)) {
                bArr = str.getBytes();
                ByteArrayInputStream inputStream = new ByteArrayInputStream(Base64.decode(bArr, Base64.DEFAULT));
                ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
                return (HashMap) objectInputStream.readObject();
            }
        } catch (IOException | ClassNotFoundException ignored) {
            Log.d("z48", "decode object failure");
        }
        return null;
    }

    /**
     * Computed at most once per process with double-checked locking. An absent result is
     * cached too, so the file is not checked again. If reading throws, nothing is cached and the
     * next call tries again.
     */
    public static OptionalBase getHermeticFileOverrides(Context context) {
        OptionalBase result = hermeticOverrides;
        if (result == null) {
            synchronized (AbstractThemeHelper.class) {
                result = hermeticOverrides;
                if (result == null) {
                    String str = Build.TYPE;
                    String str2 = Build.TAGS;
                    // Overrides are read only on eng or userdebug builds whose tags contain
                    // dev-keys or test-keys; every other build gets the absent value.
                    if (!str.equals("eng") && !str.equals("userdebug") || (!str2.contains("dev-keys") && !str2.contains("test-keys"))) {
                        result = AbsentOptional.INSTANCE;
                    } else {
                        Context context2;
                        // Reads from device-protected storage, so the file location is the same
                        // whichever storage the caller's context points at, and the file can be
                        // read before the user unlocks the device.
                        if (context.isDeviceProtectedStorage()) {
                            context2 = context;
                        } else {
                            context2 = context.createDeviceProtectedStorageContext();
                        }

                        // Disk reads and writes are allowed on this thread for the parse, since
                        // getDir may create the directory. The finally block restores the caller's
                        // StrictMode policy even when parsing throws.
                        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                        try {
                            StrictMode.allowThreadDiskWrites();
                            File overridesFile = null;
                            try {
                                // A RuntimeException from getDir is logged and leaves
                                // overridesFile null, which is handled like a missing file.
                                overridesFile = new File(context2.getDir("phenotype_hermetic", 0), "overrides.txt");
                            } catch (RuntimeException e4) {
                                Log.e("HermeticFileOverrides", "no data dir", e4);
                            }

                            OptionalBase fileOption;
                            if (overridesFile != null && overridesFile.exists()) {
                                fileOption = new PresentOptional(overridesFile);
                            } else {
                                fileOption = AbsentOptional.INSTANCE;
                            }

                            if (!fileOption.b()) {
                                result = AbsentOptional.INSTANCE;
                            } else {
                                File file = (File) fileOption.a();

                                try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
                                    // The outer map goes from package name to an inner map of flag
                                    // name to value. hashMap caches decoded values under their raw
                                    // text, so a repeated value reuses one decoded string.
                                    SimpleArrayMap overridesByPackage = new SimpleArrayMap(0);
                                    HashMap hashMap = new HashMap();
                                    while (true) {
                                        String str4 = reader.readLine();
                                        if (str4 == null) {
                                            break;
                                        }
                                        String str5 = new String(str4);
                                        // Each line is "package flag value", split on the first
                                        // two spaces so the value may itself contain spaces.
                                        // Example: "com.example my%20flag a b" gives package
                                        // com.example, flag "my flag" and value "a b"; the package
                                        // part is not URI-decoded.
                                        String[] split = str5.split(" ", 3);

                                        // Lines with fewer than three parts, empty lines included,
                                        // are logged and skipped.
                                        if (split.length != 3) {
                                            StringBuilder stringBuilder2 = new StringBuilder((str5.length() + 9));
                                            stringBuilder2.append("Invalid: ").append(str5);
                                            Log.e("HermeticFileOverrides", stringBuilder2.toString());
                                        } else {
                                            String decode = new String(split[0]);
                                            String str6 = Uri.decode(new String(split[1]));
                                            String str7 = (String) hashMap.get(split[2]);
                                            if (str7 == null) {
                                                String rawValue = new String(split[2]);
                                                str7 = Uri.decode(rawValue);
                                                // A decoded value is cached unless it is 1024
                                                // characters or longer and is a different object
                                                // from the raw text.
                                                if (str7.length() < 1024 || str7 == rawValue) {
                                                    hashMap.put(rawValue, str7);
                                                }
                                            }

                                            SimpleArrayMap packageOverrides = (SimpleArrayMap) overridesByPackage.get(decode);
                                            if (packageOverrides == null) {
                                                packageOverrides = new SimpleArrayMap(0);
                                                overridesByPackage.put(decode, packageOverrides);
                                            }
                                            // put replaces an earlier entry, so when a package
                                            // repeats a flag the last line wins.
                                            packageOverrides.put(str6, str7);
                                        }
                                    }

                                    String str9 = file.toString();
                                    String packageName = context2.getPackageName();
                                    StringBuilder stringBuilder5 = new StringBuilder(str9.length() + 28 + String.valueOf(packageName).length());
                                    Log.w("HermeticFileOverrides", stringBuilder5.append("Parsed ").append(str9).append(" for Android package ").append(packageName).toString());
                                    // Wrapped in PresentOptional so callers can tell parsed
                                    // overrides from the absent value.
                                    result = new PresentOptional(new HermeticFileOverrides(overridesByPackage));
                                } catch (IOException e5) {
                                    throw new RuntimeException(e5);
                                }
                            }
                        } finally {
                            StrictMode.setThreadPolicy(threadPolicy);
                        }
                    }

                    hermeticOverrides = result;
                }

            }
        }

        return result;
    }

    /**
     * Resolves the canonical path first, so relative paths and ".." segments yield a real parent.
     * The result of mkdirs is ignored and isDirectory is checked instead, which also passes when
     * the directory already existed. A file with no parent, such as the root, needs nothing.
     */
    public static void ensureParentDirs(File file) throws IOException {
        file.getClass();
        File parentFile = file.getCanonicalFile().getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
            if (!parentFile.isDirectory()) {
                Logger4.throwIOException("Unable to create parent directories of ".concat(file.toString()));
            }
        }
    }

    /**
     * Builds a fresh exception of the same credential type as throwable, carrying returnError and
     * exceptionMessage; any other throwable type becomes FrameworkClassParsingException. The catch
     * rethrows whatever arises, that one included, unchanged and unwrapped.
     */
    public static final Exception convertException(DomError returnError, String exceptionMessage, Exception throwable) {
        try {
            if ((throwable instanceof CreatePublicKeyCredentialDomException)) {
                String type = "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/".concat(returnError.getType());
                CreatePublicKeyCredentialDomException exception = new CreatePublicKeyCredentialDomException(returnError, exceptionMessage);
                if (type.length() <= 0) {
                    MultiTaskHandler.throwIllegalArgument("type must not be empty");
                    throw null;
                }
                return exception;
            }
            if (!(throwable instanceof GetPublicKeyCredentialDomException)) {
                throw new FrameworkClassParsingException();
            }
            return new GetPublicKeyCredentialDomException(returnError, exceptionMessage);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Requires 0 <= from <= endExclusive <= size, where from equal to endExclusive is a valid
     * empty range. Bounds are tested before order: from -1 is reported as out of bounds, while
     * from 3, endExclusive 2, size 5 passes the bounds test and reaches the ordering error.
     */
    public static void checkRange(int from, int endExclusive, int size) {
        if (from < 0 || endExclusive > size) {
            Logger4.throwOutOfBounds(size, FloatInterpolator.buildMessage("fromIndex: ", from, ", toIndex: ", endExclusive, ", size: "));
            return;
        }

        if (from <= endExclusive) return;
        MultiTaskHandler.throwIllegalArgument(StringFormatter.k("fromIndex: ", from, endExclusive, " > toIndex: "));

        return;
    }

    /**
     * Tries three matches in turn: the exact name, the name wrapped by DurationFormatter.surround
     * with backticks, and, only on API 25 and below, a column ending in a dot plus the name.
     * Returns -1 when none of them match.
     */
    public static final int findColumnIndex(DbCursor cursor, String columnName) {
        int i;
        cursor.getClass();
        int count = cursor.getColumnCount();
        for (i = 0; i < count; ++i) {
            if (columnName.equals(cursor.getColumnName(i))) break;
        }
        // The loop leaves i equal to count when nothing matched, and that is turned into -1.
        if (i >= count) i = -1;

        if (i >= 0) {
            return i;
        }

        String quotedName = DurationFormatter.surround("`", columnName, '`');

        count = cursor.getColumnCount();
        for (i = 0; i < count; ++i) {

            if (quotedName.equals(cursor.getColumnName(i))) break;
        }
        if (i >= count) i = -1;

        if (i >= 0) {
            return i;
        }

        // The suffix search runs only on SDK 25 or lower, and an empty name returns -1 straight
        // away.
        if (Build.VERSION.SDK_INT > 25 || columnName.length() == 0) return -1;

        count = cursor.getColumnCount();
        String str2 = ".".concat(columnName);
        String str3 = DurationFormatter.surround(".", columnName, '`');


        for (i = 0; i < count; ++i) {
            String str = cursor.getColumnName(i);

            // A match needs at least two characters beyond the name, so something comes before the
            // dot. Example: for the name "age", the column "t.age" (5 >= 3 + 2) returns its index.
            if (str.length() >= (columnName.length() + 2) && (str.endsWith(str2) || (str.charAt(0) == '`' && str.endsWith(str3)))) {
                return i;
            }
        }

        return -1;
    }

    /**
     * UTF-8 continuation bytes are 0x80 to 0xBF, which as signed Java bytes are -128 to -65, so
     * any byte above -65 is not one. Example: 0xC3 is -61, true; 0xA9 is -87, false; ASCII 'A' is
     * 65, true.
     */
    public static boolean isUtf8LeadByte(byte leadByte) {
        return leadByte > -65;
    }

    /**
     * True when expr equals referenceExpr, or when one pair of parentheses encloses all of expr
     * and the inner text, trimmed, equals it. "(a)(b)" fails because depth reaches zero
     * before the end. Unbalanced or empty expr gives false. Only one layer of parentheses is
     * stripped per call.
     */
    public static final boolean matchesExpression(String expr, String referenceExpr) {
        expr.getClass();
        if (expr.equals(referenceExpr)) {
            return true;
        } else {
            boolean b = false;
            if (expr.length() == 0) return false;

            int b2 = 0;
            // b2 tracks nesting depth. Example: "( x )" against "x": depth rises to 1 at index 0
            // and returns to 0 only at the last index, so the inner " x " is trimmed to "x" and
            // matches.
            for (int i = 0; i < expr.length(); ++i) {
                char c = expr.charAt(i);

                if (i == 0) {
                    if (c != '(') return false;
                }

                if (c == '(') b2++;
                else if ((c == ')') && --b2 == 0 && i != expr.length() - 1) {
                    return false;
                }
            }

            if (b2 == 0) {
                b = Intrinsics.areEqual(StringsKt.trim((CharSequence) expr.substring(1, expr.length() - 1)).toString(), referenceExpr);
            }

            return b;
        }

    }

    /**
     * Builds a block body: items joined by ",\n" between a leading and a trailing newline, with no
     * limit on count, each line then indented by four spaces through prependIndent, and "},"
     * appended at the end. An empty collection yields " }" instead.
     */
    public static final String joinLines(Collection collection) {

        collection.getClass();

        if (!collection.isEmpty()) {
            Iterable<String> iterable = collection;
            String str = CollectionsKt.joinToString(iterable, ",\n", "\n", "\n", -1, "...", null);
            str = StringsKt.prependIndent(str, "    ").concat("},");

            return str;
        } else {
            return " }";
        }

    }

    /**
     * Maps one set of integer codes to another by a fixed table; -1 and any value not listed give
     * -1. Example: 0 and 550 both give 17, 43 and 555 give 31, 44 and 557 give 38, and 45 and 556
     * give 40, so the mapping cannot be inverted.
     */
    public static int translateCode(int code) {
        switch (code) {
            case -1:
                return -1;
            case 0:
                return 17;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 1;
            case 4:
                return 14;
            case 5:
                return 16;
            case 6:
                return 15;
            case 7:
                return 19;
            case 8:
                return 22;
            case 9:
                return 10;
            case 10:
                return 20;
            case 11:
                return 5;
            case 12:
                return 13;
            case 13:
                return 12;
            case 14:
                return 11;
            case 15:
                return 18;
            case 16:
                return 7;
            case 17:
                return 6;
            case 18:
                return 8;
            case 19:
                return 9;
            case 20:
                return 21;
            case 21:
                return 30;
            case 22:
                return 4;
            case 23:
                return 99;
            case 39:
                return 36;
            case 40:
                return 37;
            case 43:
                return 31;
            case 44:
                return 38;
            case 45:
                return 40;
            case 47:
                return 32;
            case 48:
                return 39;
            case 49:
                return 41;
            case 51:
                return 23;
            case 52:
                return 24;
            case 53:
                return 25;
            case 55:
                return 33;
            case 56:
                return 34;
            case 57:
                return 35;
            case 59:
                return 26;
            case 60:
                return 27;
            case 61:
                return 28;
            case 62:
                return 29;
            case 550:
                return 17;
            case 555:
                return 31;
            case 556:
                return 40;
            case 557:
                return 38;
            default:
                return -1;
        }
    }

    /**
     * Uses findColumnIndex with all its fallbacks. On failure it throws IllegalArgumentException
     * listing every column, e.g. "Column 'age' does not exist. Available columns: [id, name]".
     */
    public static final int getColumnIndexOrThrow(DbCursor cursor, String columnName) {
        cursor.getClass();
        int index = AbstractThemeHelper.findColumnIndex(cursor, columnName);

        if (index >= 0) return index;

        int columnCount = cursor.getColumnCount();
        ArrayList arrayList = new ArrayList(columnCount);

        for (int i = 0; i < columnCount; ++i) {
            arrayList.add(cursor.getColumnName(i));
        }

        String columnNames = CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);
        String errorMessage = "Column '" + columnName + "' does not exist. Available columns: [" + columnNames + "]";
        throw new IllegalArgumentException(errorMessage);
    }

    /**
     * Byte arrays are returned as copies, so callers cannot change the array held in the
     * preferences; a missing key gives defaultValue.
     */
    public static final Object getValueOrDefault(MutablePreferences preferences, Preferences.Key key, Serializable defaultValue) {
        preferences.getClass();
        key.getClass();
        Object value = preferences.asMap().get(key);
        if ((value instanceof byte[])) {
            byte[] array = (byte[]) value;
            value = Arrays.copyOf(array, array.length);
        }
        return (value == null) ? defaultValue : value;
    }

    /**
     * resolveRefs is true, so references are followed to the final value; null means the theme
     * does not define attrId.
     */
    public static TypedValue resolveThemeValue(Resources.Theme theme, int attrId) {
        TypedValue typedValue = new TypedValue();
        if (theme.resolveAttribute(attrId, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public static boolean getBooleanFromTheme(Context context, int attrId, boolean b) {
        return resolveBoolean(context.getTheme(), attrId, b);
    }

    /**
     * Only a value of type 18, TypedValue.TYPE_INT_BOOLEAN, counts: non-zero data is true, and a
     * missing attribute or any other type returns b.
     */
    public static boolean resolveBoolean(Resources.Theme theme, int attrId, boolean b) {
        TypedValue a = resolveThemeValue(theme, attrId);
        if (a != null && a.type == 18) {
            return a.data != 0;
        }
        return b;
    }

    public static TypedValue requireThemeValue(View view, int attrId) {
        Context context = view.getContext();
        // getCanonicalName is null for anonymous or local view classes, and that null goes into
        // the message.
        String canonicalName = view.getClass().getCanonicalName();

        TypedValue a = resolveThemeValue(context.getTheme(), attrId);
        if (a != null) {
            return a;
        }
        // Logger4.throwIllegalArgument throws, naming the view and the attribute missing from the
        // theme, so the null below is never returned.
        Logger4.throwIllegalArgument("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                new Object[]{canonicalName, context.getResources().getResourceName(attrId)});
        return null;
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * n and n2 are the default style attribute and style resource. baseContext is returned
     * unchanged when no materialThemeOverlay is set, or when it is already a ContextThemeWrapper
     * with that same overlay, so nested views do not stack the overlay twice.
     */
    public static Context wrapWithThemeOverlay(int n, int n2, Context baseContext, AttributeSet attrs, int[] extraOverlayAttrs) {
        TypedArray obtainArgs;
        final int[] arr = new int[]{0};
        // The overlay id is also looked up through the default style attribute n and style
        // resource n2, so a style can set it; 0 means none.
        obtainArgs = baseContext.obtainStyledAttributes(attrs, overlayAttrs, n, n2);
        arr[0] = obtainArgs.getResourceId(0, 0x0);
        obtainArgs.recycle();

        int overlayResId = arr[0];
        boolean hasInstalledParentContext = baseContext instanceof ContextThemeWrapper && ((ContextThemeWrapper) baseContext).getThemeResId() == overlayResId;

        if (overlayResId == 0 || hasInstalledParentContext) {
            return baseContext;
        }

        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(baseContext, overlayResId);

        // Extra overlays are applied over the base overlay with force true in array order, so a
        // later one overrides earlier ones; zero ids are skipped.
        int[] extraOverlayResIds = new int[extraOverlayAttrs.length];
        if (extraOverlayAttrs.length > 0) {
            obtainArgs = baseContext.obtainStyledAttributes(attrs, extraOverlayAttrs, n, n2);
            for (int i = 0; i < extraOverlayAttrs.length; i++) {
                extraOverlayResIds[i] = obtainArgs.getResourceId(i, 0);
            }
            obtainArgs.recycle();
        }

        for (final int extraResId : extraOverlayResIds) {
            if (extraResId != 0) {
                contextThemeWrapper.getTheme().applyStyle(extraResId, true);
            }
        }

        // Read from attrs only, with no default style, so only a theme written on the view itself
        // counts. It is applied last and so overrides every overlay; android:theme is used when
        // set, otherwise the app theme attribute.
        obtainArgs = baseContext.obtainStyledAttributes(attrs, themeAttrs);
        final int themeResId = obtainArgs.getResourceId(0, 0);
        final int alternateThemeResId = obtainArgs.getResourceId(1, 0);
        obtainArgs.recycle();

        if (themeResId != 0) {
            contextThemeWrapper.getTheme().applyStyle(themeResId, true);
        } else {
            if (alternateThemeResId != 0) {
                contextThemeWrapper.getTheme().applyStyle(alternateThemeResId, true);
            }
        }

        return contextThemeWrapper;
    }

    /**
     * Same as wrapWithThemeOverlay with no extra overlay attributes; the argument order differs
     * between the two.
     */
    public static Context wrapWithDefaultOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        return wrapWithThemeOverlay(defStyleAttr, defStyleRes, context, attributeSet, new int[0]);
    }

    /**
     * Returns the first reason the view cannot be seen, checked in this order: not attached,
     * visibility, zero alpha. Null means none applies. 8 is View.GONE and 4 is View.INVISIBLE; any
     * other non-zero visibility gives "viewNotVisible".
     */
    public static String getNotDrawnReason(View view) {
        if (!view.isAttachedToWindow()) return "notAttached";

        int visibility = view.getVisibility();
        if (visibility != 0) {

            switch (visibility) {
                case 8:
                    return "viewGone";
                case 4:
                    return "viewInvisible";

            }

            return "viewNotVisible";
        }
        if (view.getAlpha() == 0.0F) return "viewAlphaZero";

        return null;
    }

    /**
     * The database is deleted only when AdFlags.clearOfflineUploadDb is on and context is
     * non-null; the remaining steps run either way. Each clearStored call holds the PaidV1Lifecycle
     * class lock, with false (the id) before true (its creation time). Only IOException is caught
     * and reported.
     */
    public static void clearOfflineStorage(Context context) {
        if (((Boolean) AdSettings.instance.flags.get(AdFlags.clearOfflineUploadDb)).booleanValue() && context != null) {
            context.deleteDatabase("OfflineUpload.db");
        }

        try {
            PersistentIdLifecycle lifecycle = PaidV1Lifecycle.getInstance(context);
            PaidLifecycle paidLifecycle = PaidLifecycle.getInstance(context);
            DataHolder gpidHolder = DataHolder.getInstance(context);
            synchronized (PaidV1Lifecycle.class) {
                lifecycle.clearStored(false);
            }

            synchronized (PaidV1Lifecycle.class) {
                lifecycle.clearStored(true);
            }

            // Runs only if both clearStored calls return normally; an IOException from any step in
            // the try skips the remaining steps and is reported.
            paidLifecycle.checkAndClear();
            gpidHolder.clearVendorGpid();

        } catch (IOException e) {
            AdsRuntime.INSTANCE.errorReporter.report("clearStorageOnIdlessMode", e);
        }
    }

    // Throws any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }

    public abstract void applyOffset(Object target, float mapTo, float itemWidth);

    static {
        themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};

        overlayAttrs = new int[]{R.attr.materialThemeOverlay};

        Object obj = new Object();
        lock = obj;
        pool = new SequenceGenerator(10);

        cache = new InitState(4);
    }
}
