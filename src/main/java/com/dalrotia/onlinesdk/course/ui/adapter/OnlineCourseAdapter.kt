/*
 * Binds a mixed, expandable course list for a multi-type RecyclerView adapter. Rows include
 * catalog titles, child courses, study packages, IIP chapters, lessons, tasks, service packages
 * and self-help courses. Each bean's item type picks its layout in init, and convert then fills
 * that row from the matching bean class. The showDownload flag is read on every bind and switches
 * between download and last-played markers on one side and "current live lesson" markers on the
 * other. Taps on cards, nested service rows and their menus go to the optional
 * onIIpChildItemClickListener, and taps on registered child views go to the base adapter's
 * child-click listener.
 */
package com.dalrotia.onlinesdk.course.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.homework.widget.TagTextView
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.course.bean.CourseChildBeanOnlyPackageBean
import com.dalrotia.onlinesdk.course.bean.CourseInfoBean
import com.dalrotia.onlinesdk.course.bean.CourseInfoCataLog
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean.IIPListBean.IIPChildrenBean
import com.dalrotia.onlinesdk.course.bean.PackageListBean
import com.dalrotia.onlinesdk.util.AppUtil
import com.dalrotia.onlinesdk.weiget.OnlineTimeLineItemDecoration
import unnamed.LiveRoomLauncher
import unnamed.LessonStatusManager
import unnamed.dip2px
import unnamed.startImageAnimal
import unnamed.setIIPChildrenBeanInfo
import www.linwg.org.lib.LCardView

/**
 * data is handed to the base adapter as its backing list. showDownload seeds the mutable
 * showDownload property, which every later bind reads, so changing it only affects rows bound
 * afterwards.
 */
class OnlineCourseAdapter(data: MutableList<MultiItemEntity>, showDownload: Boolean) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    /**
     * Overwritten with helper.adapterPosition at the start of every convert call, so it holds the
     * position of the row bound most recently, not necessarily the row the user is looking at or
     * tapped.
     */
    var layoutPosition: Int = 0
    var showDownload = showDownload

    /**
     * Maps item-type ids to layouts. The numbers must equal what each bean reports as its
     * MultiItemEntity item type, and they are the same numbers the when in convert switches on.
     * Types 6 and 9 have no layout here; 9 only appears as a module_type value further down.
     */
    init {
        addItemType(1, R.layout.item_study_info_catalog)
        addItemType(2, R.layout.item_study_info_child_course)
        addItemType(3, R.layout.item_study_info_package)
        addItemType(15, R.layout.item_study_info_one_package)
        addItemType(4, R.layout.item_iip_catalog)
        addItemType(5, R.layout.item_iip_lesson_info)
        addItemType(7, R.layout.item_iip_lesson_task_info)
        addItemType(8, R.layout.item_iip_lesson_service_info)
        addItemType(99, R.layout.layout_self_help_item)
    }

    /**
     * Each branch casts item with an unchecked as, so every view type requires its matching bean
     * class: 1 CourseInfoCataLog, 2 and 99 CourseChildBean, 3 PackageListBean, 15
     * CourseChildBeanOnlyPackageBean, and 4, 5, 7 and 8 IIPChildrenBean. A mismatch throws
     * ClassCastException at bind time.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        layoutPosition = helper.adapterPosition
        when (helper.itemViewType) {
            //title标题
            1 -> {
                item as CourseInfoCataLog
                helper.setText(R.id.tv_course_catalog, item.title ?: "")
            }
            //二级课程
            2 -> {
                val tvCourseChildName = item as CourseInfoBean.CourseRootBean.CourseChildBean
                helper.setText(R.id.tv_course_child_name, tvCourseChildName.name ?: "")
                helper.setText(R.id.tv_course_child_end_time, tvCourseChildName.expired)
                // The expand arrow shows collapse or expand according to isExpanded. Rows without
                // sub-items get INVISIBLE from setVisible, not GONE, so the arrow keeps its space
                // and names stay aligned.
                if (tvCourseChildName.hasSubItem()) {
                    if (tvCourseChildName.isExpanded)
                        helper.setImageResource(R.id.tv_image_expend, R.drawable.icon_collapse)
                    else
                        helper.setImageResource(R.id.tv_image_expend, R.drawable.icon_expand)
                    helper.setVisible(R.id.tv_image_expend, true)
                } else {
                    helper.setVisible(R.id.tv_image_expend, false)
                }
            }
            //包
            3 -> {
                val bean = item as PackageListBean
                helper.setText(R.id.tv_course_package_name, bean.name ?: "")
                // Builds the summary from up to three optional parts, adding " | " only when
                // something already precedes a part. For example, level_count 3, hour 2 and a
                // non-empty online_time give "3个课件 | 2课时 | " followed by the time. With
                // level_count 0 and hour 2 and no time, the result is just "2课时".
                val packInfo = StringBuffer()
                if (bean.level_count > 0) {
                    packInfo.append(bean.level_count)
                    packInfo.append("个课件")
                }
                if (bean.hour > 0) {
                    if (packInfo.toString().isNotEmpty()) {
                        packInfo.append(" | ")
                    }
                    packInfo.append(bean.hour)
                    packInfo.append("课时")
                }
                if (!TextUtils.isEmpty(bean.online_time)) {
                    if (packInfo.toString().isNotEmpty()) {
                        packInfo.append(" | ")
                    }
                    packInfo.append(bean.online_time)
                }
                // setGone shows the summary only when at least one part was added; an empty
                // summary takes no space instead of leaving a blank line.
                helper.setGone(R.id.tv_course_pachakge_info, packInfo.toString().isNotEmpty())
                helper.setText(R.id.tv_course_pachakge_info, packInfo.toString())

                // The collapse icon needs both isExpanded and sub-items; an expanded package with
                // no children still shows the expand icon.
                if (bean.isExpanded && bean.hasSubItem()) {
                    helper.setImageResource(R.id.tv_image_expend_package, R.drawable.icon_collapse)
                } else {
                    helper.setImageResource(R.id.tv_image_expend_package, R.drawable.icon_expand)
                }
                // The download area is shown only for study packages that have children while
                // showDownload is on. Otherwise it is INVISIBLE, so it keeps its space but cannot
                // be seen.
                helper.setVisible(
                    R.id.rl_course_package_download,
                    bean.isStudyPackageBean && bean.hasSubItem() && showDownload
                )
                // The arrow's visibility depends on level_count and isStudyPackageBean, not on
                // hasSubItem, so a package with a non-zero count shows the arrow even before its
                // children are attached.
                helper.setVisible(
                    R.id.tv_image_expend_package,
                    bean.level_count != 0 && bean.isStudyPackageBean
                )
                // Registers the download area so taps on it reach the base adapter's item-child
                // click listener with this row's position.
                helper.addOnClickListener(R.id.rl_course_package_download)
            }
            // The left padding encodes depth. A chapter whose bean has a packageListBean sits one
            // level deeper at 38dp, and other chapters sit at 26dp. The 15dp top and bottom
            // padding is set again on every bind because recycled views keep earlier padding.
            4 -> {//右侧章节下多一级的标题
                val bean = item as IIPChildrenBean
                helper.setText(R.id.tv_course_package_name, bean.name ?: "")

                if (bean.isExpanded && bean.hasSubItem()) {
                    helper.setImageResource(R.id.tv_image_expend_package, R.drawable.icon_collapse)
                } else {
                    helper.setImageResource(R.id.tv_image_expend_package, R.drawable.icon_expand)
                }
                if (bean.packageListBean != null) {
                    helper.itemView.setPadding(dip2px(38f), dip2px(15f), 0, dip2px(15f))
                } else {
                    helper.itemView.setPadding(dip2px(26f), dip2px(15f), 0, dip2px(15f))
                }
                // Unlike package rows, IIP chapters always show the arrow, even when they have no
                // children.
                helper.setVisible(R.id.tv_image_expend_package, true)
            }
            //单节课程
            5 -> {//iip课程视频or直播
                item as IIPChildrenBean
                // Text and state shared by lesson and task rows are filled by the
                // setIIPChildrenBeanInfo extension. The code below only adjusts indentation, the
                // expand arrow and the live markers.
                helper.setIIPChildrenBeanInfo(mContext, item, showDownload)
                val relative = helper.getView<View>(R.id.rl_iip_lesson_type) as RelativeLayout
                // The margin is edited on the existing ConstraintLayout params. That requires
                // rl_iip_lesson_type to be a direct child of a ConstraintLayout, or this cast
                // fails.
                val lp = relative.layoutParams as ConstraintLayout.LayoutParams
                if (item.packageListBean != null) {//父类是课程包
                    if (item.parentIIPChildrenBean == null) {//父类的父类为空，所以父类在第一级，距左为26
                        lp.setMargins(dip2px(26f), 0, 0, 0)
                    } else {//存在二级，距左为38
                        lp.setMargins(dip2px(38f), 0, 0, 0)
                    }
                } else if (item.courseChildBeanOnlyPackageBean != null) {//父类是课程
                    lp.setMargins(dip2px(26f), 0, 0, 0)
                } else {//首层级
                    lp.setMargins(dip2px(26f), 0, 0, 0)
                }
                helper.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.write
                    )
                )
                // The params are assigned back to the view because setLayoutParams triggers a new
                // layout; changing the margins on the object alone does not redraw the row.
                relative.layoutParams = lp

                // With sub-items, the arrow is shown and shows collapse when expanded and expand
                // otherwise. Without sub-items it is GONE, so it takes no space in the lesson row.
                if (item.isExpanded && item.hasSubItem()) {
                    helper.setGone(R.id.iv_iip_open_expend, true)
                    helper.setImageResource(R.id.iv_iip_open_expend, R.drawable.icon_collapse)
                } else if (item.hasSubItem()) {
                    helper.setGone(R.id.iv_iip_open_expend, true)
                    helper.setImageResource(R.id.iv_iip_open_expend, R.drawable.icon_expand)
                } else {//课程有的没有下一级，进行隐藏
                    helper.setGone(R.id.iv_iip_open_expend, false)
                }
                // The tap target is the rl_iip_open_expend container around iv_iip_open_expend, so
                // the whole area, not just the icon, reaches the child-click listener.
                helper.addOnClickListener(R.id.rl_iip_open_expend)

                //显示最后学习小标
                helper.setGone(
                    R.id.iv_iip_last_play,
                    LessonStatusManager.instance!!.isLastPlayVideoIIPBean(item) && showDownload
                )
                //正在上课
                helper.setGone(
                    R.id.playing_text,
                    !showDownload && LiveRoomLauncher.getInstance()
                        .isCurrentLesson(item.vid, item.menu_id.toString())
                )
                //正在播放动画
                val liveView = helper.getView<ImageView>(R.id.iv_anim_live)
                // The live label, this icon's visibility and its animation flag all use the same
                // test: showDownload is off and LiveRoomLauncher reports this vid and menu_id (as
                // a string) as the current lesson. The last-played marker above instead needs
                // showDownload on, so the two kinds of marker never show together.
                helper.setGone(
                    R.id.iv_anim_live,
                    !showDownload && LiveRoomLauncher.getInstance()
                        .isCurrentLesson(item.vid, item.menu_id.toString())
                )
                // The animation flag is recomputed on every bind, so a recycled row that stops
                // being the current lesson gets false here rather than keeping the earlier
                // animation.
                liveView.startImageAnimal(
                    R.drawable.anim_live,
                    (!showDownload && LiveRoomLauncher.getInstance()
                        .isCurrentLesson(item.vid, item.menu_id.toString()))
                )
            }
            7 -> {
                // A task row is indented 38dp when its parent IIP bean belongs to a package and
                // 26dp otherwise. The safe call gives 26dp when there is no parent at all.
                item as IIPChildrenBean
                helper.setIIPChildrenBeanInfo(mContext, item, showDownload)
                if (item.parentIIPChildrenBean?.packageListBean != null) {
                    helper.itemView.setPadding(dip2px(38f), dip2px(15f), 0, dip2px(15f))
                } else {
                    helper.itemView.setPadding(dip2px(26f), dip2px(15f), 0, dip2px(15f))
                }
            }
            8 -> {
                item as IIPChildrenBean
                val serverRV = helper.getView<RecyclerView>(R.id.rc_server_package_list)
                // Tapping the card goes through ConvertClickListener, which reports this service
                // item with position -1 because no nested row was chosen.
                helper.getView<LCardView>(R.id.cd_iip_item).setOnClickListener(ConvertClickListener(this, item))
                val serverPackageData = item.serverPackageData
                // A fresh nested adapter is created on every bind from item.serverPackageData, and
                // its click handlers close over this item and this adapter instance. Taps on the
                // nested list therefore always report the service row that was bound last into
                // this view.
                val iIpServerPackageAdapter = IIpServerPackageAdapter(serverPackageData, showDownload)
                // layoutManager is null only the first time this view is bound. Adding the layout
                // manager and the timeline decoration once per view keeps recycled views from
                // stacking extra decorations.
                if (serverRV.layoutManager == null) {
                    serverRV.layoutManager = LinearLayoutManager(mContext)
                    val timeLineDecoration = OnlineTimeLineItemDecoration(mContext)
                    timeLineDecoration.location = 101
                    timeLineDecoration.setFillTimePointColor(false)
                    timeLineDecoration.setmOffsetTop(0)
                    timeLineDecoration.setOffsetLeft(20)
                    // This second setFillTimePointColor call takes a color int and sets the point
                    // color, while the earlier call passed a boolean.
                    timeLineDecoration.setFillTimePointColor(
                        ContextCompat.getColor(mContext, R.color.onlineClassPrimary))
                    timeLineDecoration.setTimeLineColor(ContextCompat.getColor(mContext, R.color.cccccc))
                    timeLineDecoration.setTimeNodeRadius(4)
                    serverRV.addItemDecoration(timeLineDecoration)
                }
                serverRV.adapter = iIpServerPackageAdapter
                iIpServerPackageAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        // An empty data list makes the click a no-op. Only IIPChildrenBean entries
                        // are forwarded, together with the parent service item and the nested
                        // position.
                        if (iIpServerPackageAdapter.data.isEmpty()) {
                            return
                        }
                        val childrenBean = iIpServerPackageAdapter.data[position]
                        if (childrenBean is IIPChildrenBean) {
                            onIIpChildItemClickListener?.onIIpChildLessonItemClick(
                                item,
                                childrenBean,
                                position
                            )
                        }
                    }
                }
                // Only taps on iv_iip_lesson_menu are handled. That entry is cast to
                // IIPChildrenBean, so every entry whose menu view is registered for child clicks
                // must be that class.
                iIpServerPackageAdapter.setOnItemChildClickListener { adapter, view, position ->
                    when (view.id) {
                        R.id.iv_iip_lesson_menu -> {
                            onIIpChildItemClickListener?.onChildItemMenuClick(
                                adapter, view,
                                iIpServerPackageAdapter.data[position] as IIPChildrenBean
                            )
                        }
                    }
                }

                // startVideoPlay is the same iv_anim_live view used by the live animation. Each
                // state below sets its visibility and its animation flag together, so the
                // animation runs only in the ING state.
                val startVideoPlay = helper.getView<ImageView>(R.id.iv_anim_live)
                // Module type 2 is the video style and types 6 and 9 are the live styles. For any
                // other module_type no branch runs, so the button text, icon and colours stay as
                // the recycled view last had them.
                when (item.module_type) {
                    //视频
                    2 -> {
                        helper.setText(R.id.tv_server_lesson_into, "看视频")
                        helper.setImageResource(R.id.iv_server_icon, R.drawable.icon_server_video)
                        helper.setBackgroundRes(R.id.tv_server_lesson_into, R.drawable.shape_living)
                        helper.setTextColor(
                            R.id.tv_server_lesson_into,
                            ContextCompat.getColor(mContext, R.color.onlineClassPrimary)
                        )
                        helper.setGone(R.id.iv_anim_live, false)
                        helper.setGone(R.id.tv_live_lesson_state, false)
                        startVideoPlay.startImageAnimal(R.drawable.anim_live, false)
                    }
                    //直播
                    6,
                    9 ->
                        when (AppUtil.getLivingState(item)) {
                            // A finished lesson with a replay keeps the active, primary-coloured
                            // button with the 看回放 label, but uses the inactive live icon.
                            AppUtil.LivingState.END_HAVE_REPLAY -> {
                                helper.setText(R.id.tv_server_lesson_into, "看回放")
                                helper.setImageResource(
                                    R.id.iv_server_icon,
                                    R.drawable.icon_server_live_off
                                )
                                helper.setTextColor(
                                    R.id.tv_server_lesson_into,
                                    ContextCompat.getColor(mContext, R.color.onlineClassPrimary)
                                )
                                helper.setBackgroundRes(
                                    R.id.tv_server_lesson_into,
                                    R.drawable.shape_living
                                )
                                helper.setGone(R.id.iv_anim_live, false)
                                helper.setGone(R.id.tv_live_lesson_state, false)
                                startVideoPlay.startImageAnimal(R.drawable.anim_live, false)
                            }
                            AppUtil.LivingState.ING -> {
                                helper.setImageResource(
                                    R.id.iv_server_icon,
                                    R.drawable.icon_server_live_on
                                )
                                helper.setText(R.id.tv_server_lesson_into, "进入教室")
                                helper.setTextColor(
                                    R.id.tv_server_lesson_into,
                                    ContextCompat.getColor(mContext, R.color.onlineClassPrimary)
                                )
                                helper.setBackgroundRes(
                                    R.id.tv_server_lesson_into,
                                    R.drawable.shape_living
                                )
                                helper.setGone(R.id.iv_anim_live, true)
                                helper.setGone(R.id.tv_live_lesson_state, true)
                                startVideoPlay.startImageAnimal(R.drawable.anim_live, true)
                            }
                            AppUtil.LivingState.NOT_BEGIN -> {
                                helper.setText(R.id.tv_server_lesson_into, "未开始")
                                helper.setImageResource(
                                    R.id.iv_server_icon,
                                    R.drawable.icon_server_live_off
                                )
                                helper.setTextColor(
                                    R.id.tv_server_lesson_into,
                                    ContextCompat.getColor(mContext, R.color.common_black_666666)
                                )
                                helper.setBackgroundRes(
                                    R.id.tv_server_lesson_into,
                                    R.drawable.shape_not_living
                                )
                                helper.setGone(R.id.iv_anim_live, false)
                                helper.setGone(R.id.tv_live_lesson_state, false)
                                startVideoPlay.startImageAnimal(R.drawable.anim_live, false)
                            }
                            // END_ING and END_NOT_HAVE_REPLAY look the same, with the 已结束 label
                            // and grey styling, so the user is not offered a replay.
                            AppUtil.LivingState.END_ING,
                            AppUtil.LivingState.END_NOT_HAVE_REPLAY -> {
                                helper.setText(R.id.tv_server_lesson_into, "已结束")
                                helper.setImageResource(
                                    R.id.iv_server_icon,
                                    R.drawable.icon_server_live_off
                                )
                                helper.setBackgroundRes(
                                    R.id.tv_server_lesson_into,
                                    R.drawable.shape_not_living
                                )
                                helper.setTextColor(
                                    R.id.tv_server_lesson_into,
                                    ContextCompat.getColor(mContext, R.color.common_black_666666)
                                )
                                helper.setGone(R.id.iv_anim_live, false)
                                helper.setGone(R.id.tv_live_lesson_state, false)
                                startVideoPlay.startImageAnimal(R.drawable.anim_live, false)
                            }
                            else -> {
                                helper.setText(R.id.tv_server_lesson_into, "未开始")
                                helper.setImageResource(
                                    R.id.iv_server_icon,
                                    R.drawable.icon_server_live_off
                                )
                                helper.setBackgroundRes(
                                    R.id.tv_server_lesson_into,
                                    R.drawable.shape_not_living
                                )
                                helper.setTextColor(
                                    R.id.tv_server_lesson_into,
                                    ContextCompat.getColor(mContext, R.color.common_black_666666)
                                )
                                helper.setGone(R.id.iv_anim_live, false)
                                helper.setGone(R.id.tv_live_lesson_state, false)
                                startVideoPlay.startImageAnimal(R.drawable.anim_live, false)
                            }
                        }
                }

            }
            //单独包
            15 -> {
                // This is the package-style row for a course holding one package. The name comes
                // from courseChildBean, while counts, hours and online time come from
                // packageListBean. The course's expired text is added as a fourth " | " part. For
                // example, level_count 5 and a non-empty expired value with no hours or time give
                // "5个课件 | " followed by the expiry text.
                val bean = item as CourseChildBeanOnlyPackageBean
                val packageListBean = bean.packageListBean
                helper.setText(R.id.tv_course_package_name, bean.courseChildBean.name ?: "")

                val packInfo = StringBuffer()
                if (packageListBean.level_count > 0) {
                    packInfo.append(packageListBean.level_count)
                    packInfo.append("个课件")
                }
                if (packageListBean.hour > 0) {
                    if (packInfo.toString().isNotEmpty()) {
                        packInfo.append(" | ")
                    }
                    packInfo.append(packageListBean.hour)
                    packInfo.append("课时")
                }
                if (!TextUtils.isEmpty(packageListBean.online_time)) {
                    if (packInfo.toString().isNotEmpty()) {
                        packInfo.append(" | ")
                    }
                    packInfo.append(packageListBean.online_time)
                }
                //过期时间显示
                if (!bean.courseChildBean.expired.isNullOrEmpty()) {
                    if (packInfo.toString().isNotEmpty()) {
                        packInfo.append(" | ")
                    }
                    packInfo.append(bean.courseChildBean.expired)
                }

                helper.setGone(R.id.tv_course_pachakge_info, packInfo.toString().isNotEmpty())
                helper.setText(R.id.tv_course_pachakge_info, packInfo.toString())

                if (bean.isExpanded && bean.hasSubItem())
                    helper.setImageResource(R.id.tv_image_expend_package, R.drawable.icon_collapse)
                else
                    helper.setImageResource(R.id.tv_image_expend_package, R.drawable.icon_expand)
                // Same visibility rules as the type 3 row. The download area needs showDownload, a
                // study package and children, and the arrow needs a non-zero level_count on a
                // study package. hasSubItem is checked on the wrapper bean, not on
                // packageListBean.
                helper.setVisible(
                    R.id.rl_course_package_download,
                    showDownload && packageListBean.isStudyPackageBean && bean.hasSubItem()
                )
                helper.setVisible(
                    R.id.tv_image_expend_package,
                    packageListBean.level_count != 0 && packageListBean.isStudyPackageBean
                )
                // Shares the download view id with type 3, so one child-click handler gets
                // download taps from both row kinds and must tell them apart by position or item
                // type.
                helper.addOnClickListener(R.id.rl_course_package_download)
            }
            99 -> {//自助开课的条目展示
                val bean = item as CourseInfoBean.CourseRootBean.CourseChildBean
                // The course name is drawn with a coloured 自助开课 tag by TagTextView, using text
                // colour ce60012 and background cfce5e7.
                val selfHelpClassText = helper.getView<TagTextView>(R.id.tv_self_help_class_name)
                selfHelpClassText.setTagText(
                    bean.name ?: "",
                    "自助开课",
                    ContextCompat.getColor(mContext, R.color.ce60012),
                    ContextCompat.getColor(mContext, R.color.cfce5e7)
                )
                // The expiry text is shown only when show_time is exactly 1; any other value hides
                // it with GONE.
                helper.setGone(R.id.tv_to_time, bean.show_time == 1)
                helper.setText(R.id.tv_to_time, bean.expired)
            }
        }
    }

    /**
     * Optional receiver for IIP clicks. Every call goes through a safe call, so while it is null,
     * card, nested-row and menu taps do nothing.
     */
    var onIIpChildItemClickListener: OnIIpChildItemClickListener? = null

    /**
     * Holds the adapter rather than its listener and reads onIIpChildItemClickListener at click
     * time, so a listener set after binding is still used.
     */
    private class ConvertClickListener(
        private val adapter: OnlineCourseAdapter,
        private val bean: IIPChildrenBean
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            adapter.onIIpChildItemClickListener?.onIIpItemClickVideoOrLiveLesson(bean, -1)
        }

    }

    /**
     * Callbacks raised by service-package rows (type 8). The parent argument is always the service
     * item whose card or nested list was tapped.
     */
    interface OnIIpChildItemClickListener {
        /**
         * position is -1 when the card itself was tapped, because no nested row is involved.
         */
        fun onIIpItemClickVideoOrLiveLesson(parent: IIPChildrenBean, position: Int)
        /**
         * Called for a tap on a nested service row. position is that row's index in the nested
         * adapter, not in this adapter.
         */
        fun onIIpChildLessonItemClick(
            parent: IIPChildrenBean, click: IIPChildrenBean,
            position: Int
        )

        /**
         * Called for a tap on a nested row's iv_iip_lesson_menu. It receives the nested adapter,
         * the tapped view and that row's bean.
         */
        fun onChildItemMenuClick(
            view1: BaseQuickAdapter<Any, BaseViewHolder>,
            view: View,
            data: IIPChildrenBean
        )
    }
}
