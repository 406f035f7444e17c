// Stand-in: alias of io.reactivex.internal.functions.Functions under the renamed name j.a.a0.b.a
// (c_3 = EMPTY_ACTION)
package j.a.a0.b;

import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

public final class a {
    public static final Action c_3 = Functions.EMPTY_ACTION;

    private a() {
    }
}
