// Stand-in: the R8 outline of Kotlin string templates (StringBuilder appends) under the name
// runtime.Strings
package runtime;

public final class Strings {
    private Strings() {
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e).toString();
    }
}
