/*
 * An RxJava Consumer that forwards each received item to one Kotlin Function1, with the int type
 * choosing how the item is cast first. Types 1, 6 and 9 cast to Throwable, and types 0 and 8 pass
 * the item as it is. Types 2, 3, 4, 5, 7, 10 and any other value cast to Long. One class thus
 * serves as a success, failure or numeric callback depending on the type it was built with.
 */
package app.callbacks;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback implements Consumer {
    public final int type;
    public final Function1 callback;

    public ResultCallback(Function1 callback, int type) {
        this.type = type;
        // The switch has only a default branch, so every type stores the callback unchanged.
        switch (type) {
            default:
                this.callback = callback;
        }
    }

    @Override
    public final void accept(Object arg) {
        Function1 function;
        Long number;
        Throwable error;
        switch (this.type) {
            case 0:
                function = this.callback;
                // The quoted names only label the exception thrown when the stored callback is
                // null; they do not change behaviour.
                Intrinsics.checkNotNullParameter(function, "$success");
                function.invoke(arg);
                break;
            case 1:
                function = this.callback;
                Intrinsics.checkNotNullParameter(function, "$fail");
                // An item that is not a Throwable fails here with ClassCastException before the
                // callback runs.
                function.invoke((Throwable) arg);
                break;
            case 2:
                function = this.callback;
                // The Long cases reject a null item through the check below, whereas types 0 and 8
                // forward a null item.
                number = (Long) arg;
                Intrinsics.checkNotNullParameter(function, "$success");
                Intrinsics.checkNotNullExpressionValue(number, "it");
                function.invoke(number);
                break;
            case 3:
                function = this.callback;
                number = (Long) arg;
                Intrinsics.checkNotNullParameter(function, "$exc");
                Intrinsics.checkNotNullExpressionValue(number, "it");
                function.invoke(number);
                break;
            case 4:
                function = this.callback;
                number = (Long) arg;
                Intrinsics.checkNotNullParameter(function, "$success");
                Intrinsics.checkNotNullExpressionValue(number, "it");
                function.invoke(number);
                break;
            case 5:
                function = this.callback;
                number = (Long) arg;
                Intrinsics.checkNotNullParameter(function, "$success");
                Intrinsics.checkNotNullExpressionValue(number, "it");
                function.invoke(number);
                break;
            case 6:
                function = this.callback;
                error = (Throwable) arg;
                Intrinsics.checkNotNullParameter(function, "$fail");
                Intrinsics.checkNotNullExpressionValue(error, "it");
                function.invoke(error);
                break;
            case 7:
                function = this.callback;
                number = (Long) arg;
                Intrinsics.checkNotNullParameter(function, "$exc");
                Intrinsics.checkNotNullExpressionValue(number, "it");
                function.invoke(number);
                break;
            case 8:
                function = this.callback;
                Intrinsics.checkNotNullParameter(function, "$success");
                function.invoke(arg);
                break;
            case 9:
                function = this.callback;
                Intrinsics.checkNotNullParameter(function, "$fail");
                function.invoke((Throwable) arg);
                break;
            case 10:
                function = this.callback;
                number = (Long) arg;
                Intrinsics.checkNotNullParameter(function, "$exc");
                Intrinsics.checkNotNullExpressionValue(number, "it");
                function.invoke(number);
                break;
            default:
                // Unknown types such as 42 land here: an item 5L is checked as non-null and passed
                // on as 5L, while an Integer 5 throws ClassCastException.
                function = this.callback;
                number = (Long) arg;
                Intrinsics.checkNotNullParameter(function, "$success");
                Intrinsics.checkNotNullExpressionValue(number, "it");
                function.invoke(number);
        }
    }
}
