// Stand-in: the R8-outlined StringBuilder helper under the renamed name androidx.activity.result.c_2.
package androidx.activity.result;

public final class c_2 {
    private c_2() {
    }

    public static StringBuilder a(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
