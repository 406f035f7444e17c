/*
 * Supplies, through one shared instance, a no-argument function that builds a new adapter over an
 * empty list on each call.
 */
package com.video;

import com.video.adapter.DlFinishEpisodeAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EpisodeAdapterFactory extends Lambda implements Function0 {

    public static final EpisodeAdapterFactory INSTANCE = new EpisodeAdapterFactory();

    @Override
    public final Object invoke() {
        return new DlFinishEpisodeAdapter(new ArrayList());
    }

    public EpisodeAdapterFactory() {
        // Arity zero matches the no-argument Function0 contract.
        super(0);
    }
}
