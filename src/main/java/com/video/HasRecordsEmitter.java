/*
 * A one-argument Kotlin function that takes an RxJava emitter, loads every row from the Room
 * favorite DAO and emits whether any row exists.
 */
package com.video;

import com.video.common.db.RoomDatabaseUtils;

import io.reactivex.ObservableEmitter;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 判断是否存在下载记录
 */
public final class HasRecordsEmitter extends Lambda implements Function1 {
    public static final HasRecordsEmitter INSTANCE = new HasRecordsEmitter();

    public HasRecordsEmitter() {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ObservableEmitter emitter = (ObservableEmitter) o;
        // A disposed emitter gets no query and no value.
        if (!emitter.isDisposed()) {
            Collection records = RoomDatabaseUtils.Companion.getInstance().getFavoriteDao().getAll();
            // A null or empty list emits false, and any row emits true.
            emitter.onNext(!(records == null || records.isEmpty()));
        }
        return Unit.INSTANCE;
    }
}
