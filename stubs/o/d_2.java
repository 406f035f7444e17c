// Stand-in: the R8 outline of a Kotlin string template (StringBuilder appends) under the name o.d_2
package o;

public final class d_2 {
    private d_2() {
    }

    public static String a(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c).toString();
    }
}
