package com.video.present;

public final class SearchPresenter extends BasePresenter {
}
