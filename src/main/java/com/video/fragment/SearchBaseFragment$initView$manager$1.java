/*
 * FlexboxLayoutManager subclass that adds nothing: the constructor only passes the context up, so
 * all layout behaviour comes from the library and the caller's settings.
 */
package com.video.fragment;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * The history chips' layout manager that SearchBaseFragment.initView makes; initView sets its
 * direction (row) and wrap mode (wrap).
 */
public final class SearchBaseFragment$initView$manager$1 extends FlexboxLayoutManager {

    public SearchBaseFragment$initView$manager$1(Context context) {
        super(context);
    }
}
