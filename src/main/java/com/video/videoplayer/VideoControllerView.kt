/*
 * A video player control overlay that inflates its layout, binds the child views into a
 * ControllerBinding, and turns clicks, touches and timer messages into visibility changes and
 * MediaPlayerControl calls. Clicks go through onClick. Touches go through onTouchEvent, which
 * turns drags into seek, volume or brightness changes shown in small dialogs that cannot be
 * touched, and posts this view as a Runnable after a single tap so that run can toggle the
 * controls. ControllerHandler holds a weak reference to the view, refreshes progress and the clock
 * every second, and hides the controls three seconds after scheduleUpdates. The shared flags
 * isFullscreen, isLocked and isInAdMode decide which controls show, and toggleFullscreen moves the
 * host view between its parent and the activity's content view. Every player action goes through
 * the nullable player field, so those actions do nothing until setPlayer is called.
 */
package com.video.videoplayer

import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Point
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.callbacks.ContextUtils
import util.formatDuration
import app.episodes.ClarityOption
import app.episodes.ClaritySelectListener
import app.episodes.EpisodeListUpdater
import app.episodes.EpisodeTouchHandler
import app.episodes.ProgressSeekBarListener
import app.episodes.SeekDismissListener
import app.episodes.SpeedSelectListener

import com.findtv.xmys.R

import databinding.ControllerBinding

import media.BaseVideoView
import media.CastCallback
import playback.EpisodeSelectCallback
import media.MediaPlayerControl
import video.player.view.OnPlayNextListener
import video.player.view.OnPlayStatusListener
import media.OnScreenStatusListener

import adapters.ClarityAdapter

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.abs

/**
 * The class is its own click listener for every bound button and its own Runnable; the single-tap
 * path of onTouchEvent posts it, and run then toggles the controls.
 */
class VideoControllerView(context: Context, attrs: AttributeSet) :BaseVideoView(context,attrs),View.OnClickListener,Runnable {
    companion object{
        const val DEFAULT_INDEX=0
    }
     /**
      * Created in init with a WeakReference back to this view, so the handler's queued messages
      * reach the view only through that weak reference.
      */
     @JvmField var controllerHandler:ControllerHandler?=null
     var screenStatusListener:OnScreenStatusListener?=null
     var playNextListener:OnPlayNextListener?=null
     var playStatusListener:OnPlayStatusListener?=null
     /**
      * Status 1 means fixed full screen: applyInitialScreenMode applies the full-screen layout,
      * and toggleFullscreen then returns at once and never leaves it.
      */
     @JvmField var screenStatus=0
     /**
      * True while the host view sits in the activity content view; it gates the lock, speed,
      * radio, clarity, episode and next controls as well as every drag gesture.
      */
     var isFullscreen=false
     /**
      * While true, isControlsVisible looks only at the lock button, drags are ignored and a double
      * tap does not toggle playback.
      */
     var isLocked=false
     
     @JvmField var player:MediaPlayerControl?=null
     /**
      * Formatted total duration set by setDuration; setProgress shows 00:00 in its place while it
      * is still null.
      */
     var durationText:String?=null
     /**
      * Filled on entering full screen: the parent of this view (hostView) is removed from its own
      * parent, whose reference is kept here so that leaving full screen can put it back.
      */
     var parentContainer:ViewGroup?=null
     var hostView:View?=null
     /**
      * Height of hostView before it went full screen, restored on return; if it is null, the view
      * comes back with height 0.
      */
     var savedHeight:Int?=null
     /**
      * The episode list, flag, index and count are handed unchanged to EpisodeListUpdater when the
      * episode button is tapped.
      */
     var episodeList:ArrayList<String>?=null
     var episodeFlag=false
     var episodeIndex=0
     var episodeCount=0
     /**
      * enterAdMode sets it; it hides playback, seek and option controls, and drags then only close
      * the gesture dialogs.
      */
     var isInAdMode=false
     
     /**
      * Set on a down event that comes within hideDelayMs of the previous down, which makes it the
      * second touch of a double tap.
      */
     var isTapGesture=false
     var isVolumeGesture=false
     var isBrightnessGesture=false
     /**
      * At most one of the volume, brightness and seek flags is chosen per drag, once movement
      * passes touchSlop; every down event clears all three.
      */
     var isSeekGesture=false
     var startVolume=0
     var audioManager:AudioManager?=null
     /**
      * A 300 ms window: two downs this close form a double tap, and a single tap's run is posted
      * to fire this long after its down.
      */
     val hideDelayMs=300
     /**
      * Pixel distance a drag must pass before a gesture kind is picked; for a seek it is also the
      * limit on vertical movement.
      */
     val touchSlop=60
     /**
      * Uptime in ms of the last down event, read by the double-tap check, the single-tap delay and
      * run's 1000 ms cutoff.
      */
     var lastTouchTime=0L
     var downX=0f
     var downY=0f
     var brightnessDialog: Dialog?=null
     var brightnessText: TextView?=null
     var brightnessProgressBar: ProgressBar?=null
     /**
      * Brightness on a 0–255 scale at the start of a brightness drag, read from the window or,
      * when the window follows the system, from system settings.
      */
     var startBrightness=0f
     var volumeDialog: Dialog? =null
     var volumeProgressBar: ProgressBar?=null
     var volumeText: TextView?=null
     var volumeIcon: ImageView?=null
     var seekDialog: Dialog?=null
     /**
      * The seek dialog views are assigned the first time the seek dialog is built; seekDialog
      * stays non-null after that, so later moves always find them set.
      */
     lateinit var dialogIcon: ImageView
     lateinit var dialogProgressBar: ProgressBar
     lateinit var dialogSeekTime: TextView
     lateinit var dialogTotalTime: TextView
     /**
      * Playback position at the start of a seek drag; every move computes its target as an offset
      * from this value, not from the last move.
      */
     var seekStartPosition=0L
     /**
      * True after the user pauses with the play button or a double tap; togglePlayback(true)
      * clears it.
      */
     @JvmField var userPaused=false
     @JvmField var isBufferAdShowing=false
     /**
      * While true, refresh message 1 returns without rescheduling itself, so the progress loop
      * stays stopped until scheduleUpdates runs again.
      */
     @JvmField var isSeeking=false
     /**
      * When true, the next button stays hidden in full screen.
      */
     var isAutoNext=false
     var episodeSelectListener:EpisodeSelectCallback?=null
    @JvmField val binding: ControllerBinding
    init {
        // Inflated without attaching and then added by hand, so the inflated RelativeLayout itself
        // is the binding root.
        val rootView=LayoutInflater.from(context).inflate(R.layout.view_video_control,this,false)
        addView(rootView)
        // Fails with the resource name of the first missing child view
        fun <T : View> requireChildView(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        // Each id is resolved through requireChildView, so any missing child stops construction
        // with a NullPointerException naming that resource; btnNext is looked up under
        // R.id.layoutNext.
        binding=ControllerBinding(
            rootView as RelativeLayout,
            btnLebo= requireChildView(R.id.btnLebo),
            btnLock= requireChildView(R.id.btnLock),
            btnReplay= requireChildView(R.id.btnReplay),
            bufferAdRoot= requireChildView(R.id.bufferAdRoot),
            episodeView= requireChildView(R.id.episodeView),
            errorLayout= requireChildView(R.id.errorLayout),
            ivVideo= requireChildView(R.id.ivVideo),
            layoutController= requireChildView(R.id.layoutController),
            btnNext= requireChildView(R.id.layoutNext),
            layoutPlay= requireChildView(R.id.layoutPlay),
            layoutVideoTop= requireChildView(R.id.layoutVideoTop),
            layoutZoom=requireChildView(R.id.layoutZoom),
            pauseAdRoot= requireChildView(R.id.pauseAdRoot),
            seekBar= requireChildView(R.id.seekBar),
            speedClarityView= requireChildView(R.id.speedClarityView),
            bufferAdTimeTextView= requireChildView(R.id.tvBufferAdTime),
            tvClarity= requireChildView(R.id.tvClarity),
            tvEpisode= requireChildView(R.id.tvEpisode),
            tvRadio=requireChildView(R.id.tvRadio),
            tvSpeed= requireChildView(R.id.tvSpeed),
            tvTimes= requireChildView(R.id.tvTimes),
            tvVideoTime= requireChildView(R.id.tvVideoTime),
            tvVideoTitle=requireChildView(R.id.tvVideoTitle),
            videoPb=requireChildView(R.id.videoPb),
            viewBack= requireChildView(R.id.viewBack),
            viewPlay= requireChildView(R.id.viewPlay),
            viewZoom= requireChildView(R.id.viewZoom))
        requestFocusFromTouch()
        controllerHandler=ControllerHandler()
        controllerHandler?.controllerRef= WeakReference(this)
        audioManager=context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Every one of these buttons shares onClick, which tells them apart by comparing the view
        // against the binding fields.
        binding.btnLock.setOnClickListener(this)
        binding.viewBack.setOnClickListener(this)
        binding.tvVideoTitle.setOnClickListener(this)
        binding.layoutPlay.setOnClickListener(this)
        binding.layoutZoom.setOnClickListener(this)
        binding.tvSpeed.setOnClickListener(this)
        binding.tvRadio.setOnClickListener(this)
        binding.tvClarity.setOnClickListener(this)
        binding.errorLayout.setOnClickListener(this)
        binding.btnReplay.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.tvEpisode.setOnClickListener(this)
        binding.btnLebo.setOnClickListener(this)
        binding.seekBar.setOnSeekBarChangeListener(
            ProgressSeekBarListener(this)
        )
        binding.episodeView.setOnEpisodeToucheListener(
            EpisodeTouchHandler(this)
        )
        // screenStatus is still 0 here, so applyInitialScreenMode changes nothing until
        // setScreenStatus calls it again.
        resetLayout()
        showNextButton()
        applyInitialScreenMode()
    }
     /**
      * Routes back handling through the hosting activity when ContextUtils finds one; with no
      * activity nothing happens.
      */
     override fun goBack(){
         ContextUtils.findActivity(context)?.onBackPressed()
     }
     /**
      * Builds a centered wrap-content dialog (-2 is WRAP_CONTENT) whose window takes neither focus
      * nor touches, so the ongoing drag keeps arriving at this view while the dialog shows.
      */
     fun createDialog(view: View): Dialog {
        val dialog=Dialog(context, R.style.jz_style_dialog_progress)
        dialog.setContentView(view)
        val window=dialog.window!!
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        window.setLayout(-2,-2)
        val attributes=window.attributes
        attributes.gravity=Gravity.CENTER
        window.attributes=attributes
        return dialog
    }
     fun dismissBrightnessDialog(){
         brightnessDialog?.dismiss()
    }
     fun dismissVolumeDialog(){
         // Dismisses only when the dialog exists and is showing; any exception from dismiss is
         // printed and swallowed.
         try {
             if (volumeDialog!=null&&volumeDialog!!.isShowing){
                 volumeDialog?.dismiss()
             }
         }catch (e:Exception){
             e.printStackTrace()
         }
    }
     fun updateLockButton(){
        // Shows the lock only in full screen outside ad mode; leaving full screen hides it with
        // GONE, while in full screen ad mode its current visibility is left as it is.
        if (isFullscreen&&binding.btnLock.visibility!= View.VISIBLE&&!isInAdMode){
            binding.btnLock.visibility=View.VISIBLE
        }else if (!isFullscreen&&binding.btnLock.visibility!=View.GONE) {
            binding.btnLock.visibility=View.GONE
        }
    }
    fun updateClarityView(){
        // Returns early when the clarity label text is null; otherwise it follows the same
        // full-screen, non-ad rule as speed and radio.
        if (binding.tvClarity.text==null) return
        binding.tvClarity.visibility=if (isFullscreen&&!isInAdMode) View.VISIBLE else View.GONE
    }
    /**
     * Shows the loading spinner and closes the option panel, replay and error layouts and both
     * adjustment dialogs; the seek dialog is not touched here.
     */
    override fun hideControls(){
        setLoadingVisible(true)
        hideSpeedClarityView()
        binding.btnReplay.visibility=View.GONE
        binding.errorLayout.visibility=View.GONE
        dismissVolumeDialog()
        dismissBrightnessDialog()

    }
    override fun getBufferAdRoot(): ViewGroup {
       return binding.bufferAdRoot
    }
    override fun getBufferAdTimeTextView(): TextView {
        return binding.bufferAdTimeTextView
    }
    override fun getPauseAdRoot(): ViewGroup {
        return binding.pauseAdRoot
    }
    /**
     * Returns the speed label exactly as shown, including any X suffix.
     */
    override fun getPlaySpeed(): String? {
        return binding.tvSpeed.text.toString()
    }
    /**
     * Turns the speed label into an integer percent string: "1.25X" loses the X, 1.25*100 gives
     * 125, so "125"; empty or unparsable text gives "100".
     */
    fun getSpeed(): String {
        val encoded: String?=binding.tvSpeed.text?.toString()?.replace("X","")
        return if (TextUtils.isEmpty(encoded)) (100).toString() else try {
            val s1: String=(encoded!!.toFloat()*100).toInt().toString()
            s1
        } catch (e:Exception){
             e.printStackTrace()
             (100).toString()
        }
    }
    fun updateRadioVisibility(){
        binding.tvRadio.visibility=if (isFullscreen&&!isInAdMode) View.VISIBLE else View.GONE
    }
     fun updateSpeedVisibility(){
         binding.tvSpeed.visibility=if (isFullscreen&&!isInAdMode) View.VISIBLE else View.GONE
     }
    /**
     * Hides the control bar, lock button, option panel, volume dialog, next button, episode list
     * and clock; ControllerHandler message 0 calls it as the auto hide.
     */
    override fun resetLayout(){
        if (binding.layoutController.visibility!=View.INVISIBLE){
            binding.layoutController.visibility=View.INVISIBLE
        }
        binding.btnLock.visibility=View.INVISIBLE
        // The top bar stays visible while there is no player or it is not yet prepared, and is
        // hidden once playback is prepared.
        if (player!=null&&player!!.isPrepared){
            binding.layoutVideoTop.visibility=View.INVISIBLE
        }else binding.layoutVideoTop.visibility=View.VISIBLE
        if (isSpeedClarityShowing()){
            hideSpeedClarityView()
        }
        dismissVolumeDialog()
        hideNextButton()
        binding.episodeView.visibility=View.GONE
        binding.tvTimes.visibility=View.GONE
        
    }

    /**
     * Shows the error layout, whose click reloads the player.
     */
    fun onPlayError(){
        binding.errorLayout.visibility=View.VISIBLE
    }

    fun hideSpeedClarityView() {
        binding.speedClarityView.visibility=View.GONE
    }

    /**
     * Acts on ivVideo; btnNext is shown and hidden separately in toggleControls, toggleFullscreen
     * and enterAdMode.
     */
    override fun hideNextButton() {
        binding.ivVideo.visibility=View.GONE
    }

    fun isControlsVisible(): Boolean {
        // When locked outside ad mode, the lock button alone counts as the visible controls;
        // otherwise the control bar's visibility decides.
        return if (isLocked&&!isInAdMode) binding.btnLock.visibility==View.VISIBLE else binding.layoutController.visibility==View.VISIBLE
    }

    fun isSpeedClarityShowing(): Boolean=binding.speedClarityView.visibility==View.VISIBLE

    override fun isAdVisible(): Boolean {
        // Counts either the pause ad root or the buffer ad root as an ad on screen.
        return binding.pauseAdRoot.visibility==View.VISIBLE||binding.bufferAdRoot.visibility==View.VISIBLE

    }

    override fun onClick(v: View) {
        // Every click first restarts the one-second refresh and the three-second auto hide before
        // the clicked view is handled.
        controllerHandler?.scheduleUpdates()
        if (v==binding.btnLock){
            // The lock works only in full screen; toggleControls runs before the flag flips, then
            // updateControlsVisibility applies the new lock state and the icon shows it.
            if (!isFullscreen) return
            toggleControls()
            isLocked=!isLocked
            updateControlsVisibility()
            binding.btnLock.setBackgroundResource(
                if (isLocked) R.drawable.xmys_icon_video_lock_screen else R.drawable.xmys_icon_video_unlock_screen)
        }else if (v==binding.viewBack){
            goBack()
        }else if (v==binding.tvVideoTitle){
            goBack()
        }else if (v==binding.layoutPlay){
            val isPlaying=player?.isPlaying?:false
            // userPaused records a pause only when the video was playing; the listener receives
            // the new playing state, the opposite of the old one.
            userPaused=isPlaying
            togglePlayback(!isPlaying)
            playStatusListener?.onPlayStatusChanged(!isPlaying)
        }else if (v==binding.layoutZoom){
            toggleFullscreen()
        }else if (v==binding.tvSpeed){
            // Speed and radio open the same option panel after resetLayout clears the other
            // overlays, and they also hide the pause ad.
            resetLayout()
            binding.speedClarityView.visibility=View.VISIBLE
            binding.pauseAdRoot.visibility=View.GONE
        }else if (v==binding.tvRadio){
            resetLayout()
            binding.speedClarityView.visibility=View.VISIBLE
            binding.pauseAdRoot.visibility=View.GONE
        }else if (v==binding.tvClarity){
            // The clarity panel opens only when the player reports a track list; with no player or
            // no list the click does nothing more.
            if (player?.getVideoTrackInfoList()==null) return
            resetLayout()
            binding.speedClarityView.visibility=View.VISIBLE
            binding.pauseAdRoot.visibility=View.GONE
        }else if (v==binding.errorLayout){
            // Reloads only while the error layout is visible, showing the spinner first so
            // something stays on screen while the reload starts.
            if (binding.errorLayout.visibility==View.VISIBLE) {
                setLoadingVisible(true)
                binding.errorLayout.visibility=View.GONE
                player?.reload()
                binding.pauseAdRoot.visibility=View.GONE
            }
        }else if (v==binding.btnReplay){
            // Replay resets the shown progress to 0, seeks the player to the start and reloads; it
            // works only while the replay button is visible.
            if (binding.btnReplay.visibility==View.VISIBLE){
                setProgress(0L)
                setLoadingVisible(true)
                binding.btnReplay.visibility=View.GONE
                player?.seekTo(0L)
                player?.reload()
            }
        }else if (v==binding.btnNext){

            playNextListener?.onPlayNext()
            binding.pauseAdRoot.visibility=View.GONE
            
        }else if (v==binding.tvEpisode){
            // Opens the episode list only when it is non-empty; the updater is posted, so it runs
            // on a later pass of the message queue, after the list has been made visible.
            if (episodeList != null &&!episodeList!!.isEmpty()){
                resetLayout()
                binding.episodeView.visibility=View.VISIBLE
                val episodeListUpdater=EpisodeListUpdater(
                    binding.episodeView,
                    episodeList!!,
                    episodeIndex,
                    episodeFlag,
                    episodeCount)
                binding.episodeView.episodeSelectCallback=episodeSelectListener
                binding.episodeView.post(episodeListUpdater)
            }
             // The pause ad is hidden even when the episode list is empty.
             binding.pauseAdRoot.visibility=View.GONE
        }else if (v==binding.btnLebo){
            leboListener?.onCast()
        }
    }
    /**
     * Set through setOnShowLeboDialogListener and called by the btnLebo click.
     */
    var leboListener: CastCallback?=null

    // Double tap toggles playback; horizontal drags seek, vertical drags change brightness (left) or volume (right)
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Touches are ignored while a player is set but not prepared; with no player set at all
        // they are still handled.
        if (player!=null&&!player!!.isPrepared) return false
        if (event==null) return false
        val x=event.x
        val y=event.y
        when(event.action){
            MotionEvent.ACTION_DOWN->{
                downX=x
                downY=y
                isVolumeGesture=false
                isBrightnessGesture=false
                isSeekGesture=false
                isTapGesture=false
                // A second down within 300 ms marks a double tap and removes the pending run
                // posted by the first tap, so the pair toggles playback instead of the controls.
                if (SystemClock.uptimeMillis()-lastTouchTime<=hideDelayMs){
                    isTapGesture=true
                    removeCallbacks(this)
                }
                lastTouchTime=SystemClock.uptimeMillis()
            }
            MotionEvent.ACTION_MOVE->{
                // The second touch of a double tap never becomes a drag.
                if (isTapGesture) return false
                if (isInAdMode){
                    dismissVolumeDialog()
                    dismissBrightnessDialog()
                    seekDialog?.dismiss()
                    return false
                }
                // Drags act only in full screen, unlocked, with the option panel closed.
                if (!isFullscreen||isSpeedClarityShowing()||isLocked) return false
                val deltaX= x-downX
                var deltaY=y-downY
                val absDeltaX=abs(deltaX)
                val absDeltaY=abs(deltaY)
                val activity=ContextUtils.findActivity(context)
                val wm=activity?.windowManager!!
                val screenSize=Point()
                wm.defaultDisplay.getSize(screenSize)
                val screenSizeArr= intArrayOf(screenSize.x,screenSize.y)
                // The gesture kind is picked only once per drag; later moves reuse it until the
                // next down.
                if (!isSeekGesture&&!isVolumeGesture&&!isBrightnessGesture){
                    if (absDeltaX>touchSlop||absDeltaY>touchSlop){
                        hideSpeedClarityView()
                        hideNextButton()
                        resetLayout()
                        val screenWidth=screenSizeArr[0]
                        val screenHeight=screenSizeArr[1]
                        // A seek needs a down in the top 80% of the screen, inside the 5–95%
                        // horizontal band, and vertical movement under the slop. Example: on
                        // 2400x1080 a seek needs downY ≤ 864 and 120 ≤ downX ≤ 2280.
                        if (downY<=screenHeight*0.8&&
                            absDeltaY<touchSlop&&
                            (downX>=screenWidth*0.05&&downX<=screenWidth*0.95)){
                            // Clearing the handler stops the refresh loop and the auto hide while
                            // the seek starts.
                            controllerHandler?.removeCallbacksAndMessages(null)
                            seekStartPosition=player?.currentPosition?:0L
                            isSeekGesture=true
                        }else if (absDeltaX<touchSlop){
                            if (downX<screenWidth*0.4){
                                isBrightnessGesture=true
                                val window=ContextUtils.findActivity(context)?.window
                                val currentBrightness=window!!.attributes.screenBrightness
                                // A negative window brightness means the window follows the system
                                // setting, which is read on a 0–255 scale; otherwise the window's
                                // 0–1 fraction is scaled by 255. If the setting is missing,
                                // startBrightness keeps its previous value.
                                if (currentBrightness<0){
                                    try {
                                        val systemBrightness=Settings.System.getInt(context.contentResolver,
                                            Settings.System.SCREEN_BRIGHTNESS)
                                        startBrightness=systemBrightness.toFloat()
                                    } catch (e: Settings.SettingNotFoundException) {
                                        e.printStackTrace()
                                    }
                                }else startBrightness=currentBrightness*255
                            }else if (downX>screenWidth*0.55){
                                isVolumeGesture=true
                                startVolume=audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)?:0
                            }
                        }
                    }
                }
                // A full screen-width drag moves 600000 ms from seekStartPosition. Example: width
                // 2000 and a drag of +500 px give 0.25*600000 = 150000 ms added, and the result is
                // capped above at the duration.
                if (isSeekGesture){
                    val screenWidth=screenSizeArr[0]
                    val totalDuration=player?.duration?:0L
                    val progress=(deltaX/screenWidth)
                    val durationMillis=600000L
                    val targetPosition=(progress*durationMillis+seekStartPosition).toLong()
                    var constrainedPosition=targetPosition
                    if (constrainedPosition>totalDuration){
                        constrainedPosition=totalDuration
                    }
                    val currentTimeText= formatDuration(constrainedPosition)
                    val totalTimeText= formatDuration(totalDuration)
                    // The seek dialog and its views are built on the first seek move and reused by
                    // later drags.
                    if (seekDialog==null){
                        val seekView=LayoutInflater.from(context).inflate(R.layout.jz_dialog_progress,null)
                        dialogProgressBar=seekView.findViewById(R.id.duration_progressbar)
                        dialogSeekTime=seekView.findViewById(R.id.tv_current)
                        dialogTotalTime=seekView.findViewById(R.id.tv_duration)
                        dialogIcon=seekView.findViewById(R.id.duration_image_tip)
                        seekDialog=createDialog(seekView)
                    }
                    try {
                        if (seekDialog!=null&&!seekDialog!!.isShowing){
                            seekDialog?.show()
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    dialogSeekTime.text=currentTimeText
                    dialogTotalTime.text=" / $totalTimeText"
                    // Progress is a percentage of the duration: 150000 of 600000 ms gives 25; a
                    // duration of 0 or less gives 0.
                    dialogProgressBar.progress=if (totalDuration<=0) 0 else
                        (100*constrainedPosition/totalDuration).toInt()
                    // The icon follows the sign of the total drag since the down, not the
                    // direction of the latest move.
                    if (deltaX>0){
                        dialogIcon.setBackgroundResource(R.drawable.xmys_icon_video_forward)
                    }else dialogIcon.setBackgroundResource(R.drawable.xmys_icon_video_backward)
                    // Each move restarts the refresh and the three-second hide timers that were
                    // cleared when the seek began.
                    controllerHandler?.scheduleUpdates()
                    // The dismiss listener is replaced on every move, so when ACTION_UP dismisses
                    // the dialog, SeekDismissListener receives the last target position.
                    seekDialog?.setOnDismissListener(SeekDismissListener(this,constrainedPosition))
                }
                if (isVolumeGesture){
                    // Negated so that dragging up raises the volume. The change scales by
                    // maxVolume per screen width: max 15, width 2000 and a drag 400 px up give
                    // 400/2000*15 = 3 steps over startVolume.
                    deltaY=-deltaY
                    val maxVolume=audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    val delta=deltaY/screenSizeArr[0]*maxVolume
                    audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC,(startVolume+delta).toInt(),0)
                    val volumeProgress=((startVolume+delta)*100/maxVolume).toInt()
                    if (volumeDialog==null){
                        val volumeView=LayoutInflater.from(context).inflate(R.layout.jz_dialog_volume,null)
                        volumeIcon=volumeView.findViewById(R.id.volume_image_tip)
                        volumeText=volumeView.findViewById(R.id.tv_volume)
                        volumeProgressBar=volumeView.findViewById(R.id.volume_progressbar)
                        volumeDialog=createDialog(volumeView)
                    }
                    if (volumeDialog!=null&&!volumeDialog!!.isShowing){
                        volumeDialog?.show()
                    }
                    // The icon uses the unclamped percentage; only the shown text and the bar are
                    // clamped to 0–100.
                    if (volumeProgress<=0){
                        volumeIcon?.setBackgroundResource(R.drawable.xmys_icon_video_close_volume)
                    }else volumeIcon?.setBackgroundResource(R.drawable.xmys_icon_video_add_volume)
                    var displayVolume=volumeProgress
                    if (displayVolume>100){
                        displayVolume=100
                    }else if (displayVolume<0){
                        displayVolume=0
                    }
                    volumeText?.text="$displayVolume%"
                    volumeProgressBar?.progress=displayVolume
                }
                if (isBrightnessGesture){
                    // Same scaling on a 0–255 range: a drag 400 px up on width 2000 adds
                    // 400/2000*255 = 51 to startBrightness.
                    val brightnessDelta=-deltaY/screenSizeArr[0]*255
                    val window=ContextUtils.findActivity(context)
                    if (window!=null){
                        val layoutParams=window.window.attributes
                        val newBrightness=startBrightness+brightnessDelta
                        // The window gets a 0–1 fraction: values at or above 255 give 1, and at or
                        // below 0 give 0.01 rather than 0.
                        if (newBrightness/255>=1){
                            layoutParams?.screenBrightness=1f
                        }else if (newBrightness/255<=0){
                            layoutParams?.screenBrightness=0.01f
                        }else layoutParams?.screenBrightness=newBrightness/255
                        window.window.attributes=layoutParams
                        // Shown as a percent of 255; (128+51)*100/255 ≈ 70, clamped to 0–100 for
                        // the text and the bar.
                        val brightnessProgress=(startBrightness+brightnessDelta)*100/255
                        if (brightnessDialog==null){
                            val brightnessView=LayoutInflater.from(context).inflate(R.layout.jz_dialog_brightness,null)
                            brightnessText=brightnessView.findViewById(R.id.tv_brightness)
                            brightnessProgressBar=brightnessView.findViewById(R.id.brightness_progressbar)
                            brightnessDialog=createDialog(brightnessView)
                        }
                        if (brightnessDialog!=null&&!brightnessDialog!!.isShowing){
                            brightnessDialog?.show()
                        }
                        var displayBrightness=brightnessProgress.toInt()
                        if (brightnessProgress.toInt()>100){
                            displayBrightness=100
                        }else if (brightnessProgress<0){
                            displayBrightness=0
                        }
                        brightnessText?.text="$displayBrightness%"
                        brightnessProgressBar?.progress=displayBrightness
                    }
                }
            }
            MotionEvent.ACTION_UP->{
                // Closing the seek dialog fires its SeekDismissListener with the last target
                // position.
                dismissVolumeDialog()
                dismissBrightnessDialog()
                seekDialog?.dismiss()
                // A double tap toggles playback unless locked, and does nothing in ad mode.
                if (isTapGesture&&!isLocked){
                    isTapGesture=false
                    if (!isInAdMode){
                        val isPlaying=player?.isPlaying?:false
                        if (isPlaying){
                            userPaused=true
                            togglePlayback(false)
                        }else{
                            userPaused=false
                            togglePlayback(true)
                        }
                        // The timers restart only when the controls are showing, so a hidden
                        // overlay stays hidden.
                        if (isControlsVisible()){
                            controllerHandler?.scheduleUpdates()
                        }
                        playStatusListener?.onPlayStatusChanged(!isPlaying)
                    }
                }else if (binding.episodeView.visibility!=View.GONE){
                    binding.episodeView.visibility=View.GONE
                }else{
                    // A single tap posts run to fire hideDelayMs after its down: an up 120 ms
                    // after the down waits 180 ms more. Drags also reach here, but run then
                    // returns because a gesture flag is still set.
                    val elapsed=SystemClock.uptimeMillis()-lastTouchTime
                    postDelayed(this,hideDelayMs-elapsed)
                }
            }
        }
        // Every handled event is consumed so that the later move and up events keep arriving.
        return true
    }
     /**
      * Ad mode keeps the zoom button and hides playback, seek, episode, option and lock controls.
      */
     override fun enterAdMode(){
        isInAdMode=true
        binding.layoutZoom.visibility=View.VISIBLE
        binding.layoutPlay.visibility=View.GONE
        binding.seekBar.visibility=View.GONE
        binding.tvVideoTime.visibility=View.GONE
        binding.btnNext.visibility=View.GONE
        binding.tvEpisode.visibility=View.GONE
        binding.tvClarity.visibility=View.GONE
        binding.tvSpeed.visibility=View.GONE
        binding.tvRadio.visibility=View.GONE
        binding.btnLock.visibility=View.GONE
    }
     /**
      * Locked shows only the lock button. Unlocked shows the bar and the top bar, with the lock
      * visible in full screen and invisible otherwise; either way the next button is hidden.
      */
     override fun updateControlsVisibility(){
        if (isLocked){
            binding.btnLock.visibility=View.VISIBLE
            if (binding.layoutController.visibility!=View.INVISIBLE){
                binding.layoutController.visibility=View.INVISIBLE
            }
        }else {
            if (binding.layoutController.visibility!=View.VISIBLE){
                binding.layoutController.visibility=View.VISIBLE
            }
            if (isFullscreen){
                if (binding.btnLock.visibility!=View.VISIBLE){
                    binding.btnLock.visibility=View.VISIBLE
                }
            }else binding.btnLock.visibility=View.INVISIBLE
            binding.layoutVideoTop.visibility=View.VISIBLE
        }
        hideNextButton()
    }
     /**
      * The loading spinner is GONE rather than INVISIBLE when hidden.
      */
     override fun setLoadingVisible(visible:Boolean){
        if (visible){
            binding.videoPb.visibility=View.VISIBLE
        }else binding.videoPb.visibility=View.GONE
    }
    /**
     * Acts only for status 1: it marks full screen, shows the option buttons and lock, and hides
     * the zoom button; toggleFullscreen also returns early in this mode.
     */
    fun applyInitialScreenMode(){
        if (screenStatus==1){
            isFullscreen=true
            updateClarityView()
            updateSpeedVisibility()
            updateRadioVisibility()
            binding.viewZoom.setBackgroundResource(
                if (isFullscreen) R.drawable.xmys_icon_video_zoom else R.drawable.xmys_icon_video_full_screen)
            updateLockButton()
            binding.layoutZoom.visibility=View.GONE
        }
    }
    /**
     * A null option hides the clarity button; with no track list the method returns before the
     * label or the lists change.
     */
    override fun setCurrentClarity(currentResolution: ClarityOption?) {
        if (currentResolution==null){
            binding.tvClarity.visibility=View.GONE
            return
        }
        val trackGroups=player?.getVideoTrackInfoList()?:return
        val size=trackGroups.size
        binding.tvClarity.text=currentResolution.label
        if (isFullscreen){
            binding.tvClarity.visibility=View.VISIBLE
        }
        // Only tracks with a label are kept, each with its track index in a parallel list, and
        // both lists are reversed. Example: labels [A, null, C] give clarityList [C, A] and
        // indices [2, 0].
        clarityList=ArrayList(size)
        val clarityIndices=ArrayList<Int>(size)
        repeat(size) { i ->
            trackGroups[i].label?.let { clarityList?.add(it); clarityIndices.add(i) }
        }
        clarityList?.reverse()
        clarityIndices.reverse()
        val speedClarityView=binding.speedClarityView
        val config=clarityList
        // With no labels the option panel's child views are removed; otherwise the speed list is
        // rebuilt on every call.
        if (config!=null&&config.isEmpty()){
            speedClarityView.removeAllViews()
        }else{
            speedClarityView.clarities=config!!
            val speedRecycler=speedClarityView.binding.group as RecyclerView
            speedRecycler.layoutManager=LinearLayoutManager(speedClarityView.context,0,false)
            speedRecycler.setHasFixedSize(true)
            // The speed adapter starts on the panel's selected speed index.
            val speedAdapter=  ClarityAdapter(speedClarityView.selectedSpeedIndex,speedClarityView.speedOptions.toList() as ArrayList<String>)
            speedAdapter.selectListener=SpeedSelectListener(speedClarityView,speedAdapter)
            speedRecycler.adapter=speedAdapter
            if (config.size>0){
                val clarityRecycler=speedClarityView.binding.play as RecyclerView
                clarityRecycler.layoutManager=LinearLayoutManager(speedClarityView.context,
                    0,false)
                clarityRecycler.setHasFixedSize(true)
                // The clarity adapter starts with position 0 selected, which is the last labelled
                // track after the reversal.
                val clarityAdapter=ClarityAdapter(0,config)
                clarityAdapter.selectListener=ClaritySelectListener(
                    speedClarityView,clarityAdapter,config)
                clarityRecycler.adapter=clarityAdapter
            }
        }
        binding.speedClarityView.setOnSpeedClarityClickListener(object :RightControllerView.OnSpeedClarityClickListener{
            override fun onSelected(groupIndex: Int, position: Int, text: String) {
                // Group 0 is speed, 1 is clarity and 2 is radio; each group writes the chosen text
                // back to its button.
                when(groupIndex){
                    0->{
                        binding.tvSpeed.text=text
                        hideSpeedClarityView()
                        // The position indexes speeds directly, so position 2 plays at 1.25f; the
                        // panel's speed options must be listed in the same order.
                        player?.setSpeed(speeds[position])

                    }
                    1->{
                        binding.tvClarity.text=text
                        // clarityList is stored reversed and may skip tracks, so the list position
                        // is mapped back through clarityIndices to the order read from
                        // getVideoTrackInfoList. With 3 labels, position 0 selects index 2.
                        player?.setClarity(clarityIndices[position])
                    }
                    2->{
                        binding.tvRadio.text=text
                        // Radio passes the list position to the player unchanged.
                        player?.setRadio(position)
                    }
                }
                // After any choice, immersive sticky full screen with hidden navigation is applied
                // to the decor view again; exceptions are printed and ignored.
                val activity=ContextUtils.findActivity(context)!!
                try {
                    val decorView=activity.window.decorView
                    val flagImmersiveSticky=View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    val flagFullscreen=View.SYSTEM_UI_FLAG_FULLSCREEN
                    val flagHideNavigation=View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    val combinedFlags=flagImmersiveSticky or flagFullscreen or flagHideNavigation
                    decorView.systemUiVisibility=combinedFlags
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })
    }
     /**
      * Playback rates picked by position in speed group 0 of the option panel.
      */
     val speeds= arrayOf(0.75f,1f,1.25f,1.5f,2f)
     var clarityList:ArrayList<String>?=null
     /**
      * The seek bar max changes only for positive durations, so the bar uses milliseconds for both
      * max and progress.
      */
     override fun setDuration(duration: Long) {
        durationText= formatDuration(duration)
        if(duration>0) binding.seekBar.max=duration.toInt()
    }

    override fun setOnPlayNextListener(l: OnPlayNextListener?) {
        this.playNextListener=l
    }

    override fun setOnPlayStatusListener(l: OnPlayStatusListener?) {
        playStatusListener=l
    }

    override fun setOnScreenStatusChangedListener(listener: OnScreenStatusListener?) {
        screenStatusListener=listener
    }

    fun setOnShowLeboDialogListener(l: CastCallback?) {
        leboListener=l
    }

    override fun setPlayer(mediaPlayer: MediaPlayerControl) {
        player=mediaPlayer
    }

    /**
     * Shows "current/total" and sets the seek bar in the same millisecond units as max; the
     * secondary progress comes from the player's buffered position.
     */
    override fun setProgress(progress: Long) {
        binding.tvVideoTime.text=String.format(
            Locale.getDefault(),"%s/%s",
            formatDuration(progress),
            (if(durationText==null) "00:00" else durationText))
        binding.seekBar.progress=progress.toInt()
        val bufferedPercent=(player?.bufferedPosition?:0L).toInt()
        binding.seekBar.secondaryProgress=bufferedPercent
    }

    /**
     * Status 1 sets isFullscreen directly and applies the full-screen layout without moving the
     * host view; other values only store the status.
     */
    override fun setScreenStatus(status: Int) {
        screenStatus=status
        if (status==1) isFullscreen=true
        applyInitialScreenMode()
    }

    /**
     * Besides the title, it also resets the radio label to a fixed text.
     */
    override fun setTitle(title: String?) {
        binding.tvVideoTitle.visibility=View.VISIBLE
        binding.tvVideoTitle.text=title
        binding.tvRadio.text="自动"
    }

    override fun setUserPause(userPause: Boolean) {
        userPaused=userPause
    }
    override fun showNextButton(){
        binding.ivVideo.visibility=View.VISIBLE
    }

    /**
     * The icon shows the action available: the pause icon while playing. Starting playback also
     * clears userPaused and hides the pause ad.
     */
    override fun togglePlayback(playing: Boolean) {
        if (playing){
            userPaused=false
            binding.viewPlay.setBackgroundResource(R.drawable.xmys_icon_video_pause)
            player?.start()
            binding.pauseAdRoot.visibility=View.GONE
        }else{
            binding.viewPlay.setBackgroundResource(R.drawable.xmys_icon_video_play)
            player?.pause()
        }
    }

    /**
     * An open option panel is only closed. Otherwise both branches set the child controls per
     * mode; the visible branch first hides the bar with resetLayout, and the hidden branch shows
     * it and restarts the handler timers.
     */
    fun toggleControls() {
        if (isSpeedClarityShowing()){
            hideSpeedClarityView()
            return
        }
        if(isControlsVisible()){
            resetLayout()
            if(isInAdMode){
                binding.btnNext.visibility=View.GONE
                binding.tvEpisode.visibility=View.GONE
                binding.tvClarity.visibility=View.GONE
                binding.tvSpeed.visibility=View.GONE
                binding.tvRadio.visibility=View.GONE
                binding.layoutPlay.visibility=View.GONE
                binding.seekBar.visibility=View.GONE
                binding.tvVideoTime.visibility=View.GONE
            }else{
                binding.layoutPlay.visibility=View.VISIBLE
                binding.seekBar.visibility=View.VISIBLE
                binding.tvVideoTime.visibility=View.VISIBLE
                if (isFullscreen){
                    if (isAutoNext){
                        binding.btnNext.visibility=View.GONE
                    }else binding.btnNext.visibility=View.VISIBLE
                    binding.tvEpisode.visibility=View.VISIBLE
                    binding.tvClarity.visibility=View.VISIBLE
                    binding.tvSpeed.visibility=View.VISIBLE
                    binding.tvRadio.visibility=View.VISIBLE
                }
            }
        }else{
            // Showing in ad mode reveals the bar, top bar and zoom button while every playback and
            // option control stays hidden.
            if(isInAdMode){
                binding.layoutController.visibility=View.VISIBLE
                binding.layoutVideoTop.visibility=View.VISIBLE
                binding.layoutZoom.visibility=View.VISIBLE
                binding.layoutPlay.visibility=View.GONE
                binding.seekBar.visibility=View.GONE
                binding.tvVideoTime.visibility=View.GONE
                binding.btnNext.visibility=View.GONE
                binding.tvEpisode.visibility=View.GONE
                binding.tvClarity.visibility=View.GONE
                binding.tvSpeed.visibility=View.GONE
                binding.tvRadio.visibility=View.GONE
                binding.btnLock.visibility=View.GONE
            }else{
                binding.layoutPlay.visibility=View.VISIBLE
                binding.seekBar.visibility=View.VISIBLE
                binding.tvVideoTime.visibility=View.VISIBLE
                if (isFullscreen){
                    if (isAutoNext){
                        binding.btnNext.visibility=View.GONE
                    }else binding.btnNext.visibility=View.VISIBLE
                    binding.tvEpisode.visibility=View.VISIBLE
                    binding.tvClarity.visibility=View.VISIBLE
                    binding.tvSpeed.visibility=View.VISIBLE
                    binding.tvRadio.visibility=View.VISIBLE
                }
                // Outside ad mode the bar, top bar and lock are shown according to the lock and
                // full-screen state.
                updateControlsVisibility()
            }
            controllerHandler?.scheduleUpdates()
        }
    }

    /**
     * Entering hides the system bars, forces sensor landscape and moves this view's parent into
     * android.R.id.content at match-parent size; leaving undoes each step and puts it back at
     * index 0 of its old parent with the saved height.
     */
    override fun toggleFullscreen() {
        if (screenStatus==1)return
        if (isSpeedClarityShowing())  {
            hideSpeedClarityView()
            return
        }
        if (isFullscreen){
            try {
                val activity=ContextUtils.findAppCompatActivity(context)
                if (activity!=null){
                    // On API 30+ the insets controller is used when available; with no controller,
                    // or on older APIs, FLAG_FULLSCREEN is cleared and portrait is forced.
                    if (Build.VERSION.SDK_INT>=30){
                        val controller=ViewCompat.getWindowInsetsController(this)
                        if (controller==null){
                            activity.requestedOrientation=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            val attributes=activity.window.attributes
                            attributes.flags=attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
                            activity.window.attributes=attributes
                            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                        }else{
                            controller.show(WindowInsetsCompat.Type.statusBars())
                            controller.show(WindowInsetsCompat.Type.navigationBars())
                        }
                    }else{
                        activity.requestedOrientation=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        val attributes=activity.window.attributes
                        attributes.flags=attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
                        activity.window.attributes=attributes
                        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                    }
                    // Portrait is set here on every path, whichever way the system bars were
                    // restored.
                    activity.requestedOrientation=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    val decorView=activity.findViewById<View>(android.R.id.content) as ViewGroup
                    decorView.removeView(hostView)
                    val params=FrameLayout.LayoutParams(-1, savedHeight?:0)
                    parentContainer?.addView(hostView,0,params)
                    isFullscreen=false
                    val adParams=binding.pauseAdRoot.layoutParams
                    // The pause ad is shrunk by the same 1.25 factor used on entry: 500x375
                    // becomes 400x300.
                    adParams.width=(adParams.width/1.25f).toInt()
                    adParams.height=(adParams.height/1.25f).toInt()
                    binding.pauseAdRoot.layoutParams=adParams
                    binding.btnNext.visibility=View.GONE
                    binding.tvEpisode.visibility=View.GONE
                    binding.episodeView.visibility=View.GONE
                    screenStatusListener?.onScreenStatusChanged(false)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            // The scale animation returns to 1.0, on top of the layout size change.
            binding.pauseAdRoot.animate().scaleX(1.0f).start()
            binding.pauseAdRoot.animate().scaleY(1.0f).start()
        }else {
            try {
                val activity=ContextUtils.findActivity(context)
                if (activity!=null){
                    if (Build.VERSION.SDK_INT>=30){
                        val controller=ViewCompat.getWindowInsetsController(this)
                        if (controller==null){
                            activity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN)
                        }else{
                            controller.hide(WindowInsetsCompat.Type.statusBars())
                            controller.hide(WindowInsetsCompat.Type.navigationBars())
                        }
                    }else {
                        activity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    }
                    activity.requestedOrientation=ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    val decorView=activity.findViewById<View>(android.R.id.content) as ViewGroup
                    // Requires this view to have a parent whose own parent is a ViewGroup; a
                    // failed cast is caught by the surrounding try and full screen is not entered.
                    parentContainer=parent.parent as ViewGroup

                    hostView=parent as View
                    // The height is saved before removal so that leaving full screen restores the
                    // same size.
                    savedHeight=hostView!!.height
                    parentContainer?.removeView(hostView)
                    val params=FrameLayout.LayoutParams(-1, -1)
                    decorView.addView(hostView,params)

                    isFullscreen=true
                    if (!isInAdMode){
                        binding.tvEpisode.visibility=View.VISIBLE
                    }
                    if (isAutoNext){
                        binding.btnNext.visibility=View.GONE
                    }else if (isFullscreen&&!isInAdMode){
                        binding.btnNext.visibility=View.VISIBLE
                    }
                    val adParams=binding.pauseAdRoot.layoutParams
                    // The pause ad grows by 1.25 in layout size, so 400x300 becomes 500x375, and
                    // is also animated to a 1.2 scale.
                    adParams.width=(adParams.width*1.25f).toInt()
                    adParams.height=(adParams.height*1.25f).toInt()
                    binding.pauseAdRoot.layoutParams=adParams
                    screenStatusListener?.onScreenStatusChanged(true)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            binding.pauseAdRoot.animate().scaleX(1.2f).start()
            binding.pauseAdRoot.animate().scaleY(1.2f).start()
        }
        // After either direction, the option buttons, zoom icon and lock are recomputed from the
        // new isFullscreen.
        updateClarityView()
        updateSpeedVisibility()
        updateRadioVisibility()
        binding.viewZoom.setBackgroundResource(if(isFullscreen) R.drawable.xmys_icon_video_zoom else R.drawable.xmys_icon_video_full_screen)
        updateLockButton()
    }

    /**
     * Runs for the single-tap post: it ignores taps whose down is more than 1000 ms old and any
     * touch that turned into a drag gesture.
     */
    override fun run() {
        if (SystemClock.uptimeMillis()-lastTouchTime>1000) return
        if (isVolumeGesture||isBrightnessGesture||isSeekGesture) return
        toggleControls()
    }

    // Message 0 hides the controls, message 1 refreshes progress and clock every second
     class ControllerHandler :Handler(Looper.getMainLooper()){
         /**
          * Set once in init; when the view has been collected, messages are dropped.
          */
         var controllerRef: WeakReference<VideoControllerView>?=null
         /**
          * Restarts both loops: an immediate refresh and a hide after 3000 ms; removing first
          * keeps at most one of each in the queue.
          */
         fun scheduleUpdates(){
             removeMessages(1)
             sendEmptyMessage(1)
             removeMessages(0)
             sendEmptyMessageDelayed(0,3000L)
         }
         override fun dispatchMessage(msg: Message) {
             // The base dispatch runs first, then the what code is handled against the view if it
             // is still reachable.
             super.dispatchMessage(msg)
             if (controllerRef == null) return
             val view=controllerRef!!.get()?:return
             when(msg.what){
                 0->{
                     // The hide also clears the queue, which stops the refresh loop until the next
                     // scheduleUpdates.
                     view.resetLayout()
                     removeCallbacksAndMessages(null)
                 }
                 1->{
                     val player=view.player?:return
                     // With no player, an unprepared player or a seek in progress, the loop ends
                     // here without rescheduling.
                     if (!player.isPrepared||view.isSeeking) return
                     val currentTime=player.currentPosition
                     val totalDuration=player.duration
                     view.setProgress(currentTime)
                     view.setDuration(totalDuration)
                     // The clock shows the device wall time as HH:mm:ss, refreshed with the
                     // progress every second.
                     view.binding.tvTimes.visibility=View.VISIBLE
                     view.binding.tvTimes.text=SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(
                         Date(System.currentTimeMillis())
                     )
                     sendEmptyMessageDelayed(1,1000L)
                 }
             }
         }
     }
}
