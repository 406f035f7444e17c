/*
 * Listens to a native video ad's media view and acts only on playback completion; every other
 * event is ignored. On completion it destroys the view and reports a close to the AdCallback given
 * at construction. That close by default goes on to onComplete.
 */
package ad.callback;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;

//原生视频广告 简单实现 封装一下 只会有完成
public class NativeVideoListener implements MediaViewListener {

    //预览视频 结束回调
    public AdCallback callback;

    public NativeVideoListener(AdCallback callback_){
        callback = callback_;
    }

    // 音量改变
    @Override
    public void onVolumeChange(MediaView view, float volume) {}
    // 视频播放！
    @Override
    public void onPlay(MediaView view) {}
    // 视频播放暂停
    @Override
    public void onPause(MediaView view) {}
    // 全屏展开事件
    @Override
    public void onEnterFullscreen(MediaView view) {}
    // （已经全屏播放的）视频回到前台事件
    @Override
    public void onFullscreenForeground(MediaView view) {}
    // （已经全屏播放的）视频进入后台播放事件
    @Override
    public void onFullscreenBackground(MediaView view) {}
    // 退出全屏的时候，播放事件
    @Override
    public void onExitFullscreen(MediaView view) {}
    // ***视频完成事件
    @Override
    public void onComplete(MediaView view) {
        // The view is destroyed before the callback is told, so a callback that touches it sees a
        // destroyed view.
        view.destroy();
        if (callback != null) callback.onAdClosed();
    }
}
