/*
 * Moves work off the main thread with RxJava. Neither helper keeps the Disposable, so a started
 * task cannot be cancelled.
 */
package app.callbacks

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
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

    /**
     * Runs source on the IO scheduler and hands each value it emits to onNext on the main thread;
     * errors are only printed.
     */
    fun <T : Any> runOnIoThread(source: (ObservableEmitter<T>) -> Unit, onNext: (T) -> Unit) {
        // source delivers values by calling onNext on its emitter and runs once per call;
        // completing is left to source.
        Observable.create<T> { source(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onNext(it) }, { it.printStackTrace() })
    }
}
