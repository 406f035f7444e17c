// Stand-in: the R8-outlined StringBuilder helper under the renamed name android.support.v4.media.b_2.
package android.support.v4.media;

public final class b_2 {
    private b_2() {
    }

    public static StringBuilder a(String first) {
        return new StringBuilder(first);
    }
}
