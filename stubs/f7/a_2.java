// Stand-in: alias of com.google.crypto.tink.Aead under the renamed name f7.a_2.
package f7;

public interface a_2 extends com.google.crypto.tink.Aead {
}
