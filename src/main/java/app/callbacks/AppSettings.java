/*
 * Keeps a set of app settings in Android SharedPreferences and exposes them through typed getters
 * and setters on one lazily created AppSettings instance. Each setting is a PreferenceProperty
 * that holds a preference key and a default value. Getters and setters pass themselves and an
 * entry of the static properties array to that delegate, which reads or writes the key in the
 * shared store. The store is opened on first use from AppContextHolder.appContext, so that context
 * must be set before any setting is read or written. Instance access goes get() or getInstance(),
 * then Companion.getInstance(), then the lazy delegate.
 */
package app.callbacks;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import app.data.context.AppContextHolder;
import kotlin.LazyThreadSafetyMode;

public final class AppSettings {
    public static final Companion Companion = new Companion(null);
    /**
     * Created on the first get() or getInstance() call; SYNCHRONIZED mode makes concurrent first
     * callers all receive the same single AppSettings.
     */
    public static final Lazy<AppSettings> instance$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, AppSettingsInitializer.INSTANCE);
    public static final KProperty[] properties;
    /**
     * The key string is what is stored, so changing it leaves earlier saved values unread. The
     * default's runtime type picks the SharedPreferences getter: for example, 0 here means int
     * storage, while 0L below means long storage.
     */
    public final PreferenceProperty allowPositionDelegate = new PreferenceProperty("ISALLOWPOSITION", true);
    public final PreferenceProperty locationStatusDelegate = new PreferenceProperty("locationStatus", 0);
    public final PreferenceProperty netAppVerDelegate = new PreferenceProperty("net_app_last_version", 0);
    public final PreferenceProperty notDisplaySSLDelegate = new PreferenceProperty("isNotDisplaySSL", false);
    public final PreferenceProperty notifyDialogIdDelegate = new PreferenceProperty("notify_dialog_id", 0);
    public final PreferenceProperty notifySystemIdDelegate = new PreferenceProperty("notify_system_id", 0);
    public final PreferenceProperty tokenDelegate = new PreferenceProperty("key_token", "");
    public final PreferenceProperty tokenOutTimeDelegate = new PreferenceProperty("token_create_time", 0L);
    public final PreferenceProperty utidDelegate = new PreferenceProperty("uitd", "");
    public final PreferenceProperty utidCreateTimeDelegate = new PreferenceProperty("utidCreateTime", 0L);

    // Property references passed to the preference delegates.
    static {
        // The delegates only check that the reference is non-null, but each getter indexes this
        // array by position, so entries must keep this order, for example 0 token, 1 tokenOutTime
        // and 9 netAppVer.
        KProperty[] references = new KProperty[10];
        ReflectionFactory reflectionFactory = jd.r_2.a;
        Objects.requireNonNull(reflectionFactory);
        references[0] = new jd.k_2(AppSettings.class, "token", "getToken()Ljava/lang/String;", 0);
        Objects.requireNonNull(reflectionFactory);
        references[1] = new jd.k_2(AppSettings.class, "tokenOutTime", "getTokenOutTime()J", 0);
        Objects.requireNonNull(reflectionFactory);
        references[2] = new jd.k_2(AppSettings.class, "isAllowPosition", "isAllowPosition()Z", 0);
        Objects.requireNonNull(reflectionFactory);
        references[3] = new jd.k_2(AppSettings.class, "notifyDialogId", "getNotifyDialogId()I", 0);
        Objects.requireNonNull(reflectionFactory);
        references[4] = new jd.k_2(AppSettings.class, "notifySystemId", "getNotifySystemId()I", 0);
        Objects.requireNonNull(reflectionFactory);
        references[5] = new jd.k_2(AppSettings.class, "utid", "getUtid()Ljava/lang/String;", 0);
        Objects.requireNonNull(reflectionFactory);
        references[6] = new jd.k_2(AppSettings.class, "utidCreateTime", "getUtidCreateTime()J", 0);
        Objects.requireNonNull(reflectionFactory);
        references[7] = new jd.k_2(AppSettings.class, "isNotDisplaySSL", "isNotDisplaySSL()Z", 0);
        Objects.requireNonNull(reflectionFactory);
        references[8] = new jd.k_2(AppSettings.class, "locationStatus", "getLocationStatus()I", 0);
        Objects.requireNonNull(reflectionFactory);
        references[9] = new jd.k_2(AppSettings.class, "netAppVer", "getNetAppVer()I", 0);
        properties = references;
    }

    public static AppSettings get() {
        return Companion.getInstance();
    }

    public static AppSettings getInstance() {
        return Companion.getInstance();
    }

    /** The stored token, as the request ticket reads it. */
    public final String getToken2() {
        return getToken();
    }

    /** The stored token expiry in epoch millis, as the network event check reads it. */
    public final long getTokenOutTime2() {
        return getTokenOutTime();
    }

    public final String getToken() {
        // Reads key "key_token" and returns "" when nothing has been stored.
        return (String) this.tokenDelegate.getValue(this, properties[0]);
    }

    public final long getTokenOutTime() {
        // Reads key "token_create_time" as a long, 0 when absent; the delegate hands back a boxed
        // Long, which is unboxed here through Number.
        return ((Number) this.tokenOutTimeDelegate.getValue(this, properties[1])).longValue();
    }

    public final void setToken(String str) {
        // A null str writes nothing, so the previous token stays in place.
        this.tokenDelegate.setValue(this, properties[0], str);
    }

    public final void setTokenOutTime(long time) {
        // The autoboxed Long makes the delegate use putLong, matching the Long default that
        // getTokenOutTime reads with getLong.
        this.tokenOutTimeDelegate.setValue(this, properties[1], time);
    }

    public final int getNetAppVer() {
        // Key "net_app_last_version", stored as an int, 0 until first written.
        return ((Number) this.netAppVerDelegate.getValue(this, properties[9])).intValue();
    }

    public final void setNetAppVer(int version) {
        this.netAppVerDelegate.setValue(this, properties[9], version);
    }

    public static final class Companion {

        public Companion(jd.f_2 marker) {
        }

        /**
         * Forces the lazy delegate; the first call builds the instance through
         * AppSettingsInitializer.
         */
        public final AppSettings getInstance() {
            return (AppSettings) AppSettings.instance$delegate.getValue();
        }
    }

    /**
     * Delegate binding one preference key to a default value. Only String, Integer, Long, Float
     * and Boolean are handled: for any other T, getValue returns the default and setValue writes
     * nothing.
     */
    public static final class PreferenceProperty<T> {
        public final T defaultValue;
        public final String key;
        /**
         * Each delegate has its own lazy handle, but all of them open the same "video_vip" file in
         * private mode (0), so they read and write one store.
         */
        public final Lazy sharedPreferences = LazyKt.lazy(AppSettings.PreferenceProperty.SharedPreferencesInitializer.INSTANCE);

        public PreferenceProperty(String str, T defaultValue) {
            this.key = str;
            this.defaultValue = defaultValue;
        }

        public T getValue(Object thisRef, KProperty<?> property) {
            Intrinsics.checkNotNullParameter(property, "property");
            String name = this.key;
            T fallback = this.defaultValue;
            // Forcing the lazy handle here throws if AppContextHolder.appContext has not been set
            // yet.
            Object ret = this.sharedPreferences.getValue();
            Intrinsics.checkNotNullExpressionValue(ret, "<get-sharedPreferences>(...)");
            SharedPreferences preferences = (SharedPreferences) ret;
            Object result;
            // The branch is chosen by the default's type, not the stored value's, so a key saved
            // under a different type makes the typed SharedPreferences getter throw
            // ClassCastException.
            if (fallback instanceof String) {
                result = preferences.getString(name, (String) fallback);
            } else if (fallback instanceof Integer) {
                result = Integer.valueOf(preferences.getInt(name, ((Number) fallback).intValue()));
            } else if (fallback instanceof Long) {
                result = Long.valueOf(preferences.getLong(name, ((Number) fallback).longValue()));
            } else if (fallback instanceof Float) {
                result = Float.valueOf(preferences.getFloat(name, ((Number) fallback).floatValue()));
            } else if (fallback instanceof Boolean) {
                result = Boolean.valueOf(preferences.getBoolean(name, ((Boolean) fallback).booleanValue()));
            } else {
                result = null;
            }
            // result is null only when the default is null or of an unsupported type, and in that
            // case the default is returned.
            return result == null ? this.defaultValue : (T) result;
        }

        public void setValue(Object thisRef, KProperty<?> property, T value) {
            Intrinsics.checkNotNullParameter(property, "property");
            // Null values are dropped without touching the store, so this delegate cannot remove a
            // key.
            if (value != null) {
                String name = this.key;
                Object obj = this.sharedPreferences.getValue();
                Intrinsics.checkNotNullExpressionValue(obj, "<get-sharedPreferences>(...)");
                SharedPreferences.Editor preferencesEditor = ((SharedPreferences) obj).edit();
                SharedPreferences.Editor editor = null;
                // Here the value's own type picks the put method, so a setter must box the same
                // type as the default for getValue to read it back, for example a long for
                // "token_create_time".
                if (value instanceof Long) {
                    editor = preferencesEditor.putLong(name, ((Number) value).longValue());
                } else if (value instanceof String) {
                    editor = preferencesEditor.putString(name, (String) value);
                } else if (value instanceof Integer) {
                    editor = preferencesEditor.putInt(name, ((Number) value).intValue());
                } else if (value instanceof Boolean) {
                    editor = preferencesEditor.putBoolean(name, ((Boolean) value).booleanValue());
                } else if (value instanceof Float) {
                    editor = preferencesEditor.putFloat(name, ((Number) value).floatValue());
                }
                if (editor != null) {
                    // apply() updates the in-memory map at once and writes to disk asynchronously,
                    // so a following getValue already sees the new value.
                    editor.apply();
                }
            }
        }

        public static final class SharedPreferencesInitializer extends Lambda implements Function0 {
            public static final SharedPreferencesInitializer INSTANCE = new SharedPreferencesInitializer();

            @Override
            public Object invoke() {
                // appContext must be assigned before the first setting is read or written;
                // otherwise an UninitializedPropertyAccessException is thrown here.
                Context appContext = AppContextHolder.appContext;
                if (appContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                return appContext.getSharedPreferences("video_vip", 0);
            }

            public SharedPreferencesInitializer() {
                super(0);
            }
        }
    }

    /**
     * Factory that instance$delegate runs once to build the singleton.
     */
    public static final class AppSettingsInitializer extends Lambda implements Function0 {
        public static final AppSettingsInitializer INSTANCE = new AppSettingsInitializer();

        @Override
        public Object invoke() {
            return new AppSettings();
        }

        public AppSettingsInitializer() {
            super(0);
        }
    }
}
