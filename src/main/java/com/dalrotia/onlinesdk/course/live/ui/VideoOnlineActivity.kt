/*
 * Plays one video in a player fragment supplied by SDKUtil, with an OnlineCourseVideoFragment
 * below it, and passes course search results on through EventBus. The launch method packs the
 * title, video id, key, business id and order into the intent. initData reads them back, and
 * initView adds both fragments and asks for storage permission. Playback only starts through
 * playVideo, which the permission grant, onRestart and onNewIntent call. The presenter is attached
 * while the activity is constructed, and start() runs the course search whose list reaches
 * showAllCourseList. MyReceiver and onResume share the isAddBack flag, and onStop reads it to
 * decide whether to finish.
 */
package com.dalrotia.onlinesdk.course.live.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewActivity
import com.dalrotia.onlinesdk.course.bean.ClassBeforeDoBean
import com.dalrotia.onlinesdk.course.bean.CurrentBusinessLabelListBean
import com.dalrotia.onlinesdk.course.bean.ParamBean
import com.dalrotia.onlinesdk.course.bean.SearchBean
import unnamed.CourseInfoContract
import com.dalrotia.onlinesdk.course.mvp.presenter.CourseInfoPresenter
import com.dalrotia.onlinesdk.course.study.bean.OfficialAccountBean
import com.dalrotia.onlinesdk.course.ui.fragment.OnlineCourseVideoFragment
import com.dalrotia.onlinesdk.old.bean.Lesson
import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.course.SDKUtil
import kotlinx.android.synthetic.main.activity_video_online_pelvavex.*
import lib_smart_http.exception.ApiException
import org.greenrobot.eventbus.EventBus
import unnamed.CourseListEvent
import unnamed.LiveRoomLauncher
import unnamed.hideLoadingDialog
import unnamed.showLoadingDialog
import unnamed.PermissionCallback
import unnamed.PermissionHelper
import unnamed.PermissionNames
import unnamed.PermissionRationaleDialog2
import unnamed.ToastUtil

class VideoOnlineActivity : BaseNewActivity(), CourseInfoContract.View {

    /**
     * errorCode is ignored; the message is toasted and any loading dialog is closed.
     */
    override fun showError(msg: String, errorCode: Int) {
        ToastUtil.showToast(msg)
        hideLoadingDialog(this, loadingDialog)
    }

    /**
     * Only courseList is forwarded, wrapped in a CourseListEvent; the live, search, total, account
     * and param arguments are dropped.
     */
    override fun showAllCourseList(courseList: ArrayList<MultiItemEntity>, liveList: ArrayList<Lesson>, searchList: ArrayList<SearchBean>, totalNum: String?, officialAccountBean: OfficialAccountBean?, par: ParamBean) {

        EventBus.getDefault().post(
            CourseListEvent(
                courseList
            )
        )
    }

    override fun doReLoginRefresh() {
    }

    /**
     * When a player fragment exists, the SDK is asked first; if it reports that it consumed the
     * back press, the activity stays and lessonOrderInfo is kept.
     */
    override fun onBackPressedSupport() {
        if (videoFragment != null) {
            if (SDKUtil.getInstance().getVideoFragmentOnBackPressed(videoFragment)) {
                return
            }
        }
        // Cleared before leaving so a finished screen's videoId does not stay on the shared order
        // info; onDestroy clears it as well.
        LiveRoomLauncher.getInstance().lessonOrderInfo = null
        super.onBackPressedSupport()
    }

    /**
     * These contract callbacks are left empty, so the matching presenter results have no effect on
     * this screen.
     */
    override fun showNetError() {

    }

    override fun showOfficialAccount(t: OfficialAccountBean) {

    }

    override fun showF2FBusinessLabels(t: CurrentBusinessLabelListBean) {

    }

    override fun noticeSuccess() {

    }


    override fun showCompulsory(bean: ClassBeforeDoBean) {

    }

    override fun showCourseInfo(name: String?, openRemark: String?) {

    }

    /**
     * Delegated to the base class's handleApiException.
     */
    override fun showException(apiException: ApiException) {
        handleApiException(apiException)
    }

    override fun layoutId(): Int {
        return R.layout.activity_video_online_pelvavex
    }

    //fragment
    private var videoFragment: Fragment? = null
    /**
     * Nullable because getStringExtra returns null when the key is missing; the empty defaults are
     * replaced in initData.
     */
    private var videoId: String? = ""
    private var realKey: String? = ""
    private var title: String? = ""
    /**
     * Set true only by MyReceiver on the Home or recent-apps reasons, reset in every onResume and
     * read in onStop.
     */
    private var isAddBack = false
    private lateinit var systemDialogReceiver : MyReceiver
    /**
     * Stays -1 when the intent has no business id; it is passed to doSearchCourse.
     */
    private var mBusinessId = -1
    private lateinit var mImmersionBar: ImmersionBar
    override fun showLoading() {
        showLoadingDialog(this, loadingDialog)
    }

    override fun dismissLoading() {
        hideLoadingDialog(this, loadingDialog)
    }
    private fun initImmersionBar() {
        //状态栏透明和间距处理
        mImmersionBar = ImmersionBar.with(this)
        // Draws under a transparent status bar with dark status icons, since fitsSystemWindows is
        // off.
        mImmersionBar.fitsSystemWindows(false).statusBarColor(android.R.color.transparent)
            .statusBarDarkFont(true, 0.2f).init()
    }

    /**
     * A missing settings screen raises ActivityNotFoundException, which is swallowed so the dialog
     * simply closes.
     */
    private fun openSettings(requestCode:Int) {
        try {
            PermissionHelper.with(this)
                .runtime()
                .setting()
                .start(requestCode)
        } catch (e:ActivityNotFoundException) {
        }
    }
    override fun initData() {
        // The keys must match those written by launch.
        title= intent.getStringExtra("titleName")
        mBusinessId = intent.getIntExtra("mBusinessId", -1)
        videoId = intent.getStringExtra("videoId")
        realKey = intent.getStringExtra("realKey")
    }

    override fun initView() {
        // May be null; then no player is added and playVideo only sets the title.
        videoFragment = SDKUtil.getInstance().getVideoFragment(false)
        if (videoFragment != null) {
            supportFragmentManager.beginTransaction().add(R.id.video, videoFragment as Fragment)
                .commit()
        }

        supportDelegate.loadRootFragment(R.id.fl_online_fg, onlineFragment)
        // Nothing plays until WRITE_EXTERNAL_STORAGE is granted. A permanent denial opens the
        // settings dialog, while a plain denial leaves the screen without video and without a
        // dialog.
        PermissionHelper.with(this)
            .runtime()
            .permission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .rationale(PermissionRationaleDialog2())
            .onGranted(PermissionCallback<List<String>> {
                playVideo()
            })
            .onDenied(PermissionCallback<List<String>> {
                if (PermissionHelper.hasAlwaysDeniedPermission(this, it)) {
                    showSettingDialog(this, it, 0)
                }
            })
            .start()
    }

    /**
     * Safe to call repeatedly; each call hands the current videoId and realKey to the SDK again.
     */
    private fun playVideo(){
        if (videoFragment != null) {
            SDKUtil.getInstance()
                .toPlay(
                    videoFragment!!,
                    videoId,
                    realKey,
                "34")
            // The video id is recorded only when an order info is already set; none is created
            // here.
            if(LiveRoomLauncher.getInstance().lessonOrderInfo!=null) {
                LiveRoomLauncher.getInstance().lessonOrderInfo!!.videoId = videoId
            }
        }
        // The title comes only from initData, so a new intent keeps the old title.
        video_title.text = title
    }
    private fun showSettingDialog(activity: Activity, permissions: List<String>, requestCode:Int) {

        // Each denied permission becomes a display name, and the names are listed one per line in
        // the message.
        val permissionNames = PermissionNames.toDisplayNames(activity, permissions)
        val message = activity.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames))
        val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(R.string.permission_title))
        builder.setMessage(message)
        builder.setPositiveButton(activity.getText(R.string.confirm)
        ) { dialogInterface, i ->
            openSettings(requestCode)
            dialogInterface.dismiss()
        }
        // The shared listener only dismisses, so cancelling does nothing more.
        builder.setNegativeButton(activity.getString(R.string.cancel), DismissDialogListener)
        builder.show()
    }
    /**
     * This must stay lazy because the activity's intent is not available while the constructor
     * runs. A missing extra gives "".
     */
    private val order: String by lazy {
        intent.getStringExtra("shop_order") ?: ""
    }

    //presenter
    private val courseInfoPresenter by lazy {
        CourseInfoPresenter()
    }

    /**
     * Touching the lazy presenter here creates it and attaches the view during construction,
     * before onCreate.
     */
    init {
        courseInfoPresenter.attachView(this)
    }
    /**
     * Created on first use in initView with the order read from the intent.
     */
    private val onlineFragment by lazy {
        OnlineCourseVideoFragment(order) }

    /**
     * onStop finishes the activity unless Home or recent apps set isAddBack, so a restart normally
     * follows one of those and resumes playback.
     */
    override fun onRestart() {
        super.onRestart()
        playVideo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar()
        // The base's onCreate has set layoutId() and started the player with its title; a second setContentView dropped that title.
        //初始化广播接收者
        systemDialogReceiver= MyReceiver()
        //注册广播
        val intentFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        // It must be unregistered in onDestroy. Because the field is lateinit, onDestroy depends
        // on onCreate having reached this line.
        registerReceiver(systemDialogReceiver, intentFilter)

    }

    override fun onDestroy() {
        super.onDestroy()
        LiveRoomLauncher.getInstance().lessonOrderInfo = null
        //移除home键的广播
        unregisterReceiver(systemDialogReceiver)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the ids are refreshed; the title and order keep their first values.
        mBusinessId = intent.getIntExtra("mBusinessId", -1)
        videoId = intent.getStringExtra("videoId")
        realKey = intent.getStringExtra("realKey")
        playVideo()
    }

    /**
     * The results arrive through showAllCourseList and are posted as a CourseListEvent.
     */
    override fun start() {
        courseInfoPresenter.doSearchCourse(
            order,
            0,
            -1,
            mBusinessId,
            true
        )
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared each time the screen returns, so a later stop for another reason
        // finishes it.
        isAddBack = false
    }

    override fun onStop() {
        super.onStop()
        // For example, a dialog-closing broadcast with reason "homekey" sets isAddBack, so
        // pressing Home keeps the activity, while being covered by another screen finishes it.
        if (!isAddBack) {
            finish()
        }
    }

    //关闭系统对话框的广播接收者
    inner class MyReceiver: BroadcastReceiver() {
        //声明常量
        val SYSTEM_DIALOG_REASON_KEY = "reason"
        //Home键
        val SYSTEM_DIALOG_REASON_HOME_KEY = "homekey"
        //其他键
        val SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps"
        /**
         * A null intent throws at the !! below. A null reason or any reason other than the two
         * constants leaves isAddBack unchanged.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            //通过触发Action意图
            val action = intent!!.action
            if (action != null) {
                if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                    //Home键是一个系统级别事件
                    //系统对话框（有多种可能，比如：电量不足对话框）
                    val reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY)
                    reason?.let {
                        if (reason == SYSTEM_DIALOG_REASON_HOME_KEY) {
                            //home_key
                            isAddBack = true
                        } else if (reason == SYSTEM_DIALOG_REASON_RECENT_APPS) {
                            isAddBack = true
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This method writes the extras that initData, onNewIntent and the lazy order read back
         * under the same keys.
         */
        fun launch(lessonName: String, videoId: String, realKey: String, businessId: Int, order: String, context: Context) {
            val intent = Intent(context, VideoOnlineActivity::class.java)
            intent.putExtra("titleName", lessonName)
            intent.putExtra("videoId", videoId)
            intent.putExtra("realKey", realKey)
            intent.putExtra("mBusinessId", businessId)
            intent.putExtra("shop_order", order)
            // This flag marks the launch as not coming from the user, so the activity being left
            // does not get onUserLeaveHint.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
            context.startActivity(intent)
        }
    }


}
