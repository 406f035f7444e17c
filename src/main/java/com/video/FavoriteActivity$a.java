/*
 * Supplies the lazy initializer for the favorites adapter: its single shared instance builds a
 * FavoriteAdapter over a new empty list.
 */
package com.video;

import com.video.adapter.FavoriteAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavoriteActivity$a extends Lambda implements Function0 {

    public static final FavoriteActivity$a INSTANCE = new FavoriteActivity$a();

    @Override
    public Object invoke() {
        return new FavoriteAdapter(new ArrayList());
    }

    public FavoriteActivity$a() {
        super(0);
    }
}
