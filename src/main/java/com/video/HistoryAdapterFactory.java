/*
 * Supplies one shared no-argument function that builds a fresh HistoryAdapter, backed by a new
 * empty list, on each invocation.
 */
package com.video;

import com.video.adapter.HistoryAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HistoryAdapterFactory extends Lambda implements Function0 {
    public static final HistoryAdapterFactory INSTANCE = new HistoryAdapterFactory();

    @Override
    public Object invoke() {
        return new HistoryAdapter(new ArrayList());
    }

    public HistoryAdapterFactory() {
        // Arity zero matches Function0's no-argument invoke.
        super(0);
    }
}
