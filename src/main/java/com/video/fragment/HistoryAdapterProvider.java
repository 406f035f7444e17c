/*
 * Zero-argument Kotlin function used as a lazy initializer. Each invoke builds a new
 * HistorySearchAdapter over an empty ArrayList, and the shared INSTANCE holds no state.
 */
package com.video.fragment;

import com.video.adapter.HistorySearchAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HistoryAdapterProvider extends Lambda implements Function0 {
    public static final HistoryAdapterProvider INSTANCE = new HistoryAdapterProvider();

    public HistoryAdapterProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new HistorySearchAdapter(new ArrayList<>());
    }
}
