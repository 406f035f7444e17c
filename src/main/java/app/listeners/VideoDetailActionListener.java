/*
 * Click handler for VideoDetailActivity, where $action picks one of several dialog and player
 * actions. Action 0 unlocks an episode by watching an ad: it logs an analytics event, hides the
 * lock overlay and starts an ad load with loaded, failed and completed callbacks. Actions 1, 3, 7
 * and 9 and higher close the page. Actions 2 and 6 retry loading the details about one second
 * later through VideoDetailDelayedTask. Actions 4, 5 and 8 only close the dialog.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.video.MainActivity;
import com.video.VideoDetailActivity;
import com.video.videoplayer.VideoPlayerView;

import app.data.context.AppContextHolder;

public final class VideoDetailActionListener implements View.OnClickListener {
    public final VideoDetailActivity activity;
    public final int $action;

    /**
     * Every branch stores the same activity, so the switch has no effect beyond that assignment.
     */
    public VideoDetailActionListener(VideoDetailActivity videoDetailActivity, int i) {
        this.$action = i;
        switch (i) {
            case 1:
                this.activity = videoDetailActivity;
                return;
            case 2:
                this.activity = videoDetailActivity;
                return;
            case 3:
                this.activity = videoDetailActivity;
                return;
            case 4:
                this.activity = videoDetailActivity;
                return;
            case 5:
                this.activity = videoDetailActivity;
                return;
            case 6:
                this.activity = videoDetailActivity;
                return;
            case 7:
                this.activity = videoDetailActivity;
                return;
            case 8:
                this.activity = videoDetailActivity;
                return;
            case 9:
                this.activity = videoDetailActivity;
                return;
            default:
                this.activity = videoDetailActivity;
                return;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.$action) {
            case 0: {
                Context context = AppContextHolder.appContext;
                // The event goes to MobclickAgent with the application context and is also written
                // to the debug log under the "analysis" tag.
                MobclickAgent.onEvent(context, "event_unlock_episode", "click");
                Log.d("analysis", "event_unlock_episode -> click");
                VideoPlayerView player = activity.getBinding().videoPlayer;
                // The lock overlay is hidden and its unlock animation cleared before the ad
                // loading indicator appears, so the two never show together.
                player.binding.lockUIContainer.setVisibility(View.GONE);
                player.binding.layoutUnLock.clearAnimation();
                activity.getBinding().videoPlayer.binding.adLoading.setVisibility(View.VISIBLE);
                // Passes 1 to loadAd, along with the callbacks for the ad being loaded, failing
                // and completing, each tied to this activity.
                activity.getViewModel().loadAd(activity, 1, new VideoDetailAdLoadedAction(activity),
                        new VideoDetailAdFailedAction(activity), new VideoDetailAdCompleteAction(activity));
                return;
            }
            case 1: {
                activity.dismissCommonDialog();
                // Starts MainActivity before finishing when isSingleActivityTask reports true, so
                // finishing leaves the main screen showing. Otherwise the page just finishes.
                if (activity.isSingleActivityTask()) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                } else {
                    activity.finish();
                }
                return;
            }
            case 2: {
                activity.dismissCommonDialog();
                activity.showLoading();
                // The loading view appears at once, and the reload is posted on scrollVideo so it
                // runs on the main thread about 1000 ms later.
                activity.getBinding().scrollVideo.postDelayed(new VideoDetailDelayedTask(activity, 0), 1000L);
                return;
            }
            case 3: {
                activity.dismissCommonDialog();
                // Same close path as action 1.
                if (activity.isSingleActivityTask()) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                } else {
                    activity.finish();
                }
                return;
            }
            case 4:
                activity.dismissCommonDialog();
                return;
            case 5:
                activity.dismissCommonDialog();
                return;
            case 6: {
                activity.dismissCommonDialog();
                activity.showLoading();
                // Same as action 2, except it builds VideoDetailDelayedTask with kind 1, which
                // also calls loadVideoDetail.
                activity.getBinding().scrollVideo.postDelayed(new VideoDetailDelayedTask(activity, 1), 1000L);
                return;
            }
            case 7: {
                activity.dismissCommonDialog();
                // Same close path as action 1.
                if (activity.isSingleActivityTask()) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                } else {
                    activity.finish();
                }
                return;
            }
            case 8:
                activity.dismissCommonDialog();
                return;
            default:
                // Values 9 and above end here and only close the dialog, even though the
                // constructor accepts them.
                activity.dismissCommonDialog();
                return;
        }
    }
}
