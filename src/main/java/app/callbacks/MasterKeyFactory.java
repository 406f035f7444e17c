package app.callbacks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.Aead;
import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

import app.data.context.AppContextHolder;

public final class MasterKeyFactory extends Lambda implements Function0 {
    public static final MasterKeyFactory INSTANCE = new MasterKeyFactory();

    @Override
    public Object invoke() {
        try {
            // Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT (1 | 2); the checks below demand
            // exactly this alias, key size, block mode, purpose and padding.
            KeyGenParameterSpec masterKeySpec = new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
                    .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
            Context appContext = AppContextHolder.appContext;
            appContext.getApplicationContext();
            if (!"_androidx_security_master_key_".equals(masterKeySpec.getKeystoreAlias())) {
                throw new IllegalArgumentException(androidx.activity.result.c_2.a("KeyGenParamSpec's key alias does not match provided alias (",
                        "_androidx_security_master_key_", " vs ").append(masterKeySpec.getKeystoreAlias()).toString());
            }
            int masterKeysValue = g1.b_2.a;
            if (masterKeySpec.getKeySize() != 256) {
                throw new IllegalArgumentException(android.support.v4.media.b_2.a("invalid key size, want 256 bits got ")
                        .append(masterKeySpec.getKeySize()).append(" bits").toString());
            }
            if (!Arrays.equals(masterKeySpec.getBlockModes(), new String[]{"GCM"})) {
                throw new IllegalArgumentException(android.support.v4.media.b_2.a("invalid block mode, want GCM got ")
                        .append(Arrays.toString(masterKeySpec.getBlockModes())).toString());
            }
            if (masterKeySpec.getPurposes() != 3) {
                throw new IllegalArgumentException(android.support.v4.media.b_2.a("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ")
                        .append(masterKeySpec.getPurposes()).toString());
            }
            if (!Arrays.equals(masterKeySpec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                throw new IllegalArgumentException(android.support.v4.media.b_2.a("invalid padding mode, want NoPadding got ")
                        .append(Arrays.toString(masterKeySpec.getEncryptionPaddings())).toString());
            }
            // A spec that requires user authentication must allow at least one second of validity,
            // since per-operation authentication is rejected.
            if (masterKeySpec.isUserAuthenticationRequired() && masterKeySpec.getUserAuthenticationValidityDurationSeconds() < 1) {
                throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
            }
            String keystoreAlias = masterKeySpec.getKeystoreAlias();
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The AndroidKeyStore must be loaded, with a null parameter, before containsAlias can
            // be queried.
            keyStore.load(null);
            // 主密钥不存在时在 AndroidKeyStore 中生成
            if (!keyStore.containsAlias(keystoreAlias)) {
                try {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    keyGenerator.init(masterKeySpec);
                    keyGenerator.generateKey();
                } catch (ProviderException e) {
                    // ProviderException is unchecked; wrapping it reports keystore generation
                    // failures as GeneralSecurityException with the original as cause.
                    throw new GeneralSecurityException(e.getMessage(), e);
                }
            }
            String masterKeyAlias = masterKeySpec.getKeystoreAlias();
            Context prefsContext = AppContextHolder.appContext;
            g1.a_2.b_2 keyTemplate = g1.a_2.b_2.AES256_SIV;
            g1.a_2.c_2 valueTemplate = g1.a_2.c_2.AES256_GCM;
            int aeadConfigValue = i7.b_2.a;
            f7.r_2.f(new i7.a_2(), true);
            f7.r_2.g(new i7.c_2());
            g7.a_2.a();
            Context applicationContext = prefsContext.getApplicationContext();

            j7.a_2.b_2 keysetBuilder = new j7.a_2.b_2();
            keysetBuilder.e = keyTemplate.b;
            // Key keyset: its own keyset name, the "encryptedShare" file, and the template value
            // from AES256_SIV.
            keysetBuilder.d(applicationContext, "__androidx_security_crypto_encrypted_prefs_key_keyset__", "encryptedShare");
            String masterKeyUri = "android-keystore://" + masterKeyAlias;
            if (!masterKeyUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            keysetBuilder.c = masterKeyUri;
            j7.a_2 keysetManager = keysetBuilder.a();
            f7.h_2 hkeyset;
            // The keyset handle is read while holding the manager's monitor, so other code
            // synchronizing on the same manager cannot interleave.
            synchronized (keysetManager) {
                hkeyset = keysetManager.b.b();
            }

            j7.a_2.b_2 valueBuilder = new j7.a_2.b_2();
            valueBuilder.e = valueTemplate.b;
            // Value keyset: same file and master key URI as above, but a different name and the
            // AES256_GCM template.
            valueBuilder.d(applicationContext, "__androidx_security_crypto_encrypted_prefs_value_keyset__", "encryptedShare");
            String valueKeyUri = "android-keystore://" + masterKeyAlias;
            if (!valueKeyUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            valueBuilder.c = valueKeyUri;
            j7.a_2 valueManager = valueBuilder.a();
            f7.h_2 vkeyset;
            synchronized (valueManager) {
                vkeyset = valueManager.b.b();
            }

            // A DeterministicAead gives the same ciphertext for the same input, while an Aead need
            // not, so only the key keyset's primitive is deterministic.
            DeterministicAead hkh = hkeyset.b(DeterministicAead.class);
            Aead vkh = vkeyset.b(Aead.class);
            // Mode 0 is Context.MODE_PRIVATE; the file name matches the one given to both keyset
            // builders.
            return new g1.a_2("encryptedShare", masterKeyAlias,
                    applicationContext.getSharedPreferences("encryptedShare", 0), vkh, hkh);
        } catch (Throwable thrown) {
            // Function0.invoke declares no checked exceptions, so checked keystore and Tink errors
            // pass through sneakyThrow without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    public MasterKeyFactory() {
        super(0);
    }

    // 在不声明受检异常的情况下重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased T is unchecked and does nothing at runtime, so thrown is rethrown
        // as-is; the RuntimeException return type only lets callers write throw before the call,
        // and the method never returns.
        throw (T) thrown;
    }
}
