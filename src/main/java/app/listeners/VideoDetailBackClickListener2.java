/*
 * Back action on the video detail screen: it closes the common dialog, then finishes the activity.
 * When the activity is alone in its task, it starts MainActivity first so the user lands on the
 * main screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.video.MainActivity;
import com.video.VideoDetailActivity;

public final class VideoDetailBackClickListener2 implements View.OnClickListener {
    public final VideoDetailActivity self;

    public VideoDetailBackClickListener2(VideoDetailActivity self) {
        this.self = self;
    }

    @Override
    public final void onClick(View v) {
        self.dismissCommonDialog();
        if (self.isSingleActivityTask()) {
            self.startActivity(new Intent(self, MainActivity.class));
            self.finish();
        } else {
            self.finish();
        }
    }
}
