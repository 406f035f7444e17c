package com.video;

import com.video.present.UnlockMorePresenter;

import jd.h_2;

import id.a_2;

public final class PresenterFactory extends h_2 implements a_2 {
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    public PresenterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {  // presenter provider
        return new UnlockMorePresenter();
    }
}
