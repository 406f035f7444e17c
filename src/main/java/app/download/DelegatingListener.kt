/*
 * Routes callbacks from several views and download helpers through one listener object. Each
 * constructor stores its owner, and each callback casts that owner back to the one type it serves,
 * so a callback only works on an instance built with the matching owner and otherwise throws
 * ClassCastException. Banner clicks open either a detail screen or an outside link, and item
 * clicks and earned rewards are passed straight on. The event callback syncs download rows in the
 * database with both download engines and posts the touched rows on the EventBus.
 */
package app.download

import io.reactivex.functions.Consumer
import aa.AppContextHolder
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.exoplayer2.database.DatabaseIOException
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.upstream.n_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.video.VideoDetailActivity
import com.video.common.bean.Carousel
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.DownloadEntity
import com.video.videoplayer.player.ExoPlayerView
import com.video.widget.VideoRecommendView
import com.youth.banner.listener.OnBannerListener
import downloader.DownloadAppSD
import app.banner.HomeHeaderView
import org.greenrobot.eventbus.EventBus
import ads.RewardedAdUtils
import y4.DownloadIndex
import y4.DownloadTask

class DelegatingListener : Consumer, n_2.b_2, OnBannerListener<Any?>, OnItemClickListener, OnUserEarnedRewardListener {
    /**
     * Held as Any because five constructors feed it; each callback, not the field, decides which
     * concrete type it must be.
     */
    private val owner: Any

    constructor(owner: HomeHeaderView) {
        this.owner = owner
    }

    constructor(owner: ExoPlayerView) {
        this.owner = owner
    }

    constructor(owner: VideoRecommendView) {
        this.owner = owner
    }

    constructor(owner: SdDownloadManager) {
        this.owner = owner
    }

    constructor(owner: RewardedAdUtils) {
        this.owner = owner
    }

    // com.youth.banner.listener.OnBannerListener
    override fun OnBannerClick(data: Any?, position: Int) {
        val headerView = owner as HomeHeaderView
        val carousel = data as Carousel
        // A carousel with an empty url goes to the in-app detail screen by its numeric id; any
        // other url opens an outside viewer instead.
        if (TextUtils.isEmpty(carousel.url)) {
            VideoDetailActivity.start(headerView.context, carousel.id.toLong())
        } else {
            val url = carousel.url!!
            if (!TextUtils.isEmpty(url)) {
                // Open the carousel link outside the app
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context rather than from an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.data = Uri.parse(url)
                AppContextHolder.appContext.startActivity(intent)
            }
        }
    }

    @Throws(DatabaseIOException::class)
    override fun onEvent(eventData: Any?) {
        // Runs two passes over the download table and collects every row it touches in list1, so
        // one event carries them all; the event is posted even when list1 is empty.
        val manager = owner as SdDownloadManager
        val list = manager.downloadDao.findByState(2)
        val list1 = ArrayList<DownloadEntity>()
        if (!(list == null || list.isEmpty())) {
            // First pass: rows in state 2 are matched by downloadUrl against the download index,
            // and rows with no url or no index entry are skipped and not posted.
            val downloadIndex: DownloadIndex = SdDownloadManager.mDownloadManager.downloadIndex
            for (entity in list) {
                if (TextUtils.isEmpty(entity.downloadUrl)) {
                    continue
                }
                val download = (downloadIndex as DefaultDownloadIndex).getDownload(entity.downloadUrl) ?: continue
                // When the indexed download reports state 2, the row moves to state 3, so the
                // state 3 query in the second pass already sees it.
                if (download.state == 2) {
                    entity.state = 3
                }
                entity.bytesDownloaded = download.progress.bytesDownloaded
                entity.percentDownloaded = download.progress.percentDownloaded
                RoomDatabaseUtils.getInstance().downloadDao().update(entity)
                list1.add(entity)
            }
        }
        // Second pass: rows in state 3 are compared with the in-memory tasks of DownloadAppSD,
        // using only tasks whose own state is 2.
        val list2 = manager.downloadDao.findByState(3)
        if (!(list2 == null || list2.isEmpty())) {
            val currentDownloads: List<DownloadTask> = DownloadAppSD.getDownloadManager().currentDownloads
            if (currentDownloads.isNotEmpty()) {
                val list3 = currentDownloads.filter { it.state == 2 }
                if (list3.isNotEmpty()) {
                    for (task in list3) {
                        val entity = manager.downloadDao.findByUrl(task.request.id)
                        // A task in state 2 whose row exists but is in neither state 2 nor 3 is
                        // removed from activeDownloads and given stop reason 100; tasks with no
                        // row are left alone.
                        if (entity != null && entity.state != 3 && entity.state != 2) {
                            manager.activeDownloads.remove(task.request.id)
                            SdDownloadManager.mDownloadManager.setStopReason(task.request.id, 100)
                        }
                    }
                    for (entity in list2) {
                        for (task in list3) {
                            if (task.request.id == entity.downloadUrl) {
                                if (entity.bytesDownloaded > 0L) {
                                    // Speed is the growth over the stored byte count, e.g. stored
                                    // 40960 and task now at 102400 give 61440; the random fallback
                                    // lies from 153600 up to just under 256000.
                                    entity.speed = task.progress.bytesDownloaded - entity.bytesDownloaded
                                } else {
                                    // No earlier byte count to compare against; use a random speed value
                                    entity.speed = (Math.random() * 102400 + 153600).toLong()
                                }
                                // The stored count is overwritten only after the speed is
                                // computed, so the next event measures from this value.
                                entity.bytesDownloaded = task.progress.bytesDownloaded
                                entity.percentDownloaded = task.progress.percentDownloaded
                                manager.downloadDao.update(entity)
                                list1.add(entity)
                            }
                        }
                    }
                }
            }
        }
        EventBus.getDefault().post(DownloadListEvent(list1))
        Log.d("NewDownloadManagerSD", "-startUiTimer\u8ba1\u65f6\u5668\u5de5\u4f5c")
    }

    // com.chad.library.adapter.base.listener.OnItemClickListener
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (owner as VideoRecommendView).onItemClick(adapter, view, position)
    }

    /**
     * Only the reward amount reaches the owner's listener; with no listener set, the reward is
     * dropped.
     */
    override fun onUserEarnedReward(reward: RewardItem) {
        (owner as RewardedAdUtils).listener?.onReward(reward.amount)
    }
}
