/*
 * Binds one RecyclerView list that mixes several kinds of course rows: catalog headings, course
 * children, course packages, lesson catalogs, lesson details, lesson tasks, service-package cards
 * and self-help entries. Each kind has an integer item type mapped to a layout in init. convert
 * reads the holder's view type, casts the item to the bean class that type carries and fills the
 * row, so the type an entity reports and the cast here must agree or the cast throws. Expand icons
 * follow each bean's isExpanded and hasSubItem. The showDownload flag decides between download
 * buttons and now-playing indicators, and card, nested-lesson and lesson-menu clicks go out
 * through OnIIpChildItemClickListener.
 */
package com.dalrotia.facetoface.adapter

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
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean
import com.dalrotia.onlinesdk.course.bean.PackageListBean
import com.dalrotia.onlinesdk.course.ui.adapter.IIpServerPackageAdapter
import com.dalrotia.onlinesdk.util.AppUtil
import com.dalrotia.onlinesdk.util.AppUtil.LivingState
import com.dalrotia.onlinesdk.weiget.OnlineTimeLineItemDecoration
import unnamed.LiveRoomLauncher
import unnamed.setIIPChildrenBeanInfo
import unnamed.dip2px
import unnamed.startImageAnimal
import www.linwg.org.lib.LCardView

/**
 * showDownload is read on every bind and is also handed to the shared info helper and the nested
 * service adapter, so changing it only takes effect on rows bound afterwards.
 */
class F2FOnlineCourseAdapter(data: List<MultiItemEntity>,var showDownload:Boolean) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Every call site checks this for null, so while it is unset, card, nested-lesson and
     * lesson-menu clicks are dropped without error.
     */
    var onIIpChildItemClickListener:OnIIpChildItemClickListener? = null
    /**
     * Overwritten with the holder's adapter position at the start of each convert call, so it
     * holds the position of the most recently bound row, which during scrolling need not be the
     * row the user touched.
     */
    var layoutPosition:Int = 0

    /**
     * Callbacks for the service-package card rows (type 8) and the nested lessons listed inside
     * them.
     */
    interface OnIIpChildItemClickListener {

        /**
         * parentBean is the card's own bean and childBean the nested lesson that was tapped;
         * position is the index within the nested adapter, not within this adapter.
         */
        fun onIIpChildClick( parentBean: IIPLessonBean.IIPListBean.IIPChildrenBean,childBean: IIPLessonBean.IIPListBean.IIPChildrenBean, position: Int)

        /**
         * Called with position -1 because the card click is not tied to a list index.
         */
        fun onIIpCardClick( bean: IIPLessonBean.IIPListBean.IIPChildrenBean, position: Int)

        /**
         * Receives the nested adapter and the tapped menu view, so the receiver can anchor a popup
         * to that view and look things up in that adapter's data.
         */
        fun onIIpLessonMenuClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View,bean: IIPLessonBean.IIPListBean.IIPChildrenBean)
    }

    /**
     * Each number registered here must match a branch in convert and the item type the bean
     * reports; the same bean class can appear under more than one number (types 2 and 99, and
     * types 4, 5, 7 and 8).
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
        //自助开课
        addItemType(99, R.layout.layout_self_help_item)

    }

    /**
     * Runs for every bind, including rebinds of recycled holders, so every view state a branch
     * sets must be set in all of its cases, or the previous row's state shows through.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        layoutPosition = helper.adapterPosition
        // Branches on the holder's view type rather than on the item class, because one class can
        // back several row layouts.
        when (helper.itemViewType) {
            //大项  系列课程目录
            1 -> {
                val cataLog = item as CourseInfoCataLog
                // A null title is shown as empty text rather than the string "null".
                helper.setText(R.id.tv_course_catalog, cataLog.title ?: "")
            }
            //课程/课程包列表
            2 -> {
                val packageBean = item as CourseInfoBean.CourseRootBean.CourseChildBean
                helper.setText(R.id.tv_course_child_name, packageBean.name ?: "")
                helper.setText(R.id.tv_course_child_end_time, packageBean.expired)
                if (packageBean.hasSubItem()) { //判断有旗下标签或者课件才显示展开按钮
                    //控制主的展开 合起
                    if (packageBean.isExpanded) {
                        helper.setImageResource(R.id.tv_image_expend, R.drawable.icon_collapse)
                    } else {
                        helper.setImageResource(R.id.tv_image_expend, R.drawable.icon_expand)
                    }
                    // setVisible hides with INVISIBLE, so the arrow keeps its space and the name
                    // and time stay aligned whether or not the course can expand.
                    helper.setVisible(R.id.tv_image_expend, true)
                } else {
                    helper.setVisible(R.id.tv_image_expend, false)
                }
            }
            3 -> {
                val packageBean = item as PackageListBean
                helper.setText(R.id.tv_course_package_name, packageBean.name ?: "")
                // Builds the info line from whichever parts are present, with " | " only between
                // parts: level_count 3, hour 2, online_time "x" gives "3个课件 | 2课时 | x";
                // level_count 0, hour 2 and an empty time give "2课时".
                val stringBuffer = StringBuffer()
                if (packageBean.level_count > 0) {
                    stringBuffer.append(packageBean.level_count);stringBuffer.append("个课件")
                }
                if (packageBean.hour > 0) {
                    // A separator is added only when something was already written, so the line
                    // never starts with " | ".
                    if (stringBuffer.toString().length > 0) {
                        stringBuffer.append(" | ");stringBuffer.append(packageBean.hour);stringBuffer.append("课时")
                    } else {
                        stringBuffer.append(packageBean.hour);stringBuffer.append("课时")
                    }
                }
                if (!TextUtils.isEmpty(packageBean.online_time)) {
                    if (stringBuffer.toString().isNotEmpty()) {
                        stringBuffer.append(" | ");stringBuffer.append(packageBean.online_time)
                    } else {
                        stringBuffer.append(packageBean.online_time)
                    }
                }
                // setGone removes the info view entirely when the built text is empty, so no blank
                // line takes space under the name.
                helper.setGone(R.id.tv_course_pachakge_info, stringBuffer.toString().isNotEmpty())
                helper.setText(R.id.tv_course_pachakge_info, stringBuffer.toString())
                // The collapse icon needs both flags; an expanded package with no sub items still
                // shows the expand icon.
                if(packageBean.isExpanded && packageBean.hasSubItem()){
                    //展开状态
                    helper.setImageResource(R.id.tv_image_expend_package, R.drawable.icon_collapse)
                }else{
                    //关闭状态
                    helper.setImageResource(R.id.tv_image_expend_package, R.drawable.icon_expand)
                }
                // The download button needs a study package that has sub items and an adapter
                // built with showDownload true.
                helper.setVisible(R.id.rl_course_package_download,packageBean.isStudyPackageBean && packageBean.hasSubItem() && showDownload)
                // The arrow's visibility is decided apart from the icon choice above: it depends
                // on level_count and isStudyPackageBean, not on hasSubItem.
                helper.setVisible(R.id.tv_image_expend_package,packageBean.level_count!=0 && packageBean.isStudyPackageBean)
                // Registered on every bind even while the button is invisible; taps reach whatever
                // item-child click listener the owner set on this adapter.
                helper.addOnClickListener(R.id.rl_course_package_download)
            }

            15 -> {
                // Type 15 wraps a course child together with its single package: the name and
                // expiry come from the course child, the counts, time and study flag from the
                // package.
                val onlyPackageBean = item as CourseChildBeanOnlyPackageBean
                val packageBean = onlyPackageBean.packageListBean
                helper.setText(R.id.tv_course_package_name, onlyPackageBean.courseChildBean.name ?: "")
                val stringBuffer = StringBuffer()
                if (packageBean.level_count > 0) {
                    stringBuffer.append(packageBean.level_count);stringBuffer.append("个课件")
                }
                if (packageBean.hour > 0) {
                    if (stringBuffer.toString().length > 0) {
                        stringBuffer.append(" | ");stringBuffer.append(packageBean.hour);stringBuffer.append("课时")
                    } else {
                        stringBuffer.append(packageBean.hour);stringBuffer.append("课时")
                    }
                }
                if (!TextUtils.isEmpty(packageBean.online_time)) {
                    if (stringBuffer.toString().isNotEmpty()) {
                        stringBuffer.append(" | ");stringBuffer.append(packageBean.online_time)
                    } else {
                        stringBuffer.append(packageBean.online_time)
                    }
                }
                // The course child's expiry is appended last, so level_count 2, hour 0, no
                // online_time and expiry "e" give "2个课件 | e".
                if(!onlyPackageBean.courseChildBean.expired.isNullOrEmpty()){
                    if (stringBuffer.toString().isNotEmpty()) {
                        stringBuffer.append(" | ");stringBuffer.append(onlyPackageBean.courseChildBean.expired)
                    } else {
                        stringBuffer.append(onlyPackageBean.courseChildBean.expired)
                    }
                }
                helper.setGone(R.id.tv_course_pachakge_info, stringBuffer.toString().isNotEmpty())
                helper.setText(R.id.tv_course_pachakge_info, stringBuffer.toString())
                // Expanded state is read from the wrapper, not from the inner package, since the
                // wrapper is the row entity whose sub items are shown.
                if(onlyPackageBean.isExpanded && onlyPackageBean.hasSubItem()){
                    //展开状态
                    helper.setImageResource(R.id.tv_image_expend_package, R.drawable.icon_collapse)
                }else{
                    //关闭状态
                    helper.setImageResource(R.id.tv_image_expend_package, R.drawable.icon_expand)
                }
                // Same three conditions as type 3, with hasSubItem taken from the wrapper.
                helper.setVisible(R.id.rl_course_package_download,showDownload && packageBean.isStudyPackageBean && onlyPackageBean.hasSubItem() )
                helper.setVisible(R.id.tv_image_expend_package,packageBean.level_count!=0 && packageBean.isStudyPackageBean)
                helper.addOnClickListener(R.id.rl_course_package_download)
            }

            4 -> {
                val packageBean = item as IIPLessonBean.IIPListBean.IIPChildrenBean
                helper.setText(R.id.tv_course_package_name, packageBean.name ?: "")
                if(packageBean.isExpanded && packageBean.hasSubItem()){
                    //展开状态
                    helper.setImageResource(R.id.tv_image_expend_package, R.drawable.icon_collapse)
                }else{
                    //关闭状态
                    helper.setImageResource(R.id.tv_image_expend_package, R.drawable.icon_expand)
                }
                // Rows that belong to a course package are indented by 38 dp instead of 26 dp; the
                // vertical padding is 15 dp in both cases.
                if (null != packageBean.packageListBean) {
                    (helper.itemView.setPadding(dip2px(38f), dip2px(15f),0,dip2px(15f)))
                } else {
                   (helper.itemView.setPadding(dip2px(26f), dip2px(15f),0,dip2px(15f)))
                }
                // Unlike type 3, the arrow is always shown for lesson catalog rows.
                helper.setVisible(R.id.tv_image_expend_package,true)
            }

            5 -> {
                val packageBean = item as IIPLessonBean.IIPListBean.IIPChildrenBean
                // The shared extension helper fills the common lesson fields first; the margins,
                // background, expand icon and playing indicators below are applied on top of what
                // it sets.
                helper.setIIPChildrenBeanInfo(mContext, packageBean, showDownload)
                val rlIiplessonType = helper.getView<View>(R.id.rl_iip_lesson_type) as RelativeLayout
                val layoutParams: ConstraintLayout.LayoutParams = rlIiplessonType.layoutParams as ConstraintLayout.LayoutParams
                // The 38 dp margin applies only to a lesson that is in a package and also has a
                // parent lesson bean; every other combination uses 26 dp.
                if (null != packageBean.packageListBean) {
                    if (null == packageBean.parentIIPChildrenBean) {
                        layoutParams.setMargins(dip2px(26.0f), 0, 0, 0)
                    } else {
                        layoutParams.setMargins(dip2px(38.0f), 0, 0, 0)
                    }
                } else if (null != packageBean.courseChildBeanOnlyPackageBean) {
                    layoutParams.setMargins(dip2px(26.0f), 0, 0, 0)
                } else {
                    layoutParams.setMargins(dip2px(26.0f), 0, 0, 0)
                }
                // Reset on every bind so a recycled holder always gets the same background.
                helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.write))
                // Reassigning the params makes the view apply the new margins; changing the object
                // alone does not trigger a layout pass.
                rlIiplessonType.layoutParams = layoutParams
                // The expand icon is removed for lessons with no sub items and otherwise shows
                // collapse or expand from isExpanded.
                if(packageBean.isExpanded && packageBean.hasSubItem()){
                    helper.setGone(R.id.iv_iip_open_expend,true)
                    helper.setImageResource(R.id.iv_iip_open_expend, R.drawable.icon_collapse)
                }else if(packageBean.hasSubItem()) {
                    helper.setGone(R.id.iv_iip_open_expend,true)
                    helper.setImageResource(R.id.iv_iip_open_expend, R.drawable.icon_expand)
                }else{
                    helper.setGone(R.id.iv_iip_open_expend,false)
                }
                // The click goes to the owner's item-child click listener, which can toggle this
                // row's expansion.
                helper.addOnClickListener(R.id.rl_iip_open_expend)
                //是否显示正在学之类的
                helper.setGone(R.id.playing_text,(!showDownload) && LiveRoomLauncher.getInstance().isCurrentLesson(packageBean.vid,packageBean.menu_id.toString()))
                //是否现实正在播放动画
                helper.setGone(R.id.iv_anim_live,(!showDownload) && LiveRoomLauncher.getInstance().isCurrentLesson(packageBean.vid,packageBean.menu_id.toString()))
                val live_playing_iv = helper.getView<ImageView>(R.id.iv_anim_live)
                // The same condition as the two setGone calls above: the indicator only appears in
                // non-download mode for the lesson LiveRoomLauncher reports as current, matched by
                // vid and menu_id as a string.
                val b=(!showDownload) && LiveRoomLauncher.getInstance().isCurrentLesson(packageBean.vid,packageBean.menu_id.toString())
                // Called with false as well, so a recycled holder that last showed the current
                // lesson gets its animation state reset too.
                live_playing_iv.startImageAnimal(R.drawable.anim_live,b)
            }

            7 -> {
                val packageBean = item as IIPLessonBean.IIPListBean.IIPChildrenBean
                helper.setIIPChildrenBeanInfo(mContext, packageBean, showDownload)
                // The safe call makes a task with no parent lesson use the 26 dp padding.
                if(null !=packageBean.parentIIPChildrenBean?.packageListBean){ //属于课程包
                    helper.itemView.setPadding(dip2px(38f), dip2px(15f),0,dip2px(15f))
                }else{ //不属于课程包
                    helper.itemView.setPadding(dip2px(26f), dip2px(15f),0,dip2px(15f))
                }
            }

            8 -> {
                val packageBean = item as IIPLessonBean.IIPListBean.IIPChildrenBean
                val recyclerView = helper.getView<RecyclerView>(R.id.rc_server_package_list)
                val iip_view = helper.getView<LCardView>(R.id.cd_iip_item)
                // A new listener replaces the previous one on every bind, so the captured
                // packageBean is always this row's bean.
                iip_view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if(null!=onIIpChildItemClickListener){
                            onIIpChildItemClickListener!!.onIIpCardClick(packageBean, -1)
                        }
                    }
                })
                // A fresh nested adapter is built on each bind from this card's serverPackageData,
                // so the list shows this card's data even when the holder is recycled.
                val adapter: IIpServerPackageAdapter =
                    recyclerView.run {
                        IIpServerPackageAdapter(packageBean.serverPackageData,showDownload)
                    }
                // A recycled holder's RecyclerView already has a layout manager and a decoration,
                // so this check keeps decorations from being added again and stacking on every
                // bind.
                if (null == recyclerView.layoutManager) {
                    //设置管理器
                    recyclerView.layoutManager = LinearLayoutManager(mContext)
                    //时间线控件
                    val timeLineItemDecoration = OnlineTimeLineItemDecoration(mContext)
                    timeLineItemDecoration.setLocation(101)
                    timeLineItemDecoration.setFillTimePointColor(false)
                    //偏移
                    timeLineItemDecoration.setmOffsetTop(0)
                    //时间线和item的边距偏移
                    timeLineItemDecoration.setOffsetLeft(20)
                    //时间节点颜色
                    timeLineItemDecoration.setFillTimePointColor(ContextCompat.getColor(mContext, R.color.onlineClassPrimary))
                    //线颜色
                    timeLineItemDecoration.setTimeLineColor(ContextCompat.getColor(mContext, R.color.cccccc))
                    timeLineItemDecoration.setTimeNodeRadius(4)
                    recyclerView.addItemDecoration(timeLineItemDecoration)
                }
                // Attached before the listeners are set on it; the listeners take effect on later
                // taps either way.
                recyclerView.adapter = adapter
                // The lambda captures this bind's packageBean, so the parent passed to
                // onIIpChildClick is the card the nested list belongs to.
                adapter.setOnItemClickListener { _, _, position ->
                    if(adapter.data.isEmpty()){
                        return@setOnItemClickListener
                    }
                    // Only IIPChildrenBean entries are reported; other entry types in the nested
                    // data are ignored.
                    val entity = adapter.data[position]
                    if(entity is IIPLessonBean.IIPListBean.IIPChildrenBean)
                        onIIpChildItemClickListener?.onIIpChildClick(packageBean,entity,position)
                }
                adapter.setOnItemChildClickListener{ adapter, view, position ->
                    when(view.id){
                        R.id.iv_iip_lesson_menu -> {
                            // The entry is cast without a type check, unlike the item click above,
                            // so the nested data at a position with this menu view must be an
                            // IIPChildrenBean.
                            onIIpChildItemClickListener?.onIIpLessonMenuClick(adapter, view, adapter.data[position] as IIPLessonBean.IIPListBean.IIPChildrenBean)
                        }
                    }
                }
                // Fetched once here and shared by all branches below, each of which sets the
                // animation on or off explicitly.
                val live_playing_iv = helper.getView<ImageView>(R.id.iv_anim_live)

                // Only module types 2, 6 and 9 set the button text, icon and indicators; for any
                // other value these views keep whatever a previous bind left on them.
                when (packageBean.module_type) {
                    2 -> { //自学视频
                        helper.setText(R.id.tv_server_lesson_into,"看视频")
                        helper.setImageResource(R.id.iv_server_icon, R.drawable.icon_server_video)
                        helper.setBackgroundRes(R.id.tv_server_lesson_into,R.drawable.shape_living)
                        helper.setTextColor(R.id.tv_server_lesson_into,ContextCompat.getColor(mContext, R.color.onlineClassPrimary))
                        helper.setGone(R.id.iv_anim_live,false)
                        helper.setGone(R.id.tv_live_lesson_state,false) //直播状态
                        live_playing_iv.startImageAnimal(R.drawable.anim_live,false)
                    }
                    6, 9 -> { //直播
                        //四种状态
                        helper.setImageResource(R.id.iv_server_icon, R.drawable.icon_server_live_off)
                        // A null state is handled like not started, in the else branch further
                        // down.
                        val livingState =AppUtil.getLivingState(packageBean)
                        if(null != livingState){ //判断四种状态
                            when (livingState) {

                                LivingState.NOT_BEGIN -> {
                                    //未开始
                                    helper.setText(R.id.tv_server_lesson_into,"未开始")
                                    helper.setTextColor(R.id.tv_server_lesson_into,ContextCompat.getColor(mContext,R.color.common_black_666666))
                                    helper.setBackgroundRes(R.id.tv_server_lesson_into,R.drawable.shape_not_living)
                                    helper.setGone(R.id.iv_anim_live,false)
                                    helper.setGone(R.id.tv_live_lesson_state,false) //直播状态
                                    live_playing_iv.startImageAnimal(R.drawable.anim_live,false)
                                }

                                LivingState.ING -> {
                                    //直播中
                                    helper.setImageResource(R.id.iv_server_icon, R.drawable.icon_server_live_on)
                                    // Only the in-progress state shows the live-state label and
                                    // runs the animation; every other branch hides both.
                                    helper.setText(R.id.tv_server_lesson_into,"进入教室")
                                    helper.setTextColor(R.id.tv_server_lesson_into,ContextCompat.getColor(mContext,R.color.onlineClassPrimary))
                                    helper.setBackgroundRes(R.id.tv_server_lesson_into,R.drawable.shape_living)
                                    helper.setGone(R.id.iv_anim_live,true)
                                    helper.setGone(R.id.tv_live_lesson_state,true) //直播状态
                                    live_playing_iv.startImageAnimal(R.drawable.anim_live,true)
                                }

                                LivingState.END_HAVE_REPLAY -> {
                                    //已结束 有回放
                                    helper.setText(R.id.tv_server_lesson_into,"看回放")
                                    helper.setTextColor(R.id.tv_server_lesson_into,ContextCompat.getColor(mContext,R.color.onlineClassPrimary))
                                    helper.setBackgroundRes(R.id.tv_server_lesson_into,R.drawable.shape_living)
                                    helper.setGone(R.id.iv_anim_live,false)
                                    helper.setGone(R.id.tv_live_lesson_state,false) //直播状态
                                    live_playing_iv.startImageAnimal(R.drawable.anim_live,false)
                                }

                                //已结束
                                LivingState.END_ING, LivingState.END_NOT_HAVE_REPLAY -> {
                                    // Both ended states without a usable replay share the grey
                                    // not-live look.
                                    helper.setText(R.id.tv_server_lesson_into,"已结束")
                                    helper.setBackgroundRes(R.id.tv_server_lesson_into,R.drawable.shape_not_living)
                                    helper.setTextColor(R.id.tv_server_lesson_into,ContextCompat.getColor(mContext,R.color.common_black_666666))
                                    helper.setGone(R.id.iv_anim_live,false)
                                    helper.setGone(R.id.tv_live_lesson_state,false) //直播状态
                                    live_playing_iv.startImageAnimal(R.drawable.anim_live,false)

                                }

                                //其余状态按未开始处理
                                else -> {
                                    // Any other LivingState value looks the same as not started.
                                    helper.setText(R.id.tv_server_lesson_into,"未开始")
                                    helper.setBackgroundRes(R.id.tv_server_lesson_into,R.drawable.shape_not_living)
                                    helper.setTextColor(R.id.tv_server_lesson_into,ContextCompat.getColor(mContext,R.color.common_black_666666))
                                    helper.setGone(R.id.iv_anim_live,false)
                                    helper.setGone(R.id.tv_live_lesson_state,false) //直播状态
                                    live_playing_iv.startImageAnimal(R.drawable.anim_live,false)
                                }
                            }
                        }else{ //未开始
                            // Matches the NOT_BEGIN branch above, so a missing state and an
                            // unstarted class look alike.
                            helper.setText(R.id.tv_server_lesson_into,"未开始")
                            helper.setBackgroundRes(R.id.tv_server_lesson_into,R.drawable.shape_not_living)
                            helper.setTextColor(R.id.tv_server_lesson_into,ContextCompat.getColor(mContext,R.color.common_black_666666))
                            helper.setGone(R.id.iv_anim_live,false)
                            helper.setGone(R.id.tv_live_lesson_state,false) //直播状态
                            live_playing_iv.startImageAnimal(R.drawable.anim_live,false)
                        }
                    }
                }
            }

            99 -> {
                // Type 99 uses the same course child class as type 2 but binds the self-help
                // layout instead.
                var selfHelpBean = item as CourseInfoBean.CourseRootBean.CourseChildBean
                val tvClassTag = helper.getView<TagTextView>(R.id.tv_self_help_class_name)

                // The course name is shown with a fixed self-help tag in the two colors passed
                // here; a null name becomes empty text.
                tvClassTag.setTagText(selfHelpBean.name?:"","自助开课",ContextCompat.getColor(mContext, R.color.ce60012),ContextCompat.getColor(mContext, R.color.cfce5e7))
                // The expiry view is shown only when show_time equals 1; any other value removes
                // it, though its text is still set below.
                helper.setGone(R.id.tv_to_time, selfHelpBean.show_time==1)
                helper.setText(R.id.tv_to_time, selfHelpBean.expired)
            }
        }
    }
}
