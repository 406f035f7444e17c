/*
 * Wraps two Kotlin functions for use both as an RxJava Consumer and through the zb.o_2 method f.
 * As a Consumer, it sends a non-null item to onSuccess and replaces a null item with a new
 * NullPointerException that goes to onFail. In f the roles differ: onFail receives the argument,
 * and onSuccess receives any Exception that call throws.
 */
package app.callbacks;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SafeResultCallback implements zb.o_2, Consumer {
    public final int type;
    public final Function1 onFail;
    public final Function1 onSuccess;

    public SafeResultCallback(Function1 onFail, Function1 onSuccess, int type) {
        this.type = type;
        this.onFail = onFail;
        this.onSuccess = onSuccess;
    }

    @Override
    public void accept(Object obj) {
        Function1 fail = this.onFail;
        Function1 callback = this.onSuccess;
        Intrinsics.checkNotNullParameter(fail, "$fail");
        Intrinsics.checkNotNullParameter(callback, "$success");
        if (obj == null) {
            fail.invoke(new NullPointerException());
        } else {
            callback.invoke(obj);
        }
    }

    @Override
    public void f(zb.n_2 emitter) {
        Function1 callback;
        Function1 fail;
        // Every type value runs the same steps, so type does not change the behaviour of f.
        switch (this.type) {
            case 0:
                callback = this.onFail;
                fail = this.onSuccess;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(fail, "$fail");
                try {
                    callback.invoke(emitter);
                } catch(Exception exc) {
                    fail.invoke(exc);
                }
                break;
            default:
                callback = this.onFail;
                fail = this.onSuccess;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(fail, "$fail");
                try {
                    callback.invoke(emitter);
                } catch(Exception ex) {
                    fail.invoke(ex);
                }
        }
    }
}
