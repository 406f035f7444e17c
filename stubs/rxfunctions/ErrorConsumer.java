// Stand-in: alias of io.reactivex.internal.functions.Functions under the renamed name
// rxfunctions.ErrorConsumer (ON_ERROR = ON_ERROR_MISSING, ON_COMPLETE = EMPTY_ACTION)
package rxfunctions;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class ErrorConsumer {
    public static final Consumer<Throwable> ON_ERROR_MISSING = Functions.ON_ERROR_MISSING;
    public static final Action EMPTY_ACTION = Functions.EMPTY_ACTION;
    public static final Consumer<Throwable> ON_ERROR = Functions.ON_ERROR_MISSING;
    public static final Action ON_COMPLETE = Functions.EMPTY_ACTION;

    private ErrorConsumer() {
    }
}
