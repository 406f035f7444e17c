// Stand-in: alias of kotlin.Unit under the renamed name yc.j_2 (used as a type, so its own
// singleton; kotlin.Unit is final)
package yc;

public final class j_2 {
    public static final j_2 a = new j_2();

    private j_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
