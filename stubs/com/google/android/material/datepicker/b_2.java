// Stand-in: view binding of layout/fragment_search_base (a ConstraintLayout root) under the renamed
// name com.google.android.material.datepicker.b_2, as SearchBaseFragment builds and reads it
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.base.LoadingView;

public final class b_2 implements ViewBinding {
    public final ConstraintLayout b;
    /** flowLayout: the history chips */
    public final RecyclerView c;
    /** historyGroup */
    public final Group d;
    /** hotRecycler */
    public final RecyclerView e;
    /** ivDelete */
    public final FrameLayout f;
    /** searchLoading */
    public final LoadingView g;
    /** tvHistory */
    public final TextView h;
    /** tvHotSearchTitle */
    public final TextView i;

    public b_2(ConstraintLayout b, RecyclerView c, Group d, RecyclerView e, FrameLayout f, LoadingView g, TextView h, TextView i) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    @Override
    public View getRoot() {
        return b;
    }
}
