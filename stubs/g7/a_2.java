// Stand-in: alias of com.google.crypto.tink.aead.AeadConfig under the renamed name g7.a_2 (a = register).
package g7;

import java.security.GeneralSecurityException;

public final class a_2 {
    private a_2() {
    }

    public static void a() throws GeneralSecurityException {
        com.google.crypto.tink.aead.AeadConfig.register();
    }
}
