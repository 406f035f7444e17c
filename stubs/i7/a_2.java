// Stand-in: alias of com.google.crypto.tink.daead.AesSivKeyManager under the renamed name i7.a_2.
package i7;

import java.security.GeneralSecurityException;

public final class a_2 {
    public void register(boolean newKeyAllowed) throws GeneralSecurityException {
        com.google.crypto.tink.daead.AesSivKeyManager.register(newKeyAllowed);
    }
}
