/*
 * Supplies a VideoCompleteListener whose onVideoComplete callback does nothing and always returns
 * false.
 */
package com.video;

import com.video.videoplayer.VideoPlayerView;

public final class DefaultVideoCompleteListener implements VideoPlayerView.VideoCompleteListener {
    @Override
    public boolean onVideoComplete() {
        return false;
    }
}
