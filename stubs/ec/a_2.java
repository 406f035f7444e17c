// Stand-in: alias of io.reactivex.internal.functions.Functions under the renamed name ec.a_2
// (c = EMPTY_ACTION, e = ON_ERROR_MISSING)
package ec;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class a_2 {
    public static final Action c = Functions.EMPTY_ACTION;
    public static final Consumer<Throwable> e = Functions.ON_ERROR_MISSING;

    private a_2() {
    }
}
