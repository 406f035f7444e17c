/*
 * Returns a Function1 that takes the emitter passed by PathActivity's chain. Unless that emitter
 * is disposed, it reads all favorites from the Room DAO and emits true if the collection is
 * non-empty, and false if it is null or empty.
 */
package com.video;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.video.common.db.RoomDatabaseUtils;


import java.util.Collection;



import zb.n_2;

public final class PathHasDataChecker extends Lambda implements Function1 {
    public static final PathHasDataChecker INSTANCE;
    static {
        INSTANCE = new PathHasDataChecker();
    }

    public PathHasDataChecker() {
        super(1);
    }

    public final Unit invoke(n_2 emitter) {
        if (!emitter.isDisposed()) {
            Collection collectionH = RoomDatabaseUtils.companion.getInstance().getFavoriteDao().getAll();
            emitter.onNext(Boolean.valueOf(!(collectionH == null || collectionH.isEmpty())));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((n_2) obj);
    }
}
