// Stand-in: alias of com.google.crypto.tink.Registry under the renamed name f7.r_2; the key manager
// and wrapper it is given (i7.a_2 AES-SIV, i7.c_2 deterministic-AEAD wrapper) register themselves.
package f7;

import java.security.GeneralSecurityException;

public final class r_2 {
    private r_2() {
    }

    /** registerKeyManager(manager, newKeyAllowed) */
    public static void f(i7.a_2 manager, boolean newKeyAllowed) throws GeneralSecurityException {
        manager.register(newKeyAllowed);
    }

    /** registerPrimitiveWrapper(wrapper) */
    public static void g(i7.c_2 wrapper) throws GeneralSecurityException {
        wrapper.register();
    }
}
