/*
 * A click handler that first closes the activity's common dialog and then asks the activity to
 * parse the play URL, using the title and playlist captured when the listener was built.
 */
package app.listeners;

import android.view.View;

import com.video.VideoDetailActivity;

import java.util.ArrayList;

public final class VideoDetailClickListener implements View.OnClickListener {

	public final VideoDetailActivity activity;

	public final String url;

	public final String title;

	public final ArrayList playList;

	public VideoDetailClickListener(
			VideoDetailActivity activity,
			String url,
			String title,
			ArrayList playList
	) {
		this.activity = activity;
		this.url = url;
		this.title = title;
		this.playList = playList;
	}

	@Override
	public final void onClick(View it) {
		this.activity.dismissCommonDialog();
		this.activity.parsePlayUrl(this.url, this.title, this.playList);
	}

}
