/*
 * Feeds the video detail screen. As an RxJava Consumer, type 2 takes the encrypted detail
 * response, decrypts and parses it, fills the title, episode count and episode grid, then loads
 * the playlist or single video into the player. Any other type treats obj as an error and shows
 * error state 1. As an item-click listener, it marks the tapped episode and reloads the player at
 * that episode for a series, or loads the same single video again otherwise. Clicks read the
 * playInfo and isSeries values that the response handler stores, so a click before any response
 * uses whatever the activity already held.
 */
package app.listeners;

import android.os.RemoteException;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.video.VideoTubeActivity;
import com.video.base.CryptoUtils;
import com.video.common.bean.CommonResponse;
import com.video.common.db.entity.VideoDetailModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import youtube.YouTubePlayerImpl;

public final class VideoTubeCallback implements com.google.android.youtube.player.c_2.b_2, OnItemClickListener, Consumer {

    /**
     * 2 selects the response handler in accept, and every other value selects the error handler;
     * onItemClick ignores it.
     */
    public final int type;

    public final VideoTubeActivity activity;

    public VideoTubeCallback(VideoTubeActivity videoTubeActivity, int type) {
        this.type = type;
        this.activity = videoTubeActivity;
    }

    @Override
    public void accept(Object obj) throws Exception {
        switch (this.type) {
            case 2:
                VideoTubeActivity videoTubeActivity = this.activity;
                CommonResponse commonResponse = (CommonResponse) obj;
                int companionState = VideoTubeActivity.companionState;
                Intrinsics.checkNotNullParameter(videoTubeActivity, "this$0");
                // Nothing is done once the screen is finishing or destroyed.
                if (!videoTubeActivity.isFinishingOrDestroyed()) {
                    // A missing response, body or ticket shows error state 1 without attempting
                    // decryption.
                    if ((commonResponse == null ? null : commonResponse.getBody()) == null || commonResponse.getTicket() == null) {
                        videoTubeActivity.showError(1);
                        return;
                    }
                    // The body is encrypted with a key derived from the response ticket.
                    String key = CryptoUtils.INSTANCE.decryptRsa(commonResponse.getTicket());
                    // The decrypted JSON is parsed with Gson. A failure in decryption or parsing
                    // propagates out of accept, as its throws clause allows.
                    String json = CryptoUtils.INSTANCE.decryptAes(commonResponse.getBody(), key);
                    VideoDetailModel videoDetailModel = new Gson().fromJson(json, VideoDetailModel.class);
                    // Without playInfo there is nothing to play, so loading is hidden and error
                    // state 5 is shown before any view is filled.
                    if (videoDetailModel.playInfo == null) {
                        videoTubeActivity.hideLoading();
                        videoTubeActivity.showError(5);
                        return;
                    }
                    videoTubeActivity.getBinding().tvInfoTitle.setText(videoDetailModel.name);
                    videoTubeActivity.getBinding().relativeEpisodes.setVisibility(View.VISIBLE);
                    // Category 2 marks a series: the adapter keeps that flag for later clicks, the
                    // episode-count text is filled only for a series, and the grid uses 4 columns
                    // instead of 2.
                    videoTubeActivity.getAdapter().isSeries = videoDetailModel.category == 2;
                    videoTubeActivity.getBinding().tvEpisodeCount.setText(videoTubeActivity.getAdapter().isSeries ? androidx.appcompat.widget.p_2.a(new Object[]{Integer.valueOf(videoDetailModel.eps)}, 1, "共%d集", "format(format, *args)") : "");
                    videoTubeActivity.getBinding().episodeRecyclerView.setLayoutManager(new GridLayoutManager(videoTubeActivity, videoDetailModel.category == 2 ? 4 : 2));
                    ArrayList episodes = new ArrayList();
                    int eps = videoDetailModel.eps;
                    // Builds the labels "1" to eps, so eps 3 gives ["1","2","3"]; an eps of zero
                    // or less leaves the list empty.
                    if (eps > 0) {
                        int episode = 0;
                        do {
                            episode++;
                            episodes.add(String.valueOf(episode));
                        } while (episode < eps);
                    }
                    videoTubeActivity.getAdapter().setList(episodes);
                    String playInfo = videoDetailModel.playInfo;
                    // Stored on the activity because episode clicks reload from this same playInfo
                    // later.
                    videoTubeActivity.playInfo = playInfo;
                    // Category 1 loads playInfo as a single video; every other category, including
                    // a series, loads it as a playlist with 0 and 0 as the remaining arguments.
                    if (videoDetailModel.category != 1) {
                        com.google.android.youtube.player.c_2 player = videoTubeActivity.youTubePlayer;
                        // With no player yet nothing is loaded, but loading is still hidden.
                        if (player != null) {
                            YouTubePlayerImpl playerImpl = (YouTubePlayerImpl) player;
                            try {
                                playerImpl.service.loadPlaylist(playInfo, 0, 0);
                            } catch (RemoteException e) {
                                // A RemoteException from the player service is rethrown wrapped,
                                // so it leaves accept instead of being swallowed.
                                throw new com.google.android.youtube.player.internal.q_2(e);
                            }
                        }
                    } else {
                        com.google.android.youtube.player.c_2 player2 = videoTubeActivity.youTubePlayer;
                        if (player2 != null) {
                            YouTubePlayerImpl playerImpl2 = (YouTubePlayerImpl) player2;
                            try {
                                playerImpl2.service.loadVideo(playInfo, 0);
                            } catch (RemoteException e) {
                                throw new com.google.android.youtube.player.internal.q_2(e);
                            }
                        }
                    }
                    videoTubeActivity.hideLoading();
                    return;
                }
                return;
            // Other types treat obj as a Throwable: it is printed if present, and error state 1 is
            // shown on a live screen.
            default:
                VideoTubeActivity videoTubeActivity2 = this.activity;
                Throwable th = (Throwable) obj;
                int companionState2 = VideoTubeActivity.companionState;
                Intrinsics.checkNotNullParameter(videoTubeActivity2, "this$0");
                if (th != null) {
                    th.printStackTrace();
                }
                if (!videoTubeActivity2.isFinishingOrDestroyed()) {
                    videoTubeActivity2.showError(1);
                }
                return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        VideoTubeActivity videoTubeActivity = this.activity;
        int companionState = VideoTubeActivity.companionState;
        Intrinsics.checkNotNullParameter(videoTubeActivity, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        videoTubeActivity.getAdapter().selectedPosition = position;
        videoTubeActivity.getAdapter().notifyDataSetChanged();
        // For a series, the tapped position becomes the playlist index, so tapping label "3"
        // passes 2. Otherwise the same playInfo is loaded again as one video, whichever row was
        // tapped.
        if (videoTubeActivity.getAdapter().isSeries) {
            com.google.android.youtube.player.c_2 player = videoTubeActivity.youTubePlayer;
            if (player != null) {
                String playInfo = videoTubeActivity.playInfo;
                YouTubePlayerImpl playerImpl = (YouTubePlayerImpl) player;
                try {
                    playerImpl.service.loadPlaylist(playInfo, position, 0);
                } catch (RemoteException e) {
                    throw new com.google.android.youtube.player.internal.q_2(e);
                }
            }
        } else {
            com.google.android.youtube.player.c_2 player2 = videoTubeActivity.youTubePlayer;
            if (player2 != null) {
                String playInfo2 = videoTubeActivity.playInfo;
                YouTubePlayerImpl playerImpl2 = (YouTubePlayerImpl) player2;
                try {
                    playerImpl2.service.loadVideo(playInfo2, 0);
                } catch (RemoteException e) {
                    throw new com.google.android.youtube.player.internal.q_2(e);
                }
            }
        }
    }
}
