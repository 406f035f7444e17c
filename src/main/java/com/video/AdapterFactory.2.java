/*
 * Builds a new HistoryAdapter around an empty ArrayList each time it is invoked, with one shared
 * INSTANCE available as a no-argument factory.
 */
package com.video;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.video.adapter.HistoryAdapter;

import java.util.ArrayList;



public final class AdapterFactory extends Lambda implements Function0 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new HistoryAdapter(new ArrayList());
    }
}
