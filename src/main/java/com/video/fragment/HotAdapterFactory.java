/*
 * A stateless zero-argument Kotlin function object. Its single shared INSTANCE creates a new
 * HotSearchAdapter over a fresh empty list on every invoke call.
 */
package com.video.fragment;

import com.video.adapter.HotSearchAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HotAdapterFactory extends Lambda implements Function0 {
        public static final HotAdapterFactory INSTANCE;

        static {
            HotAdapterFactory searchBaseFragment = new HotAdapterFactory();
            INSTANCE = searchBaseFragment;
        }

        public HotAdapterFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The adapter starts empty, so callers must supply items later.
            return new HotSearchAdapter(new ArrayList());
        }
    }
