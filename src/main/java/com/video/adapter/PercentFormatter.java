/*
 * A Kotlin no-argument function that returns a new "0.00%" DecimalFormat on each call.
 * DlRunningAdapter passes the shared INSTANCE to LazyKt.lazy, so each adapter builds its format
 * only once.
 */
package com.video.adapter;

import java.text.DecimalFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PercentFormatter extends Lambda implements Function0 {
    public static final PercentFormatter INSTANCE = new PercentFormatter();

    public PercentFormatter() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DecimalFormat("0.00%");
    }
}
