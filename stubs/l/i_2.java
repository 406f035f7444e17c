// Stand-in: alias of kotlin.Unit under the renamed name l.i_2 (used as a type, so its own
// singleton; kotlin.Unit is final)
package l;

public final class i_2 {
    public static final i_2 a = new i_2();

    private i_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
