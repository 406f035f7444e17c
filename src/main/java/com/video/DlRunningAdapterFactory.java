/*
 * Shared singleton Function0 whose invoke builds a new DlRunningAdapter over a fresh empty
 * ArrayList on every call.
 */
package com.video;

import kotlin.jvm.functions.Function0;
import com.video.adapter.DlRunningAdapter;

import java.util.ArrayList;

import l.o.c.i_2;

public final class DlRunningAdapterFactory extends i_2 implements Function0 {
    public static final DlRunningAdapterFactory INSTANCE = new DlRunningAdapterFactory();

    @Override
    public Object invoke() {
        // Each adapter gets its own list, so no list is shared between calls.
        return new DlRunningAdapter(new ArrayList<>());
    }

    public DlRunningAdapterFactory() {
        super(0);
    }
}
