/*
 * Serializes onNext, onError and onComplete from possibly concurrent callers onto one downstream
 * Observer. The caller that sets emitting delivers directly; other callers queue their signal in a
 * linked array of 4-slot chunks, and the emitting thread drains that queue before clearing
 * emitting. done is volatile so the checks outside the lock can skip work after termination, while
 * emitting and queue change only under the lock. onSubscribe must run first, because dispose,
 * isDisposed and the null-value path in onNext all use upstream.
 */
package rx.subscribers;

import io.reactivex.disposables.Disposable;
import internaldisposables.DisposableHelper;
import plugins.RxJavaPlugins;
import rxutil.LinkedArray;
import rxutil.NotificationLite;

import reactive.Observer;

/**
 * Forwards onNext and onTermination as-is as long as one thread is serving at a time,
 * otherwise, it enqueues each item until that serving lock can be acquired.
 *
 * <p>Note that onSubscribe is not serialized.
 *
 * @param <T> the value type
 */
public final class SerializedObserver<T> implements Observer<T>, Disposable {

    public final Observer<? super T> downstream;

    public Disposable upstream;

    public boolean emitting;

    public LinkedArray<Object> queue;

    public volatile boolean done;

    public SerializedObserver(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void onComplete() {
        // Fast check without locking; it is repeated inside the lock because another thread may
        // terminate in between.
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // Another thread is emitting, so the completion marker is queued and done stays false;
            // the drain loop delivers it after the items queued before it.
            if (emitting) {
                LinkedArray<Object> q = queue;
                if (q == null) {
                    q = new LinkedArray<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.COMPLETE);
                return;
            }
            done = true;
            emitting = true;
        }
        downstream.onComplete();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onError(Throwable e) {
        if (done) {
            // Errors after termination go to the global RxJava error handler instead of being
            // dropped.
            RxJavaPlugins.onError(e);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                if (emitting) {
                    // done is set at once so no further signals are accepted while the error waits
                    // for the emitting thread.
                    done = true;
                    LinkedArray<Object> q = queue;
                    if (q == null) {
                        q = new LinkedArray<Object>(4);
                        queue = q;
                    }
                    NotificationLite.ErrorNotification error =new NotificationLite.ErrorNotification(e);
                    q.array[0] = error;
                    return;
                }
                done = true;
                emitting = true;
                reportError = false;
            }
        }
        if (reportError) {
            RxJavaPlugins.onError(e);
            return;
        }
        downstream.onError(e);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }

        if (t == null) {
            // A null value breaks the protocol: upstream is cancelled and the stream ends with a
            // NullPointerException.
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                LinkedArray<Object> q = queue;
                if (q == null) {
                    q = new LinkedArray<Object>(4);
                    queue = q;
                }
                q.add(t);
                return;
            }
            emitting = true;
        }

        downstream.onNext(t);

        // Takes the whole queue under the lock, delivers it outside the lock, and repeats until a
        // pass finds nothing queued; in onNext this is the only place emitting is cleared.
        for (;;) {
            LinkedArray<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            Observer<? super T> leaf = this.downstream;
            // Each chunk holds 4 items, and slot 4 links to the next chunk; a null slot ends the
            // filled part. Example: 6 queued items fill chunk one and slots 0 and 1 of chunk two,
            // and the loop stops at slot 2.
            for (Object[] array = q.array; array != null; array = (Object[])array[4]) {
                for (int i = 0; i < 4; i++) {
                    Object o = array[i];
                    if (o == null) {
                        break;
                    }
                    // accept returns true once it has delivered a terminal signal, which ends
                    // emission.
                    if (NotificationLite.accept(o, leaf)) {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onSubscribe(Disposable s) {
        // Only when validate accepts s is it stored and this wrapper handed downstream as its
        // Disposable.
        if (DisposableHelper.validate(this.upstream, s)) {
            this.upstream = s;
            downstream.onSubscribe(this);
        }
    }
}
