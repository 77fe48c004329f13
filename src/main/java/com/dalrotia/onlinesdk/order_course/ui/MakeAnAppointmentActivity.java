/*
 * Hosts a three-tab screen for booking the lessons of one course order: booking, syllabus and
 * record fragments sit in a pager under a custom tab strip, and a header shows the course name,
 * its status and the booked and remaining lesson counts. initData reads the launch extras, builds
 * the tabs and the popup menu, and, through listener, asks the presenter for the course detail.
 * showCourseDetail fills the header, caches the bean and broadcasts it with SelectCourseEvent; the
 * error and empty callbacks hide the tabs instead. Add and cancel events, delivered on the main
 * thread through EventBus subscriptions, then adjust the two counters locally.
 */
package com.dalrotia.onlinesdk.order_course.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;
import com.dalrotia.onlinesdk.course.live.ui.TestLiveActivity;
import com.dalrotia.onlinesdk.order_course.bean.AppointmentCourseDetailBean;
import com.dalrotia.onlinesdk.order_course.ui.fragment.AppointmentRecordFragment;
import com.dalrotia.onlinesdk.order_course.ui.fragment.CourseBookingFragment;
import com.dalrotia.onlinesdk.order_course.ui.fragment.SyllabusFragment;
import com.dalrotia.onlinesdk.util.AppUtil;
import com.dalrotia.onlinesdk.weiget.CustomViewPager;
import com.dalrotia.onlinesdk.weiget.SimpleAlertDialog;
import com.dalrotia.view.widget.ShapeTextView;
import com.gyf.immersionbar.ImmersionBar;

import common.base.IndexBaseFragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import lib_smart_http.exception.ApiException;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.tablayout.TabLayout;
import ui.wegit.OnlineClassEmptyLayout;

import unnamed.AddAppointmentEvent;
import unnamed.AppointmentPresenter2;
import unnamed.BasePresenter3;
import unnamed.CancelAppointmentEvent;
import unnamed.DensityUtil;
import unnamed.MakeAnAppointmentView;
import unnamed.OrderMenuPopup;
import unnamed.SelectCourseEvent;

/**
 * 类介绍：预约直播班
 */
public class MakeAnAppointmentActivity extends BaseOnlineActivity implements MakeAnAppointmentView {
    /**
     * An add or cancel event must carry this flag for the lesson counters to change; events with
     * any other flag only redraw the counter text.
     */
    public static final String FLAG_ENABLED = "1";
    public TabLayout tabLayout;
    public LinearLayout headerLayout;
    public TextView orderInfoTitle;
    public int hourTimeDone;  //已经预约的课时
    public int hourTimeLeft;  //剩余预约的课时
    /**
     * Created with this activity as its view; getPresenters hands it to the base class.
     */
    public AppointmentPresenter2 presenter = new AppointmentPresenter2(this);
    /**
     * Parallel to fragments: titles.get(i) labels fragments.get(i). listener reads indexes 0 to 2,
     * so both lists must be filled before it runs.
     */
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<SupportFragment> fragments = new ArrayList<>();
    public CustomViewPager viewPager;
    public OnlineClassEmptyLayout emptyLayout;
    public String coding;
    public String orderId;
    public String nwnId;
    /**
     * Starts as the launch extra but is replaced by the course cover once a detail is bound.
     */
    public String nwnUrl;
    public ShapeTextView orderIcon;
    public OrderMenuPopup popupWindow;
    public TextView courseTitleView; //课程标题
    /**
     * Cached bean from the last showCourseDetail call; null until then, and the user-info menu
     * entry does nothing while it is null.
     */
    public AppointmentCourseDetailBean courseDetail;
    /**
     * Holds the latest notice dialog; the dialog's own click handlers read this field at click
     * time, after it has been assigned.
     */
    public Dialog alertDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_make_an_appointment;
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        presenterList.add(presenter);
        return presenterList;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // These keys must match the ones written by start, where coding comes from its flag
        // argument.
        coding = getIntent().getStringExtra("coding");
        orderId = getIntent().getStringExtra("orderID");
        nwnId = getIntent().getStringExtra("NWN_ID");
        nwnUrl = getIntent().getStringExtra("NWN_URL");

        findViewById(R.id.iv_open_and_close).setOnClickListener(v -> {
            finish();
        });
        courseTitleView = (TextView) findViewById(R.id.tv_course_title);
        ImageView viewMenu = (ImageView) findViewById(R.id.iv_view_menu);
        viewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerShowPopupWindow(MakeAnAppointmentActivity.this);
            }
        });
        tabLayout = (TabLayout) findViewById(R.id.tl_layout);
        headerLayout = (LinearLayout) findViewById(R.id.ll_header);
        orderInfoTitle = (TextView) findViewById(R.id.tv_order_info_title);
        orderIcon = (ShapeTextView) findViewById(R.id.st_order_icon);
        viewPager = (CustomViewPager) findViewById(R.id.vp_appointment_pager);
        // Keeps up to three pages on each side alive, which covers all three fragments, so none is
        // rebuilt when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        titles.add(getString(R.string.course_order));
        titles.add(getString(R.string.course_lesson_list));
        titles.add(getString(R.string.course_order_record));
        // Only the booking fragment gets arguments: the order id under "orderID".
        CourseBookingFragment bookingFragment = new CourseBookingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderID", orderId);
        bookingFragment.setArguments(bundle);
        SyllabusFragment syllabusFragment = new SyllabusFragment();
        AppointmentRecordFragment recordFragment = new AppointmentRecordFragment();
        fragments.add(bookingFragment);
        fragments.add(syllabusFragment);
        fragments.add(recordFragment);
        IndexBaseFragmentViewPagerAdapter myViewPagerAdapter = new IndexBaseFragmentViewPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(myViewPagerAdapter);
        tabLayout.setTabMode(0);
        tabLayout.setupWithViewPager(viewPager);
        listener();
        emptyLayout = (OnlineClassEmptyLayout) findViewById(R.id.iv_empty);
        // Menu with three entries: a test live session, the user's exam info and the appointment
        // notice; setEmptyState switches the notice entry on and off.
        popupWindow = new OrderMenuPopup(context, new OrderMenuPopup.OnMenuClickListener() {
            @Override
            public void onTestingClick() {
                Intent testingIntent = new Intent(getActivityContext(MakeAnAppointmentActivity.this), TestLiveActivity.class);
                testingIntent.putExtra("test_type", 2);
                startActivity(testingIntent);
            }

            @Override
            public void onUserInfoClick() {
                // The detail may not have loaded yet, and without it there is no exam id, year or
                // template id to pass.
                if (getCourseDetail(MakeAnAppointmentActivity.this) == null) {
                    return;
                }
                Intent intent = new Intent(getActivityContextForIntent(MakeAnAppointmentActivity.this), UserSureTestInfoActivity.class);
                // Concatenating with "" turns each getter's value into a String extra, whatever
                // type the getter returns.
                intent.putExtra("exam_id", "" + getCourseDetail(MakeAnAppointmentActivity.this).getExam_id());
                intent.putExtra("year", "" + getCourseDetail(MakeAnAppointmentActivity.this).getYear());
                intent.putExtra("templateId", "" + getCourseDetail(MakeAnAppointmentActivity.this).getTemplate_id());
                intent.putExtra("orderId", getOrderId(MakeAnAppointmentActivity.this));
                intent.putExtra("notshowmsg", true);
                startActivity(intent);
            }

            @Override
            public void onOrderInfoClick() {
                // Passes the cached detail; setOrderInfoShown(true) is only called from
                // setEmptyState(false) when that detail has a non-empty appointment description.
                triggerAppointmentDialog(MakeAnAppointmentActivity.this, getCourseDetail(MakeAnAppointmentActivity.this));
            }
        });
        popupWindow.setBackground(null);
    }

    private void listener() {
        // The header stays hidden until bindCourseDetail has real data to show in it.
        headerLayout.setVisibility(View.GONE);
        viewPager.setPagingEnabled(false);
        // Selected tabs get 17dip text in the title_main colour and unselected ones 15dip in
        // sub_title; tabs without a custom view are left unchanged.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) tab.getCustomView();
                if (linearLayout != null) {
                    TextView textView = linearLayout.findViewById(R.id.tv_name);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                    textView.setTextColor(getResources().getColor(R.color.title_main));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) tab.getCustomView();
                if (linearLayout != null) {
                    TextView mTextView = linearLayout.findViewById(R.id.tv_name);
                    mTextView.setTextColor(getResources().getColor(R.color.sub_title));
                    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Every tab uses the same custom layout, so the listener above can find its tv_name; only
        // the first tab is added as selected.
        View view1 = LayoutInflater.from(context).inflate(R.layout.item_custom_tab, null, false);
        AppCompatTextView textView = (AppCompatTextView) view1.findViewById(R.id.tv_name);
        textView.setText(titles.get(0));
        TabLayout.Tab tab1 = tabLayout.newTab().setCustomView(view1);
        tabLayout.addTab(tab1, true);
        View view2 = LayoutInflater.from(context).inflate(R.layout.item_custom_tab, null, false);
        AppCompatTextView textView2 = (AppCompatTextView) view2.findViewById(R.id.tv_name);
        textView2.setText(titles.get(1));
        TabLayout.Tab tab2 = tabLayout.newTab().setCustomView(view2);
        tabLayout.addTab(tab2);
        View view3 = LayoutInflater.from(context).inflate(R.layout.item_custom_tab, null, false);
        AppCompatTextView textView3 = (AppCompatTextView) view3.findViewById(R.id.tv_name);
        textView3.setText(titles.get(2));
        TabLayout.Tab tab3 = tabLayout.newTab().setCustomView(view3);
        tabLayout.addTab(tab3);
        // Starts the course detail request with the three launch extras; the header and the tabs'
        // visibility are then set by the view callbacks that follow.
        presenter.loadCourseDetail(nwnId, orderId, coding);
    }

    /**
     * 预约增加成功通知课程问句刷新预约时间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAppointmentAddStatus(AddAppointmentEvent deleteEvent) {
        if (deleteEvent != null) {
            if (TextUtils.equals(deleteEvent.getFlag(), FLAG_ENABLED)) {
                // Example: done 3 and left 2 become done 4 and left 1; left has no lower bound
                // here.
                hourTimeDone += 1;
                hourTimeLeft -= 1;
            }
            // Redrawn even when the flag did not match, so the text always reflects the current
            // counters.
            orderInfoTitle.setText(AppUtil.buildAppointmentText(hourTimeDone, hourTimeLeft, context));
        }
    }

    /**
     * 取消预约成功通知课程问句刷新预约时间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAppointmentCandelStatus(CancelAppointmentEvent deleteEvent) {
        if (deleteEvent != null) {
            if (TextUtils.equals(deleteEvent.getFlag(), FLAG_ENABLED)) {
                // done never drops below 0, but left always rises: from done 0 and left 5, a
                // cancel gives done 0 and left 6.
                if (hourTimeDone > 0) {
                    hourTimeDone -= 1;
                }
                hourTimeLeft += 1;
            }
            orderInfoTitle.setText(AppUtil.buildAppointmentText(hourTimeDone, hourTimeLeft, context));
        }
    }

    public static void triggerShowPopupWindow(MakeAnAppointmentActivity appointmentActivity) {
        appointmentActivity.showPopupWindow();
    }

    private void showPopupWindow() {
        // Anchors the popup 142dp in from the right screen edge and 50dp below the status bar,
        // whatever the status bar height is.
        popupWindow.showPopupWindow(DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(142.0F), ImmersionBar.getStatusBarHeight(MakeAnAppointmentActivity.this) + DensityUtil.dp2px(50.0F));
    }

    @Override
    public void onDescriptionRecorded() {
        // Marks the cached bean as having its description recorded; before a detail has loaded
        // this does nothing.
        if (this.courseDetail != null) {
            this.courseDetail.setDescription_click_record(1);
        }
    }

    public static void triggerAppointmentDialog(MakeAnAppointmentActivity appointmentActivity, AppointmentCourseDetailBean courseDetail) {
        appointmentActivity.showAppointmentDialog(courseDetail);
    }

    /**
     * Called from showCourseDetail before the field courseDetail is assigned, so within this call
     * only the parameter holds the new detail.
     */
    private void bindCourseDetail(AppointmentCourseDetailBean couserDetail) {
        if (couserDetail == null) {
            return;
        }
        //课程名称
        courseTitleView.setText(couserDetail.getPackage_name());
        headerLayout.setVisibility(View.VISIBLE);
        // The counters are reset from the server values here; the add and cancel events then
        // adjust them locally.
        hourTimeDone = couserDetail.getHour_time_done();
        hourTimeLeft = couserDetail.getHour_time_left();
        orderInfoTitle.setText(AppUtil.buildAppointmentText(hourTimeDone, hourTimeLeft, context));
        //课程URL
        nwnUrl = couserDetail.getCover();
        //课程状态
        if (couserDetail.getPackage_status() == 1) {
            // Status 1 and status 2 each get their own label; every other value, 0 included, shows
            // has_done_lesson.
            orderIcon.setText(R.string.not_course);
        } else if (couserDetail.getPackage_status() == 2) {
            orderIcon.setText(R.string.can_order);
        } else {
            orderIcon.setText(R.string.has_done_lesson);
        }

        // The bean carries the cover URL as its package URL before it is broadcast.
        couserDetail.setPackage_Url(nwnUrl);
        //通知课程表切换
        EventBus.getDefault().post(new SelectCourseEvent(couserDetail));
        // The notice opens by itself only in the checkbox variant, where the user must confirm
        // having read it.
        if (!couserDetail.isNotShowCheckBox()) {
            showAppointmentDialog(couserDetail);
        }
    }

    private void showAppointmentDialog(AppointmentCourseDetailBean couserDetail) {
        // With no description there is nothing to show, so no dialog is built and alertDialog
        // keeps its previous value.
        if (TextUtils.isEmpty(couserDetail.getAppointment_description())) {
            return;
        }
        RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.order_lesson_info_layout, null);
        Button btnLeft = (Button) dialogLayout.findViewById(R.id.btn_left);
        RelativeLayout hasReadInfo = (RelativeLayout) dialogLayout.findViewById(R.id.rl_has_read_info);
        CheckBox mCheckBox = (CheckBox) dialogLayout.findViewById(R.id.check_box);
        // The button's enabled state follows the checkbox; in the checkbox variant nothing else
        // enables it, so its starting state comes from the layout.
        mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            btnLeft.setEnabled(isChecked);
        });
        // Read-only variant: the acknowledgement row is hidden and the button becomes an
        // always-enabled close button.
        if (couserDetail.isNotShowCheckBox()) {
            hasReadInfo.setVisibility(View.GONE);
            btnLeft.setEnabled(true);
            btnLeft.setText(R.string.close);
        } else {
            btnLeft.setText("确定");
            hasReadInfo.setVisibility(View.VISIBLE);
        }
        // Only the checkbox variant reports the confirmation. It uses the package id and system
        // order number from the field courseDetail, which showCourseDetail has assigned by the
        // time the user can click.
        btnLeft.setOnClickListener(view -> {
            if (!couserDetail.isNotShowCheckBox()) {
                presenter.addDescription(courseDetail.getPackage_id(), courseDetail.getSystem_order_num());
            }
            dismissDialog(alertDialog);
        });

        // Both the close icon and the button dismiss the dialog through the field, which this
        // assignment sets before any click can happen.
        alertDialog = new SimpleAlertDialog.Builder(context)
                .setContentView2(dialogLayout)
                .setText(R.id.tv_info, couserDetail.getAppointment_description())
                .setOnClickListener2(R.id.iv_close_dialog, view -> {
                    dismissDialog(alertDialog);
                }).build();
        showDialog(alertDialog);
    }

    @Override
    public void showCourseDetail(AppointmentCourseDetailBean courseListBean) {
        // Binding runs before caching, so bindCourseDetail still sees the previous detail in the
        // field, or null on the first load.
        bindCourseDetail(courseListBean);
        courseDetail = courseListBean;
    }

    @Override
    public void showError(ApiException e) {
        // Base error handling runs first; the screen then switches to the empty layout.
        super.onApiError(e);
        setEmptyState(true);
        // Only this code gets the empty-data look; every other failure shows the network error
        // type.
        if (e.getCode() == -3001) {  //没有课程数据
            showEmpty();
        } else {
            emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_NETWORK_ERROR);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void showEmpty() {
        // Hides the tabs and the notice menu entry, then shows the no_order_course text with the
        // no_data image.
        setEmptyState(true);
        emptyLayout.setNoDataContent(getString(R.string.no_order_course));
        emptyLayout.setCustomImg(R.drawable.no_data);
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_EMPTY);
    }

    @Override
    public void showLoading() {
        showLoadingDialog(getString(R.string.is_loading));
    }

    @Override
    public void showContent() {
        // setEmptyState(false) also dismisses the loading dialog and reads courseDetail, so it
        // expects a detail to have been delivered first.
        super.showContent();
        setEmptyState(false);
        dismissLoadingDialog();
    }


    /**
     * Static entry point; flag is stored under "coding", which is the key initData reads.
     */
    public static void start(Context activityContext, String flag, String orderId, String nwnId, String nwnUrl) {
        Intent intent = new Intent(activityContext, MakeAnAppointmentActivity.class);
        intent.putExtra("coding", flag);
        intent.putExtra("orderID", orderId);
        intent.putExtra("NWN_ID", nwnId);
        intent.putExtra("NWN_URL", nwnUrl);
        activityContext.startActivity(intent);
    }

    /**
     * 是否显示内容还是显示空列表
     */
    private void setEmptyState(boolean empty) {
        // The empty state hides the tabs and the notice menu entry and resets the title to the
        // generic order string.
        if (empty) {
            tabLayout.setVisibility(View.GONE);
            popupWindow.setOrderInfoShown(false);
            courseTitleView.setText(R.string.order);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            // Offers the notice entry only when the cached detail has a description; this branch
            // expects courseDetail to be non-null.
            if (!TextUtils.isEmpty(courseDetail.getAppointment_description())) {
                popupWindow.setOrderInfoShown(true);
            } else {
                popupWindow.setOrderInfoShown(false);
            }
        }
        dismissLoadingDialog();
    }


    /**
     * Static accessors that the popup listeners use to reach this instance's fields.
     */
    public static Context getActivityContext(MakeAnAppointmentActivity makeAnAppointmentActivity) {
        return makeAnAppointmentActivity.context;
    }

    public static String getOrderId(MakeAnAppointmentActivity makeAnAppointmentActivity) {
        return makeAnAppointmentActivity.orderId;
    }

    public static Context getActivityContextForIntent(MakeAnAppointmentActivity makeAnAppointmentActivity) {
        return makeAnAppointmentActivity.context;
    }

    public static AppointmentCourseDetailBean getCourseDetail(MakeAnAppointmentActivity makeAnAppointmentActivity) {
        return makeAnAppointmentActivity.courseDetail;
    }
}
