// Stand-in: alias of io.reactivex.internal.functions.Functions.emptyConsumer() under the renamed
// name rxhelpers.EmptyAction
package rxhelpers;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class EmptyAction {
    public static final Consumer<Object> INSTANCE = Functions.emptyConsumer();

    private EmptyAction() {
    }
}
