// Stand-in: the R8 outline of Kotlin string templates (StringBuilder appends) under the name
// strings.StringConcat
package strings;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c).toString();
    }
}
