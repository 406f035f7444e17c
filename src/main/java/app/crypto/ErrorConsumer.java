/*
 * Shared, stateless error handler for a reactive stream that prints the stack trace of each
 * Throwable it receives and ignores a null one.
 */
package app.crypto;

import io.reactivex.functions.Consumer;
import com.video.base.BaseApplication;

public final  class ErrorConsumer implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable e = (Throwable) obj;

        BaseApplication application = BaseApplication.instance;
        if (e == null) {
            return;
        }
        e.printStackTrace();
    }
}
