/*
 * A stateless zero-argument Kotlin function object. Its single shared INSTANCE builds a new
 * HistorySearchAdapter over a fresh empty list each time it is invoked.
 */
package com.video.fragment;

import com.video.adapter.HistorySearchAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HistoryAdapterFactory extends Lambda implements Function0 {
        public static final HistoryAdapterFactory INSTANCE;

        static {
            HistoryAdapterFactory searchBaseFragment = new HistoryAdapterFactory();
            INSTANCE = searchBaseFragment;
        }

        public HistoryAdapterFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Each call allocates a new ArrayList, so two adapters never share one backing list.
            return new HistorySearchAdapter(new ArrayList());
        }
    }
