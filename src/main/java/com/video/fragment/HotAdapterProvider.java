/*
 * Zero-argument function for LazyKt.lazy that returns a new HotSearchAdapter over an empty
 * ArrayList on each invoke; INSTANCE is stateless and shared.
 */
package com.video.fragment;

import com.video.adapter.HotSearchAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HotAdapterProvider extends Lambda implements Function0 {
    public static final HotAdapterProvider INSTANCE = new HotAdapterProvider();

    public HotAdapterProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new HotSearchAdapter(new ArrayList<>());
    }
}
