/*
 * Acts as a shared zero-argument Kotlin function whose every invoke builds a new FavoriteAdapter
 * over a fresh empty list.
 */
package com.video;

import com.video.adapter.FavoriteAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavoriteAdapterFactory extends Lambda implements Function0 {
    public static final FavoriteAdapterFactory INSTANCE = new FavoriteAdapterFactory();

    public FavoriteAdapterFactory() {
        // Arity 0 matches the no-argument invoke below.
        super(0);
    }

    @Override
    public Object invoke() {
        return new FavoriteAdapter(new ArrayList());
    }
}
