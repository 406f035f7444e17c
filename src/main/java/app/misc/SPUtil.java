/*
 * Process-wide, lazily created holder of typed settings. Each setting is a PrefDelegate that reads
 * and writes one key in the "video_vip" SharedPreferences file. A delegate picks the typed getter
 * from its default value and the typed putter from the value being written, so the default fixes
 * the type a key is read as. The static block builds the property-reference table first, then the
 * Companion, then the synchronized lazy instance. clear() wipes the whole file rather than one
 * key.
 */
package app.misc;

import kotlin.LazyKt;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SPUtil {
    /**
     * One Kotlin property reference per delegated setting, in constructor order: index 0 is token
     * and index 7 is locationStatus.
     */
    public static final KProperty<Object>[] $$delegatedProperties;

    /** The same property references, under the name the Java callers read */
    public static KProperty<Object>[] properties;

    public static final SPUtil.Companion Companion;

    /**
     * Built by SPUtilInitializer on the first getInstance call. SYNCHRONIZED mode makes concurrent
     * first callers share one instance.
     */
    public static final Lazy<SPUtil> instance;

    public final SPUtil.PrefDelegate token;

    public final SPUtil.PrefDelegate tokenCreateTime;

    public final SPUtil.PrefDelegate notifyDialogId;

    /**
     * Unlike the other settings, this one is reached only through the int getter and setter below.
     */
    private final SPUtil.PrefDelegate notifySystemId;

    public final SPUtil.PrefDelegate utid;

    public final SPUtil.PrefDelegate utidCreateTime;

    public final SPUtil.PrefDelegate isNotDisplaySSL;

    public final SPUtil.PrefDelegate locationStatus;

    public static final class  PrefDelegate<T> {
        public final String key;
        /**
         * Every delegate holds its own lazy, but all of them open the same "video_vip" file.
         */
        public final Lazy preferences;
        public final T defaultValue;

        public final SharedPreferences getPreferences() {
            Object value = this.preferences.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "<get-sharedPreferences>(...)");
            return (SharedPreferences) value;
        }

        /**
         * The getter is chosen by the default's runtime type: "" uses getString, 0 uses getInt, 0L
         * uses getLong and false uses getBoolean. If a key was stored under a different type,
         * SharedPreferences throws ClassCastException. A default of any other type, or null,
         * leaves result null.
         */
        public T getValue(Object thisRef, KProperty<?> property) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thisRef, "thisRef");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
            String key = this.key;
            T fallback = defaultValue;
            Object result;
            SharedPreferences prefs;
            prefs = getPreferences();
            if (fallback instanceof String) {
                result = prefs.getString(key, (String)fallback);
            } else if (fallback instanceof Integer) {
                result = prefs.getInt(key, ((Number)fallback).intValue());
            } else if (fallback instanceof Long) {
                result = prefs.getLong(key, ((Number)fallback).longValue());
            } else if (fallback instanceof Float) {
                result = prefs.getFloat(key, ((Number)fallback).floatValue());
            } else if (fallback instanceof Boolean) {
                result = prefs.getBoolean(key, (Boolean)fallback);
            } else {
                result = null;
            }

            // Turns the null left by an unsupported default type back into the default itself.
            if (result == null) {
                result = defaultValue;
            }

            return (T) result;
        }

        /**
         * A null value is ignored, so the stored entry stays as it was. Types other than Long,
         * String, Integer, Boolean and Float write nothing. apply() updates the in-memory copy at
         * once and writes to disk asynchronously.
         */
        public void setValue(Object thisRef, KProperty<?> property, T value) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thisRef, "thisRef");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
            if (value != null) {
                SharedPreferences.Editor result = null;
                String key = this.key;
                SharedPreferences.Editor editor = this.getPreferences().edit();
                if (value instanceof Long) {
                    result = editor.putLong(key, ((Number)value).longValue());
                } else if (value instanceof String) {
                    result = editor.putString(key, (String)value);
                } else if (value instanceof Integer) {
                    result = editor.putInt(key, ((Number)value).intValue());
                } else if (value instanceof Boolean) {
                    result = editor.putBoolean(key, ((Boolean)value).booleanValue());
                } else if (value instanceof Float) {
                    result = editor.putFloat(key, ((Number)value).floatValue());
                }
                if (result != null) {
                    result.apply();
                }
            }

        }

        public PrefDelegate(String propName, T defaultVal) {
            super();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(propName, "propName");
            this.key = propName;
            this.defaultValue = defaultVal;
            // The file is not opened here; the lazy resolves on the first read or write through
            // this delegate.
            this.preferences = LazyKt.lazy(PreferencesProvider.INSTANCE);
        }
    }

    public final void clear() {
        String propName = "token_create_time";
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(propName, "propName");
        // Builds a fresh lazy on each call instead of reusing a delegate's, and clears every key
        // in the file, including the token and the notification ids.
        Object preferences = LazyKt.lazy(PreferencesProvider.INSTANCE).getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(preferences, "<get-sharedPreferences>(...)");
        ((SharedPreferences)preferences).edit().clear().apply();
    }

    public static SPUtil getInstance() {
        return Companion.getInstance();
    }

    public final int getNotifySystemId() {
        // The delegate only null-checks the property argument; the key actually read is
        // notify_system_id. Its default 0 makes the read go through getInt.
        return ((Number) notifySystemId.getValue(this, properties[3])).intValue();
    }

    public final void setNotifySystemId(int value) {
        // The int is boxed to Integer, so setValue chooses putInt, which matches the getInt read
        // above.
        notifySystemId.setValue(this, properties[3], value);
    }

    /**
     * Each default fixes its key's type: "" makes a String, 0L a long, 0 an int and false a
     * boolean.
     */
    public SPUtil() {
        this.token = new PrefDelegate(("key_token"), "");
        this.tokenCreateTime = new PrefDelegate(("token_create_time"), 0L);
        this.notifyDialogId = new PrefDelegate(("notify_dialog_id"), 0);
        this.notifySystemId = new PrefDelegate(("notify_system_id"), 0);
        this.utid = new PrefDelegate(("uitd"), "");
        this.utidCreateTime = new PrefDelegate(("utidCreateTime"), 0L);
        this.isNotDisplaySSL = new PrefDelegate(("isNotDisplaySSL"), false);
        this.locationStatus = new PrefDelegate(("locationStatus"), 0);
    }

    public static final class Companion {
        public static final KProperty<Object>[] $$delegatedProperties;

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "INSTANCE", "getINSTANCE()Lcom/video/common/tools/SPUtil;");
            properties[0] = property;
            $$delegatedProperties = properties;
        }

        public Companion() {
        }

        public final SPUtil getInstance() {
            return SPUtil.instance.getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
        }

    }

    static {
        // The order must match the constructor, because the accessors index into this array;
        // notifySystemId sits at index 3.
        KProperty[] properties = new KProperty[]{new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SPUtil.class), "token", "getToken()Ljava/lang/String;"), new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SPUtil.class), "tokenCreateTime", "getTokenCreateTime()J"), new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SPUtil.class), "notifyDialogId", "getNotifyDialogId()I"), new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SPUtil.class), "notifySystemId", "getNotifySystemId()I"), new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SPUtil.class), "utid", "getUtid()Ljava/lang/String;"), new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SPUtil.class), "utidCreateTime", "getUtidCreateTime()J"), new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SPUtil.class), "isNotDisplaySSL", "isNotDisplaySSL()Z"), new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SPUtil.class), "locationStatus", "getLocationStatus()I")};
        $$delegatedProperties = properties;
        SPUtil.properties = properties;
        Companion = new SPUtil.Companion((DefaultConstructorMarker)null);
        // Assigned last in the static block, after Companion exists, since getInstance goes
        // through Companion to reach this lazy.
        instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, SPUtilInitializer.INSTANCE);

    }
}
