/*
 * Click handler that only dismisses the detail screen's common dialog; despite its name, it
 * triggers no reload.
 */
package app.listeners;

import android.view.View;

import com.video.VideoDetailActivity;

public final class VideoDetailRefreshClickListener2 implements View.OnClickListener {
    public final VideoDetailActivity self;

    public VideoDetailRefreshClickListener2(VideoDetailActivity self) {
        this.self = self;
    }

    @Override
    public final void onClick(View v) {
        self.dismissCommonDialog();
    }
}
