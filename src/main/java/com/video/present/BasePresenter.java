package com.video.present;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.data.context.AppContextHolder;

import com.findtv.xmys.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BasePresenter implements DefaultLifecycleObserver {

    public CompositeDisposable disposables;

    public <T> void subscribeWithProxyCheck(Observable<T> observable, Function1<? super T, Unit> success, Function1<? super Throwable, Unit> fail) {
        boolean useProxy = false;
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPortText = System.getProperty("http.proxyPort");
        int proxyPort = Integer.parseInt(proxyPortText == null ? "-1" : proxyPortText);
        if (!TextUtils.isEmpty(proxyHost) && proxyPort != -1) {
            useProxy = true;
        }
        // Requests are refused while a system HTTP proxy is configured.
        if (useProxy) {
            Context appContext = AppContextHolder.appContext;
            String sl = appContext.getResources().getString(R.string.error_not_user_proxy);
            fail.invoke(new NullPointerException(sl));
            return;
        }
        Disposable disposable = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        it -> {
                            if (it == null) {
                                fail.invoke(new NullPointerException());
                            } else {
                                success.invoke(it);
                            }
                        },
                        throwable -> fail.invoke(throwable));
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (disposables != null) {
            disposables.dispose();
        }
        owner.getLifecycle().removeObserver(this);
    }
}
