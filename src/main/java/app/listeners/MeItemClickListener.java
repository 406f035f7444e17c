/*
 * Routes taps on rows of the Me screen's item list to other activities by row position. Positions
 * 0 to 4 open, in order, the download detail, history, favourite, feedback and unlock-more
 * screens, each with the same left-enter and right-exit animation. Any other position does
 * nothing. Every target except feedback receives the int extra from=1.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.findtv.xmys.R;
import com.video.FavoriteActivity;
import com.video.FeedbackActivity;
import com.video.MeActivity;
import com.video.UnlockMoreActivity;

/**
 * 我的页面菜单项点击监听器
 */
public final class MeItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final com.video.MeActivity activity;

    public MeItemClickListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Activity activity = this.activity;
        // Only the position i picks the target, so the menu's row order must match these branches.
        if (i == 0) {
            Intent intent = new Intent(activity, com.video.DownloadDetailActivity.class);
            intent.putExtra("from", 1);
            activity.startActivity(intent);
            // overridePendingTransition follows startActivity directly so the animation applies to
            // this launch.
            activity.overridePendingTransition(R.anim.anim_enter_left, R.anim.anim_exit_right);
        } else if (i == 1) {
            Intent intent2 = new Intent(activity, com.video.HistoryActivity.class);
            intent2.putExtra("from", 1);
            activity.startActivity(intent2);
            activity.overridePendingTransition(R.anim.anim_enter_left, R.anim.anim_exit_right);
        } else if (i == 2) {
            Intent intent3 = new Intent(activity, FavoriteActivity.class);
            intent3.putExtra("from", 1);
            activity.startActivity(intent3);
            activity.overridePendingTransition(R.anim.anim_enter_left, R.anim.anim_exit_right);
        } else if (i == 3) {
            // Feedback is the only screen launched without the from extra.
            activity.startActivity(new Intent(activity, FeedbackActivity.class));
            activity.overridePendingTransition(R.anim.anim_enter_left, R.anim.anim_exit_right);
        } else if (i == 4) {
            Intent intent4 = new Intent(activity, UnlockMoreActivity.class);
            intent4.putExtra("from", 1);
            activity.startActivity(intent4);
            activity.overridePendingTransition(R.anim.anim_enter_left, R.anim.anim_exit_right);
        }
    }
}
