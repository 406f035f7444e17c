// Stand-in: alias of androidx.security.crypto.MasterKeys under the renamed name g1.b_2 (a = KEY_SIZE).
package g1;

public final class b_2 {
    public static final int a = 256;

    private b_2() {
    }
}
