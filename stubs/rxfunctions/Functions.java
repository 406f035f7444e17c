// Stand-in: alias of io.reactivex.internal.functions.Functions under the renamed name
// rxfunctions.Functions (c, c_3 = EMPTY_ACTION, e = ON_ERROR_MISSING)
package rxfunctions;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class Functions {
    public static final Action c = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
    public static final Action c_3 = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
    public static final Consumer<Throwable> e = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;

    private Functions() {
    }
}
