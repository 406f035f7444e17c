/*
 * Supplies a shared zero-argument Kotlin function that builds a new RecommendPortraitListAdapter
 * over an empty list each time it is invoked, and VideoRecommendView passes it to a lazy delegate.
 */
package com.video.widget;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.video.adapter.RecommendPortraitListAdapter;

import java.util.ArrayList;


public final class AdapterFactory extends Lambda implements Function0 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new RecommendPortraitListAdapter(new ArrayList<>());
    }
}
