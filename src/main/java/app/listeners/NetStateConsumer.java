/*
 * Redraws the download list when a network-state event arrives, using the event fixed at
 * construction and ignoring the emitted item; nothing is touched once the activity is finishing or
 * destroyed.
 */
package app.listeners;

import io.reactivex.functions.Consumer;
import com.video.DownloadRunningActivity;
import com.video.common.bean.event.NetConnectEvent;


public final class NetStateConsumer implements Consumer {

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
	public final void accept(Object it) {
		if (!this.activity.isFinishingOrDestroyed()) {
			// Mark the list as offline whenever the connection is lost
			this.activity.getAdapter().showStatus = !this.event.isConnected();
			// Every row is rebound so the changed status flag becomes visible; setting the flag
			// alone redraws nothing.
			this.activity.getAdapter().notifyDataSetChanged();
		}
	}

}
