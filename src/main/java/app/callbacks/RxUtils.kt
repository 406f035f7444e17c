package app.callbacks

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Rx 线程工具
 */
object RxUtils {
    /**
     * Runs callback once on the IO scheduler; the caller does not wait for it and errors are only
     * printed.
     */
    fun runOnIo(callback: () -> Unit) {
        Completable.fromAction { callback() }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { it.printStackTrace() })
    }
}
