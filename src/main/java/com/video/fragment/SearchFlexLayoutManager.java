/*
 * Lays items out in wrapping flexbox rows. The only change from the base manager is that
 * canScrollVertically always returns false.
 */
package com.video.fragment;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * Flexbox layout manager that never scrolls vertically.
 */
public final class SearchFlexLayoutManager extends FlexboxLayoutManager {
    public SearchFlexLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
