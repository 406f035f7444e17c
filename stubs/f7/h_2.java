// Stand-in: alias of com.google.crypto.tink.KeysetHandle under the renamed name f7.h_2; b(Class)
// is getPrimitive, answered under the alias interfaces Aead / DeterministicAead.
package f7;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeysetHandle;

import java.security.GeneralSecurityException;

public final class h_2 {
    public final KeysetHandle real;

    public h_2(KeysetHandle real) {
        this.real = real;
    }

    public <P> P b(Class<P> primitive) throws GeneralSecurityException {
        if (primitive == Aead.class) {
            Aead aead = real.getPrimitive(Aead.class);
            return primitive.cast(new Aead() {
                @Override
                public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
                    return aead.encrypt(plaintext, associatedData);
                }

                @Override
                public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
                    return aead.decrypt(ciphertext, associatedData);
                }
            });
        }
        if (primitive == DeterministicAead.class) {
            DeterministicAead daead = real.getPrimitive(DeterministicAead.class);
            return primitive.cast(new DeterministicAead() {
                @Override
                public byte[] encryptDeterministically(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
                    return daead.encryptDeterministically(plaintext, associatedData);
                }

                @Override
                public byte[] decryptDeterministically(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
                    return daead.decryptDeterministically(ciphertext, associatedData);
                }
            });
        }
        return real.getPrimitive(primitive);
    }
}
