// Stand-in: alias of com.google.crypto.tink.daead.DeterministicAeadWrapper under the renamed name i7.c_2.
package i7;

import java.security.GeneralSecurityException;

public final class c_2 {
    public void register() throws GeneralSecurityException {
        com.google.crypto.tink.daead.DeterministicAeadWrapper.register();
    }
}
