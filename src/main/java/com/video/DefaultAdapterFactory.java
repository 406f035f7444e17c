/*
 * Supplies the lazily created adapter for the download screen: each invoke builds a new
 * DownloadAdapter whose data starts as an empty, mutable ArrayList.
 */
package com.video;

import com.video.adapter.DownloadAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultAdapterFactory extends Lambda implements Function0 {
    public static final DefaultAdapterFactory INSTANCE = new DefaultAdapterFactory();

    public DefaultAdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DownloadAdapter(new ArrayList<>());
    }
}
