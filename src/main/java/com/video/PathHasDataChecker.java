package com.video;

import com.video.common.db.RoomDatabaseUtils;

import id.l_2;

import java.util.Collection;

import jd.h_2;

import yc.j_2;

import zb.n_2;

/**
 * Stateless single instance that reports whether any favorite records are stored.
 */
public final class PathHasDataChecker extends h_2 implements l_2 {
    public static final PathHasDataChecker INSTANCE;
    static {
        INSTANCE = new PathHasDataChecker();
    }

    public PathHasDataChecker() {
        super(1);
    }

    public final j_2 invoke(n_2 emitter) {
        // Nothing is emitted once the subscriber has disposed.
        if (!emitter.isDisposed()) {
            Collection collectionH = RoomDatabaseUtils.companion.getInstance().getFavoriteDao().getAll();
            // A null result from the DAO counts as empty, so this emits false. Exactly one value
            // is emitted per run.
            emitter.onNext(Boolean.valueOf(!(collectionH == null || collectionH.isEmpty())));
        }
        return j_2.a;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((n_2) obj);
    }
}
