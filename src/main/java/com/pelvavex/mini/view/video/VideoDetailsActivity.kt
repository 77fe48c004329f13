/*
 * Shows one video details screen as a swipeable pager of video and column fragments. initView
 * binds the view model, copies the launch extras into fields and wires the pager. loadData then
 * chooses the pages from pageType. Changing pages pauses or resumes playback. An avatar-click
 * event closes the screen or jumps to the column page. Leaving the screen uploads study time for
 * qualifying accounts and sections. Back presses first return the pager to page 0, then go to the
 * video fragment, and only then close the activity.
 */
package com.pelvavex.mini.view.video

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.pelvavex.mini.R
import com.pelvavex.mini.databinding.VideoDetailsActivityBinding
import com.pelvavex.mini.event.EventClickAvatar
import com.pelvavex.mini.helper.adapter.viewpager.AbstractPagerAdapter
import com.pelvavex.mini.helper.network.UploadHistoryInterface
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.model.data.EmptyTag
import com.pelvavex.mini.model.data.Project
import com.pelvavex.mini.model.data.VideoEntity
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.column.ColumnFragment
import com.pelvavex.mini.view.recommend.VideoFragment
import com.pelvavex.mini.view.video.viewmodel.VideoDetailsViewModel
import com.pelvavex.mini.view.widget.CustomViewPager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.ActivityLauncher

class VideoDetailsActivity : BaseActivity<VideoDetailsActivityBinding>() ,UploadHistoryInterface{
    private var from = 0//学习记录
    private var fromTag: EmptyTag? = null//学习记录
    private var project: Project? = null//课程详情
    /**
     * Selects the pages that loadData builds: 0 shows the video page only, 1 shows the column page
     * only, and 2 shows the video page then the column page; any other value adds no pages.
     */
    private var pageType = 0//0:课程列表 1：专栏2:课程详情
    private var mSectionId=0
    private var projectId = 0//课程列表id
    private var dataList: ArrayList<VideoEntity>? = null //课程列表数据
    private var videoFragment: VideoFragment? = null
    private var columnFragment: ColumnFragment? = null
    private val mViewModel: VideoDetailsViewModel by lazy { getViewModel(VideoDetailsViewModel::class) }
    /**
     * The adapter serves pages from its fragments list, which loadData fills; getItem casts each
     * entry to Fragment.
     */
    private val mPagerAdapter by lazy {
        object : AbstractPagerAdapter(supportFragmentManager) {
            override fun getItem(pos: Int): Fragment {
                return fragments[pos] as Fragment
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.video_details_activity
    }

    override fun isSetTarent() {
    }

    override fun initView() {
        binding.viewModel = mViewModel
        initIntent()
        initUI()

    }
    private var playPosition = -1
    //课程列表参数
    private var page = 1
    private var pageSize = 10
    /**
     * When an extra is missing, each field takes the default given here. The serializable reads
     * use as?, so a value of another type becomes null instead of throwing.
     */
    private fun initIntent() {
        val intent = intent
        // read under the keys ActivityLauncher.openVideoDetails / openProjectVideoDetails write them
        from = intent.getIntExtra(ActivityLauncher.EXTRA_FROM, 0)
        fromTag = intent.getSerializableExtra(ActivityLauncher.EXTRA_TAG) as? EmptyTag
        project = intent.getSerializableExtra(ActivityLauncher.EXTRA_PROJECT) as? Project
        pageType = intent.getIntExtra(ActivityLauncher.EXTRA_PAGE_TYPE, 0)
        mSectionId = intent.getIntExtra(ActivityLauncher.EXTRA_SECTION_ID, 0)
        page = intent.getIntExtra(ActivityLauncher.EXTRA_PAGE, 1)
        pageSize = intent.getIntExtra(ActivityLauncher.EXTRA_PAGE_SIZE, 10)
        playPosition = intent.getIntExtra(ActivityLauncher.EXTRA_PLAY_POSITION, -1)
        projectId = intent.getIntExtra(ActivityLauncher.EXTRA_PROJECT_ID, 0)
        dataList = intent.getSerializableExtra(ActivityLauncher.EXTRA_DATA_LIST) as? ArrayList<VideoEntity>
    }

    private fun initUI() {
        binding.viewPager.adapter = mPagerAdapter
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // When the video fragment exists it is always at index 0. Moving to any other index
            // pauses it, and coming back to 0 resumes it.
            override fun onPageSelected(position: Int) {
                videoFragment?.let {
                    if (position != 0) {
                        it.pausePlayback() //暂停
                    } else {
                        it.resumePlayback() //播放
                    }
                }
            }
        })
    }

    //控制viewpager是否可滑动
    override fun canScroll(flag: Boolean, isSetTarent: Boolean) {
        // Swiping is either allowed in every direction or blocked completely; there is no partial
        // setting.
        if (flag) {
            binding.viewPager.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.all)
        } else {
            binding.viewPager.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.none)
        }
    }

    //上传学习时长记录
    override fun uploadCourseRecord() {
        // The upload happens only when the account rule is 1, the section id is 8 or 9, and a
        // video fragment exists. pageType 1 never creates a video fragment, so it never uploads.
        if (AccountUtils.getRule() == 1 && (mSectionId == 8 || mSectionId == 9)) {
            videoFragment?.let {
                mViewModel.uploadCourseRecord(videoId = videoFragment!!.currentVideoId)
            }
        }
    }

    override fun loadData(isRefresh: Boolean) {
        // The new pages are appended to the adapter's existing list rather than replacing it.
        val fragments = ArrayList<Fragment>()
        when (pageType) {
            0, 2 -> {//0:课程列表 1：专栏 2:课程详情
                //根据传递的条件加载对应列表
                videoFragment = VideoFragment()
                // These launch values are passed on to the video fragment under these keys, so the
                // fragment must read them back under the same keys.
                val args = Bundle().apply {
                    putInt(ActivityLauncher.EXTRA_VIDEO_COUNT, from)
                    putSerializable(ActivityLauncher.EXTRA_PROJECT_ID, dataList)
                    putSerializable(ActivityLauncher.EXTRA_IS_RECORDED, fromTag)
                    putSerializable(ActivityLauncher.EXTRA_ANALYSIS_TYPE, mSectionId)
                    putSerializable(ActivityLauncher.EXTRA_SECTIONS, page)
                    putSerializable(ActivityLauncher.EXTRA_ADDRESS, playPosition)
                    putSerializable(ActivityLauncher.EXTRA_SHIPPING_ADDRESS, projectId)
                    putSerializable(ActivityLauncher.EXTRA_SECTION, pageSize)
                }
                videoFragment?.let {
                    it.visible = true
                    it.arguments = args
                    fragments.add(it)
                }
                // For pageType 2 the column fragment starts off screen at index 1. It gets no
                // arguments and is marked prepared rather than visible.
                if (pageType == 2) {
                    columnFragment = ColumnFragment()
                    columnFragment?.let {
                        it.isPrepared = true
                        fragments.add(it)
                    }
                }
            }
            1 -> {
                columnFragment = ColumnFragment()
                val args = Bundle().apply {
                    putSerializable(ActivityLauncher.EXTRA_CONTENT, project)//传递专栏详情
                }
                columnFragment?.let {
                    it.visible = true
                    it.arguments = args
                    fragments.add(it)
                }
            }
        }
        mPagerAdapter.fragments.run {
            //添加页签内容
            addAll(fragments)
        }
        // Without this notify call the pager would keep its old page count and not show the added
        // fragments.
        mPagerAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickItemAvatar(event: EventClickAvatar) {
        // EventBus delivers the event to every subscriber, so this check makes only the activity
        // named in the event react. pageType 1 ignores it.
        if (event.activity == this) {
            when (pageType) {
                0 ->//课程列表
                    onBackPressed()
                2 ->//课程详情
                    //滑动到列表详情
                    binding.viewPager.setCurrentItem(1)
            }
        }
    }

    /**
     * The upload reads currentVideoId from the video fragment after the base class has handled
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        //上传学习时长
        uploadCourseRecord()
    }

    override fun onBackPressedSupport() {
        // For example, from the column page at index 1, the first back press returns to the video
        // page. The second back press is offered to the video fragment, and the activity closes
        // only if the fragment does not consume it.
        if (binding.viewPager.currentItem != 0) {
            binding.viewPager.currentItem = 0
        } else {
            if (videoFragment != null && videoFragment?.onBackPressed() == true) {

            } else {
                super.onBackPressedSupport()
            }
        }
    }
}
