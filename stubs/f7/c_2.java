// Stand-in: alias of com.google.crypto.tink.DeterministicAead under the renamed name f7.c_2.
package f7;

public interface c_2 extends com.google.crypto.tink.DeterministicAead {
}
