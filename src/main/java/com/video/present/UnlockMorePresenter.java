package com.video.present;

public final class UnlockMorePresenter extends BasePresenter {
}
