/*
 * Function0 run by SecureKeyStore's synchronized lazy to create its single instance; invoke itself
 * returns a new SecureKeyStore on every call.
 */
package app.callbacks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SecureKeyStoreFactory extends Lambda implements Function0 {
    public static final SecureKeyStoreFactory INSTANCE = new SecureKeyStoreFactory();

    @Override
    public Object invoke() {
        return new SecureKeyStore();
    }

    public SecureKeyStoreFactory() {
        super(0);
    }
}
