/*
 * Click handler that hides the held description view by setting it to GONE, so it no longer takes
 * up layout space.
 */
package app.banner;

import android.view.View;

import com.video.widget.VideoDesView;

public final class DesViewHideClickListener implements View.OnClickListener {
    public final VideoDesView desView;

    public DesViewHideClickListener(VideoDesView desView) {
        this.desView = desView;
    }

    @Override
    public final void onClick(View view) {
        this.desView.setVisibility(View.GONE);
    }
}
