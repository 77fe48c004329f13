/*
 * Drives the study home list: one RecyclerView adapter binds nine row types, among them a
 * live-lesson calendar card, a paged grid of shortcut icons, face-to-face and older course cards,
 * header tabs and rows with no bound data. Binding the calendar, platform and tab rows stores
 * their views in lateinit fields, so the public methods that touch those views work only after
 * that row has been bound once. On the live card, a date change sets selectDay and calls
 * refreshDayLessons. That method reads liveDataMap, may ask the server which rooms allow sign-in
 * and marks the matching lessons, and refreshUi then decides whether one lesson or all of them are
 * shown. Shortcut icon taps come back through onItemClick, which maps each key to a screen or
 * action.
 */
package com.dalrotia.onlinesdk.course.study.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.facetoface.adapter.AllCourseHomeAdapter
import com.dalrotia.facetoface.view.swipemenulayoutlibrary.SwipeMenuLayout
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.course.app.LiveCourseManager
import com.dalrotia.onlinesdk.course.live.ui.CourseTableActivity
import com.dalrotia.onlinesdk.course.live.ui.TestLiveActivity
import com.dalrotia.onlinesdk.course.live.adapter.DayLiveLessonAdapter as LiveAdapter
import com.dalrotia.onlinesdk.course.study.bean.NewShopOrder
import com.dalrotia.onlinesdk.course.study.bean.StudyPlatform
import com.dalrotia.onlinesdk.course.study.view.AutoLinefeedLayout
import com.dalrotia.onlinesdk.course.study.view.XIndicator
import com.dalrotia.onlinesdk.mine.address_manager.ui.AddressManagerActivity
import com.dalrotia.onlinesdk.mine.download_manager.ui.activity.DownLoadManagerActivityBase
import com.dalrotia.onlinesdk.mine.exam_manager.ExamInfoListActivity
import com.dalrotia.onlinesdk.old.bean.Lesson
import com.dalrotia.onlinesdk.old.bean.NewCourse
import com.dalrotia.onlinesdk.old.ui.StudySituationActivity
import com.dalrotia.onlinesdk.order_course.CourseSubscribeListActivity
import com.dalrotia.onlinesdk.qa.activity.QAActivity
import com.dalrotia.onlinesdk.studyrecord.ui.activity.StudyReportActivity
import com.dalrotia.onlinesdk.util.AppUtil
import com.dalrotia.onlinesdk.util.VipDataManager
import com.dalrotia.onlinesdk.weiget.GridDividerItemDecoration
import com.dalrotia.onlinesdkold.oldline.ui.InterActActivity
import com.dalrotia.view.widget.ShapeTextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.necer.calendar.BaseCalendar
import com.necer.calendar.WeekCalendar
import com.necer.enumeration.DateChangeBehavior
import de.hdodenhof.circleimageview.CircleImageView
import lib_smart_http.exception.ApiException
import lib_smart_http.subsciber.BaseSubscriber
import org.joda.time.LocalDate
import com.dalrotia.onlinesdk.weiget.WrapContentHeightViewPager
import unnamed.ApiPaths
import com.necer.listener.OnCalendarChangedListener
import unnamed.LessonStatusManager
import unnamed.DateUtils2
import unnamed.DynamicDataManager
import unnamed.ExamNavigator
import unnamed.LiveRoomLauncher
import unnamed.OnlineClassPainter
import unnamed.OnlineClassSDK
import unnamed.PdfLessonOpener
import unnamed.RequestParams
import unnamed.ServiceNavigator
import unnamed.SmartHttp
import unnamed.StudyHelperDialog
import unnamed.UserSession
import unnamed.showToast

/**
 * Adapter over a mixed list of MultiItemEntity rows: the item type of each row picks the layout
 * registered in init and the branch of convert that binds it. It also serves as the item-click
 * listener of both icon grids, so icon taps arrive in onItemClick.
 */
class StudyHomeAdapter(data: MutableList<MultiItemEntity>, var listener: AllCourseHomeAdapter.ClickAllCourseData): BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data),
    BaseQuickAdapter.OnItemClickListener {

    /**
     * Maps each item type to its layout. Types 5, 7, 8 and 9 have no branch in convert, so their
     * layouts are shown as inflated with no data bound.
     */
    init {
        addItemType(3, R.layout.fragment_main_study_last_course)
        addItemType(4, R.layout.fragment_main_study_platform)
        addItemType(5, R.layout.fragment_main_study_course_title)
        addItemType(6, R.layout.face_all_course_header)
        addItemType(1, R.layout.face_item_home_adapter)
        addItemType(2, R.layout.item_home_adapter)
        addItemType(7, R.layout.view_empty_select)
        addItemType(8, R.layout.main_course_collect_view)
        addItemType(9, R.layout.main_course_gone_view)
    }

    /**
     * One painter shared with the week calendar, created the first time the calendar row is bound.
     */
    val painter: OnlineClassPainter by lazy {
        OnlineClassPainter()
    }

    /**
     * Pages of the shortcut pager, one FrameLayout per non-empty icon list; rebuilt by
     * initStudyPlatform and handed to each new ViewPagerAdapter.
     */
    private val studyPlatformFragmentList by lazy { arrayListOf<FrameLayout>() }

    /**
     * Icons for the first pager page; callers fill this and iconListTwo and then call
     * initStudyPlatform, which copies them into the grid adapters.
     */
    val iconListOne: MutableList<StudyPlatform> by lazy { arrayListOf<StudyPlatform>() }

    val iconListTwo: MutableList<StudyPlatform> by lazy { arrayListOf<StudyPlatform>() }

    /**
     * Grid adapter for page one; initStudyPlatform attaches this same instance to every newly
     * built RecyclerView, so it outlives page rebuilds.
     */
    private val iconAdapter: StudyIconAdapter by lazy {
        StudyIconAdapter(R.layout.view_study_icon_item, ArrayList())
    }

    private val iconAdapterTwo: StudyIconAdapter by lazy {
        StudyIconAdapter(R.layout.view_study_icon_item, ArrayList())
    }
    /**
     * Lessons per day, keyed by the text of a Joda LocalDate, because that is how selectDay is
     * set; a missing key means the day has no lessons.
     */
    var liveDataMap: HashMap<String, List<Lesson>?>? = null
    /**
     * Every lesson of the selected day after sign-in marking; the toggle decides how much of it
     * reaches relLiveLesson.
     */
    private val liveLesson: MutableList<Lesson> by lazy { arrayListOf<Lesson>() }
    /**
     * Rows the live list actually shows. It is the backing list of liveDataAdapter, so it is
     * changed in place and followed by a notify call, never replaced.
     */
    private val relLiveLesson: MutableList<Lesson> by lazy { arrayListOf<Lesson>() }
    private val liveDataAdapter: LiveAdapter by lazy {
        LiveAdapter(R.layout.item_live_adapter, relLiveLesson)
    }

    /**
     * Day whose lessons are shown; set only by the calendar listener and read again when the
     * sign-in reply arrives.
     */
    private var selectDay: String = ""
    /**
     * These views belong to the platform row and are assigned on each bind of type 4;
     * initStudyPlatform and hideStudyPlatform read them and so need that row bound first.
     */
    private lateinit var studyPlatformViewPager: WrapContentHeightViewPager
    private lateinit var xIndicator: XIndicator
    private lateinit var viewPagerAdapter: ViewPagerAdapter

    /**
     * Views of the live card, assigned on each bind of type 3; refreshUi and setOperateImageState
     * need that row to have been bound first.
     */
    private lateinit var liveDataList: RecyclerView
    private lateinit var weekCalendar: WeekCalendar
    private lateinit var operateLiveList: ConstraintLayout
    private lateinit var operateButton: TextView
    private lateinit var operateImg: ImageView

    /**
     * Sets the toggle under the live list. COLLAPSE only hides it and leaves text and icon as they
     * were, EXPAND shows the label that offers more rows, and COLLECT shows the label that offers
     * to fold back to one. Values outside the three constants change nothing.
     */
    private fun setOperateImageState(state: Int) {
        when (state) {
            COLLAPSE_STATE -> {
                operateLiveList.visibility = View.GONE
            }
            EXPAND_STATE -> {
                operateButton.text = mContext.getString(R.string.expend_more)
                operateImg.setImageResource(R.drawable.expend)
                operateLiveList.visibility = View.VISIBLE
            }
            COLLECT_STATE -> {
                operateButton.text = mContext.getString(R.string.collect_more)
                operateImg.setImageResource(R.drawable.collect)
                operateLiveList.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Told the key of the dynamics icon when its unread count is cleared in onItemClick.
     */
    var updateDynamic: UpdateDynamic? = null
    /**
     * Last tag passed to setSelectCourseUIByTag, stored even when the tag matched no tab.
     */
    private var curSelectTag: Int = 1

    /**
     * Tab views of the face-to-face header, assigned when type 6 is bound; setSelectCourseUIByTag
     * needs that row bound first.
     */
    private lateinit var allCourse: ShapeTextView
    private lateinit var collectCourse: ShapeTextView
    private lateinit var goneCourse: ShapeTextView

    /**
     * Highlights one of the three header tabs and greys the other two: tag 1 is allCourse, 2 is
     * collectCourse and 3 is goneCourse. Any other tag leaves the colours untouched.
     */
    fun setSelectCourseUIByTag(tag: Int) {
        if (tag == 1) {
            allCourse.run {
                setNormalColor(ContextCompat.getColor(mContext, R.color.cffe7e8))
                setTextColor(ContextCompat.getColor(mContext, R.color.onlineclass_color_main))
            }
            collectCourse.run {
                setNormalColor(ContextCompat.getColor(mContext, R.color.color_f5f5f5))
                setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
            }

            goneCourse.run {
                setNormalColor(ContextCompat.getColor(mContext, R.color.color_f5f5f5))
                setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
            }

        } else if (tag == 2) {
            collectCourse.run {
                setNormalColor(ContextCompat.getColor(mContext, R.color.cffe7e8))
                setTextColor(ContextCompat.getColor(mContext, R.color.onlineclass_color_main))
            }
            allCourse.run {
                setNormalColor(ContextCompat.getColor(mContext, R.color.color_f5f5f5))
                setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
            }
            goneCourse.run {
                setNormalColor(ContextCompat.getColor(mContext, R.color.color_f5f5f5))
                setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
            }

        } else if (tag == 3) {
            goneCourse.run {
                setNormalColor(ContextCompat.getColor(mContext, R.color.cffe7e8))
                setTextColor(ContextCompat.getColor(mContext, R.color.onlineclass_color_main))
            }
            collectCourse.run {
                setNormalColor(ContextCompat.getColor(mContext, R.color.color_f5f5f5))
                setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
            }
            allCourse.run {
                setNormalColor(ContextCompat.getColor(mContext, R.color.color_f5f5f5))
                setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
            }

        }
        curSelectTag = tag
    }

    /**
     * Loads the lessons of selectDay into the live card. If liveDataMap is null nothing happens,
     * not even a UI refresh. A day missing from the map clears the list and refreshes at once.
     * Otherwise the room ids of its lessons are joined: a non-empty id string starts an
     * asynchronous sign-in query whose reply finishes the refresh, and with no ids the day's
     * lessons are shown unmarked right away.
     */
    fun refreshDayLessons() {
        liveLesson.clear()
        liveDataMap?.run {
            val roomIdsText: String?
            if (containsKey(selectDay)) {
                val roomIdsList = get(selectDay)
                roomIdsText = buildRoomIds(roomIdsList)
            } else {
                liveLesson.clear()
                refreshUi()
                // Inside the inline run block this return leaves refreshDayLessons itself, so the
                // sign-in step below is skipped.
                return
            }
            if (roomIdsText != null && !TextUtils.isEmpty(roomIdsText)) {
                checkSignInLives(roomIdsText)
            } else {
                // Reached when the day's list is null or empty; a null list adds nothing and
                // leaves the card empty.
                val nullSignInfo = get(selectDay)
                nullSignInfo?.run { liveLesson.addAll(this) }
                refreshUi()
            }
        }
    }

    private fun refreshUi() {
        // With more than one lesson, only the first is shown and the toggle offers to expand. With
        // exactly one, the toggle is hidden. With none, relLiveLesson is cleared and the
        // toggle is hidden.
        if (liveLesson.size > 1) {
            showFirstLesson()
            setOperateImageState(EXPAND_STATE)
        } else if (liveLesson.size == 1) {
            showFirstLesson()
            setOperateImageState(COLLAPSE_STATE)
        } else {
            relLiveLesson.clear()
            setOperateImageState(COLLAPSE_STATE)
        }
        // All three notifies matter: the inner list redraws its rows, the calendar is redrawn, and
        // the outer notifyDataSetChanged rebinds the home rows, which also reassigns the live-card
        // views and their listeners.
        liveDataAdapter.notifyDataSetChanged()
        weekCalendar.notifyCalendar()
        notifyDataSetChanged()
    }

    // Asks the server which of the given live rooms currently allow signing in
    private fun checkSignInLives(lessonList: String) {
        // The timestamp, content type and room ids all become fields of the JSON body; only the
        // gateway token below is sent as an HTTP header. The room ids arrive as one comma-joined
        // string from buildRoomIds.
        val params = RequestParams.Builder().apply {
            put("pelvavex-dateTime", DateUtils2.getCurrentDateTime())
            put("Content-Type", "application/json; charset=utf-8")
            put(SIGN_IN_LIVES_KEY, lessonList)
        }.build()
        // Gson serializes params.params, and that String is used as the request body.
        val signInStatusParams = Gson().toJson(params.params)
        // The reply is parsed as a list of room-id strings, which markSignInLessons treats as the
        // rooms where sign-in is enabled.
        SmartHttp.post(ApiPaths.STUDY_BASE_URL + SIGN_IN_STATUS_URL)
            .headers(
                "x-dalrotia-sso-gateway-token",
                UserSession.getToken()
            )
            .upJson(signInStatusParams as String)
            .execute(object :
                lib_smart_http.callback.SmartCallback<List<String>>(object : TypeToken<List<String>>() {}.type) {
            })
            .subscribeWith(object : BaseSubscriber<List<String>>() {
                // On failure the day's lessons are still shown, only without sign-in marks.
                override fun onError(e: ApiException) {
                    loadLessonsFromMap()
                }

                // super.onNext runs first, then the reply finishes the refresh through
                // checkLiveSignInLesson.
                override fun onNext(t: List<String>) {
                    super.onNext(t)
                    checkLiveSignInLesson(t)
                }
            })
    }

    /**
     * Binds one row by item type. Holders are recycled, so the branches reset the views they
     * change, for example removing old chips and avatars, instead of relying on a freshly inflated
     * layout.
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper.itemViewType) {
            1 -> {

                // Type 1 rows are face-to-face course cards, so the item must be a
                // NewShopOrderBean for this cast.
                val bean = (item as NewShopOrder.NewShopOrderBean)
                val swipeMenuLayout = helper.getView<SwipeMenuLayout>(R.id.sm_root)
                // actionState picks the swipe actions. "1" shows only the collect action, with the
                // cancel label and icon, and "2" shows only the hide action, relabelled the same
                // way. Any other value shows both with their default icons and labels, which are
                // set again here because a recycled holder may still carry the cancel state.
                when (bean.actionState) {
                    "1" -> {
                        helper.setText(R.id.tv_collect, "取消收藏")
                        helper.setGone(R.id.ll_gone, false)
                        helper.setGone(R.id.ll_collect, true)
                        helper.setImageResource(R.id.iv_collect, R.drawable.icon_cancel_collect)
                    }
                    "2" -> {
                        helper.setText(R.id.tv_gone, "取消隐藏")
                        helper.setGone(R.id.ll_collect, false)
                        helper.setGone(R.id.ll_gone, true)
                        helper.setImageResource(R.id.iv_gone, R.drawable.icon_cancel_gone)
                    }
                    else -> {
                        helper.setGone(R.id.ll_gone, true)
                        helper.setGone(R.id.ll_collect, true)
                        helper.setImageResource(R.id.iv_collect, R.drawable.icon_collect_course_face)
                        helper.setImageResource(R.id.iv_gone, R.drawable.icon_gone_course_face)
                        helper.setText(R.id.tv_collect, "收藏课程")
                        helper.setText(R.id.tv_gone, "隐藏课程")
                    }
                }

                // New listeners are built on each bind with the current bean, holder and item, so
                // a recycled holder acts on the item it now shows.
                val  collectClickListener=CollectClickListener(bean,swipeMenuLayout,this,helper,item)
                helper.getView<LinearLayout>(R.id.ll_collect).setOnClickListener(collectClickListener)
                swipeMenuLayout.setListener(SwipeStateListener(bean,this,helper,item))
                helper.getView<LinearLayout>(R.id.ll_gone).setOnClickListener(GoneClickListener(bean,swipeMenuLayout,this,helper,item))

                helper.setText(
                    R.id.tv_course_name,
                    if (bean.name == null) "----" else bean.name
                )
                if (!TextUtils.isEmpty(bean.expires)) {
                    helper.setText(R.id.tv_course_end_time, bean.expires)
                }

                // expired_flag 0 marks the course as expired: the button reads "已到期" and the name
                // turns grey. Any other value gives the normal colour and the study label.
                if (bean.expired_flag === 0) {
                    helper.setText(R.id.tv_goto_study, "已到期")
                    helper.setTextColor(
                        R.id.tv_course_name,
                        ContextCompat.getColor(mContext, R.color.text_black_99999)
                    )
                } else {
                    helper.setText(R.id.tv_goto_study, "去学习")
                    helper.setTextColor(
                        R.id.tv_course_name,
                        ContextCompat.getColor(mContext, R.color.common_black_333333)
                    )
                }

                val stLiveTitle = helper.getView<TextView>(R.id.st_live_title)
                if (TextUtils.isEmpty(bean.live_time)) {
                    stLiveTitle.visibility = View.GONE
                } else {
                    stLiveTitle.visibility = View.VISIBLE
                    stLiveTitle.text = bean.live_time
                }

                val autoLinefeedLayout =
                    helper.getView<AutoLinefeedLayout>(R.id.auto_course_layout)
                // Old chips are removed first because the holder may have shown another course.
                autoLinefeedLayout.removeAllViews()
                if (bean.sell_point != null) {
                    for (str in bean.sell_point) {
                        // Empty selling points are skipped, so a list holding only empty strings
                        // leaves the layout hidden below.
                        if (str.length > 0) {
                            val view = LayoutInflater.from(mContext)
                                .inflate(R.layout.view_home_course_sell_layout, null)
                            val linearLayout: LinearLayout = view.findViewById(R.id.ll_course_sell)
                            val textView: TextView = view.findViewById(R.id.tv_course_sell)

                            // Chip colours follow the expiry rule above: grey text on the plain
                            // background for expired courses, the main colour on the normal
                            // background otherwise.
                            if (bean.expired_flag === 0) {
                                textView.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.text_black_99999
                                    )
                                )
                                linearLayout.setBackgroundResource(R.drawable.shape_home_course_no_text_bg)
                            } else {
                                textView.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.onlineclass_color_main
                                    )
                                )
                                linearLayout.setBackgroundResource(R.drawable.shape_home_course_text_bg)
                            }

                            textView.text = str
                            autoLinefeedLayout.addView(view)
                        }
                    }

                }

                if (autoLinefeedLayout.childCount > 0) {
                    autoLinefeedLayout.visibility = View.VISIBLE
                } else {
                    autoLinefeedLayout.visibility = View.GONE
                }

                // Builds the info line from class_data and hour: "A" and "B" give "A | B", only
                // hour gives "B", only class_data gives "A", and neither hides the row.
                var resultStr = ""
                if (!TextUtils.isEmpty(bean.class_data)) {
                    resultStr = bean.class_data
                    if (!TextUtils.isEmpty(bean.hour)) {
                        resultStr += " | " + bean.hour
                    }
                } else {
                    if (!TextUtils.isEmpty(bean.hour)) {
                        resultStr = bean.hour
                    }
                }


                if (resultStr.isNotEmpty()) {
                    helper.setGone(R.id.ll_course_t_info, true)
                    helper.setText(R.id.tv_course_time_all, resultStr)
                } else {
                    helper.setGone(R.id.ll_course_t_info, false)
                }

                val llTeacher =
                    helper.getView<LinearLayout>(R.id.ll_image_teacher)
                // A null or empty teacher list makes the row INVISIBLE, not GONE, so the card
                // keeps its height; avatars from an earlier bind stay in it but are not drawn.
                if (bean.teachers == null || bean.teachers.isEmpty()) {
                    llTeacher.visibility = View.INVISIBLE
                } else {
                    llTeacher.visibility = View.VISIBLE
                    llTeacher.removeAllViews()
                    for (teacher in bean.teachers) {
                        val view = LayoutInflater.from(mContext)
                            .inflate(R.layout.view_home_course_teacher_layout, null)
                        val ivImageTeacherOne = view.findViewById<TextView>(R.id.tv_image_teacher_one)
                        // Name and photo are written only when present; otherwise the inflated
                        // layout's defaults stay, and Glide uses the same image as placeholder and
                        // error fallback.
                        if (!TextUtils.isEmpty(teacher.username)) {
                            ivImageTeacherOne.text = teacher.username
                        }
                        val ivImageTeacher = view.findViewById<CircleImageView>(R.id.iv_image_teacher_one)
                        if (!TextUtils.isEmpty(teacher.head_image)) {
                            Glide.with(mContext).load(teacher.head_image)
                                .error(R.mipmap.user_header_bg)
                                .placeholder(R.mipmap.user_header_bg).into(ivImageTeacher)
                        }

                        // The check runs before adding, so child counts 0 to 3 pass and at most
                        // four avatars are shown; further teachers are not added.
                        if (llTeacher.childCount <= 3) {
                            llTeacher.addView(view)

                        }
                    }
                }

            }

            4 -> {
                // Each bind reassigns the pager views and creates a new ViewPagerAdapter over the
                // shared page list, which initStudyPlatform later refreshes through
                // viewPagerAdapter.
                studyPlatformViewPager = helper.getView(R.id.vp_study_platform)
                xIndicator = helper.getView(R.id.x_indicator)
                xIndicator.visibility = View.GONE
                viewPagerAdapter = ViewPagerAdapter(studyPlatformFragmentList)
                studyPlatformViewPager.adapter = viewPagerAdapter
                // The indicator is shown only with two pages, that is, when both icon lists were
                // non-empty at the last initStudyPlatform.
                if (studyPlatformFragmentList.size > 1) {
                    xIndicator.visibility = View.VISIBLE
                    xIndicator.setIndicatorCount(studyPlatformFragmentList.size)
                    xIndicator.setUpViewPager(studyPlatformViewPager)
                } else {
                    xIndicator.visibility = View.GONE
                }

                // This adapter handles icon taps in onItemClick for both grids.
                iconAdapter.setOnItemClickListener(this)
                iconAdapterTwo.setOnItemClickListener(this)
            }
            3 -> {
                // Stores the live-card views used by refreshUi and the toggle; they are replaced
                // on every bind of this row.
                liveDataList = helper.getView(R.id.rc_live_list)
                operateLiveList = helper.getView(R.id.cl_operate_list)
                operateButton = helper.getView(R.id.tv_title_operate)
                operateImg = helper.getView(R.id.iv_icon_operate)
                weekCalendar = helper.getView(R.id.weekCalendar)
                weekCalendar.setCalendarPainter(painter)
                weekCalendar.setOnCalendarChangedListener(object : OnCalendarChangedListener {
                    override fun onCalendarChanged(
                        baseCalendar: BaseCalendar?,
                        year: Int,
                        month: Int,
                        localDate: LocalDate?,
                        dateChangeBehavior: DateChangeBehavior?
                    ) {
                        // A null date is ignored. LocalDate.toString gives the yyyy-MM-dd form,
                        // which the keys of liveDataMap must match for lessons to appear.
                        localDate?.let {
                            selectDay = localDate.toString()
                            refreshDayLessons()
                        }
                    }

                })

                helper.getView<TextView>(R.id.tv_table_lesson).setOnClickListener {
                    mContext.startActivity(
                        Intent(mContext, CourseTableActivity::class.java))
                }

                liveDataList.layoutManager = LinearLayoutManager(mContext)
                // The inner list shows relLiveLesson through liveDataAdapter, one instance reused
                // across binds.
                liveDataList.adapter = liveDataAdapter
                liveDataAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        // getLessonOrderInfo() builds the order info; the public field of that name is unset here.
                        val lesson = liveDataAdapter.data[position] as Lesson

                        // The status text alone picks the action. Texts other than the listed ones
                        // do nothing, and so do lesson types other than "9", "20" and "3".
                        when (AppUtil.getLessonStatusText(lesson)) {
                            "已结束" -> {
                                showToast("已结束")
                            }
                            "未开始" -> {
                                showToast("未开始")
                            }
                            "回放" -> {
                                // Replays resume from the last stored position, looked up with
                                // course_id + lesson_id; type "3" opens the lesson room with the
                                // same flag as in the live case.
                                when (lesson.lesson_type) {
                                    "9" -> {
                                        // If handlePlayCourse returns true, it has taken over
                                        // playback, and the return leaves only this click handler.
                                        // Otherwise playback falls back to onPlayPelvavexLiveCourse.
                                        if (LiveCourseManager.getInstance().isCanLocalPlayPelvavexLiveCourse(
                                                mContext as Activity,
                                                5,
                                                LessonStatusManager.instance!!
                                                    .getLastPlayCurrent(lesson.course_id + lesson.lesson_id),
                                                lesson.getLessonOrderInfo()
                                            )
                                        ) {
                                            return
                                        }
                                        LiveCourseManager.getInstance().onPlayPelvavexLiveCourse(
                                            mContext as Activity,
                                            5,
                                            LessonStatusManager.instance!!
                                                .getLastPlayCurrent(lesson.course_id + lesson.lesson_id),
                                            lesson.getLessonOrderInfo()
                                        )

                                    }
                                    "20" -> {
                                        // Same order as type "9": the local play check first and,
                                        // if it declines, the regular player, each with the codes
                                        // written for this type.
                                        if (LiveCourseManager.getInstance().isCanLocalPlayPelvavexLiveCourse(
                                                mContext as Activity,
                                                9,
                                                LessonStatusManager.instance!!
                                                    .getLastPlayCurrent(lesson.course_id + lesson.lesson_id),
                                                lesson.getLessonOrderInfo()
                                            )
                                        ) {
                                            return
                                        }
                                        LiveCourseManager.getInstance().onPlayPelvavexLiveCourse(
                                            mContext as Activity,
                                            6,
                                            LessonStatusManager.instance!!
                                                .getLastPlayCurrent(lesson.course_id + lesson.lesson_id),
                                            lesson.getLessonOrderInfo()
                                        )

                                    }
                                    "3" -> LiveRoomLauncher.getInstance()
                                        .enterLesson(mContext as Activity, lesson, true)
                                }
                            }


                            "直播中", "即将开始", "已结束1小时" -> {
                                // For the three live-state texts, play starts at position 0
                                // instead of a stored one.
                                when (lesson.lesson_type) {
                                    "9" -> {

                                        LiveCourseManager.getInstance().onPlayPelvavexLiveCourse(
                                            mContext as Activity,
                                            1, 0,
                                            lesson.getLessonOrderInfo()
                                        )
                                    }
                                    "20" -> {
                                        LiveCourseManager.getInstance().onPlayPelvavexLiveCourse(
                                            mContext as Activity,
                                            4, 0,
                                            lesson.getLessonOrderInfo()
                                        )

                                    }
                                    "3" -> LiveRoomLauncher.getInstance().enterLesson(
                                        mContext as Activity,
                                        lesson,
                                        true
                                    )
                                }
                            }

                        }
                    }

                })
                // Shown by the inner adapter whenever relLiveLesson is empty.
                liveDataAdapter.setEmptyView(
                    LayoutInflater.from(
                        mContext
                    ).inflate(R.layout.view_empty_layout, null)
                )
                // The toggle flips between one row and all rows. When the list shows a single row
                // it fills in every lesson of the day and offers to fold; otherwise it cuts back
                // to the first lesson and offers to expand. refreshUi hides the toggle when the
                // day has exactly one lesson.
                operateLiveList.setOnClickListener {
                    if (liveDataAdapter.data.size == 1) {
                        fillRelLiveLesson()
                        setOperateImageState(COLLECT_STATE)
                    } else {
                        setOperateImageState(EXPAND_STATE)
                        showFirstLesson()
                    }
                }
            }

            6 -> {
                // These clicks go to the child-click listener set on the adapter, not to
                // onItemClick; the views are also kept for setSelectCourseUIByTag.
                helper.addOnClickListener(R.id.tv_f2f_all_course)
                helper.addOnClickListener(R.id.tv_f2f_collect_course)
                helper.addOnClickListener(R.id.tv_f2f_gone_course)
                allCourse = helper.getView<ShapeTextView>(R.id.tv_f2f_all_course)
                collectCourse = helper.getView<ShapeTextView>(R.id.tv_f2f_collect_course)
                goneCourse = helper.getView<ShapeTextView>(R.id.tv_f2f_gone_course)
            }

            2 -> {
                // Type 2 rows are older-style courses: expiry, selling points and the info line
                // are hidden, and the name always uses the same colour.
                val newCourse = (item as NewCourse)
                helper.setText(R.id.tv_course_name, if (newCourse.course_name == null) "----" else newCourse.course_name)

                helper.setGone(R.id.tv_course_end_time, false)
                helper.setText(R.id.tv_goto_study, "去学习")
                helper.setTextColor(
                    R.id.tv_course_name,
                    ContextCompat.getColor(mContext, R.color.text_black_4a)
                )

                val stLiveTitle = helper.getView<TextView>(R.id.st_live_title)
                // live_time 0 hides the label; a non-zero time shows it only when AppUtil reports
                // status code 1, with the time formatted from its string form.
                if (newCourse.live_time == 0L) {
                    stLiveTitle?.visibility = View.GONE
                } else {
                    val courStatus: Int = AppUtil.getLiveStatusCode(newCourse.live_time)
                    if (courStatus == 1) {
                        stLiveTitle?.visibility = View.VISIBLE
                        stLiveTitle?.text =
                            "下次直播" + AppUtil.formatDateTime(newCourse.live_time.toString())
                    } else {
                        stLiveTitle?.visibility = View.GONE
                    }
                }

                helper.setGone(R.id.auto_course_layout, false)
                helper.setGone(R.id.ll_course_t_info, false)

            }
        }
    }

    /**
     * Handles taps from both icon grids. Items that are not StudyPlatform are ignored, and so are
     * keys not listed; each listed key opens one screen, page, dialog or callback through
     * mContext.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter.getItem(position) is StudyPlatform) {
            val item = adapter.getItem(position)
            val studyPlatform = item as StudyPlatform
            when (studyPlatform.key) {
                "xueqingdangan" -> {
                    mContext.startActivity(
                        Intent(
                            mContext,
                            StudySituationActivity::class.java
                        )
                    )
                }
                "shebeijiance" -> {
                    val intent = Intent(mContext, TestLiveActivity::class.java)
                    mContext.startActivity(intent)
                }
                "xiazaiguanli" -> DownLoadManagerActivityBase.start4(mContext)
                "wodeshoucang" -> {
                    PdfLessonOpener.openCollection(mContext)
                }
                "baokaoxinxi" -> {
                    val intent = Intent(
                        mContext,
                        ExamInfoListActivity::class.java
                    )
                    mContext.startActivity(intent)
                }
                "kechengyuyue" -> mContext.startActivity(Intent(mContext, CourseSubscribeListActivity::class.java))
                "lianxibanzhuren" -> DynamicDataManager.getInstance().openContactTeacher(mContext)
                "dizhiguanli" -> {
                    mContext.startActivity(
                        Intent(
                            mContext,
                            AddressManagerActivity::class.java
                        )
                    )
                }
                "dingdanguanli" -> PdfLessonOpener.openFragmentPage(
                    mContext,
                    "",
                    "com.dalrotia.onlinesdk.course.ui.fragment.CourseSupportFragment"
                )
                "zizhukaike" -> {
                    PdfLessonOpener.openSelfStudy(mContext, null)
                }
                "xuexibaogao" -> {
                    mContext.startActivity(
                        Intent(
                            mContext,
                            StudyReportActivity::class.java
                        )
                    )
                }
                "mokao" -> {
                    ExamNavigator.openExamCenter(mContext)
                }
                "xuexizhushou" -> {
                    StudyHelperDialog(mContext, R.style.DialogStyle, false).showDialog()
                }
                "hudong" -> {
                    mContext.startActivity(
                        Intent(
                            mContext,
                            InterActActivity::class.java
                        )
                    )
                }
                "zuoye" -> {
                    ServiceNavigator.openHomework(mContext)
                }
                "jiangyiyouji" -> {
                    PdfLessonOpener.openFragmentPage(
                        mContext,
                        "",
                        "com.dalrotia.onlinesdk.course.study.ui.fragment.StudyMainFragment"
                    )
                }
                "dayi" -> {
                    mContext.startActivity(
                        Intent(
                            mContext,
                            QAActivity::class.java
                        )
                    )
                }
                "dongtai" -> {
                    // The count is cleared only when the icon needs an update and its count is not
                    // already "0": the listener is told first, then the count is reset in place
                    // and the grid redrawn. The dynamics page opens in either case.
                    if (studyPlatform.isNeed_update && studyPlatform.count != "0") {
                        updateDynamic?.onUpdate(studyPlatform.key)
                        studyPlatform.count = "0"
                        adapter.notifyDataSetChanged()
                    }

                    OnlineClassSDK.instance.onlineClassClickListener?.openDynamic(mContext)

                }
                "huiyuanyouhui" -> {
                    // Without stored VIP data the tap does nothing.
                    val bean = VipDataManager.instance.getVipData() ?: return
                    OnlineClassSDK.instance.onlineClassClickListener?.openBusinessUrl(mContext, bean)
                }
                "xieyiguanli" -> {
                    PdfLessonOpener.openAgreement(mContext)
                }
            }

        }
    }

    /**
     * Joins the lessons' room ids with commas, so ids 101, 205 and 330 give "101,205,330". A null
     * or empty list gives null, which refreshDayLessons treats as no query.
     */
    private fun buildRoomIds(roomIds: List<Lesson>?): String? {
        var roomIdsText: String? = null
        if (roomIds != null && roomIds.isNotEmpty()) {
            val builder = StringBuilder()
            for (i in roomIds.indices) {
                // The last id gets no trailing comma.
                if (i == roomIds.size - 1) {
                    builder.append(roomIds[i].room_id);
                } else {
                    builder.append(roomIds[i].room_id).append(",")
                }
            }
            roomIdsText = builder.toString()
        }
        return roomIdsText
    }

    // Enables sign-in on every lesson whose room id was returned by the server
    private fun markSignInLessons(lessons: List<Lesson>?, roomIds: List<String>): List<Lesson>? {

        // Marks in place, so the Lesson objects held in liveDataMap keep enable_sign_in = 1 for
        // later refreshes, and lessons not in roomIds keep their old value. For example, room ids
        // 101 and 205 with the reply ["205"] set the flag only on the second. A null or empty list
        // returns null.
        if (lessons != null && lessons.isNotEmpty()) {
            for (lesson in lessons) {
                for (roomId in roomIds) {
                    if (lesson.room_id == roomId) {
                        lesson.enable_sign_in = 1
                    }
                }
            }
        } else {
            return null
        }
        return lessons
    }

    /**
     * Finishes the sign-in query: a non-empty reply marks the day's lessons, an empty or null
     * reply uses them unmarked, and the result replaces liveLesson before refreshUi.
     */
    private fun checkLiveSignInLesson(roomIds: List<String>?) {
        val lessons = if (roomIds != null && roomIds.isNotEmpty()) {
            // The request is asynchronous, so selectDay is read again only now. A day with no
            // entry or a null list yields null and adds no lessons.
            markSignInLessons(liveDataMap?.get(selectDay), roomIds)
        } else {
            liveDataMap?.get(selectDay)
        }
        liveLesson.clear()
        lessons?.run { liveLesson.addAll(this) }
        refreshUi()

    }

    /**
     * Shows only the first lesson by replacing relLiveLesson's content; an empty liveLesson leaves
     * the shown list as it was.
     */
    private fun showFirstLesson() {

        if (liveLesson?.size == 0) return
        val bean = liveLesson[0]
        relLiveLesson?.run {
            clear()
            add(bean)
            liveDataAdapter.notifyDataSetChanged()
            notifyDataSetChanged()
        }
    }

    /**
     * Copies every lesson of the day into the shown list; used when the toggle expands.
     */
    private fun fillRelLiveLesson() {
        relLiveLesson?.run {
            if (isNotEmpty()) {
                clear()
            }
            relLiveLesson.addAll(liveLesson)
            liveDataAdapter.notifyDataSetChanged()
            notifyDataSetChanged()
        }
    }

    private fun loadLessonsFromMap() {
        // This is the fallback when the sign-in query fails. It has the same precondition as
        // checkLiveSignInLesson: nothing is added if the day has no entry or liveDataMap is null.
        val lessonList = liveDataMap?.get(selectDay)
        liveLesson.clear()
        lessonList?.let { liveLesson.addAll(it) }
        refreshUi()
    }

    /**
     * Passes the count to both grids, whichever page holds the icon it applies to.
     */
    fun changeMessage(count: Int) {
        iconAdapter.changeMessage(count)
        iconAdapterTwo.changeMessage(count)
    }

    /**
     * Rebuilds the pager pages from iconListOne and iconListTwo. Each non-empty list gets its own
     * FrameLayout with a vertical five-column grid, and its icons are copied into the matching
     * adapter with replaceData. An empty list gets no page, so with only the second list filled
     * its grid becomes the sole page. The platform row must be bound first, since viewPagerAdapter
     * is assigned there.
     */
    fun initStudyPlatform() {
        studyPlatformFragmentList.clear()
        if (iconListOne.isNotEmpty()) {

            val layoutOne = FrameLayout(mContext)
            val recyclerView = LayoutInflater.from(layoutOne.context)
                .inflate(R.layout.view_study_gridlayout, layoutOne)
                .findViewById<RecyclerView>(R.id.rc_study_icon_layout)
            recyclerView.layoutManager = GridLayoutManager(layoutOne.context, 5, GridLayoutManager.VERTICAL, false)
            recyclerView.adapter = iconAdapter
            // The decoration goes onto a freshly inflated RecyclerView on each call, so it does
            // not pile up across rebuilds.
            recyclerView.addItemDecoration(GridDividerItemDecoration(layoutOne.context, 4))
            studyPlatformFragmentList.add(layoutOne)
            iconAdapter.replaceData(iconListOne)
        }


        if (iconListTwo.isNotEmpty()) {
            val layoutTwo = FrameLayout(mContext)
            val recyclerView = LayoutInflater.from(layoutTwo?.context)
                .inflate(R.layout.view_study_gridlayout, layoutTwo)
                .findViewById<RecyclerView>(R.id.rc_study_icon_layout)
            recyclerView.layoutManager = GridLayoutManager(layoutTwo.context, 5, GridLayoutManager.VERTICAL, false)
            recyclerView.adapter = iconAdapterTwo
            recyclerView.addItemDecoration(GridDividerItemDecoration(layoutTwo.context, 4))
            studyPlatformFragmentList.add(layoutTwo)
            iconAdapterTwo.replaceData(iconListTwo)
        }


        // Without this notify the pager keeps its old page count after the list was rebuilt.
        viewPagerAdapter.notifyDataSetChanged()
    }

    /**
     * Hides the pager and indicator and rebinds the rows; needs the platform row bound first.
     * Rebinding type 4 sets the indicator's visibility again from the page count, while the
     * pager's visibility is not touched there.
     */
    fun hideStudyPlatform() {
        studyPlatformViewPager.visibility = View.GONE
        xIndicator.visibility = View.GONE
        notifyDataSetChanged()
    }


    /**
     * EXPAND, COLLECT and COLLAPSE are the toggle states read by setOperateImageState; the last
     * two values are the body key and path of the sign-in request under the study base URL.
     */
    companion object {
        const val EXPAND_STATE = 1
        const val COLLECT_STATE = 2
        const val COLLAPSE_STATE = 0
        private const val SIGN_IN_LIVES_KEY = "room_ids"
        private const val SIGN_IN_STATUS_URL = "/api/v3/live/signInStatus"
    }

    /**
     * Implemented by the caller to learn when the dynamics icon's count is cleared; the key passed
     * is that icon's own key.
     */
    interface UpdateDynamic {
        fun onUpdate(key: String)
    }

}
