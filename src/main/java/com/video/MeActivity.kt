/*
 * Builds a "me" screen with a vertical list of five fixed entries, a settings button and a share
 * button, all wired in initView onto views from the lazily built binding. Taps on any row go to
 * one shared item-click listener. The share button gets a share URL from the stored home model in
 * the Room database, or from the app's manifest meta-data when that value is empty. It then copies
 * the URL to the clipboard and shows a toast that is reused through a shared holder. The layout is
 * inflated the first time either initView or createContentView reads binding.
 */
package com.video

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.findtv.xmys.R
import com.video.adapter.MeAdapter
import com.video.common.db.RoomDatabaseUtils
import com.video.present.UnlockMorePresenter
import databinding.ActivityMeBinding
import app.base.BaseActivity
import app.listeners.MeItemClickListener as DispatchHandler
import app.base.OnNoDoubleClickListener
import app.callbacks.ToastHolder
import app.data.context.AppContextHolder

class MeActivity : BaseActivity() {

    /**
     * Created lazily on first access, which happens in initView when it is registered as an
     * observer.
     */
    private val unlockMorePresenter by lazy { UnlockMorePresenter() }

    /**
     * super.onBackPressed() is not called, so leaving the screen depends on Navigator.back(); the
     * transition override comes after it so it applies to that exit.
     */
    override fun onBackPressed() {
        Navigator.back()
        overridePendingTransition(R.anim.anim_enter_right, R.anim.anim_exit_left)
    }

    override fun initView() {
        // The presenter observes this screen's lifecycle.
        lifecycle.addObserver(unlockMorePresenter)
        binding.headView.setTitleAndActions(getString(R.string.my))
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerMe.layoutManager = layoutManager
        binding.recyclerMe.setHasFixedSize(true)
        // Fixed labels in display order, handed to the adapter as they are rather than read from
        // string resources.
        val data = arrayListOf("离线缓存", "播放历史", "我的收藏", "联系我们", "解锁更多")
        val adapter = MeAdapter(data)
        binding.recyclerMe.adapter = adapter
        // One listener instance, given this activity, handles taps for every row.
        adapter.setOnItemClickListener(DispatchHandler(this))
        // Settings opens as a new activity with the left-in/right-out transition, the mirror of
        // the pair used in onBackPressed.
        binding.btnSetting.setOnClickListener(object : OnNoDoubleClickListener {
            override fun onNoDoubleClick(v: View) {
                val intent = Intent(this@MeActivity, SettingsActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.anim_enter_left, R.anim.anim_exit_right)
            }
        })
        binding.btnShare.setOnClickListener(object : OnNoDoubleClickListener {

            override fun onNoDoubleClick(v: View) {
                val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                // Null when there is no home model row or when its shareUrl is null; both cases
                // take the fallback below.
                val shareUrl = RoomDatabaseUtils.getInstance().homeDao().getHomeModel()?.shareUrl

                var shareUrlStr :String? = null
                // TextUtils.isEmpty treats null and an empty string alike, so either one falls
                // back to the manifest meta-data.
                if(TextUtils.isEmpty(shareUrl)){
                    Log.e("shareUrl","数据表没数据，从本地取")
                    try {
                        val applicationInfo: ApplicationInfo? =
                            getPackageManager()?.getApplicationInfo(
                                getPackageName(),
                                PackageManager.GET_META_DATA
                            )
                        val metaData = applicationInfo?.metaData
                        // A null metaData bundle gives the literal "unknown", and any exception
                        // while reading the package info also ends at "unknown", so shareUrlStr is
                        // set on every path before the copy.
                        shareUrlStr = if (metaData != null) metaData.get("SHARE_URL").toString() else "unknown"
                    } catch (e: Exception) {
                        e.printStackTrace()
                        shareUrlStr = "unknown"
                    }
                }else {
                    Log.e("shareUrl","直接去本地数据")
                    shareUrlStr = shareUrl
                }
                Log.e("shareUrl","url -> ${shareUrlStr}")
                // "simpleText" is only the clip's label; the copied content is shareUrlStr.
                val clipData = ClipData.newPlainText("simpleText", shareUrlStr)
                clipboardManager?.setPrimaryClip(clipData)

                // Exceptions from creating or showing the toast are only printed, so a failed
                // toast never undoes the clipboard copy above.
                try {
                    // The toast is kept in ToastHolder and built with the application context, so
                    // repeated taps update and reshow one Toast object instead of creating a new
                    // one each time.
                    if(ToastHolder.toast==null) {
                        ToastHolder.toast = Toast.makeText(
                            AppContextHolder.appContext,
                            "已将分享链接复制到粘贴板！",
                            Toast.LENGTH_LONG
                        )
                    }else
                        ToastHolder.toast?.setText("已将分享链接复制到粘贴板！")
                    ToastHolder.toast?.show()
                }catch (e :Exception){
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Inflated with a null parent, so the root gets no layout params from a container.
     */
    private val binding  by lazy{
        val view = LayoutInflater.from(this).inflate(R.layout.activity_me, null, false)
        // Each required view is looked up by id, and a missing one throws NullPointerException
        // naming the resource, so a layout mismatch fails on first access of binding.
        ActivityMeBinding(
            view as androidx.constraintlayout.widget.ConstraintLayout,view.findViewById(R.id.btnSetting) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnSetting))),view.findViewById(R.id.btnShare) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnShare))),view.findViewById(R.id.divider) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.divider))),view.findViewById(R.id.headView) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.headView))),view.findViewById(R.id.ico1n) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ico1n))),view.findViewById(com.tapjoy.sdk.R.id.icon) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(com.tapjoy.sdk.R.id.icon))),view.findViewById(R.id.name) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.name))),view.findViewById(R.id.name1) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.name1))),view.findViewById(R.id.recyclerMe) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.recyclerMe))))
    }
    /**
     * Hands the base class the root of the lazy binding; reading it here may be what first
     * inflates the layout.
     */
    override fun createContentView(): View = binding.root
}
