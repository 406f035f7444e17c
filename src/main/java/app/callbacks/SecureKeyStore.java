/*
 * Process-wide store that writes two string values into the SharedPreferences built by
 * MasterKeyFactory. The single instance comes from a SYNCHRONIZED lazy running
 * SecureKeyStoreFactory, reachable through getInstance or Companion. Its prefs lazy runs
 * MasterKeyFactory on the first getPrefs call, so keystore setup cost and failures surface there.
 */
package app.callbacks;

import kotlin.LazyKt;
import kotlin.Lazy;
import android.content.SharedPreferences;

public final class SecureKeyStore {
    public static final SecureKeyStore NONE = null;

    public static final Lazy<SecureKeyStore> instanceHolder = LazyKt.lazy(
            kotlin.LazyThreadSafetyMode.SYNCHRONIZED,
            SecureKeyStoreFactory.INSTANCE
    );

    public final Lazy prefs = LazyKt.lazy(MasterKeyFactory.INSTANCE);

    public static final Companion instance = new Companion();

    public static final class Companion {
        public final SecureKeyStore getInstance() {
            return SecureKeyStore.getInstance();
        }
    }

    public static final SecureKeyStore getInstance() {
        return instanceHolder.getValue();
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) prefs.getValue();
    }

    public final void saveIv(String iv) {
        SharedPreferences.Editor editor = getPrefs().edit();
        if (editor != null) {
            SharedPreferences.Editor edited = editor.putString("KEY_IV", iv);
            if (edited != null) {
                // apply() updates the in-memory values at once and writes to disk in the
                // background without reporting failures.
                edited.apply();
            }
        }
    }

    public final void saveKey(String skey) {
        SharedPreferences.Editor editor = getPrefs().edit();
        if (editor != null) {
            SharedPreferences.Editor edited = editor.putString("S_KEY", skey);
            if (edited != null) {
                edited.apply();
            }
        }
    }
}
