/*
 * Application entry point that, when the process starts, registers itself for process-wide
 * foreground and background events, builds two FileProvider content Uris in the cache directory,
 * and starts AppsFlyer with a listener that copies chosen attribution values into the
 * PreferenceStore and into sub1Value. conversionReceived, sub1Value and the stored attribution
 * preferences change only when AppsFlyer calls that listener, not during onCreate itself. onCreate
 * must assign imageUri and videoUri before their getters are used, and the billing client is
 * created lazily and shared as a single static instance.
 */
package tokyo.grownup.connect;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import tokyo.grownup.connect.billing.BillingClientLifecycle;

import app.util.PreferenceStore;

public final class MyApplication extends Application implements LifecycleObserver {

    /**
     * Set to true by both the success and the failure conversion callback, so it means AppsFlyer
     * answered, not that attribution succeeded.
     */
    public boolean conversionReceived;
    public final PreferenceStore preferences = new PreferenceStore();
    public String lastMessage = "";

    /**
     * Stays 0 until a conversion payload carries a valid af_sub1 value; a non-numeric or
     * overflowing value leaves the previous value in place.
     */
    public int sub1Value;

    /**
     * The af_sub1 value of the install attribution, sent with the registration as the inviting
     * user's id (0 when none came).
     */
    public final int getUserId() {
        return sub1Value;
    }

    public final static int defaultValue = 0;

    public boolean debugMode;
    public boolean firstLaunch;

    /**
     * Set once the server answers that informal (web) payment is on (the point-shortage dialog asks).
     */
    public boolean isPaymentEnabled;
    public boolean isWebPaymentEnabled;

    public final boolean isFirstLaunch() {
        return this.firstLaunch;
    }

    public final void setDebugMode(final boolean debugMode) {
        this.debugMode = debugMode;
    }

    public final void setInitialized(final boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * The web payment URL is kept in lastMessage once it has been fetched.
     */
    public final String getWebPaymentUrl() {
        return this.lastMessage;
    }

    /**
     * Lazily creates one BillingClientLifecycle kept in its static instance field, using
     * double-checked locking on the Companion object. The read outside the lock skips locking once
     * an instance exists. The second read inside the lock stops two threads that both saw null
     * from each building one.
     */
    public final BillingClientLifecycle getBillingClientLifecycle() {
        final BillingClientLifecycle.Companion companion = BillingClientLifecycle.Companion;
        BillingClientLifecycle instance = BillingClientLifecycle.instance;
        if (instance == null) {
            synchronized (companion) {
                instance = BillingClientLifecycle.instance;
                if (instance == null) {
                    final BillingClientLifecycle billingClientLifecycle;
                    BillingClientLifecycle.instance = (billingClientLifecycle = new BillingClientLifecycle(this));
                    instance = billingClientLifecycle;
                }
            }
        }
        return instance;
    }

    public boolean initialized;

    @Override
    public final void onCreate() {
        super.onCreate();

        // Observing ProcessLifecycleOwner makes onApplicationPause and onApplicationResume fire
        // when the whole process moves between foreground and background, not once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        final Context applicationContext = this.getApplicationContext();
        // getUriForFile throws IllegalArgumentException unless a FileProvider is declared under
        // this authority with paths covering the cache directory; only the Uri is built,
        // camera.jpg itself is not created here.
        final String authority = this.getPackageName() + ".fileprovider";
        final File cacheDir = this.getApplicationContext().getCacheDir();
        final File file = new File(cacheDir, "camera.jpg");
        final Uri uriForFile = FileProvider.getUriForFile(applicationContext, authority, file);
        Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(\n         \u2026, \"camera.jpg\")\n        )");
        this.imageUri = uriForFile;

        final Context applicationContext2 = this.getApplicationContext();
        final String authority2 = this.getPackageName() + ".fileprovider";
        final File cacheDir2 = this.getApplicationContext().getCacheDir();
        // Uses the same authority and directory as the image Uri, so both rely on one provider
        // configuration.
        final File file2 = new File(cacheDir2, "video.mp4");
        final Uri uriForFile2 = FileProvider.getUriForFile(applicationContext2, authority2, file2);
        Intrinsics.checkNotNullExpressionValue(uriForFile2, "getUriForFile(\n         \u2026r, \"video.mp4\")\n        )");
        this.videoUri = uriForFile2;

        // AppsFlyer calls back into this anonymous listener, which writes to this Application's
        // fields and preferences through MyApplication.this.
        final AppsFlyerConversionListener appsFlyerConversionListener = new AppsFlyerConversionListener() {
            @Override
            public final void onAppOpenAttribution(final Map<String, String> map) {
                // Only builds and null-checks a message for each entry, so app-open attribution
                // changes no state.
                if (map != null) {
                    final Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        final Map.Entry<String, String> entry = iterator.next();
                        Intrinsics.checkNotNullParameter("onAppOpen_attribute: " + entry.getKey() + " = " + entry.getValue(), "message");
                    }
                }
            }

            @Override
            public final void onAttributionFailure(final String s) {
                Intrinsics.checkNotNullParameter("error onAttributionFailure : " + s, "message");
            }

            @Override
            public final void onConversionDataFail(final String s) {
                Intrinsics.checkNotNullParameter("error onAttributionFailure : " + s, "message");
                MyApplication.this.conversionReceived = true;
            }

            @Override
            public final void onConversionDataSuccess(Map<String, Object> map) {
                if (map != null) {
                    final Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        final Map.Entry<String, Object> entry = iterator.next();
                        Intrinsics.checkNotNullParameter("conversion_attribute:  " + entry.getKey() + " = " + entry.getValue(), "message");
                        // Non-String values and blank strings are skipped, so only non-blank text
                        // can overwrite a stored preference or sub1Value.
                        if (entry.getValue() instanceof String && !StringsKt.isBlank(entry.getValue().toString())) {
                            final String string = entry.getValue().toString();
                            final String key = entry.getKey();
                            final int hashCode = key.hashCode();
                            // The hash comparisons only narrow the key; each branch still confirms
                            // it with equals, so a different key with a colliding hash is ignored,
                            // as are all keys other than the three handled here.
                            if (hashCode != -1095006773) {
                                if (hashCode != -139919088) {
                                    if (hashCode == 166857942 && key.equals("media_source")) {
                                        final PreferenceStore preferences = MyApplication.this.preferences;
                                        final Context applicationContext = MyApplication.this.getApplicationContext();
                                        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                                        preferences.getClass();
                                        // Each payload that contains this key overwrites the
                                        // previously stored value.
                                        preferences.putString(applicationContext, "APPSFLYER_MEDIA_SOURCE", string);
                                    }
                                }
                                else if (key.equals("campaign")) {
                                    final PreferenceStore preferences2 = MyApplication.this.preferences;
                                    final Context applicationContext2 = MyApplication.this.getApplicationContext();
                                    Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
                                    preferences2.getClass();
                                    preferences2.putString(applicationContext2, "APPSFLYER_CAMPAIGN", string);
                                }
                            }
                            else if (key.equals("af_sub1")) {
                                Intrinsics.checkNotNullParameter(string, "<this>");
                                // Only a non-empty value made up entirely of digits is stored
                                int n = 0;
                                // n first serves as an index into the string and is then reused as
                                // a flag: it becomes 1 if the loop reaches the end and 0 at the
                                // first non-digit. For "42" the loop passes indexes 0 and 1 and
                                // exits, setting n to 1; for "4x" it stops at index 1 and sets n
                                // to 0.
                                allDigits: {
                                    while (n < string.length()) {
                                        if (!Character.isDigit(string.charAt(n))) {
                                            n = 0;
                                            break allDigits;
                                        }
                                        ++n;
                                    }
                                    n = 1;
                                }
                                // An empty string would pass the loop with n set to 1, so the
                                // length test is what rejects it.
                                if (n != 0 && string.length() > 0) {
                                    n = 1;
                                }
                                else {
                                    n = 0;
                                }
                                if (n != 0) {
                                    // parseInt throws NumberFormatException for digit strings
                                    // above 2147483647, for example "9999999999". Such a value
                                    // is ignored.
                                    try {
                                        MyApplication.this.sub1Value = Integer.parseInt(string);
                                    }
                                    catch (NumberFormatException ignored) {
                                    }
                                }
                            }
                        }
                    }
                }
                // Set after the loop even when the map is null or holds none of the handled keys.
                MyApplication.this.conversionReceived = true;
            }
        };
        // init registers the listener before start is called, so conversion callbacks reach it.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", (AppsFlyerConversionListener)appsFlyerConversionListener, (Context)this);
        AppsFlyerLib.getInstance().start((Context)this);

        final AppsFlyerLib instance = AppsFlyerLib.getInstance();
        final Context applicationContext3 = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext3, "applicationContext");
        // Settings.Secure.getString returns null when the setting is absent; an empty string is
        // passed instead so setAndroidIdData never receives null.
        final String androidId = Settings.Secure.getString(applicationContext3.getContentResolver(), "android_id");
        instance.setAndroidIdData(androidId == null ? "" : androidId);

        final String getAppsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(this.getApplicationContext());
        // A null or blank UID is not written, so any APPSFLYER_UID saved earlier is kept.
        if (getAppsFlyerUID != null && !StringsKt.isBlank(getAppsFlyerUID)) {
            final PreferenceStore preferences = this.preferences;
            final Context applicationContext4 = this.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext4, "applicationContext");
            preferences.getClass();
            preferences.putString(applicationContext4, "APPSFLYER_UID", getAppsFlyerUID);
        }
    }

    /**
     * Starts false and is toggled by the process-level pause and resume callbacks below, so it
     * reads true only while the app is in the foreground.
     */
    public boolean resumed;
    public Uri imageUri;

    public Uri videoUri;

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has assigned imageUri;
     * the throw null line is never reached because the call before it always throws.
     */
    public final Uri getImageUri() {

            final Uri imageUri = this.imageUri;
            if (imageUri != null) {
                return imageUri;
            }
            Intrinsics.throwUninitializedPropertyAccessException("imageUri");
            throw null;
    }

    /**
     * Same contract as getImageUri, for videoUri.
     */
    public final Uri getVideoUri() {
        final Uri videoUri = this.videoUri;
        if (videoUri != null) {
            return videoUri;
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoUri");
        throw null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onApplicationPause() {
        this.resumed = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onApplicationResume() {
        this.resumed = true;
    }
}
