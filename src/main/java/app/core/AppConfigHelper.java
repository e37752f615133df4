/*
 * Gathers static theme-enforcement checks for styled views, plus small string, URI, hash and
 * lookup helpers, in a class that also implements several callback interfaces.
 * obtainStyledAttributes runs the checks in a fixed order: first the app theme, then the
 * TextAppearance rule, and only then does it read the caller's attributes. The instance methods
 * stand alone. They encode a Report as UTF-8 JSON, parse a key/value JSON object, load hermetic
 * flag overrides on debug builds, report the target SDK, make lists and build the messaging
 * component. get() takes its context from the static FlagBase.context.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.AttributeSet;
import android.util.JsonReader;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.razorpay.R;

import encoding.DataEncoder;
import kotlin.ExceptionsKt;
import platform.factory.ListFactory;
import report.KeyValue;
import report.Report;
import serialization.ReportJson;
import state.StateHolder;
import text.Strings;
import version.VersionExtractor;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * No instance fields are declared, so every method behaves the same on any instance and no call
 * order matters.
 */
public class AppConfigHelper implements Supplier, Transformer, TransportScheduleCallback, VersionExtractor, ListFactory,
        ComponentFactory, ReportJson.ObjectParser {
    public static StateHolder stateHolder;
    /**
     * INSTANCE and the numbered instances below are distinct objects that differ only by identity.
     */
    public static final AppConfigHelper INSTANCE = new AppConfigHelper();
    /**
     * checkTheme tests only index 0, so a theme passes exactly when it defines colorPrimary.
     */
    public static final int[] APPCOMPAT_CHECK_ATTRS = {R.attr.colorPrimary};
    /**
     * Used only when a component enforces the Material theme; passes when the theme defines
     * colorSecondary.
     */
    public static final int[] MATERIAL_CHECK_ATTRS = {com.appsflyer.R.attr.colorSecondary};
    public static final AppConfigHelper SECOND_INSTANCE = new AppConfigHelper();
    public static final AppConfigHelper THIRD_INSTANCE = new AppConfigHelper();
    public static final AppConfigHelper FOURTH_INSTANCE = new AppConfigHelper();
    public static final int[] SWIPE_FLING_ATTRS = {com.banglamatrimony.R.attr.SwipeFlingStyle,
            com.banglamatrimony.R.attr.max_visible, com.banglamatrimony.R.attr.min_adapter_stack,
            com.banglamatrimony.R.attr.rotation_degrees};
    /**
     * Array order fixes each TypedArray index: orientation is 0, layoutManager 7 and spanCount 9,
     * and reordering shifts every later index.
     */
    public static final int[] RECYCLER_VIEW_ATTRS = {android.R.attr.orientation,
            android.R.attr.descendantFocusability, com.appsflyer.R.attr.fastScrollEnabled,
            com.appsflyer.R.attr.fastScrollHorizontalThumbDrawable,
            com.appsflyer.R.attr.fastScrollHorizontalTrackDrawable,
            com.appsflyer.R.attr.fastScrollVerticalThumbDrawable,
            com.appsflyer.R.attr.fastScrollVerticalTrackDrawable, com.appsflyer.R.attr.layoutManager,
            com.appsflyer.R.attr.reverseLayout, com.appsflyer.R.attr.spanCount,
            com.appsflyer.R.attr.stackFromEnd};
    public static final AppConfigHelper FIFTH_INSTANCE = new AppConfigHelper();
    public static final AppConfigHelper SIXTH_INSTANCE = new AppConfigHelper();
    public static final AppConfigHelper SEVENTH_INSTANCE = new AppConfigHelper();
    public static final AppConfigHelper EIGHTH_INSTANCE = new AppConfigHelper();
    public static final AppConfigHelper NINTH_INSTANCE = new AppConfigHelper();

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkCompatibleTheme(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(set, com.google.android.material.R.styleable.ThemeEnforcement, defStyleAttr,
                defStyleRes);
        // Index 1 of ThemeEnforcement is the enforce-Material switch; the array is recycled before
        // checkTheme obtains arrays of its own.
        boolean enforceMaterialTheme = array.getBoolean(1, false);
        array.recycle();
        if (enforceMaterialTheme) {
            checkTheme(context, MATERIAL_CHECK_ATTRS, "Theme.MaterialComponents");
        }
        // Runs for every caller; when the Material check is enabled it runs first, so its message
        // is the one seen if both would fail.
        checkTheme(context, APPCOMPAT_CHECK_ATTRS, "Theme.AppCompat");
    }

    public static void checkTextAppearance(Context context, AttributeSet set, int[] attrs, int defStyleAttr,
            int defStyleRes, int... textAppearanceResIndices) {
        TypedArray array = context.obtainStyledAttributes(set, com.google.android.material.R.styleable.ThemeEnforcement, defStyleAttr,
                defStyleRes);
        boolean valid = false;
        // Index 2 is the enforce-TextAppearance switch; when it is off the method returns without
        // checking.
        if (!array.getBoolean(2, false)) {
            array.recycle();
            return;
        }
        validation: {
            // When indices are given, every one must resolve in the caller's attrs; otherwise
            // index 0 of ThemeEnforcement must hold a resource.
            if (textAppearanceResIndices.length != 0) {
                TypedArray themeArray = context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
                for (int index : textAppearanceResIndices) {
                    // -1 marks an unset attribute; the first one breaks out with valid still
                    // false, so indices {0, 3} with attribute 3 unset throw below.
                    if (themeArray.getResourceId(index, -1) == -1) {
                        themeArray.recycle();
                        break validation;
                    }
                }
                themeArray.recycle();
                valid = true;
            } else if (array.getResourceId(0, -1) != -1) {
                valid = true;
            }
        }
        array.recycle();
        if (!valid) {
            throw new IllegalArgumentException("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).");
        }
    }

    public static void checkTheme(Context context, int[] themeAttributes, String themeName) {
        // Resolved against the context theme only, with no AttributeSet, so view-level styles
        // cannot satisfy the check.
        TypedArray array = context.obtainStyledAttributes(themeAttributes);
        boolean hasValue = array.hasValue(0);
        array.recycle();
        if (!hasValue) {
            throw new IllegalArgumentException(Strings.concat("The style on this component requires your app theme to be ",
                    themeName, " (or a descendant)."));
        }
    }

    /**
     * A null closeable is ignored, and a close error propagates when no prior failure exists;
     * otherwise the close error is attached to cause.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable != null) {
            if (cause == null) {
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    // Attaching it as suppressed keeps cause as the exception the caller rethrows.
                    ExceptionsKt.addSuppressed(cause, closeException);
                }
            }
        }
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    // Merges the characters of both strings alternately, starting with the first one.
    public static String interleave(String first, String second) {
        // First must be equal in length or one longer: "abc" with "de" yields "adbec", while "ab"
        // with "abc" gives -1 and throws.
        int difference = first.length() - second.length();
        if (difference < 0 || difference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        int length = first.length();
        int capacity = second.length() + length;
        StringBuilder builder = new StringBuilder(capacity);
        for (int index = 0; index < first.length(); index++) {
            builder.append(first.charAt(index));
            if (second.length() > index) {
                builder.append(second.charAt(index));
            }
        }
        return builder.toString();
    }

    /**
     * Theme problems fail before anything is read; the returned TypedArray belongs to the caller,
     * who must recycle it.
     */
    public static TypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr,
            int defStyleRes, int... textAppearanceResIndices) {
        checkCompatibleTheme(context, set, defStyleAttr, defStyleRes);
        checkTextAppearance(context, set, attrs, defStyleAttr, defStyleRes, textAppearanceResIndices);
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }

    // Takes the hint text from the nearest parent that provides one.
    public static void applyParentHint(InputConnection connection, EditorInfo info, View view) {
        // Does nothing without a connection or when the editor already has a hint, so an explicit
        // hint is kept.
        if (connection != null && info.hintText == null) {
            // Climbs while the parent is still a View; the first WithHint ancestor wins even if
            // its hint is null.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                if (parent instanceof WithHint) {
                    info.hintText = ((WithHint) parent).getHint();
                    return;
                }
            }
        }
    }

    /**
     * Maps 0..5 to 1..6 by finding value - 1 == index; any other index, such as 9 or -1, falls
     * through to 1.
     */
    public static int valueForIndex(int index) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int position = 0; position < 6; position++) {
            int value = values[position];
            int valueIndex = value - 1;
            if (value == 0) {
                throw null;
            }
            if (valueIndex == index) {
                return value;
            }
        }
        return 1;
    }

    public static String lookup(String key, String[] keys, String[] values) {
        // Only pairs present in both arrays are compared: with keys {"a", "b"} and values {"x"},
        // looking up "b" returns null.
        int count = Math.min(keys.length, values.length);
        for (int index = 0; index < count; index++) {
            String candidate = keys[index];
            // A null key matches a null entry; when keys repeat, the first match wins.
            if (key == null ? candidate == null : key.equals(candidate)) {
                return values[index];
            }
        }
        return null;
    }

    // Murmur3-style hash mixing.
    public static int smear(int hashCode) {
        // Long arithmetic cast back to int keeps the low 32 bits before and after the left
        // rotation by 15; smear(0) is 0.
        return (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
    }

    @Override
    public Object apply(Object o) {
        Report report = (Report) o;
        DataEncoder encoder = ReportJson.ENCODER;
        StringWriter writer = new StringWriter();
        try {
            encoder.encode(writer, report);
        } catch (IOException e) {}
        // The JSON text is returned as UTF-8 bytes, so non-ASCII characters take more than one
        // byte each.
        return writer.toString().getBytes(Charset.forName("UTF-8"));
    }

    // Reads hermetic flag overrides; only debug-signed builds use them.
    @Override
    public Object get() {
        Context context = FlagBase.context;
        String type = Build.TYPE;
        String tags = Build.TAGS;
        OptionalValue result;
        // Overrides apply only when Build.TYPE is empty or userdebug and the tags contain dev-keys
        // or test-keys; otherwise the result is Absent with no disk access.
        boolean debugBuild = (type.equals("") || type.equals("userdebug"))
                && (tags.contains("dev-keys") || tags.contains("test-keys"));
        if (!debugBuild) {
            result = Absent.INSTANCE;
        } else {
            int directBootState = DirectBootCompat.state;
            // From API 24 the lookup uses device-protected storage, which is readable before the
            // user unlocks the device.
            if (Build.VERSION.SDK_INT >= 24 && !context.isDeviceProtectedStorage()) {
                context = context.createDeviceProtectedStorageContext();
            }
            // policy keeps the thread's previous StrictMode policy, which the finally block
            // restores once the file lookup ends.
            StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
            OptionalValue overridesFile;
            lookup: {
                try {
                    StrictMode.allowThreadDiskWrites();
                    File file;
                    try {
                        // getDir creates the directory when it is missing, which is why writes are
                        // allowed; a RuntimeException here yields Absent.
                        file = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
                    } catch (RuntimeException e) {
                        overridesFile = Absent.INSTANCE;
                        break lookup;
                    }
                    if (file.exists()) {
                        overridesFile = new Present<>(file);
                    } else {
                        overridesFile = Absent.INSTANCE;
                    }
                } finally {
                    StrictMode.setThreadPolicy(policy);
                }
            }
            if (overridesFile.isPresent()) {
                File file = (File) overridesFile.get();
                FlagOverrides overrides;
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                    try {
                        HashMap map = new HashMap<>();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // Each line splits on its first two spaces into package, flag and
                            // value, so "pkg a%20b x y" gives flag "a b" and value "x y".
                            String[] parts = line.split(" ", 3);
                            // Lines with fewer than three parts, blank lines included, are
                            // skipped.
                            if (parts.length != 3) {
                                if (line.length() != 0) {
                                    "Invalid: ".concat(line);
                                }
                                continue;
                            }
                            String packageName = parts[0];
                            String flagName = Uri.decode(parts[1]);
                            String flagValue = Uri.decode(parts[2]);
                            // Flags are grouped per package; a repeated package and flag pair
                            // keeps the later line's value.
                            if (!map.containsKey(packageName)) {
                                map.put(packageName, new HashMap<>());
                            }
                            ((Map) map.get(packageName)).put(flagName, flagValue);
                        }
                        int capacity = String.valueOf(file).length() + 7;
                        new StringBuilder(capacity);
                        overrides = new FlagOverrides(map);
                    } catch (Throwable e) {
                        try {
                            reader.close();
                        } catch (Throwable closeException) {
                            ThrowableHelper.INSTANCE.addSuppressed(e, closeException);
                        }
                        throw e;
                    }
                    reader.close();
                } catch (IOException e) {
                    // I/O errors surface as an unchecked RuntimeException, not as Absent.
                    throw new RuntimeException(e);
                }
                result = new Present<>(overrides);
            } else {
                result = Absent.INSTANCE;
            }
        }
        return result;
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        DataEncoder encoder = ReportJson.ENCODER;
        reader.beginObject();
        String key = null;
        String value = null;
        // Unknown names are skipped, and a repeated name keeps its last value.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (!name.equals("key")) {
                if (!name.equals("value")) {
                    reader.skipValue();
                    continue;
                }
                value = reader.nextString();
                if (value == null) {
                    throw new NullPointerException("Null value");
                }
                continue;
            }
            key = reader.nextString();
            if (key == null) {
                throw new NullPointerException("Null key");
            }
        }
        reader.endObject();
        String missing;
        // Lists every missing property, so an object with neither gives "Missing required
        // properties: key value".
        if (key == null) {
            missing = " key";
        } else {
            missing = "";
        }
        if (value == null) {
            missing = missing + " value";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new KeyValue(key, value);
    }

    @Override
    public String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Returns the target SDK as text, e.g. "33"; a null ApplicationInfo gives an empty string.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public Object newList() {
        // Each call returns a new empty ArrayList, so callers never share lists.
        return new ArrayList<>();
    }

    @Override
    public Object create(ComponentContainer container) {
        FirebaseApp app = container.get(FirebaseApp.class);
        FirebaseInstanceId instanceId = container.get(FirebaseInstanceId.class);
        UserAgentPublisher platformInfo = container.get(UserAgentPublisher.class);
        HeartBeatInfo heartbeatInfo = container.get(HeartBeatInfo.class);
        FirebaseInstallationsApi installationIds = container.get(FirebaseInstallationsApi.class);
        TransportFactory transportFactory = container.get(TransportFactory.class);
        // Falls back to the registrar's own transport factory when none is registered or the CCT
        // destination lacks JSON encoding.
        if (transportFactory == null
                || !CCTDestination.INSTANCE.getSupportedEncodings().contains(Encoding.of("json"))) {
            transportFactory = new FirebaseMessagingRegistrar.zzb();
        }
        // The messaging constructor is internal to its library; its public accessor builds the
        // instance from the same components.
        return FirebaseMessaging.getInstance();
    }

    @Override
    public void onSchedule(Exception e) {}
}
