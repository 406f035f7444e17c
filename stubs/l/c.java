// Stand-in: alias of kotlin.LazyThreadSafetyMode under the renamed name l.c (an enum can't be
// subclassed, so its constant is handed on)
package l;

public final class c {
    public static final kotlin.LazyThreadSafetyMode SYNCHRONIZED = kotlin.LazyThreadSafetyMode.SYNCHRONIZED;

    private c() {
    }
}
