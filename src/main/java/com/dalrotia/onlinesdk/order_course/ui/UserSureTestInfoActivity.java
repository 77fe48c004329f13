/*
 * Shows an exam registration form, fills it from a server load, lets the user edit it through
 * pickers and dynamic rows, and submits it back. initData reads the ids from the launching Intent
 * and asks UserTestInfoPresenter for the saved info, which arrives in showTestInfo and is split
 * across the base, job, online, offline and exam-detail sections; AddressEditPresenter supplies
 * the province tree kept in provinces for every area picker. Offline lesson arrangements come in
 * two kinds: loaded ones inserted into contentParent and tracked in offlineInfos, and user-added
 * ones built inside offlineContainer. All date-range pickers share startDate, endDate, pickerMode
 * and timePicker, so only the picker built last works on them. Submitting validates the required
 * fields, rebuilds request beans from the views and sends everything through
 * presenter.updateUserTestInfo.
 */
package com.dalrotia.onlinesdk.order_course.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;
import com.dalrotia.onlinesdk.mine.address_manager.bean.CityBean;
import com.dalrotia.onlinesdk.mine.address_manager.bean.DistrictBean;
import com.dalrotia.onlinesdk.mine.address_manager.bean.ProvinceBean;
import com.dalrotia.onlinesdk.mine.address_manager.bean.Regions;
import com.dalrotia.onlinesdk.mine.address_manager.bean.UserAddress;
import com.dalrotia.onlinesdk.old.bean.StuInfos;
import com.dalrotia.onlinesdk.order_course.bean.TimeLessonBean;
import com.dalrotia.onlinesdk.order_course.bean.UpdateUserInfoBean;
import com.dalrotia.onlinesdk.order_course.bean.UserTestInfo;
import com.dalrotia.onlinesdk.weiget.BorderTextView;
import com.dalrotia.view.widget.ShapeTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.AddressEditPresenter;
import unnamed.AddressView;
import unnamed.AppUtils3;
import unnamed.BasePresenter3;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import unnamed.DateUtils2;
import unnamed.DensityUtil;
import unnamed.EditTextWatcher;
import unnamed.ListUtils4;
import com.bigkoo.pickerview.listener.CustomListener;
import unnamed.OnUserTestInfoView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import unnamed.PickerDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import unnamed.ToastUtils5;
import unnamed.UserSession;
import unnamed.UserTestInfoPresenter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * 确认或编辑报考信息
 */

public class UserSureTestInfoActivity extends BaseOnlineActivity implements View.OnClickListener, OnUserTestInfoView, CompoundButton.OnCheckedChangeListener,AddressView {

    /**
     * Result code passed to setResult in finishWithResult, together with the is_deduction extra.
     */
    public static final int RESULT_CODE_UPDATED = 1;
    public static final int RESULT_CODE_CANCELLED = 2;
    //身份类型 0在职 1学生 2待业
    public int identityType = 0;
    //获取用户报考信息的接口
    public UserTestInfoPresenter presenter = new UserTestInfoPresenter(this);
    //获取联动数据的接口
    public final AddressEditPresenter examPresenter = new AddressEditPresenter(this);
    //获取报考信息需要的id
    public String examId;
    //获取报考信息需要的年份
    public String examYear;
    /**
     * Read from the "templateId" extra and passed, with examId, examYear and orderId, to both the
     * load and the update request.
     */
    public String templateId;
    //订单id
    public String orderId;
    //是否已抵扣，提交成功后原样回传
    public String isDeduction;
    /**
     * identityView holds the chosen identity label, and that label text is what submit sends;
     * nameView and accountView start with the session values and are replaced by non-empty server
     * values.
     */
    public TextView  identityView, nameView, accountView,areaView;
    /**
     * Free-text inputs copied into the request beans on submit: unitInput and postInput are
     * required, numberInput is required unless its not-sure box is checked, and the rest are sent
     * only when non-empty.
     */
    public EditText qqInput,emailInput,unitInput,postInput, numberInput,writtenResultInput,
            writtenRankInput,writtenFirstScoreInput;
    /**
     * Holds the interview range as "start~end" in yyyy.MM.dd, or the select_face_time text when
     * its not-sure box is checked.
     */
    public TextView  faceTimeView;
    /**
     * Each not-sure box clears its paired field when checked (see onCheckedChanged) and decides
     * whether submit sends that field; the six time-slot boxes map to codes 1, 2, 3 for morning,
     * afternoon and evening on workdays and on weekends.
     */
    public CheckBox areaNotSureBox,numberNotSureBox,morningBox,afternoonBox,eveningBox;
    public CheckBox notSureFaceTimeBox,morningWeekendBox,afternoonWeekendBox,eveningWeekendBox;
    /**
     * Offline entries from the last load; their views sit in contentParent from index 2 onward,
     * and the pickers write edits straight into these beans, which submit then copies.
     */
    public List<UserTestInfo.OfflineInfoBean> offlineInfos;
    //选择开始时间-年月日
    public Date startDate, endDate;
    /**
     * Start and end labels of the range picker built last; both are replaced whenever a range
     * picker is built and are recolored by updateDatePickerColors.
     */
    public BorderTextView startTimeTextView = null;
    public BorderTextView endTimeTextView = null;
    //picker的类型 1：startTimePicker 2：endTimePicker
    public int pickerMode = 1;
    /**
     * Rebuilt each time an options picker opens; its own finish button reads it back through
     * returnData, so it must be assigned before show is called.
     */
    public OptionsPickerView<StuInfos> studentPicker;
    /**
     * The range picker last built by showDateRangePicker or pickDateRange; callers build it first
     * and then call show.
     */
    public TimePickerView timePicker;
    /**
     * Number of loaded offline entries; user-added entries are numbered after them, so the first
     * added one is labelled offlineCount + 1.
     */
    public int offlineCount = 0;
    /**
     * Cleared as soon as the user presses submit, so onRefreshData no longer reloads the server
     * data over what was typed.
     */
    public boolean loadOnResume = true;
    /**
     * Province, city and district tree from requestProvinces; every area picker returns without
     * opening while it is empty.
     */
    public List<ProvinceBean> provinces = new ArrayList<>();
    /**
     * Names from the last area selection; a level the picker did not return is stored as an empty
     * string.
     */
    public String provinceName, cityName, districtName;
    /**
     * Root of the form; loaded offline entries are inserted into it starting at child index 2.
     */
    public LinearLayout contentParent;
    /**
     * From the "notshowmsg" extra; when true, leaving without submitting shows no
     * order_lesson_fail toast.
     */
    public boolean notShowMsg = false;
    public TextView startTimeView;
    /**
     * Replaced by a fresh dialog on every area selection.
     */
    public PickerDialog areaPickerDialog;
    /**
     * Holds the user-added offline entries; each child is a LinearLayout from
     * order_add_face_offline_layout, which collectOfflineInfos and refreshEntryLabels cast back.
     */
    public LinearLayout offlineContainer;
    //新增按钮
    public ShapeTextView addLessonButton;
    @Override
    public void showLoading2() {
        showLoadingDialog(getString(R.string.is_loading));
    }

    /**
     * Appends examPresenter and then presenter to the inherited presenterList and returns that
     * same list.
     */
    @Override
    public List<BasePresenter3> getPresenters() {
        presenterList.add(examPresenter);
        presenterList.add(presenter);
        return presenterList;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Every id is an optional extra; a missing one stays null and is passed as null to both
        // the load and the update request.
        Intent intent = getIntent();
        examId = intent.getStringExtra("exam_id");
        examYear = intent.getStringExtra("year");
        templateId = intent.getStringExtra("templateId");
        orderId = intent.getStringExtra("orderId");
        isDeduction = intent.getStringExtra("is_deduction");
        // Defaults to false, so the order_lesson_fail toast is shown on leaving unless the caller
        // asks otherwise.
        notShowMsg = intent.getBooleanExtra("notshowmsg", false);
        // Loaded here, once the ids above are read (initView runs first). The result is applied
        // through showTestInfo, on the views initView looked up.
        presenter.loadUserTestInfo(examId, examYear, templateId, orderId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_sure_test_info_layout;
    }

    @Override
    public void initView3() {
        // Looks up every form view, wires the listeners, prefills name and account from the
        // session and starts the province request; showTestInfo later writes into these same
        // views.
        super.initView3();
        // The back arrow finishes without setting a result and, unless notShowMsg is set, shows
        // the order_lesson_fail toast.
        findViewById(R.id.lt_main_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                if (!notShowMsg) {
                    ToastUtils5.showToast(getString(R.string.order_lesson_fail));
                }
            }
        });
        //提交
        findViewById(R.id.lt_main_title_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before validation runs, so even a submit that fails validation stops
                // later refreshes from reloading over the form.
                loadOnResume = false;
                submitUserInfo();
            }
        });
        contentParent = findViewById(R.id.ll_content_parent);
        nameView = findViewById(R.id.et_name);
        nameView.setText(UserSession.getName3());
        accountView = findViewById(R.id.et_account);
        accountView.setText(UserSession.getLoginName());
        identityView = findViewById(R.id.et_identity);
        // The please_select text stays until the load or the picker replaces it; submit sends
        // whatever text is here.
        identityView.setText(getString(R.string.please_select));
        identityView.setOnClickListener(this);
        findViewById(R.id.iv_identity).setOnClickListener(this);
        qqInput = findViewById(R.id.et_qq);
        emailInput = findViewById(R.id.et_email);
        unitInput = findViewById(R.id.et_unit);
        postInput = findViewById(R.id.et_post);
        areaView = findViewById(R.id.et_area);
        areaView.setOnClickListener(this);
        offlineContainer = findViewById(R.id.ll_add_course_empty);
        numberInput = findViewById(R.id.et_num);
        //人数为空时勾选"不确定"
        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field checks the not-sure box and typing unchecks it; checking the
                // box clears the text through onCheckedChanged, which fires this watcher again
                // with empty text, so both stay in step.
                numberNotSureBox.setChecked(TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        addLessonButton = findViewById(R.id.st_default_add_lesson_info);
        addLessonButton.setOnClickListener(this);
        findViewById(R.id.iv_pull2).setOnClickListener(this);
        // The number watcher above reads numberNotSureBox, which is only assigned here, so no text
        // may be set on numberInput before this point.
        areaNotSureBox = findViewById(R.id.cb_not_sure_area);
        areaNotSureBox.setOnCheckedChangeListener(this);
        numberNotSureBox = findViewById(R.id.cb_not_sure_num);
        numberNotSureBox.setOnCheckedChangeListener(this);
        morningBox = findViewById(R.id.rg_morning);
        afternoonBox = findViewById(R.id.rg_after);
        eveningBox = findViewById(R.id.rg_event);
        morningWeekendBox = findViewById(R.id.rg_morning_weekend);
        afternoonWeekendBox = findViewById(R.id.rg_after_weekend);
        eveningWeekendBox = findViewById(R.id.rg_even_weekend);
        writtenResultInput = findViewById(R.id.et_written_test_result);
        writtenResultInput.addTextChangedListener(new EditTextWatcher(writtenResultInput));
        writtenRankInput = findViewById(R.id.et_written_rang);
        writtenFirstScoreInput = findViewById(R.id.et_written_first);
        writtenFirstScoreInput.addTextChangedListener(new EditTextWatcher(writtenFirstScoreInput));
        notSureFaceTimeBox = findViewById(R.id.cb_not_sure_face_time);
        notSureFaceTimeBox.setOnCheckedChangeListener(this);
        findViewById(R.id.iv_slect_time).setOnClickListener(this);
        faceTimeView = findViewById(R.id.tv_face_time);
        faceTimeView.setOnClickListener(this);
        // Each label beside a checkbox is routed to onClick, which toggles that box.
        findViewById(R.id.tv_not_sure_area).setOnClickListener(this);
        findViewById(R.id.tv_not_sure_num).setOnClickListener(this);
        findViewById(R.id.tv_not_sure_face_time).setOnClickListener(this);
        findViewById(R.id.tv_rg_morning).setOnClickListener(this);
        findViewById(R.id.tv_rg_after).setOnClickListener(this);
        findViewById(R.id.tv_rg_event).setOnClickListener(this);
        findViewById(R.id.tv_rg_morning_weekend).setOnClickListener(this);
        findViewById(R.id.tv_rg_after_weekend).setOnClickListener(this);
        findViewById(R.id.tv_rg_even_weekend).setOnClickListener(this);
        // Provinces load alongside the test info; until showProvinces stores them, every area
        // picker returns without opening.
        examPresenter.requestProvinces(UserSession.getToken());
    }

    /**
     * Reloads the test info on each refresh until the user has pressed submit; showTestInfo then
     * fills the fields again from the server.
     */
    @Override
    public void onRefreshData() {
        super.onRefreshData();
        if (loadOnResume)
            presenter.loadUserTestInfo(examId, examYear, templateId, orderId);
    }

    /**
     * Back finishes through the superclass and, like the back arrow, shows the order_lesson_fail
     * toast unless notShowMsg is set.
     */
    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        if (!notShowMsg) {
            ToastUtils5.showToast(getString(R.string.order_lesson_fail));
        }
    }

    /**
     * Dismisses the loading dialog and hands each section to its filler; each filler returns early
     * on a null section, so a partial response fills only what it contains.
     */
    @Override
    public void showTestInfo(UserTestInfo baseInfo) {
        dismissLoadingDialog();
        fillBaseInfo(baseInfo.getBase_info());
        fillJobInfo(baseInfo.getJob_info());
        fillOnlineInfo(baseInfo.getOnline_info());
        showOfflineInfos(baseInfo.getOffline_info());
        fillExamDetail(baseInfo.getExam_detail());
    }

    /**
     * Empty strings leave the inputs as they are. is_employ 0 checks the not-sure box, which
     * resets faceTimeView to the select_face_time text; 1 unchecks it and shows interview_time
     * when present; any other value changes nothing.
     */
    private void fillExamDetail(UserTestInfo.ExamDetailBean examDetailBean) {
        if (examDetailBean==null)return;
        if (!TextUtils.isEmpty(examDetailBean.getWritten_results())){
            writtenResultInput.setText(examDetailBean.getWritten_results());
        }
        if (!TextUtils.isEmpty(examDetailBean.getWritten_rank())){
            writtenRankInput.setText(examDetailBean.getWritten_rank());
        }
        if (!TextUtils.isEmpty(examDetailBean.getWritten_first_score_gap())){
            writtenFirstScoreInput.setText(examDetailBean.getWritten_first_score_gap());
        }
        if (examDetailBean.getIs_employ()==0){
            notSureFaceTimeBox.setChecked(true);
        }else if (examDetailBean.getIs_employ()==1){
            notSureFaceTimeBox.setChecked(false);
            if (!TextUtils.isEmpty(examDetailBean.getInterview_time()))
                faceTimeView.setText(examDetailBean.getInterview_time());
        }

    }

    /**
     * Codes 1, 2 and 3 check morning, afternoon and evening for workdays and for weekends; other
     * codes are ignored. Boxes are only ever checked here, never cleared. Example: working [1, 3]
     * and weekend [2] tick workday morning, workday evening and weekend afternoon.
     */
    private void fillOnlineInfo(UserTestInfo.OnlineInfoBean baseInfo) {
        if (baseInfo==null)return;
        ArrayList<Integer> working = (ArrayList<Integer>) baseInfo.getWorking();
        if (!ListUtils4.isEmpty(working)) {
            for (Integer integer : working) {
                if(integer==1){
                    morningBox.setChecked(true);
                }else if (integer==2){
                    afternoonBox.setChecked(true);
                }else if (integer==3){
                    eveningBox.setChecked(true);
                }

            }
        }
        ArrayList<Integer> weekend = (ArrayList<Integer>) baseInfo.getWeekend();
        if (!ListUtils4.isEmpty(weekend)) {
            for (Integer integer : weekend) {
                if(integer==1){
                    morningWeekendBox.setChecked(true);
                }else if (integer==2){
                    afternoonWeekendBox.setChecked(true);
                }else if (integer==3){
                    eveningWeekendBox.setChecked(true);
                }

            }
        }
    }

    /**
     * is_sure_number_job and is_confirm_address use 0 for not sure and 1 for known. The area text
     * is set only when province, city and district are all present, joined as
     * "province-city-district", the same format showAreaPicker and submit split on "-".
     */
    @SuppressLint("SetTextI18n")
    private void fillJobInfo(UserTestInfo.JobInfoBean baseInfo) {
        if (baseInfo==null)return;
        if (!TextUtils.isEmpty(baseInfo.getExamination())) {
            unitInput.setText(baseInfo.getExamination());
        }
        if (!TextUtils.isEmpty(baseInfo.getPosition())) {
            postInput.setText(baseInfo.getPosition());
        }
        if (baseInfo.getIs_sure_number_job()==0){
            numberNotSureBox.setChecked(true);
        }else if (baseInfo.getIs_sure_number_job()==1){
            numberNotSureBox.setChecked(false);
            if (!TextUtils.isEmpty(baseInfo.getNumber_job()))
                numberInput.setText(baseInfo.getNumber_job());
        }
        if (baseInfo.getIs_confirm_address()==0){
            areaNotSureBox.setChecked(true);
        }else if (baseInfo.getIs_confirm_address()==1){
            areaNotSureBox.setChecked(false);
            String province = baseInfo.getProvince();
            String city = baseInfo.getCity();
            String district = baseInfo.getDistrict();
            if (!TextUtils.isEmpty(province)&&
                    !TextUtils.isEmpty(city)&&
                    !TextUtils.isEmpty(district))
                areaView.setText(province+ "-" + city + "-" + district);
        }
    }

    /**
     * Copies a non-empty name, account, QQ and email over the current texts; empty values keep the
     * session defaults set in initView3.
     */
    private void fillBaseInfo(UserTestInfo.BaseInfoBean baseInfo) {
        if (baseInfo==null){
           return;
        }
            if (!TextUtils.isEmpty(baseInfo.getReal_name())){
                nameView.setText(baseInfo.getReal_name());
            }
            if (!TextUtils.isEmpty(baseInfo.getAccount())){
                accountView.setText(baseInfo.getAccount());
            }
            if (!TextUtils.isEmpty(baseInfo.getQq())){
                qqInput.setText(baseInfo.getQq());
            }
            if (!TextUtils.isEmpty(baseInfo.getEmail())){
                emailInput.setText(baseInfo.getEmail());
            }
            // An empty identity keeps the please_select text and identityType at its current
            // value.
            if (TextUtils.isEmpty(baseInfo.getIdentity())){
            }else {
                // The server's identity code is mapped in two steps: first to a picker position,
                // then to identityType and its label. "1" gives position 2, so identityType 0 and
                // the employed label. "2" gives position 0, so identityType 2 and unemployed. "3"
                // gives position 1, so identityType 1 and student. The labels are the picker's,
                // which submit maps back to the code. Any other code leaves identityType and the
                // label as they were.
                int identityIndex = -1;
                switch (baseInfo.getIdentity()) {
                    case "1":
                        identityIndex = 2;
                        break;
                    case "2":
                        identityIndex = 0;
                        break;
                    case "3":
                        identityIndex = 1;
                        break;
                    default:
                        break;
                }
                //确定身份信息
                switch (identityIndex) {
                    case 0:
                        identityType = 2;
                        identityView.setText(R.string.unemployed);
                        break;
                    case 1:
                        identityType = 1;
                        identityView.setText("在校生");
                        break;
                    case 2:
                        identityType = 0;
                        identityView.setText("社会在职");
                        break;
                    default:
                        break;
                }
            }

    }

    /**
     * Replaces the cached tree in place, so the provinces list object handed to PickerDialog is
     * always this same field.
     */
    @Override
    public void showProvinces(List<ProvinceBean> provinces) {
        this.provinces.clear();
        this.provinces.addAll(provinces);
    }

    @Override
    public void clearAddresses() {

    }

    //新增
    @SuppressLint("SetTextI18n")
    private void addOfflineLessonEntry() {
        // Inflated without a parent and added to offlineContainer below; the entry's own add
        // button calls back into this method, so entries can be chained one after another.
        final LinearLayout entry = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.order_add_face_offline_layout, null);
        final ShapeTextView addLessonInfoView = entry.findViewById(R.id.st_add_lesson_info);
        addLessonInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addOfflineLessonEntry();
            }
        });
        //删除面板
        final ShapeTextView deleteLessonInfoView = entry.findViewById(R.id.st_delete_lesson_time);
        deleteLessonInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting removes this whole entry, then refreshes the main add button and
                // renumbers the remaining entries.
                if (hasOfflineEntries()) {
                    removeEntryIfAny(entry);
                    refreshAddButtonState();
                }
            }
        });

        //新增时间
        final ShapeTextView addLessonTimeInfoView = entry.findViewById(R.id.st_add_lesson_time_child);
        final ShapeTextView deleteLessonTimeInfoView = entry.findViewById(R.id.st_delete_lesson_time_child);
        final LinearLayout lessonTimeInfo = entry.findViewById(R.id.ll_add_lesson_empty);
        addLessonTimeInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds one more time row to this entry; rows live in ll_add_lesson_empty and are
                // read back by collectLessonTimes.
                addLessonTimeRow(lessonTimeInfo, deleteLessonTimeInfoView);
                contentParent.invalidate();
            }
        });


        // The entry-level delete removes the last time row of the entry, not a chosen one.
        deleteLessonTimeInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeOfflineEntry(lessonTimeInfo, deleteLessonTimeInfoView);
            }
        });

        final TextView rangeTextView = entry.findViewById(R.id.et_written_rang);
        rangeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Added entries pass no bean, so the chosen range exists only as text and is
                // turned into timestamps later in collectOfflineInfos.
                showOfflineDatePicker(rangeTextView.getText().toString(), rangeTextView, null);
            }
        });
        final TextView areaTextView = entry.findViewById(R.id.tv_area_info);
        areaTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAreaPicker(areaTextView.getText().toString(), areaTextView, null);

            }
        });
        TextView examTextView = entry.findViewById(R.id.tv_analysis_examination);
        // Label numbers continue after the loaded entries: with 2 loaded and 1 already added, the
        // new entry reads (4). refreshEntryLabels recomputes all labels right after.
        examTextView.setText("面试线下课安排信息(" + (offlineCount + offlineContainer.getChildCount() + 1) + ")");

        offlineContainer.addView(entry);
        //添加时间容器
        addLessonTimeRow(lessonTimeInfo, deleteLessonTimeInfoView);
        refreshAddButtonState();
    }

    //刷新删除按钮的可见性
    private void updateDeleteVisibility(LinearLayout lessonTimeInfo, ShapeTextView deleteLessonTimeInfoView) {
        // Every row but the last shows its own delete button, and the entry-level delete shows
        // only with two or more rows. Example: with 3 rows, rows 0 and 1 show delete, row 2 hides
        // it, and the entry delete is visible. An empty container is left untouched. Rows are cast
        // to RelativeLayout, so the time-row layout's root must stay one.
        int count = lessonTimeInfo.getChildCount();
        if (count == 0) return;
        //多个的时候删除按钮可见
        for (int i = 0; i < count; i++) {
            RelativeLayout timeLessonRow = (RelativeLayout) lessonTimeInfo.getChildAt(i);
            timeLessonRow.findViewById(R.id.st_delete_lesson_time_child).setVisibility(i == count - 1 ? View.GONE : View.VISIBLE);
        }
        deleteLessonTimeInfoView.setVisibility(lessonTimeInfo.getChildCount() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Both the text and its icon open the same 0 to 30 count picker, once for days and once for
     * nights; the row's delete button removes exactly this row, held in the closure.
     */
    private void addLessonTimeRow(LinearLayout lessonTimeInfo, ShapeTextView deleteLessonTimeInfoView) {
        final View timeLessonRow = LayoutInflater.from(this).inflate(R.layout.order_face_offline_add_lesson_time_layout, null);
        final TextView daySelectTime = timeLessonRow.findViewById(R.id.tv_select_day);
        ImageView select_num_day_Icon = timeLessonRow.findViewById(R.id.iv_select_num_day);
        OnClickSelectDay onDayClick = new OnClickSelectDay(daySelectTime);
        daySelectTime.setOnClickListener(onDayClick);
        select_num_day_Icon.setOnClickListener(onDayClick);

        final TextView eveningSelectTime = timeLessonRow.findViewById(R.id.tv_select_evening);
        ImageView select_evening_Icon = timeLessonRow.findViewById(R.id.iv_select_evening);
        OnClickSelectDay onEveningClick = new OnClickSelectDay(eveningSelectTime);
        eveningSelectTime.setOnClickListener(onEveningClick);
        select_evening_Icon.setOnClickListener(onEveningClick);

        final ShapeTextView deleteLessonTimeChildInfoView = timeLessonRow.findViewById(R.id.st_delete_lesson_time_child);
        // After removing this row, the delete buttons of the remaining rows are recomputed so the
        // new last row hides its own.
        deleteLessonTimeChildInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lessonTimeInfo.removeView(timeLessonRow);
                updateDeleteVisibility(lessonTimeInfo, deleteLessonTimeInfoView);
            }
        });
        lessonTimeInfo.addView(timeLessonRow);
        lessonTimeInfo.invalidate();

        updateDeleteVisibility(lessonTimeInfo, deleteLessonTimeInfoView);
    }

    /**
     * Drops the last time row of an entry and recomputes the delete buttons; an entry with no rows
     * is ignored.
     */
    private void removeOfflineEntry(LinearLayout lessonTimeInfo, ShapeTextView deleteLessonTimeInfoView) {
        if (lessonTimeInfo.getChildCount() <= 0) return;
        lessonTimeInfo.removeViewAt(lessonTimeInfo.getChildCount() - 1);
        lessonTimeInfo.invalidate();
        updateDeleteVisibility(lessonTimeInfo, deleteLessonTimeInfoView);
    }

    /**
     * 天的点击事件,处理天和夜晚的业务逻辑点击
     */
    public class OnClickSelectDay implements View.OnClickListener {

        /**
         * The label that shows the chosen count and receives the picker's result.
         */
        public TextView textView;

        public OnClickSelectDay(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void onClick(View v) {
            // Text other than please_select is read as the current count and used as the
            // preselected wheel position, which works because buildStudentCountList puts count n
            // at index n; the text must therefore be one of those numbers.
            if (textView.getText() != null && !TextUtils.equals(textView.getText(), getString(R.string.please_select))) {
                showStudentPicker(buildStudentCountList(), Integer.valueOf(textView.getText().toString()), textView);
            } else {
                showStudentPicker(buildStudentCountList(), 0, textView);
            }
            // show must follow showStudentPicker, since that call assigns studentPicker.
            studentPicker.show();
        }
    }




    /**
     * 显示选项picker
     *
     * @param stuInfos       数据
     * @param _identityType  默认选中的位置
     * @param identityEdText 选择完成要设置的文本
     */
    private void showStudentPicker(List<StuInfos> stuInfos, int _identityType, final TextView identityEdText) {
        // Only the label is written back on selection; for count rows the label is the number
        // itself, which collectLessonTimes parses later.
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                identityEdText.setText(stuInfos.get(options1).getDesc());
            }
        });
        // In the custom layout, finish calls returnData, which runs onOptionsSelect above, and
        // then dismisses; cancel only dismisses.
        studentPicker = optionsPickerBuilder.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView ivCancle = (TextView) v.findViewById(R.id.iv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        studentPicker.returnData();
                        studentPicker.dismiss();
                    }
                });
                ivCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        studentPicker.dismiss();
                    }
                });
            }
        })
                .isDialog(true)
                .setDividerColor(Color.parseColor("#b3b3b3"))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.onlineClassPrimary))
                .build();

        //设置宽度全屏
        Dialog mDialog = studentPicker.getDialog();
        // Stretches the dialog container to the full screen width at the bottom, with no side
        // margins.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(AppUtils3.getScreenWidth(this),
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            studentPicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // The preselected index is a position in stuInfos, so for the identity picker identityType
        // is used directly as a list position.
        studentPicker.setSelectOptions(_identityType);
        studentPicker.setPicker(stuInfos);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //添加新的面授课条项-点击事件
        if (id == R.id.st_default_add_lesson_info) {
            addOfflineLessonEntry();
        } else if (id == R.id.iv_identity || id == R.id.et_identity) {
            // The list order gives positions 0 社会在职, 1 在校生 and 2 待业; choosing one only changes
            // identityView's text.
            List<StuInfos> stuInfos = new ArrayList<>();
            stuInfos.add(new StuInfos("0", "社会在职"));
            stuInfos.add(new StuInfos("2", "在校生"));
            stuInfos.add(new StuInfos("1", "待业"));
            showStudentPicker(stuInfos, identityType, identityView);
            studentPicker.show();
        } else if (id == R.id.iv_pull2 || id == R.id.et_area) {
            showAreaPicker(areaView.getText().toString(), areaView, null);
        } else if (id == R.id.tv_face_time || id == R.id.iv_slect_time) {
            // An empty field, or text that does not split on "~" into exactly two parts, opens at
            // today with no end date; otherwise both ends are preselected from the text.
            String date = faceTimeView.getText().toString();
            if (TextUtils.isEmpty(date)) {
                showDateRangePicker(DateUtils2.getCurrentDate("yyyy.MM.dd"), null,faceTimeView);

            } else {
                String[] split = date.split("~");
                if (split.length == 2) {
                    showDateRangePicker(split[0], split[1], faceTimeView);
                } else {
                    showDateRangePicker(DateUtils2.getCurrentDate("yyyy.MM.dd"), null, faceTimeView);
                }

            }
            // timePicker was just rebuilt by showDateRangePicker, so show opens the picker for
            // this field.
            timePicker.show();
        } else if (id == R.id.tv_not_sure_area) {
            // Toggling a not-sure box from its label also runs onCheckedChanged, just as a direct
            // tap would.
            areaNotSureBox.setChecked(!areaNotSureBox.isChecked());
        } else if (id == R.id.tv_not_sure_num) {
            numberNotSureBox.setChecked(!numberNotSureBox.isChecked());
        } else if (id == R.id.tv_not_sure_face_time) {
            notSureFaceTimeBox.setChecked(!notSureFaceTimeBox.isChecked());
        } else if (id == R.id.tv_rg_morning) {
            morningBox.setChecked(!morningBox.isChecked());
        } else if (id == R.id.tv_rg_after) {
            afternoonBox.setChecked(!afternoonBox.isChecked());
        } else if (id == R.id.tv_rg_event) {
            eveningBox.setChecked(!eveningBox.isChecked());
        } else if (id == R.id.tv_rg_morning_weekend) {
            morningWeekendBox.setChecked(!morningWeekendBox.isChecked());
        } else if (id == R.id.tv_rg_after_weekend) {
            afternoonWeekendBox.setChecked(!afternoonWeekendBox.isChecked());
        } else if (id == R.id.tv_rg_even_weekend) {
            eveningWeekendBox.setChecked(!eveningWeekendBox.isChecked());
        }
    }


    //勾选"不确定"时重置对应的内容
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // Only checking resets a field; unchecking leaves the reset text in place until the
        // matching picker or typing replaces it.
        if (id == R.id.cb_not_sure_area) {
            if (isChecked) {
                areaView.setText(getString(R.string.select_exam_area));
            }
        } else if (id == R.id.cb_not_sure_num) {
            if (isChecked) {
                numberInput.setText("");
            }
        } else if (id == R.id.cb_not_sure_face_time) {
            if (isChecked) {
                faceTimeView.setText(getString(R.string.select_face_time));
            }
        }
    }

    /**
     * Options 0 to 30, with id and label both the number, so position n holds count n;
     * OnClickSelectDay relies on this when it preselects.
     */
    private List<StuInfos> buildStudentCountList() {
        List<StuInfos> data = new ArrayList<>();
        data.add(new StuInfos("0", "0"));
        data.add(new StuInfos("1", "1"));
        data.add(new StuInfos("2", "2"));
        data.add(new StuInfos("3", "3"));
        data.add(new StuInfos("4", "4"));
        data.add(new StuInfos("5", "5"));
        data.add(new StuInfos("6", "6"));
        data.add(new StuInfos("7", "7"));
        data.add(new StuInfos("8", "8"));
        data.add(new StuInfos("9", "9"));
        data.add(new StuInfos("10", "10"));
        data.add(new StuInfos("11", "11"));
        data.add(new StuInfos("12", "12"));
        data.add(new StuInfos("13", "13"));
        data.add(new StuInfos("14", "14"));
        data.add(new StuInfos("15", "15"));
        data.add(new StuInfos("16", "16"));
        data.add(new StuInfos("17", "17"));
        data.add(new StuInfos("18", "18"));
        data.add(new StuInfos("19", "19"));
        data.add(new StuInfos("20", "20"));
        data.add(new StuInfos("21", "21"));
        data.add(new StuInfos("22", "22"));
        data.add(new StuInfos("23", "23"));
        data.add(new StuInfos("24", "24"));
        data.add(new StuInfos("25", "25"));
        data.add(new StuInfos("26", "26"));
        data.add(new StuInfos("27", "27"));
        data.add(new StuInfos("28", "28"));
        data.add(new StuInfos("29", "29"));
        data.add(new StuInfos("30", "30"));
        return data;
    }

    /**
     * 显示面授线下课时间
     */

    @SuppressLint("SetTextI18n")
    private void showOfflineInfos(List<UserTestInfo.OfflineInfoBean> offline_info) {
        // A null or empty list returns early, which also leaves any entries from an earlier load
        // in place.
        if (ListUtils4.isEmpty(offline_info)) {
            return;
        }
        // A reload (onRefreshData) first removes the entries an earlier load added, so they are not
        // shown and sent twice.
        if (offlineInfos != null) {
            contentParent.removeViews(2, offlineInfos.size());
        }
        this.offlineInfos = offline_info;

        // offlineCount also offsets the numbering of user-added entries in refreshEntryLabels.
        offlineCount = offlineInfos.size();
        for (int i = 0, offlineInfosSize = offlineCount; i < offlineInfosSize; i++) {
            UserTestInfo.OfflineInfoBean offlineInfo = offlineInfos.get(i);
            LinearLayout sureTestInfo = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.order_face_offline_layout, null);
            final TextView rangeTextView = sureTestInfo.findViewById(R.id.et_written_rang);
            // Loaded entries show lessonTime and area text from their bean; the pickers receive
            // the same bean and write changes into it, which buildOfflineInfosFromBeans then
            // sends.
            rangeTextView.setText(offlineInfo.getLessonTime());
            rangeTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOfflineDatePicker(rangeTextView.getText().toString(), rangeTextView, offlineInfo);
                }
            });
            TextView examTextView = sureTestInfo.findViewById(R.id.tv_analysis_examination);
            examTextView.setText("面试线下课安排信息(" + (i + 1) + ")");

            // Loaded time rows are shown as read-only text, one TextView per TimeLessonBean, and
            // go back unchanged through the bean.
            if (!ListUtils4.isEmpty(offlineInfo.getTime())) {
                //添加时间
                LinearLayout time = sureTestInfo.findViewById(R.id.ll_lesson_time_info);
                List<TimeLessonBean> list = offlineInfo.getTime();
                for (TimeLessonBean _timeLessonBean : list) {
                    TextView textView = new TextView(context);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    textView.setTextColor(context.getResources().getColor(R.color.title_main));
                    textView.setText(_timeLessonBean.getLessonInfo());
                    textView.setPadding(0, 0, 0, DensityUtil.dp2px(10));
                    time.addView(textView);
                }
            }
            final TextView areaTextView = sureTestInfo.findViewById(R.id.tv_area_info);
            areaTextView.setText(offlineInfo.getArea());
            areaTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAreaPicker(areaTextView.getText().toString(), areaTextView, offlineInfo);

                }
            });
            // Index i + 2 places entry i after the first two children of contentParent, in load
            // order; the removal above relies on the same offset.
            contentParent.addView(sureTestInfo, i + 2);

        }
        contentParent.invalidate();
    }

    /**
     * Passes the message to the base class and also shows it as a toast.
     */
    @Override
    public void showError(String string) {
        super.showError(string);
        ToastUtils5.showToast(string);
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog(getString(R.string.is_loading));
    }

    /**
     * Returns is_deduction exactly as it came in the launch Intent, possibly null, with
     * RESULT_CODE_UPDATED.
     */
    @Override
    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("is_deduction", isDeduction);
        setResult(RESULT_CODE_UPDATED, intent);
        finish();
    }

    /**
     * Builds a fresh range picker for the interview field without showing it. The start defaults
     * to today; when endTime is empty, endDate keeps its current value, which confirm and cancel
     * both reset to null.
     */
    private void showDateRangePicker(String startTime, String endTime, final TextView timeTextView) {
        if (TextUtils.isEmpty(startTime)) {
            startDate = DateUtils2.parseDate(DateUtils2.getCurrentDate("yyyy.MM.dd"));
        } else {
            startDate = DateUtils2.parseDate(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            endDate = DateUtils2.parseDate(endTime);
        }

        Calendar instance = Calendar.getInstance();
        instance.setTime(startDate);
        // A new picker always starts editing the start date.
        pickerMode = 1;
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            //返回时间
            @SuppressLint("SetTextI18n")
            @Override
            public void onTimeSelect(Date date, View v) {
                if (startDate == null) {
                    ToastUtils5.showToast(getString(R.string.select_time));
                    return;
                }
                if (endDate == null) {
                    ToastUtils5.showToast(getString(R.string.select_end_time));
                    return;
                }
                // Confirm accepts an end equal to the start, so a single-day range is allowed. On
                // success it writes "yyyy.MM.dd~yyyy.MM.dd", clears both dates and unchecks the
                // not-sure box; otherwise the picker stays open with a toast.
                if (endDate.getTime() >= startDate.getTime()) {
                    timePicker.dismiss();
                    timeTextView.setText(DateUtils2.formatDate(startDate.getTime(), "yyyy.MM.dd") + "~" + DateUtils2.formatDate(endDate.getTime(), "yyyy.MM.dd"));
                    startDate = null;
                    endDate = null;
                    notSureFaceTimeBox.setChecked(false);
                } else {
                    ToastUtils5.showToast(getString(R.string.endtime_is_small));
                }

            }
        });
        // The picker opens at the start date and shows only year, month and day.
        timePicker = timePickerBuilder.setDate(instance)
                .setLayoutRes(R.layout.pickerview_custom_range_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        startTimeView = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancle = (TextView) v.findViewById(R.id.iv_cancel);
                        ivCancle.setText(getString(R.string.cancel));
                        ivCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.dismiss();
                                startDate = null;
                                endDate = null;
                            }
                        });
                        // The finish button calls returnData, which runs onTimeSelect above; the
                        // picker is dismissed only when that accepts the range.
                        startTimeView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.returnData();
                            }
                        });

                        startTimeTextView = (BorderTextView) v.findViewById(R.id.tv_start_time);
                        endTimeTextView = (BorderTextView) v.findViewById(R.id.tv_end_time);
                        endTimeTextView.setText(R.string.select_end_time);

                        // The start label shows startDate, or now when it is null; the end label
                        // keeps the select_end_time text unless an end date is already known.
                        if (startDate != null) {
                            startTimeTextView.setText(DateUtils2.formatDate(startDate.getTime(), "yyyy.MM.dd"));
                        } else {
                            startTimeTextView.setText(DateUtils2.formatDate(DateUtils2.getCurrentTime(), "yyyy.MM.dd"));
                        }

                        if (endDate != null) {
                            endTimeTextView.setText(DateUtils2.formatDate(endDate.getTime(), "yyyy.MM.dd"));
                        }

                        // Tapping a label switches which date the wheel edits and moves the wheel
                        // to that date.
                        startTimeTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerMode = 1;
                                updateDatePickerColors(pickerMode);
                            }
                        });

                        endTimeTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerMode = 2;
                                updateDatePickerColors(pickerMode);
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#b3b3b3"))
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    // Each wheel change writes to the date chosen by pickerMode and updates its
                    // label, so both dates are known before confirm; the date handed to
                    // onTimeSelect is not used.
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        if (pickerMode == 1) {
                            startDate = date;
                            startTimeTextView.setText(DateUtils2.formatDate(startDate.getTime(), "yyyy.MM.dd"));
                        } else if (pickerMode == 2) {
                            endDate = date;
                            endTimeTextView.setText(DateUtils2.formatDate(endDate.getTime(), "yyyy.MM.dd"));
                        }
                    }
                })
                .setTextColorCenter(ContextCompat.getColor(context, R.color.onlineClassPrimary))
                .build();
    }

    /**
     * 根据已选的时间段打开线下面授的时间选择
     */
    private void showOfflineDatePicker(String date, TextView timeTextView, UserTestInfo.OfflineInfoBean offlineInfo) {
        // Same parsing as the interview field: text that does not split on "~" into two parts
        // opens at today with no end date.
        if (TextUtils.isEmpty(date)) {
            pickDateRange(DateUtils2.getCurrentDate("yyyy.MM.dd"), null, timeTextView, offlineInfo);
        } else {
            String[] split = date.split("~");
            if (split.length == 2) {
                pickDateRange(split[0], split[1], timeTextView, offlineInfo);
            } else {
                pickDateRange(DateUtils2.getCurrentDate("yyyy.MM.dd"), null, timeTextView, offlineInfo);
            }
        }
        timePicker.show();
    }

    /**
     * 选择并设置线下面授的时间
     */
    private void pickDateRange(String startTime, String endTime, final TextView timeTextView, final UserTestInfo.OfflineInfoBean offlineInfo) {
        // Same picker as showDateRangePicker, but for offline entries: the end must be strictly
        // after the start, and the not-sure box is not touched.
        if (TextUtils.isEmpty(startTime)) {
            startDate = DateUtils2.parseDate(DateUtils2.getCurrentDate("yyyy.MM.dd"));
        } else {
            startDate = DateUtils2.parseDate(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            endDate = DateUtils2.parseDate(endTime);
        }

        Calendar instance = Calendar.getInstance();
        instance.setTime(startDate);
        pickerMode = 1;
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            //返回时间
            @SuppressLint("SetTextI18n")
            @Override
            public void onTimeSelect(Date date, View v) {
                if (startDate == null) {
                    ToastUtils5.showToast(getString(R.string.select_time));
                    return;
                }
                if (endDate == null) {
                    ToastUtils5.showToast(getString(R.string.select_end_time));
                    return;
                }
                if (endDate.getTime() > startDate.getTime()) {
                    timePicker.dismiss();
                    timeTextView.setText(DateUtils2.formatDate(startDate.getTime(), "yyyy.MM.dd") + "~" + DateUtils2.formatDate(endDate.getTime(), "yyyy.MM.dd"));
                    if (offlineInfo != null) {
                        // For a loaded entry, the bean also gets the range as epoch seconds: a
                        // start of 86,400,000 ms is stored as "86400".
                        offlineInfo.setStart_class_time(String.valueOf(startDate.getTime() / 1000));
                        offlineInfo.setEnd_class_time(String.valueOf(endDate.getTime() / 1000));
                    }
                    startDate = null;
                    endDate = null;
                } else {
                    ToastUtils5.showToast(getString(R.string.endtime_is_small));
                }

            }
        });
        timePicker = timePickerBuilder.setDate(instance)
                .setLayoutRes(R.layout.pickerview_custom_range_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        startTimeView = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancle = (TextView) v.findViewById(R.id.iv_cancel);
                        ivCancle.setText(getString(R.string.cancel));
                        ivCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.dismiss();
                                startDate = null;
                                endDate = null;
                            }
                        });
                        startTimeView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.returnData();
                            }
                        });

                        startTimeTextView = (BorderTextView) v.findViewById(R.id.tv_start_time);
                        endTimeTextView = (BorderTextView) v.findViewById(R.id.tv_end_time);
                        endTimeTextView.setText(R.string.select_end_time);
                        if (startDate != null) {
                            startTimeTextView.setText(DateUtils2.formatDate(startDate.getTime(), "yyyy.MM.dd"));
                        } else {
                            startTimeTextView.setText(DateUtils2.formatDate(DateUtils2.getCurrentTime(), "yyyy.MM.dd"));
                        }

                        if (endDate != null) {
                            endTimeTextView.setText(DateUtils2.formatDate(endDate.getTime(), "yyyy.MM.dd"));
                        }

                        startTimeTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerMode = 1;
                                updateDatePickerColors(pickerMode);
                            }
                        });

                        endTimeTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerMode = 2;
                                updateDatePickerColors(pickerMode);
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#b3b3b3"))
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        if (pickerMode == 1) {
                            startDate = date;
                            startTimeTextView.setText(DateUtils2.formatDate(startDate.getTime(), "yyyy.MM.dd"));
                        } else if (pickerMode == 2) {
                            endDate = date;
                            endTimeTextView.setText(DateUtils2.formatDate(endDate.getTime(), "yyyy.MM.dd"));
                        }
                    }
                })
                .setTextColorCenter(ContextCompat.getColor(context, R.color.onlineClassPrimary))
                .build();
    }

    /**
     * 选择区域
     */
    private void showAreaPicker(String s, TextView tv_area_info, UserTestInfo.OfflineInfoBean offlineInfoBean) {
        // Empty text or either area placeholder opens the dialog with no preselection; otherwise
        // the "-" separated names become indices. Example: "A-B-C" looks up all three levels, "A"
        // only the province, and text with more than three parts passes null.
        if (ListUtils4.isEmpty(provinces)) {
            return;
        }
        if (TextUtils.isEmpty(s) || (TextUtils.equals(getString(R.string.select_exam_area), s)) ||
                (TextUtils.equals(getString(R.string.select_area), s))) {
            showAreaPickerDialog(null, tv_area_info, offlineInfoBean);
            return;
        }

        String[] split = s.split("-");
        int[] ints = null;

        if (split.length == 3) {
            ints = findAreaIndices(split[0], split[1], split[2]);
        } else if (split.length == 2) {
            ints = findAreaIndices(split[0], split[1], null);
        } else if (split.length == 1) {
            ints = findAreaIndices(split[0], null, null);
        }

        showAreaPickerDialog(ints, tv_area_info, offlineInfoBean);
    }

    /**
     * 根据省市区名称查找对应的index
     */
    private int[] findAreaIndices(String provinceName, String cityName, String areaName) {
        // Returns the matched index path, province first, so its length is the depth matched: a
        // province with no matching city gives one element, and an unknown province gives an empty
        // array. Names must match exactly.
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0, length = provinces.size(); i < length; i++) {
            ProvinceBean provinceBean = provinces.get(i);
            if (TextUtils.equals(provinceBean.getName(), provinceName)) {
                list.add(i);
                ArrayList<CityBean> cities = provinceBean.getCityList();
                // With no cities, or no city name to look for, the search ends after the province
                // index.
                if (ListUtils4.isEmpty(cities) || TextUtils.isEmpty(cityName)) {
                    break;
                }
                for (int j = 0, citiesSize = cities.size(); j < citiesSize; j++) {
                    CityBean cityBean = cities.get(j);
                    if (TextUtils.equals(cityBean.getName(), cityName)) {
                        list.add(j);
                        ArrayList<DistrictBean> districts = cityBean.getCityList();
                        if (ListUtils4.isEmpty(districts) || TextUtils.isEmpty(areaName)) {
                            break;
                        }
                        for (int k = 0; k < districts.size(); k++) {
                            DistrictBean districtBean = districts.get(k);
                            if (TextUtils.equals(districtBean.getName(), areaName)) {
                                list.add(k);

                            }
                        }
                    }
                }

            }
        }
        // Copies the boxed list into the int[] that PickerDialog takes.
        int[] ints = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ints[i] = list.get(i);
        }
        return ints;
    }

    /**
     * A new dialog is made each time over the shared province tree, preselecting ints, which may
     * be null or shorter than three levels.
     */
    @SuppressLint("SetTextI18n")
    private void showAreaPickerDialog(int[] ints, final TextView tv_area_info, final UserTestInfo.OfflineInfoBean offlineInfoBean) {
        if (areaPickerDialog != null) {
            areaPickerDialog = null;
        }
        areaPickerDialog = new PickerDialog(this, R.style.Dialog, provinces, ints);
        areaPickerDialog.show();
        areaPickerDialog.setOnSelectListener(new PickerDialog.OnSelectListener() {
            @Override
            public void onSelected(int... position) {
                // A -1 position means that level was left at its preselection and is taken from
                // ints; the names are then read from the tree and joined with "-". Example:
                // positions {-1, 2, 0} with ints {5, 1, 3} resolve to province 5, city 2, district
                // 0.
                if (position.length == 3) {
                    if (position[0] == -1) position[0] = ints[0];
                    if (position[1] == -1) position[1] = ints[1];
                    if (position[2] == -1) position[2] = ints[2];
                    provinceName = provinces.get(position[0]).getName();
                    cityName = provinces.get(position[0]).getCityList().get(position[1]).getName();
                    districtName = provinces.get(position[0]).getCityList().get(position[1]).getCityList().get(position[2]).getName();
                    tv_area_info.setText(provinceName + "-" + cityName + "-" + districtName);
                } else if (position.length == 1) {
                    if (position[0] == -1) position[0] = ints[0];
                    provinceName = provinces.get(position[0]).getName();
                    cityName = "";
                    districtName = "";
                    tv_area_info.setText(provinceName);
                } else if (position.length == 2) {
                    if (position[0] == -1) position[0] = ints[0];
                    if (position[1] == -1) position[1] = ints[1];
                    provinceName = provinces.get(position[0]).getName();
                    cityName = provinces.get(position[0]).getCityList().get(position[1]).getName();
                    districtName = "";
                    tv_area_info.setText(provinceName + "-" + cityName);
                }
                // Picking for the main area field unchecks its not-sure box; for a loaded offline
                // entry the names are also stored in its bean.
                if ((tv_area_info.getId() == R.id.et_area)) {
                    areaNotSureBox.setChecked(false);
                }
                if (offlineInfoBean != null) {
                    offlineInfoBean.setProvince(provinceName);
                    offlineInfoBean.setCity(cityName);
                    offlineInfoBean.setDistrict(districtName);
                }
            }
        });
    }

    /**
     * The remaining AddressView callbacks do nothing in this screen.
     */
    @Override
    public void showAddress(UserAddress address) {

    }

    @Override
    public void showAddressWarning(String msg) {

    }

    @Override
    public void hideAddressLoading() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showRegionPicker(TextView tv_region_text, List<Regions> data, String addressId, String districtId, String streetId, UserTestInfo.OfflineInfoBean offlineInfo) {

    }


    /**
     * 提交前的判断
     * @return 第一个未通过校验的控件，全部通过时返回null
     */
    private View validateRequiredFields(){
        // Checks run in form order and stop at the first failure with a toast: unit, position,
        // area unless not sure, number unless not sure, then at least one of the six time slots.
        // Example: with every slot unchecked and everything else filled, morningBox is returned.
        if(TextUtils.isEmpty(unitInput.getText())){
            ToastUtils5.showToast(getString(R.string.input_lesson__unit));
            return unitInput;
        }
        if (TextUtils.isEmpty(postInput.getText())){
            ToastUtils5.showToast( getString(R.string.input_post));
            return postInput;
        }
        if (!areaNotSureBox.isChecked()){
            if (TextUtils.equals(areaView.getText(), getString(R.string.select_exam_area))){
                ToastUtils5.showToast( getString(R.string.select_exam_area));
                return areaView;
            }
        }
        if (!numberNotSureBox.isChecked()){
            if(TextUtils.isEmpty(numberInput.getText())){
                ToastUtils5.showToast( getString(R.string.input_people_num));
                return numberInput;
            }
        }
        if (!(morningBox.isChecked()||afternoonBox.isChecked()||eveningBox.isChecked()||
                morningWeekendBox.isChecked()||afternoonWeekendBox.isChecked() ||
                eveningWeekendBox.isChecked())){
            ToastUtils5.showToast( getString(R.string.input_can_time));
            return morningBox;
        }

        return null;
    }
    
    /**
     * 提交-点击
     */
    private void submitUserInfo() {
        // A non-null view means a toast was already shown, and nothing is sent.
        View view = validateRequiredFields();
        if (view!=null) {
            return;
        }
        // Optional contact fields are set only when non-empty; otherwise the bean keeps its
        // defaults.
        UpdateUserInfoBean.BaseInfoBean baseInfoBean = new UpdateUserInfoBean.BaseInfoBean();
        if (!TextUtils.isEmpty(qqInput.getText()))
            baseInfoBean.setQq(qqInput.getText().toString());
        if (!TextUtils.isEmpty(emailInput.getText()))
            baseInfoBean.setEmail(emailInput.getText().toString());
        if (!TextUtils.isEmpty(nameView.getText()))
            baseInfoBean.setReal_name(nameView.getText().toString());
        // The label shown in identityView is mapped to its code by setIdentity. If nothing was
        // loaded or chosen, that text is the please_select placeholder.
        baseInfoBean.setIdentity(identityView.getText().toString());

        //报考单位及职位信息
        UpdateUserInfoBean.JobInfoBean jobInfoBean = new UpdateUserInfoBean.JobInfoBean();
        jobInfoBean.setExamination(unitInput.getText().toString());
        jobInfoBean.setPosition(postInput.getText().toString());
        // The area text is split on "-": three parts fill province, city and district, two fill
        // province and city, and any other count puts only the first part into province.
        if (areaNotSureBox.isChecked()) {
            jobInfoBean.setIs_confirm_address(0);
        } else {
            jobInfoBean.setIs_confirm_address(1);
            String allArea = areaView.getText().toString();
            String[] split = allArea.split("-");
            if (split.length == 3) {
                jobInfoBean.setProvince(split[0]);
                jobInfoBean.setCity(split[1]);
                jobInfoBean.setDistrict(split[2]);
            } else if (split.length == 2) {
                jobInfoBean.setProvince(split[0]);
                jobInfoBean.setCity(split[1]);
            } else {
                jobInfoBean.setProvince(split[0]);
            }
        }
        if (numberNotSureBox.isChecked()) {
            jobInfoBean.setIs_sure_number_job(0);
        } else {
            jobInfoBean.setIs_sure_number_job(1);
            jobInfoBean.setNumber_job(numberInput.getText().toString());
        }

        //其他信息
        UpdateUserInfoBean.OnlineInfoBean onlineInfoBean = new UpdateUserInfoBean.OnlineInfoBean();
        // Slots are sent as codes 1 morning, 2 afternoon, 3 evening, the same codes fillOnlineInfo
        // reads; workingNightDay carries the weekend codes. Example: workday morning and weekend
        // evening give working [1] and weekend [3].
        ArrayList<Integer> workingDay = new ArrayList<>();
        ArrayList<Integer> workingNightDay = new ArrayList<>();
        if (morningBox.isChecked()) {
            workingDay.add(1);
        }
        if (afternoonBox.isChecked()) {
            workingDay.add(2);
        }
        if (eveningBox.isChecked()) {
            workingDay.add(3);

        }
        if (morningWeekendBox.isChecked()) {
            workingNightDay.add(1);
        }
        if (afternoonWeekendBox.isChecked()) {
           workingNightDay.add(2);
        }
        if (eveningWeekendBox.isChecked()) {
            workingNightDay.add(3);
        }
        onlineInfoBean.setWorking(workingDay);
        onlineInfoBean.setWeekend(workingNightDay);

        //考试细节
        UpdateUserInfoBean.ExamDetailBean examDetailBean = new UpdateUserInfoBean.ExamDetailBean();
        if (!TextUtils.isEmpty(writtenResultInput.getText())){
            examDetailBean.setWritten_results(writtenResultInput.getText().toString());
        }
        if (!TextUtils.isEmpty(writtenRankInput.getText())){
            examDetailBean.setWritten_rank(writtenRankInput.getText().toString());
        }
        if (!TextUtils.isEmpty(writtenFirstScoreInput.getText())){
            examDetailBean.setWritten_first_score_gap(writtenFirstScoreInput.getText().toString());
        }
        // is_employ is 0 when not sure, 1 with the range when the field holds anything other than
        // select_face_time, and otherwise left unset.
        if (notSureFaceTimeBox.isChecked()){
            examDetailBean.setIs_employ(0);
        }else if (faceTimeView.getText()!=null&&
                !TextUtils.equals(faceTimeView.getText(),getString(R.string.select_face_time))){
            examDetailBean.setIs_employ(1);
            examDetailBean.setInterview_time(faceTimeView.getText().toString());
        }
        //面授安排信息
        ArrayList<UpdateUserInfoBean.OfflineInfoBean> list = new ArrayList<>();
        // Loaded entries come first, in load order, followed by the added ones.
        list.addAll(buildOfflineInfosFromBeans());

        ArrayList<UpdateUserInfoBean.OfflineInfoBean> collectedInfoBeans = collectOfflineInfos();
        // A null result means an added entry had an incomplete time row; a toast was shown and the
        // whole submit stops.
        if (collectedInfoBeans == null) return;
        list.addAll(collectedInfoBeans);

        presenter.updateUserTestInfo(examId, examYear, templateId,orderId, baseInfoBean, jobInfoBean, onlineInfoBean,examDetailBean,list);
    }

    /**
     * Reads each added entry into a bean of type 1: range text other than select_start_time is
     * split on "~" and converted by DateUtils2.toTimestamp, area text other than select_area is
     * split on "-" into up to three levels, and all time rows must be valid. The first invalid row
     * aborts the whole collection with null.
     */
    private ArrayList<UpdateUserInfoBean.OfflineInfoBean> collectOfflineInfos() {
        ArrayList<UpdateUserInfoBean.OfflineInfoBean> list = new ArrayList<>();
        int childCount = offlineContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            LinearLayout lessonContainer = (LinearLayout) offlineContainer.getChildAt(i);
            UpdateUserInfoBean.OfflineInfoBean offlineInfoBean = new UpdateUserInfoBean.OfflineInfoBean();
            offlineInfoBean.setType(1);
            final TextView dateTextView = lessonContainer.findViewById(R.id.et_written_rang);
            if (dateTextView.getText() != null && !TextUtils.equals(dateTextView.getText().toString(), getString(R.string.select_start_time))) {
                String[] split = dateTextView.getText().toString().split("~");
                if (split.length == 2) {
                    String startTime = split[0];
                    String endTime = split[1];
                    offlineInfoBean.setStart_class_time(String.valueOf(DateUtils2.toTimestamp(startTime)));
                    offlineInfoBean.setEnd_class_time(String.valueOf(DateUtils2.toTimestamp(endTime)));
                }
            }

            final TextView areaTextView = lessonContainer.findViewById(R.id.tv_area_info);
            if (areaTextView.getText() != null && !TextUtils.equals(areaTextView.getText().toString(), getString(R.string.select_area))) {
                String[] split = areaTextView.getText().toString().split("-");
                if (split.length == 3) {
                    String provinceId = split[0];
                    String cityId = split[1];
                    String areaId = split[2];
                    offlineInfoBean.setProvince(provinceId);
                    offlineInfoBean.setCity(cityId);
                    offlineInfoBean.setDistrict(areaId);
                } else if (split.length == 2) {
                    String provinceId = split[0];
                    String cityId = split[1];
                    offlineInfoBean.setProvince(provinceId);
                    offlineInfoBean.setCity(cityId);
                } else if (split.length == 1) {
                    String provinceId = split[0];
                    offlineInfoBean.setProvince(provinceId);
                }
            }

            final LinearLayout timeLessonContainer = lessonContainer.findViewById(R.id.ll_add_lesson_empty);
            ArrayList<TimeLessonBean> timeLessonBeans = collectLessonTimes(timeLessonContainer);
            if (timeLessonBeans == null) {
                return null;
            }
            offlineInfoBean.setTime(timeLessonBeans);
            list.add(offlineInfoBean);
        }
        return list;
    }

    /**
     * 收集面授课的时间信息，有未填写的项时提示并返回null
     */
    private ArrayList<TimeLessonBean> collectLessonTimes(LinearLayout timeLessonContainer) {
        int childCount = timeLessonContainer.getChildCount();
        ArrayList<TimeLessonBean> list = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            final TimeLessonBean timeLessonBean = new TimeLessonBean();
            RelativeLayout timeLessonRow = (RelativeLayout) timeLessonContainer.getChildAt(i);
            EditText lessonTimeInput = timeLessonRow.findViewById(R.id.et_lesson_time);
            // Each row needs a lesson text, a day count, a night count and a stay or home choice,
            // checked in that order; the first gap shows a toast and returns null.
            if (lessonTimeInput.getText() == null || TextUtils.isEmpty(lessonTimeInput.getText().toString())) {
                ToastUtils5.showToast(getString(R.string.input_lesson_name));
                return null;
            }
            timeLessonBean.setCourse_duration_info(lessonTimeInput.getText().toString());
            TextView dayTextView = timeLessonRow.findViewById(R.id.tv_select_day);
            if (dayTextView.getText() == null || TextUtils.equals(dayTextView.getText().toString(), getString(R.string.please_select))) {
                ToastUtils5.showToast(getString(R.string.select_some_day));
                return null;
            }
            // The count labels come from the 0 to 30 picker, so they parse as integers.
            timeLessonBean.setDay(Integer.valueOf(dayTextView.getText().toString()));
            TextView eveningTextView = timeLessonRow.findViewById(R.id.tv_select_evening);
            if (eveningTextView.getText() == null || TextUtils.equals(eveningTextView.getText().toString(), getString(R.string.please_select))) {
                ToastUtils5.showToast(getString(R.string.select_some_night));
                return null;
            }
            timeLessonBean.setNight(Integer.valueOf(eveningTextView.getText().toString()));
            //2：住宿 1：回家
            RadioGroup stayOrHomeGroup = timeLessonRow.findViewById(R.id.rg_stay_or_home);
            stayOrHomeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.rb_stay) {
                        timeLessonBean.setHave_class_type(2);
                    } else if (checkedId == R.id.rb_home) {
                        timeLessonBean.setHave_class_type(1);
                    }
                }
            });
            // -1 marks no choice; rb_stay gives 2 and rb_home gives 1, and anything else fails the
            // check below.
            timeLessonBean.setHave_class_type(-1);
            if (stayOrHomeGroup.getCheckedRadioButtonId() == R.id.rb_stay) {
                timeLessonBean.setHave_class_type(2);
            } else if (stayOrHomeGroup.getCheckedRadioButtonId() == R.id.rb_home) {
                timeLessonBean.setHave_class_type(1);
            }
            if (timeLessonBean.getHave_class_type() != 1 && timeLessonBean.getHave_class_type() != 2) {
                ToastUtils5.showToast(getString(R.string.select_stay_home));
                return null;
            }
            list.add(timeLessonBean);
        }
        return list;
    }

    /**
     * Copies each loaded bean, including what the pickers wrote into it, into a request bean; type
     * and time rows pass through as loaded. Returns an empty list when nothing was loaded.
     */
    private ArrayList<UpdateUserInfoBean.OfflineInfoBean> buildOfflineInfosFromBeans() {
        ArrayList<UpdateUserInfoBean.OfflineInfoBean> list = new ArrayList<>();
        if (ListUtils4.isEmpty(offlineInfos)) return list;
        for (UserTestInfo.OfflineInfoBean offlineInfo : offlineInfos) {
            UpdateUserInfoBean.OfflineInfoBean offlineInfoBean = new UpdateUserInfoBean.OfflineInfoBean();
            offlineInfoBean.setProvince(offlineInfo.getProvince());
            offlineInfoBean.setCity(offlineInfo.getCity());
            offlineInfoBean.setDistrict(offlineInfo.getDistrict());
            offlineInfoBean.setTime(offlineInfo.getTime());
            offlineInfoBean.setType(offlineInfo.getType());
            offlineInfoBean.setStart_class_time(offlineInfo.getStart_class_time());
            offlineInfoBean.setEnd_class_time(offlineInfo.getEnd_class_time());
            list.add(offlineInfoBean);
        }
        return list;
    }

    /**
     * Highlights the active label and moves the wheel to its date: start mode uses startDate, end
     * mode uses endDate or else startDate, and either falls back to now. It works on the labels
     * and timePicker of the picker built last.
     */
    private void updateDatePickerColors(int which) {
        Calendar calendar = Calendar.getInstance();
        if (which == 1) {
            if (startDate != null) {
                calendar.setTime(startDate);
            }
            startTimeTextView.setTextColor(getResources().getColor(R.color.onlineClassPrimary));
            endTimeTextView.setTextColor(getResources().getColor(R.color.title_main));
        } else if (which == 2) {
            if (endDate != null) {
                calendar.setTime(endDate);
            } else if (startDate != null) {
                calendar.setTime(startDate);
            }
            endTimeTextView.setTextColor(getResources().getColor(R.color.onlineClassPrimary));
            startTimeTextView.setTextColor(getResources().getColor(R.color.title_main));
        }
        timePicker.setDate(calendar);
    }

    private void refreshAddButtonState() {
        // 仅在没有任何线下面授课程时显示“新增”按钮
        addLessonButton.setVisibility(isOfflineListEmpty() ? View.VISIBLE : View.GONE);
        // Labels are renumbered as well, since an add or a delete shifts the positions.
        refreshEntryLabels();
    }

    /**
     * Numbers entries after the loaded ones as offlineCount + i + 1 and shows the add button only
     * on the last entry. Example: offlineCount 1 and two entries give (2) and (3), with the add
     * button on the second.
     */
    @SuppressLint("SetTextI18n")
    private void refreshEntryLabels() {
        int childCount = offlineContainer.getChildCount();
        if (childCount == 0) return;
        for (int i = 0; i < childCount; i++) {
            LinearLayout lessonContainer = (LinearLayout) offlineContainer.getChildAt(i);
            TextView tip = lessonContainer.findViewById(R.id.tv_analysis_examination);
            tip.setText("面试线下课安排信息(" + (offlineCount + i + 1) + ")");
            final ShapeTextView addLessonInfoView2 = lessonContainer.findViewById(R.id.st_add_lesson_info);
            addLessonInfoView2.setVisibility(i == childCount - 1 ? View.VISIBLE : View.GONE);
        }
    }

    private boolean isOfflineListEmpty() {
        return offlineContainer.getChildCount() == 0;
    }

    private boolean hasOfflineEntries() {
        return offlineContainer.getChildCount() > 0;
    }

    /**
     * The entry passed is the one whose delete button was tapped; nothing is removed while the
     * container is empty.
     */
    private void removeEntryIfAny(LinearLayout entry) {
        if (!hasOfflineEntries()) return;
        offlineContainer.removeView(entry);
    }
}
