/*
 * Supplies a new percent DecimalFormat on each invoke, as a zero-argument Kotlin function shared
 * through INSTANCE.
 */
package com.video.adapter;

import java.text.DecimalFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DecimalFormatProvider extends Lambda<DecimalFormat> implements Function0<DecimalFormat> {
    public static final DecimalFormatProvider INSTANCE = new DecimalFormatProvider();

    public DecimalFormatProvider() {
        super(0);
    }

    @Override // l.o.b.Function0
    public DecimalFormat invoke() {
        // The pattern scales by 100 and keeps two decimals, so 0.1234 formats as 12.34%.
        return new DecimalFormat("0.00%");
    }
}
