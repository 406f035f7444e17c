/*
 * Handles taps on home banner items: a carousel entry with no URL opens the in-app video detail
 * screen by its id, and any other entry sends its URL out as a view intent.
 */
package app.banner

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.data.context.AppContextHolder
import com.video.VideoDetailActivity
import com.video.common.bean.Carousel
import com.youth.banner.listener.OnBannerListener

class BannerClickListener(val host: HomeHeaderView) : OnBannerListener<Any> {
    override fun OnBannerClick(data: Any, position: Int) {
        val carousel = data as Carousel
        if (TextUtils.isEmpty(carousel.url)) {
            VideoDetailActivity.startVideoDetail(host.context, carousel.id.toLong())
            return
        }
        val url = carousel.url
        if (TextUtils.isEmpty(url)) return
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // NEW_TASK is needed because the intent is started from the application context, which has
        // no activity task of its own.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse(url)
        AppContextHolder.appContext.startActivity(intent)
    }
}
