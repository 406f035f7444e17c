// Stand-in: alias of com.google.crypto.tink.daead.DeterministicAeadConfig under the renamed name
// i7.b_2; reading a loads the real config class.
package i7;

public final class b_2 {
    public static final int a = com.google.crypto.tink.daead.DeterministicAeadConfig.LATEST == null ? 0 : 1;

    private b_2() {
    }
}
