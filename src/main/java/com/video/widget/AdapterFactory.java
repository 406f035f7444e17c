package com.video.widget;

import com.video.adapter.RecommendPortraitListAdapter;

import java.util.ArrayList;

import jd.h_2;

public final class AdapterFactory extends h_2 implements id.a_2 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new RecommendPortraitListAdapter(new ArrayList<>());
    }
}
