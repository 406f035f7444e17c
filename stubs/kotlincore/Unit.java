// Stand-in: alias of kotlin.Unit under the renamed name kotlincore.Unit
package kotlincore;

public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
