package com.video.present;

public final class FeedbackPresenter extends BasePresenter {
}
