/*
 * Kotlin one-argument callback that ignores its argument and opens a video screen for the stored
 * id. Debug builds target VideoWebActivity and all other builds target VideoDetailActivity.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import com.video.VideoDetailActivity;
import com.video.VideoWebActivity;
import com.video.base.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenVideoFunction extends Lambda implements Function1 {
    public final Long videoId;
    public final Context context;

    public OpenVideoFunction(Long videoId, Context context) {
        super(1);
        this.videoId = videoId;
        this.context = context;
    }

    @Override
    public Object invoke(Object o) {
        Long videoId = this.videoId;
        // A null id is sent as 0L, so the started screen always receives a long videoId extra.
        long videoIdValue = videoId == null ? 0L : videoId.longValue();
        // 根据配置决定跳转到哪个页面
        Intent intent = BaseApplication.isDebugBuild ? new Intent(context, VideoWebActivity.class) : new Intent(context, VideoDetailActivity.class);
        intent.putExtra("videoId", videoIdValue);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
