// Stand-in: the R8 outline of a Kotlin string template (StringBuilder appends) under the name o.c_2
package o;

public final class c_2 {
    private c_2() {
    }

    public static String a(String a, long b) {
        return new StringBuilder().append(a).append(b).toString();
    }
}
