package app.listeners;

import com.video.DownloadRunningActivity;
import com.video.common.bean.event.NetConnectEvent;

import j.a.z.f_2;

/**
 * Pushes a network-change event into the download list; the offline flag follows the event whether
 * connected or not.
 */
public final class NetStateConsumer implements f_2 {

	public final DownloadRunningActivity activity;

	public final NetConnectEvent event;

	public NetStateConsumer(
			DownloadRunningActivity activity,
			NetConnectEvent event
	) {
		this.activity = activity;
		this.event = event;
	}

	@Override
	public final void a(Object it) {
		// Skipped after the activity is destroyed, so a late event never redraws its adapter.
		if (!this.activity.isFinishingOrDestroyed()) {
			// Mark the list as offline whenever the connection is lost
			this.activity.getAdapter().showStatus = !this.event.isConnected();
			this.activity.getAdapter().notifyDataSetChanged();
		}
	}

}
