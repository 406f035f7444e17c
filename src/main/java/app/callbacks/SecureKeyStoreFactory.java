package app.callbacks;

/**
 * Zero-argument factory the lazy holder calls to create the store.
 */
public final class SecureKeyStoreFactory extends jd.h_2 implements id.a_2 {
    public static final SecureKeyStoreFactory INSTANCE = new SecureKeyStoreFactory();

    @Override
    public Object invoke() {
        return new SecureKeyStore();
    }

    public SecureKeyStoreFactory() {
        super(0);
    }
}
