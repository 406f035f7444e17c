/*
 * Splits one RxJava Consumer into two Kotlin callbacks. A non-null value goes unchanged to the
 * success function, while null becomes a fresh NullPointerException handed to the failure
 * function, so exactly one callback runs per value.
 */
package app.feedback;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class FailSuccessConsumer implements Consumer {
    public final Function1 $fail;
    public final Function1 $success;

    @Override
    public final void accept(final Object value) {
        final Function1 $fail = this.$fail;
        final Function1 $success = this.$success;
        // a null result is reported as a failure
        if (value == null) {
            $fail.invoke(new NullPointerException());
        }
        else {
            $success.invoke(value);
        }
    }

    public FailSuccessConsumer(final Function1 $fail, final Function1 $success) {
        super();
        this.$fail = $fail;
        this.$success = $success;
    }
}
