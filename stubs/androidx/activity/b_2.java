// Stand-in: the R8 outline of a Kotlin string template (StringBuilder appends) under the name
// androidx.activity.b_2
package androidx.activity;

public final class b_2 {
    private b_2() {
    }

    public static String a(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c).toString();
    }
}
