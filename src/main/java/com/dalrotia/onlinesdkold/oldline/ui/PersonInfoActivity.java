/*
 * Collects a learner's contact and exam-application details for one live course and hands them to
 * the presenter to save. initData reads the course entity from the intent, binds the views, wires
 * the listeners, shapes the form for the course type and builds the fixed option pickers. It then
 * asks the presenter for region and special lists, which onParamsLoaded turns into two more
 * pickers. When the course already has lessons, the form opens read-only, and the title-bar toggle
 * moves between viewing and editing through the shared editing and editable flags. Pickers write
 * the chosen ids into fields such as conditionValue and regionId, and submit reads them back
 * through the getters to validate the form and build the request map.
 */
package com.dalrotia.onlinesdkold.oldline.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;
import com.dalrotia.onlinesdk.old.bean.CourseInfo;
import com.dalrotia.onlinesdk.old.bean.LiveCourseParamsEntity;
import com.dalrotia.onlinesdk.old.bean.StuInfos;
import com.dalrotia.onlinesdkold.oldline.bean.LiveCourseEntity;
import com.dalrotia.onlinesdkold.oldline.bean.LiveLessonsEntity;

import common.utils.NetUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BasePresenter3;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import unnamed.ListUtils4;
import unnamed.LiveCoursePresenter2;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import unnamed.PersonInfoContract;
import unnamed.StringUtils2;
import unnamed.ToastUtils5;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * 填写信息页面
 */
public class PersonInfoActivity extends BaseOnlineActivity implements PersonInfoContract {
    /**
     * Title-bar views bound in bindViews. The back button is made visible there, and editToggle is
     * shown only when the page starts read-only.
     */
    public ImageButton backButton;
    public TextView titleText;
    public TextView reminderView;
    public TextView editToggle;
    /**
     * Course id taken from the intent entity. When it is empty, courseInfo and liveLessons are not
     * read, the params request is skipped and submit returns without doing anything.
     */
    public String courseId;
    /**
     * Course type as a string code from "1" to "6". It picks the title and the hidden rows in
     * applyCourseTypeLayout, which view getTargetPos reads, and which fields submit requires.
     */
    public String courseType;
    /**
     * platformId and totalSegments are not used for display. They are passed unchanged to
     * presenter.updateCourse when the user confirms the dialog.
     */
    public String platformId;
    public String totalSegments;
    /**
     * Previously saved answers. bindViews uses them to prefill the form and onParamsLoaded uses
     * them to preselect region and special. They stay null when the entity has no course id.
     */
    public CourseInfo courseInfo;
    /**
     * A non-empty list makes the page open read-only with the edit toggle shown. A null or empty
     * list opens the page straight in edit mode.
     */
    public List<LiveLessonsEntity> liveLessons = null;
    /**
     * Holds only the toggle state. False means the next tap enters editing and true means it
     * cancels. The value is flipped at the end of every toggle click.
     */
    public boolean editing = false;
    /**
     * Gates every picker tap and the submit confirmation. It starts true, and bindViews sets it
     * false when lessons already exist.
     */
    public boolean editable = true;
    /**
     * Read only by the back button, to decide whether to toggle the soft keyboard off before
     * finishing.
     */
    public boolean keyboardShown = false;

    // 以下为基础组件
    public TextView nameLabel;
    /**
     * The label above each input also shows its state through colour: red when the field is empty
     * while editing, the titlebar_bac colour when filled, and black while read-only.
     */
    public TextView phoneLabel;
    public TextView qqLabel;
    public TextView specialLabel;
    public TextView regionLabel;
    public TextView targetPosLabel;
    public TextView targetOrgLabel;
    public TextView qualificationsLabel;
    public TextView occupationLabel;
    public TextView examTimeLabel;

    /**
     * Free-text inputs. Only these five are disabled in read-only mode; picker rows are blocked
     * through editable instead.
     */
    public EditText nameEdit;
    public EditText phoneEdit;
    public EditText qqEdit;
    /**
     * specialLayout and regionLayout are hidden by onParamsLoaded when the server sends no
     * options. Their visibility decides whether getSpecialId and getRegionId return the "-1"
     * sentinel.
     */
    public LinearLayout specialLayout;
    public LinearLayout regionLayout;
    public TextView specialText;
    public TextView regionText;

    public EditText targetOrgEdit;
    public EditText positionEdit;

    /**
     * Shows the date from the time picker or from the prefill. Submit sends it without checking
     * it.
     */
    public TextView examTimeText;
    public LinearLayout examTimeLayout;

    public TextView occupationText;
    public LinearLayout occupationLayout;

    public TextView qualificationsText;
    public LinearLayout qualificationsLayout;
    /**
     * Hidden together with qualificationsLayout for every course type except "4".
     */
    public View qualificationsDivider;

    /**
     * targetOrgLayout and targetOrgDivider are hidden for type "2", the only type for which submit
     * skips the target org.
     */
    public LinearLayout targetOrgLayout;
    public View bottomLine;
    public View targetOrgDivider;

    public Button submitButton;

    /**
     * Built during field initialisation with this page as its contract view, so it already exists
     * when initData calls it.
     */
    public LiveCoursePresenter2 presenter = new LiveCoursePresenter2(this);
    /**
     * The time, condition and qualification pickers are built in initData. The region and special
     * pickers are built only by onParamsLoaded, and the position picker only for type "3", which
     * is why every click handler null-checks its picker.
     */
    public TimePickerView timePicker;
    public OptionsPickerView<StuInfos> conditionPicker;
    public OptionsPickerView<StuInfos> qualificationPicker;
    /**
     * These hold the chosen ids, not the displayed text. For example, picking the second condition
     * row stores "2" while the row shows the employed label.
     */
    public String qualificationsValue = null;
    public String conditionValue = null;
    public OptionsPickerView<StuInfos> regionPicker;
    // 课程专项
    public OptionsPickerView<StuInfos> specialPicker;
    /**
     * Child-level ids from the two-column pickers, or matched from courseInfo on load. Both are
     * null until something is picked or matched.
     */
    public String specialId = null;
    public String regionId = null;
    /**
     * 以下为报考职位
     */
    public OptionsPickerView<StuInfos> positionPicker;
    /**
     * Parallel lists built only for type "3": subjectOptions.get(i) holds the subjects for
     * stageOptions.get(i).
     */
    public List<StuInfos> stageOptions;
    public List<List<StuInfos>> subjectOptions;
    public TextView positionText;
    /**
     * 以下为状态列表
     */
    public List<StuInfos> conditionOptions;
    public List<StuInfos> qualificationOptions;
    /**
     * Server-driven region and special trees, recreated on each onParamsLoaded call. Each sub-list
     * sits at the same index as its parent option.
     */
    public List<StuInfos> regionOptions;
    public List<List<StuInfos>> subRegionOptions;
    public List<StuInfos> specialOptions;
    public List<List<StuInfos>> subSpecialOptions;
    /**
     * Set false when courseInfo's special matches a loaded option. This locks the special row,
     * even in edit mode.
     */
    public boolean specialSelectable = true;

    /**
     * Left empty; all setup happens in initData.
     */
    @Override
    public void initParams() {

    }

    /**
     * 得到页面的布局详情,这里直接决定了UI的样式
     *
     * @return 布局的资源的文件
     */
    @Override
    public int getLayoutId() {
        // 软键盘弹出时平移布局
        Window window = getWindow();
        // Pans the window rather than resizing it, so the focused field stays above the keyboard.
        // This is set as a side effect every time the layout id is requested.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_perinfo;
    }

    /**
     * Setup order matters. The condition and qualification lists must exist before their pickers
     * are built. readIntentData must run before bindViews, which reads courseInfo and liveLessons.
     * bindViews must run before setupListeners and applyCourseTypeLayout, which both use the bound
     * fields.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        // These ids use the same codes that bindViews decodes: "0" student, "2" employed, "1"
        // unemployed, listed in that display order.
        this.conditionOptions = new ArrayList<>();
        this.conditionOptions.add(new StuInfos("0", "在校学生"));
        this.conditionOptions.add(new StuInfos("2", "在职"));
        this.conditionOptions.add(new StuInfos("1", "待业"));
        this.qualificationOptions = new ArrayList<>();
        this.qualificationOptions.add(new StuInfos("0", "大专及以下"));
        this.qualificationOptions.add(new StuInfos("1", "本科"));
        this.qualificationOptions.add(new StuInfos("2", "研究生及以上"));
        readIntentData();
        // 绑定控件
        bindViews();
        // 事件注册
        setupListeners();

        // May call finish() when courseType is empty, but the rest of initData still runs on the
        // finishing page.
        applyCourseTypeLayout();

        // All three pickers are built here whatever the mode. Taps on them are then filtered by
        // editable.
        setupTimePicker();
        setupConditionPicker();
        setupQualificationPicker();

        // Region and special options come only from this request. Without a course id those rows
        // keep their hints, and their pickers are never built.
        if (StringUtils2.isNotEmpty(courseId)) {
            presenter.loadLiveCourseParams(courseId);
        }
    }

    /**
     * Finds every view, attaches a RequiredFieldWatcher to each input, then fills the form from
     * courseInfo in one of two modes. With lessons present it disables the text inputs, hides
     * submit, shows the toggle and colours every label black. Otherwise it leaves the inputs
     * enabled and gives each filled field's label the theme colour.
     */
    public void bindViews() {

        this.reminderView = findViewById(R.id.tv_reminder);

        this.examTimeLabel = findViewById(R.id.tv_title_examtime);
        this.editToggle = findViewById(R.id.tv_titlebar_right);
        this.targetPosLabel = findViewById(R.id.tv_title_targetpos);
        this.targetOrgLabel = findViewById(R.id.ev_title_targetorg);
        this.regionLabel = findViewById(R.id.tv_title_region);
        this.qualificationsLabel = findViewById(R.id.tv_title_qualifications);
        this.occupationLabel = findViewById(R.id.tv_title_occupation);
        this.specialLabel = findViewById(R.id.tv_title_special);

        this.qqLabel = findViewById(R.id.tv_info_qq);
        this.phoneLabel = findViewById(R.id.tv_info_phone);
        this.nameLabel = findViewById(R.id.tv_info_name);

        this.examTimeText = findViewById(R.id.tv_info_examtime);
        this.examTimeLayout = findViewById(R.id.ll_info_examtime);
        this.occupationText = findViewById(R.id.tv_info_occupation);
        this.occupationLayout = findViewById(R.id.ll_info_occupation);

        this.qualificationsText = findViewById(R.id.tv_info_qualifications);
        this.qualificationsLayout = findViewById(R.id.ll_info_qualifications);
        this.regionText = findViewById(R.id.tv_info_region);
        this.regionLayout = findViewById(R.id.ll_info_region);
        this.specialText = findViewById(R.id.tv_info_special);
        this.specialLayout = findViewById(R.id.ll_info_special);
        this.nameEdit = findViewById(R.id.ev_info_name);
        this.phoneEdit = findViewById(R.id.ev_info_phone);
        this.qqEdit = findViewById(R.id.ev_info_qq);
        this.targetOrgEdit = findViewById(R.id.ev_info_targetorg);
        this.positionEdit = findViewById(R.id.ev_info_targetpos);
        this.positionText = findViewById(R.id.tv_info_targetpos);
        this.qualificationsDivider = findViewById(R.id.view_qualifications);
        this.targetOrgLayout = findViewById(R.id.ll_info_targetorg);
        this.bottomLine = findViewById(R.id.bottom_line);
        // Visible by default for edit mode; the read-only branch below hides it again.
        this.bottomLine.setVisibility(View.VISIBLE);
        this.targetOrgDivider = findViewById(R.id.view_targetorg);
        this.submitButton = findViewById(R.id.bu_info_submit);

        this.backButton = findViewById(R.id.ib_titlebar_left);
        this.backButton.setVisibility(View.VISIBLE);

        this.titleText = findViewById(R.id.tv_titlebar_title);

        // Watchers are attached before any setText below, so prefilling already fires them. The
        // colours set explicitly afterwards are the ones that remain.
        this.nameEdit.addTextChangedListener(new RequiredFieldWatcher(nameLabel));
        this.phoneEdit.addTextChangedListener(new RequiredFieldWatcher(phoneLabel));
        this.qqEdit.addTextChangedListener(new RequiredFieldWatcher(qqLabel));
        this.specialText.addTextChangedListener(new RequiredFieldWatcher(specialLabel));
        this.occupationText.addTextChangedListener(new RequiredFieldWatcher(occupationLabel));
        this.qualificationsText.addTextChangedListener(new RequiredFieldWatcher(qualificationsLabel));
        this.regionText.addTextChangedListener(new RequiredFieldWatcher(regionLabel));
        this.targetOrgEdit.addTextChangedListener(new RequiredFieldWatcher(targetOrgLabel));
        this.positionEdit.addTextChangedListener(new RequiredFieldWatcher(targetPosLabel));
        // Both position views drive the same label. Types "2" and "3" show positionText and the
        // other types show positionEdit.
        this.positionText.addTextChangedListener(new RequiredFieldWatcher(targetPosLabel));
        // Read-only start: the course already has lessons, so the saved answers are shown and
        // edits must be unlocked with the toggle.
        if (!ListUtils4.isEmpty(liveLessons)) {
            this.editable = false;
            this.reminderView.setVisibility(View.INVISIBLE);
            this.editToggle.setVisibility(View.VISIBLE);
            this.submitButton.setVisibility(View.GONE);
            this.bottomLine.setVisibility(View.GONE);
            // The toggle starts by offering edit, which matches editing still being false for its
            // first tap.
            this.editToggle.setText("编辑");
            this.nameEdit.setEnabled(false);
            this.phoneEdit.setEnabled(false);
            this.qqEdit.setEnabled(false);
            this.targetOrgEdit.setEnabled(false);
            this.positionEdit.setEnabled(false);
            // Every saved value below is applied only when non-empty, so blank fields keep their
            // layout hints.
            if (courseInfo != null) {
                String userName = courseInfo.getUser_name();
                if (StringUtils2.isNotEmpty(userName)) {
                    this.nameEdit.setText(userName);
                }
                String userPhone = courseInfo.getUser_phone();
                if (StringUtils2.isNotEmpty(userPhone)) {
                    this.phoneEdit.setText(userPhone);
                }
                String userQq = courseInfo.getUser_qq();
                if (StringUtils2.isNotEmpty(userQq)) {
                    this.qqEdit.setText(userQq);
                }
                String conditionParam = courseInfo.getCondition();
                if (StringUtils2.isNotEmpty(conditionParam)) {
                    String conditionText = conditionParam;
                    // Maps a stored code to its display text. An unknown code matches no case, so
                    // the raw code itself is shown; for example "3" appears as "3".
                    switch (conditionParam) {
                        case "0":
                            conditionText = "在校学生";
                            break;
                        case "1":
                            conditionText = "待业";
                            break;
                        case "2":
                            conditionText = "在职";
                            break;
                    }
                    // Keeps the raw code, so an unchanged selection is resubmitted as the same
                    // code.
                    this.conditionValue = courseInfo.getCondition();
                    this.occupationText.setText(conditionText);
                }
                String qualificationParam = courseInfo.getQualifications();
                if (StringUtils2.isNotEmpty(qualificationParam)) {
                    String qualificationText = qualificationParam;
                    switch (qualificationParam) {
                        case "0":
                            qualificationText = "大专及以下";
                            break;
                        case "1":
                            qualificationText = "本科";
                            break;
                        case "2":
                            qualificationText = "研究生及以上";
                            break;
                    }
                    this.qualificationsValue = courseInfo.getQualifications();
                    this.qualificationsText.setText(qualificationText);
                }
                String targetOrg = courseInfo.getTarget_org();
                if (StringUtils2.isNotEmpty(targetOrg)) {
                    this.targetOrgEdit.setText(targetOrg);
                }
                String targetPos = courseInfo.getTarget_pos();
                if (StringUtils2.isNotEmpty(targetPos)) {
                    this.positionEdit.setText(targetPos);
                    // Both position views are filled because which one is visible depends on the
                    // course type, decided later in applyCourseTypeLayout.
                    this.positionText.setText(targetPos);
                }
                String testTime = courseInfo.getTest_time();
                if (StringUtils2.isNotEmpty(testTime)) {
                    this.examTimeText.setText(testTime);
                }
            }
            // Applied after every setText call above, so the black read-only colour overrides
            // whatever the watchers set during prefilling.
            this.nameLabel.setTextColor(Color.parseColor("#000000"));
            this.phoneLabel.setTextColor(Color.parseColor("#000000"));
            this.qqLabel.setTextColor(Color.parseColor("#000000"));
            this.occupationLabel.setTextColor(Color.parseColor("#000000"));
            this.qualificationsLabel.setTextColor(Color.parseColor("#000000"));
            this.targetOrgLabel.setTextColor(Color.parseColor("#000000"));
            this.targetPosLabel.setTextColor(Color.parseColor("#000000"));
            this.specialLabel.setTextColor(Color.parseColor("#000000"));
            this.regionLabel.setTextColor(Color.parseColor("#000000"));
            this.examTimeLabel.setTextColor(Color.parseColor("#000000"));
        } else {
            // 加载信息填充
            if (courseInfo != null) {
                // Edit-mode prefill. Each filled field also gets the theme colour, and empty
                // fields keep the layout's label colour until the user types.
                String userName = courseInfo.getUser_name();
                if (StringUtils2.isNotEmpty(userName)) {
                    this.nameEdit.setText(userName);
                    this.nameLabel.setTextColor(ContextCompat.getColor(context, R.color.titlebar_bac));
                }
                String userPhone = courseInfo.getUser_phone();
                if (StringUtils2.isNotEmpty(userPhone)) {
                    this.phoneEdit.setText(userPhone);
                    this.phoneLabel.setTextColor(ContextCompat.getColor(context, R.color.titlebar_bac));
                }
                String userQq = courseInfo.getUser_qq();
                if (StringUtils2.isNotEmpty(userQq)) {
                    this.qqEdit.setText(userQq);
                    this.qqLabel.setTextColor(ContextCompat.getColor(context, R.color.titlebar_bac));
                }

                // Same decoding as the read-only branch; an unknown code is shown as-is and still
                // stored in conditionValue.
                String conditionParam = courseInfo.getCondition();
                if (StringUtils2.isNotEmpty(conditionParam)) {
                    String conditionText = conditionParam;
                    switch (conditionParam) {
                        case "0":
                            conditionText = "在校学生";
                            break;
                        case "1":
                            conditionText = "待业";
                            break;
                        case "2":
                            conditionText = "在职";
                            break;
                    }
                    this.conditionValue = courseInfo.getCondition();
                    this.occupationText.setText(conditionText);
                    this.occupationLabel.setTextColor(ContextCompat.getColor(context, R.color.titlebar_bac));
                }
                String qualificationParam = courseInfo.getQualifications();
                if (StringUtils2.isNotEmpty(qualificationParam)) {
                    String qualificationText = qualificationParam;
                    switch (qualificationParam) {
                        case "0":
                            qualificationText = "大专及以下";
                            break;
                        case "1":
                            qualificationText = "本科";
                            break;
                        case "2":
                            qualificationText = "研究生及以上";
                            break;
                    }
                    this.qualificationsValue = courseInfo.getQualifications();
                    this.qualificationsText.setText(qualificationText);
                    this.qualificationsLabel.setTextColor(ContextCompat.getColor(context, R.color.titlebar_bac));
                }

                String targetOrg = courseInfo.getTarget_org();
                if (StringUtils2.isNotEmpty(targetOrg)) {
                    this.targetOrgEdit.setText(targetOrg);
                    this.targetOrgLabel.setTextColor(ContextCompat.getColor(context, R.color.titlebar_bac));
                }

                String targetPos = courseInfo.getTarget_pos();
                if (StringUtils2.isNotEmpty(targetPos)) {
                    this.positionEdit.setText(targetPos);
                    this.positionText.setText(targetPos);
                    this.targetPosLabel.setTextColor(ContextCompat.getColor(context, R.color.titlebar_bac));
                }

                String testTime = courseInfo.getTest_time();
                if (StringUtils2.isNotEmpty(testTime)) {
                    this.examTimeText.setText(testTime);
                    this.examTimeLabel.setTextColor(ContextCompat.getColor(context, R.color.titlebar_bac));
                }
            }

        }


    }

    public void setupListeners() {
        // Toggles between read-only and editing. It changes only the five text inputs, the labels,
        // the reminder, the bottom line and submit. Picker rows follow editable through their own
        // click handlers.
        this.editToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving edit mode: any typed values stay in place, and only enabling and colours
                // revert to the read-only look.
                if (editing) {  // 取消编辑
                    editable = false;
                    editToggle.setText("编辑");
                    bottomLine.setVisibility(View.GONE);
                    reminderView.setVisibility(View.INVISIBLE);
                    submitButton.setVisibility(View.GONE);
                    nameEdit.setEnabled(false);
                    phoneEdit.setEnabled(false);
                    qqEdit.setEnabled(false);
                    targetOrgEdit.setEnabled(false);
                    positionEdit.setEnabled(false);
                    nameLabel.setTextColor(Color.parseColor("#000000"));
                    phoneLabel.setTextColor(Color.parseColor("#000000"));
                    qqLabel.setTextColor(Color.parseColor("#000000"));
                    occupationLabel.setTextColor(Color.parseColor("#000000"));
                    qualificationsLabel.setTextColor(Color.parseColor("#000000"));
                    targetOrgLabel.setTextColor(Color.parseColor("#000000"));
                    targetPosLabel.setTextColor(Color.parseColor("#000000"));
                    specialLabel.setTextColor(Color.parseColor("#000000"));
                    regionLabel.setTextColor(Color.parseColor("#000000"));
                    examTimeLabel.setTextColor(Color.parseColor("#000000"));
                } else {                //  编辑
                    // Entering edit mode recomputes every label colour from the current content,
                    // because the watchers fire only when text changes.
                    editable = true;
                    editToggle.setText("取消");
                    reminderView.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                    bottomLine.setVisibility(View.VISIBLE);
                    nameEdit.setEnabled(true);
                    phoneEdit.setEnabled(true);
                    qqEdit.setEnabled(true);
                    targetOrgEdit.setEnabled(true);
                    positionEdit.setEnabled(true);
                    if (StringUtils2.isNotEmpty(nameEdit.getText().toString().trim())) {
                        nameLabel.setTextColor(ContextCompat.getColor(context, R.color.titlebar_bac));
                    } else {
                        nameLabel.setTextColor(Color.parseColor("#ff0000"));
                    }
                    if (StringUtils2.isNotEmpty(phoneEdit.getText().toString().trim())) {
                        phoneLabel.setTextColor(ContextCompat.getColor(context, R.color.titlebar_bac));
                    } else {
                        phoneLabel.setTextColor(Color.parseColor("#ff0000"));
                    }

                    if (StringUtils2.isNotEmpty(qqEdit.getText().toString().trim())) {
                        qqLabel.setTextColor(ContextCompat.getColor(context, R.color.titlebar_bac));
                    } else {
                        qqLabel.setTextColor(Color.parseColor("#ff0000"));
                    }

                    if (StringUtils2.isNotEmpty(occupationText.getText().toString().trim())) {
                        occupationLabel.setTextColor(ContextCompat.getColor(context, R.color.titlebar_bac));
                    } else {
                        occupationLabel.setTextColor(Color.parseColor("#ff0000"));
                    }

                    if (StringUtils2.isNotEmpty(qualificationsText.getText().toString().trim())) {
                        qualificationsLabel.setTextColor(ContextCompat.getColor(context, R.color.titlebar_bac));
                    } else {
                        qualificationsLabel.setTextColor(Color.parseColor("#ff0000"));
                    }

                    if (StringUtils2.isNotEmpty(targetOrgEdit.getText().toString().trim())) {
                        targetOrgLabel.setTextColor(ContextCompat.getColor(context, R.color.titlebar_bac));
                    } else {
                        targetOrgLabel.setTextColor(Color.parseColor("#ff0000"));
                    }
                    // Only the visible position view decides the label colour. For types "2" and
                    // "3", positionEdit is gone and positionText decides.
                    if (positionEdit.getVisibility() == View.VISIBLE) {
                        if (StringUtils2.isNotEmpty(positionEdit.getText().toString().trim())) {
                            targetPosLabel.setTextColor(ContextCompat.getColor(context, R.color.titlebar_bac));
                        } else {
                            targetPosLabel.setTextColor(Color.parseColor("#ff0000"));
                        }
                    }

                    if (positionText.getVisibility() == View.VISIBLE) {
                        if (StringUtils2.isNotEmpty(positionText.getText().toString().trim())) {
                            targetPosLabel.setTextColor(ContextCompat.getColor(context, R.color.titlebar_bac));
                        } else {
                            targetPosLabel.setTextColor(Color.parseColor("#ff0000"));
                        }
                    }
                    if (StringUtils2.isNotEmpty(specialText.getText().toString().trim())) {
                        specialLabel.setTextColor(ContextCompat.getColor(context, R.color.titlebar_bac));
                    } else {
                        specialLabel.setTextColor(Color.parseColor("#ff0000"));
                    }
                    if (StringUtils2.isNotEmpty(regionText.getText().toString().trim())) {
                        regionLabel.setTextColor(ContextCompat.getColor(context, R.color.titlebar_bac));
                    } else {
                        regionLabel.setTextColor(Color.parseColor("#ff0000"));
                    }
                    // Exam time is never validated on submit, so its label is always shown as
                    // filled.
                    examTimeLabel.setTextColor(ContextCompat.getColor(context, R.color.titlebar_bac));
                }
                // Flipped after the changes, so the next tap takes the other branch.
                editing = !editing;
            }
        });

        // positionPicker exists only for type "3". For type "2", positionText is disabled and is
        // filled by the special picker instead.
        this.positionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editable && positionPicker != null) {
                    positionPicker.show();
                }
            }
        });

        // All picker rows share one pattern: open only while editable and only once the picker has
        // been built.
        this.examTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editable && timePicker != null) {
                    timePicker.show();
                }
            }
        });
        this.occupationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editable && conditionPicker != null) {
                    conditionPicker.show();
                }
            }
        });
        this.qualificationsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editable && qualificationPicker != null) {
                    qualificationPicker.show();
                }
            }
        });
        this.regionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editable && regionPicker != null) {
                    regionPicker.show();
                }
            }
        });
        this.specialLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also blocked once the course's saved special has been matched on load.
                if (editable && specialSelectable && specialPicker != null) {
                    specialPicker.show();
                }
            }
        });
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Silent return: without a course id or type there is nothing to save, and no
                // message is shown.
                if (StringUtils2.isEmpty(courseId) || StringUtils2.isEmpty(courseType)) {
                    return;
                }
                // Validation runs in form order and stops at the first failing field with a single
                // toast.
                String name = getName();
                if (StringUtils2.isEmpty(name)) {
                    showToast("称呼不能为空");
                    return;
                }
                String phone = getPhone();
                if (StringUtils2.isEmpty(phone)) {
                    showToast("电话不能为空");
                    return;
                }
                String qq = getQq();
                if (StringUtils2.isEmpty(qq)) {
                    showToast("qq不能为空");
                    return;
                }
                // "-1" is what getSpecialId returns for a visible row with nothing picked. A
                // hidden row yields specialId as it is, possibly null, and that passes.
                String field = getSpecialId();
                if (StringUtils2.isNotEmpty(field) && field.equals("-1")) {
                    showToast("课程专项不能为空");
                    return;
                }
                String condition = getCondition();
                if (StringUtils2.isEmpty(condition)) {
                    showToast("职业身份不能为空");
                    return;
                }
                String qualifications = null;
                // Qualifications are required and sent only for type "4", the only type whose
                // layout keeps that row. Every other type sends null.
                if (courseType.equals("4")) {
                    qualifications = getQualifications();
                    if (StringUtils2.isEmpty(qualifications)) {
                        showToast("学历信息不能为空");
                        return;
                    }
                }

                // Same sentinel rule as the special id; a hidden region row lets a null id
                // through.
                String regionId = getRegionId();
                if (StringUtils2.isNotEmpty(regionId) && regionId.equals("-1")) {
                    showToast("报考地区不能为空");
                    return;
                }

                String targetOrg = null;
                // Type "2" hides the target org row, so it is skipped here and sent as null.
                if (!courseType.equals("2")) {
                    targetOrg = getTargetOrg();
                    if (StringUtils2.isEmpty(targetOrg)) {
                        showToast("报考单位不能为空");
                        return;
                    }
                }
                // Reads positionText or positionEdit depending on the course type. For type "2"
                // this is the text written by the special picker.
                String targetPos = getTargetPos();
                if (StringUtils2.isEmpty(targetPos)) {
                    showToast("报考职位不能为空");
                    return;
                }
                String examTime = getExamTime();
                // HashMap accepts the null values left for skipped fields, so keys such as
                // qualifications and target_org are always present. The map is captured by the
                // dialog listener below.
                Map<String, String> params = new HashMap<>();
                params.put("user_name", name);
                params.put("user_phone", phone);
                params.put("user_qq", qq);
                params.put("special_id", field);
                params.put("condition", condition);
                params.put("qualifications", qualifications);
                params.put("region_id", regionId);
                params.put("target_org", targetOrg);
                params.put("target_pos", targetPos);
                params.put("test_time", examTime);
                params.put("memo", "");
                // Submit is reachable only while editable, and the confirmation dialog then gates
                // the actual save.
                if (editable) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PersonInfoActivity.this);
                    // Not cancelable, so the user must press one of the two buttons to leave the
                    // dialog.
                    builder.setCancelable(false);
                    builder.setTitle("示例课堂");
                    builder.setMessage("我们将按照您的情况为您分配课程.为了避免安排给您不适合的课程,请您确认所填信息属实.");
                    builder.setPositiveButton("确认无误", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only this button sends the update, using the map built above and the
                            // ids read from the intent.
                            presenter.updateCourse(courseId, params, platformId, totalSegments);
                        }
                    });
                    // The negative button adds nothing to the dialog's own dismissal, leaving the
                    // form as it was for another check.
                    builder.setNegativeButton("再检查一下", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    builder.show();
                }
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 关闭软键盘
                if (keyboardShown) {
                    //如果软键盘是显示状态，执行关闭操作
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard state, so it is called only when the flag
                    // says the keyboard is showing.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                finish();
            }
        });
    }

    /**
     * Shapes the form for the course type: sets the title, hides rows the type does not use, and
     * for type "3" builds the stage and subject picker. When offline it returns before any change,
     * leaving the default layout and no title. An empty courseType closes the page.
     */
    public void applyCourseTypeLayout() {
        if (!NetUtils.isConnected(context)) {
            return;
        }
        // courseType is null only when the intent carried no entity, because readIntentData
        // otherwise stores a concatenated string.
        if (StringUtils2.isNotEmpty(courseType)) {
            switch (courseType) {
                // 一对六非教师类
                case "1":
                    titleText.setText("填写信息(一对六非教师类)");
                    // 隐藏学历相关控件
                    this.qualificationsLayout.setVisibility(View.GONE);
                    this.qualificationsDivider.setVisibility(View.GONE);
                    break;

                // 一对六教师资格
                case "2":
                    titleText.setText("填写信息(一对六教师资格)");
                    // 隐藏学历相关控件
                    this.qualificationsLayout.setVisibility(View.GONE);
                    this.qualificationsDivider.setVisibility(View.GONE);
                    this.targetOrgLayout.setVisibility(View.GONE);
                    this.targetOrgDivider.setVisibility(View.GONE);
                    // Disabled so its own click listener never opens a picker; the special
                    // picker's selection fills it instead.
                    this.positionText.setEnabled(false);
                    this.positionText.setVisibility(View.VISIBLE);
                    this.positionText.setHint(R.string.hint_edit);
                    // Given the theme colour from the start, because this field is filled
                    // indirectly rather than typed.
                    this.targetPosLabel.setTextColor(ContextCompat.getColor(context, R.color.titlebar_bac));
                    this.positionEdit.setVisibility(View.GONE);
                    break;

                // 一对六教师招聘
                case "3":
                    // The lists must exist before setupPositionPicker hands them to the picker.
                    this.loadStageAndSubjectOptions();
                    this.setupPositionPicker();
                    titleText.setText("填写信息(一对六教师招聘)");
                    // 隐藏学历相关控件
                    this.qualificationsLayout.setVisibility(View.GONE);
                    this.qualificationsDivider.setVisibility(View.GONE);
                    this.positionText.setVisibility(View.VISIBLE);
                    positionEdit.setVisibility(View.GONE);
                    break;

                // 一对一笔试
                case "4":
                    // Type "4" keeps every row, including qualifications, which submit then
                    // requires.
                    titleText.setText("填写信息(一对一笔试)");
                    break;

                // 一对一面试
                case "5":
                    titleText.setText("填写信息(一对一面试)");
                    // 隐藏学历相关控件
                    this.qualificationsLayout.setVisibility(View.GONE);
                    this.qualificationsDivider.setVisibility(View.GONE);
                    break;

                // 一对一面试教师
                case "6":
                    titleText.setText("填写信息(一对一面试教师)");
                    // 隐藏学历相关控件
                    this.qualificationsLayout.setVisibility(View.GONE);
                    this.qualificationsDivider.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Reached when courseType is null or empty; the page closes after the toast.
            ToastUtils5.show("请检查您的网络");
            finish();
        }
    }

    @Override
    public String getName() {
        return this.nameEdit.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return this.phoneEdit.getText().toString().trim();
    }

    @Override
    public String getQq() {
        return this.qqEdit.getText().toString().trim();
    }

    @Override
    public String getTargetOrg() {
        return this.targetOrgEdit.getText().toString().trim();
    }

    /**
     * Must match the view that applyCourseTypeLayout leaves visible: types "2" and "3" use
     * positionText and all others use positionEdit. Expects courseType to be set.
     */
    @Override
    public String getTargetPos() {
        if (courseType.equals("2") || courseType.equals("3")) {
            return this.positionText.getText().toString().trim();
        }
        return this.positionEdit.getText().toString().trim();
    }

    /**
     * 地区栏可见且未选择时返回 "-1"
     */
    @Override
    public String getRegionId() {
        // When the row is hidden, the stored regionId is returned even if null. Submit rejects
        // only "-1".
        if (this.regionLayout.getVisibility() == View.VISIBLE) {
            if (StringUtils2.isEmpty(this.regionId)) {
                return "-1";
            }
            return this.regionId;
        }
        return this.regionId;
    }

    /**
     * 专项栏可见且未选择时返回 "-1"
     */
    @Override
    public String getSpecialId() {
        // Same rule as getRegionId. For example, before onParamsLoaded runs the row is visible
        // with no id, so this returns "-1" and submit asks for a special.
        if (this.specialLayout.getVisibility() == View.VISIBLE) {
            if (StringUtils2.isEmpty(this.specialId)) {
                return "-1";
            }
            return this.specialId;
        }
        return this.specialId;
    }

    @Override
    public String getQualifications() {
        // Id set by the qualification picker or by the prefill; null until one of them runs.
        return this.qualificationsValue;
    }

    @Override
    public String getCondition() {
        return this.conditionValue;
    }

    @Override
    public String getExamTime() {
        // Whatever the date picker or the prefill wrote, trimmed. An untouched row gives the
        // view's current text.
        return examTimeText.getText().toString().trim();
    }

    @Override
    public void showToast(String message) {
        ToastUtils5.show(message);
    }

    @Override
    public void goBack() {
        finish();
    }

    private void readIntentData() {
        // Reads the serializable entity that start puts under "LiveCourseEntity"; the key must
        // match there.
        LiveCourseEntity course = (LiveCourseEntity) this.getIntent().getExtras().getSerializable("LiveCourseEntity");
        if (null != course) {
            LiveCourseEntity entity = course;
            // Appending "" turns the type into a non-null string; a null reference would become
            // the text "null".
            this.courseType = entity.getCourse_type() + "";
            this.courseId = entity.getCourse_id();
            this.platformId = entity.getPlatform_id();
            this.totalSegments = entity.getTotal_segments();
            // Prefill data is taken only when a course id exists, matching the guard on the params
            // request in initData.
            if (StringUtils2.isNotEmpty(this.courseId)) {
                this.courseInfo = entity.getCourse_info();
                this.liveLessons = entity.getLive_lessons();
            }
        }
    }

    /**
     * Builds a year-month-day picker that starts on today and is limited to the range from today
     * to the same day one year later.
     */
    private void setupTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Example: opened on day D of month M in year Y, the range ends on day D of month M in
        // year Y+1. A lenient Calendar rolls an invalid day, such as a leap day, forward.
        endDate.set((selectedDate.get(Calendar.YEAR) + 1), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                examTimeText.setText(formatDate(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView submitButton = v.findViewById(R.id.tv_finish);
                        TextView cancelButton = v.findViewById(R.id.iv_cancel);
                        submitButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData fires onTimeSelect with the wheel's current date;
                                // dismissing alone would discard the choice.
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                        });
                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                timePicker.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(false)
                .setTitleBgColor(ContextCompat.getColor(context, R.color.titlebar_bac))
                .build();
    }


    private String formatDate(Date date) {
        // A new formatter per call. The output is a four-digit year, two-digit month and two-digit
        // day joined by hyphens.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * Single-column picker over conditionOptions. The selected row index picks both the stored id
     * and the displayed text.
     */
    private void setupConditionPicker() {
        conditionPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the row index. For example, row 2 stores id "1" and shows the
                // unemployed label.
                conditionValue = conditionOptions.get(options1).getId();
                String tx = conditionOptions.get(options1).getDesc();
                occupationText.setText(tx);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView submitButton = v.findViewById(R.id.tv_finish);
                TextView cancelButton = v.findViewById(R.id.iv_cancel);
                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        conditionPicker.returnData();
                        conditionPicker.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        conditionPicker.dismiss();
                    }
                });
            }
        }).build();
        // setPicker runs after build and needs the list already filled, which initData guarantees.
        conditionPicker.setPicker(conditionOptions);
    }

    /**
     * Same shape as the condition picker, over qualificationOptions.
     */
    private void setupQualificationPicker() {
        qualificationPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Here the ids follow row order, so row 1 stores "1".
                qualificationsValue = qualificationOptions.get(options1).getId();
                String tx = qualificationOptions.get(options1).getDesc();
                qualificationsText.setText(tx);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView submitButton = v.findViewById(R.id.tv_finish);
                TextView cancelButton = v.findViewById(R.id.iv_cancel);
                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        qualificationPicker.returnData();
                        qualificationPicker.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        qualificationPicker.dismiss();
                    }
                });
            }
        }).build();
        qualificationPicker.setPicker(qualificationOptions);
    }

    /**
     * Two-column picker over the regions and their child lists. It is built only by
     * onParamsLoaded, once both lists are non-empty.
     */
    private void setupRegionPicker() {
        regionPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The displayed text joins the parent and child names with " - ". The child's id,
                // not the parent's, becomes regionId.
                String tx = regionOptions.get(options1).getDesc()
                        + " - "
                        + subRegionOptions.get(options1).get(option2).getDesc();
                regionText.setText(tx);
                regionId = subRegionOptions.get(options1).get(option2).getId();
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView submitButton = v.findViewById(R.id.tv_finish);
                TextView cancelButton = v.findViewById(R.id.iv_cancel);
                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        regionPicker.returnData();
                        regionPicker.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        regionPicker.dismiss();
                    }
                });
            }
        }).build();
        // The two-level overload pairs each parent row with its child list by index.
        regionPicker.setPicker(regionOptions, subRegionOptions);
    }

    /**
     * Like the region picker but for specials. For type "2", the chosen text also becomes the
     * target position.
     */
    private void setupSpecialPicker() {
        specialPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = specialOptions.get(options1).getDesc()
                        + " - "
                        + subSpecialOptions.get(options1).get(option2).getDesc();
                specialText.setText(tx);
                specialId = subSpecialOptions.get(options1).get(option2).getId();
                // Type "2" has no position picker of its own, so this text is what submit sends as
                // target_pos.
                if (courseType.equals("2")) {
                    positionText.setText(tx);
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView submitButton = v.findViewById(R.id.tv_finish);
                TextView cancelButton = v.findViewById(R.id.iv_cancel);
                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        specialPicker.returnData();
                        specialPicker.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        specialPicker.dismiss();
                    }
                });
            }
        }).build();
        specialPicker.setPicker(specialOptions, subSpecialOptions);
    }

    /**
     * Rebuilds the region and special option trees from the server data and preselects the entries
     * matching courseInfo. It hides a row whose list is empty and builds a picker for each
     * non-empty tree.
     */
    @Override
    public void onParamsLoaded(LiveCourseParamsEntity.DataBean data) {
        // Fresh lists on each call, so a repeat call replaces the trees rather than appending to
        // them.
        this.regionOptions = new ArrayList<>();
        this.subRegionOptions = new ArrayList<>();
        this.specialOptions = new ArrayList<>();
        this.subSpecialOptions = new ArrayList<>();
        List<LiveCourseParamsEntity.DataBean.RegionsBean> regions = data.getRegions();
        if (!ListUtils4.isEmpty(regions)) {
            // Matched against child ids, or against the parent id when a region has no children.
            String courseRegionId = this.courseInfo != null ? this.courseInfo.getRegion_id() : null;
            for (int i = 0; i < regions.size(); i++) {
                this.regionOptions.add(new StuInfos(regions.get(i).getRegion_id(), regions.get(i).getRegion_name(), 0));
                List<StuInfos> childList = new ArrayList<>();
                // A region without sub-regions gets itself as its only child, so the second column
                // is never empty. For example, a lone region R displays as "R - R" and stores R's
                // id.
                if (regions.get(i).getSub_regions() != null && regions.get(i).getSub_regions().size() > 0) {
                    for (int j = 0; j < regions.get(i).getSub_regions().size(); j++) {
                        childList.add(new StuInfos(regions.get(i).getSub_regions().get(j).getRegion_id(), regions.get(i).getSub_regions().get(j).getRegion_name(), 0));
                        if (StringUtils2.isNotEmpty(courseRegionId) && courseRegionId.equals(regions.get(i).getSub_regions().get(j).getRegion_id())) {
                            this.regionId = courseRegionId;
                            regionText.setText(regions.get(i).getRegion_name()
                                    + " - "
                                    + regions.get(i).getSub_regions().get(j).getRegion_name());
                            // Black only in read-only mode. In edit mode, the regionText watcher
                            // has already applied the theme colour.
                            if (!ListUtils4.isEmpty(this.liveLessons)) {
                                regionLabel.setTextColor(Color.parseColor("#000000"));
                            }
                        }
                    }
                } else {
                    childList.add(new StuInfos(regions.get(i).getRegion_id(), regions.get(i).getRegion_name(), 0));
                    if (StringUtils2.isNotEmpty(courseRegionId) && courseRegionId.equals(regions.get(i).getRegion_id())) {
                        this.regionId = courseRegionId;
                        regionText.setText(regions.get(i).getRegion_name()
                                + " - "
                                + regions.get(i).getRegion_name());
                        if (!ListUtils4.isEmpty(this.liveLessons)) {
                            regionLabel.setTextColor(Color.parseColor("#000000"));
                        }
                    }
                }
                this.subRegionOptions.add(childList);
            }
        } else {
            // Hiding the row also changes getRegionId, which then returns the stored id instead of
            // "-1".
            regionLayout.setVisibility(View.GONE);
        }
        List<LiveCourseParamsEntity.DataBean.SpecialBean> specials = data.getSpecials();
        if (!ListUtils4.isEmpty(specials)) {
            // Specials follow the same parent and self-child scheme as regions, matched against
            // courseInfo's special id.
            String courseSpecialId = this.courseInfo != null ? this.courseInfo.getSpecial_id() : null;
            for (int i = 0; i < specials.size(); i++) {
                this.specialOptions.add(new StuInfos(specials.get(i).getSpecial_id(), specials.get(i).getSpecial_name(), 0));
                List<StuInfos> childList = new ArrayList<>();
                if (specials.get(i).getSub_specials() != null && specials.get(i).getSub_specials().size() > 0) {
                    for (int j = 0; j < specials.get(i).getSub_specials().size(); j++) {
                        childList.add(new StuInfos(specials.get(i).getSub_specials().get(j).getSpecial_id(), specials.get(i).getSub_specials().get(j).getSpecial_name(), 0));
                        if (StringUtils2.isNotEmpty(courseSpecialId) && courseSpecialId.equals(specials.get(i).getSub_specials().get(j).getSpecial_id())) {
                            // A matched special locks the row, so the saved special cannot be
                            // changed on this page.
                            specialSelectable = false;
                            this.specialId = courseSpecialId;
                            specialText.setText(specials.get(i).getSpecial_name()
                                    + " - "
                                    + specials.get(i).getSub_specials().get(j).getSpecial_name());
                            if (!ListUtils4.isEmpty(this.liveLessons)) {
                                specialLabel.setTextColor(Color.parseColor("#000000"));
                            }
                        }
                    }
                } else {
                    // For a special without children, the match check comes before the self-child
                    // is added; the order does not change the result.
                    if (StringUtils2.isNotEmpty(courseSpecialId) && courseSpecialId.equals(specials.get(i).getSpecial_id())) {
                        specialSelectable = false;
                        this.specialId = courseSpecialId;
                        specialText.setText(specials.get(i).getSpecial_name()
                                + " - "
                                + specials.get(i).getSpecial_name());
                        if (!ListUtils4.isEmpty(this.liveLessons)) {
                            specialLabel.setTextColor(Color.parseColor("#000000"));
                        }
                    }
                    childList.add(new StuInfos(specials.get(i).getSpecial_id(), specials.get(i).getSpecial_name(), 0));
                }
                // Added at index i, aligned with specialOptions, as the two-column picker
                // requires.
                this.subSpecialOptions.add(childList);
            }
        } else {
            // Hiding the row makes getSpecialId return the stored id, so submit no longer asks for
            // a special.
            specialLayout.setVisibility(View.GONE);
        }
        // Each parent adds exactly one child list, so the two lists are empty or non-empty
        // together.
        if (!ListUtils4.isEmpty(this.regionOptions) && !ListUtils4.isEmpty(this.subRegionOptions)) {
            setupRegionPicker();
        }
        if (!ListUtils4.isEmpty(this.specialOptions) && !ListUtils4.isEmpty(this.subSpecialOptions)) {
            setupSpecialPicker();
        }
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        return null;
    }

    /**
     * Colours its label red when the watched text becomes empty and the theme colour otherwise.
     * One instance per field is created in bindViews.
     */
    public class RequiredFieldWatcher implements TextWatcher {
        public TextView label;

        public RequiredFieldWatcher(TextView label) {
            this.label = label;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Fires on every change, including setText during prefill, so label colours depend on
            // the order of calls in bindViews.
            if (StringUtils2.isEmpty(editable.toString())) {
                label.setTextColor(Color.parseColor("#ff0000"));
            } else {
                label.setTextColor(ContextCompat.getColor(context, R.color.titlebar_bac));
            }
        }
    }

    /**
     * 初始化报考职位(学段 - 学科)数据
     */
    private void loadStageAndSubjectOptions() {
        // Stage ids equal their names. Each subject id is already the full stage and subject
        // string, while its desc is the subject alone.
        this.stageOptions = new ArrayList<>();
        this.subjectOptions = new ArrayList<>();
        this.stageOptions.add(new StuInfos("幼儿", "幼儿"));
        this.stageOptions.add(new StuInfos("小学", "小学"));
        this.stageOptions.add(new StuInfos("初中", "初中"));
        this.stageOptions.add(new StuInfos("高中", "高中"));
        this.stageOptions.add(new StuInfos("中职", "中职"));
        this.stageOptions.add(new StuInfos("高职", "高职"));
        this.stageOptions.add(new StuInfos("大学", "大学"));
        this.stageOptions.add(new StuInfos("其他", "其他"));

        // Added in the same order as stageOptions, so index i pairs stage i with its subjects; for
        // example, index 1 holds the primary-school subjects.
        List<StuInfos> preSchoolSubjects = new ArrayList<>();
        preSchoolSubjects.add(new StuInfos("幼儿 - 幼儿园", "幼儿园"));
        preSchoolSubjects.add(new StuInfos("幼儿 - 其他", "其他"));
        this.subjectOptions.add(preSchoolSubjects);

        List<StuInfos> primarySchoolSubjects = new ArrayList<>();
        primarySchoolSubjects.add(new StuInfos("小学 - 语文", "语文"));
        primarySchoolSubjects.add(new StuInfos("小学 - 数学", "数学"));
        primarySchoolSubjects.add(new StuInfos("小学 - 英语", "英语"));
        primarySchoolSubjects.add(new StuInfos("小学 - 音乐", "音乐"));
        primarySchoolSubjects.add(new StuInfos("小学 - 体育", "体育"));
        primarySchoolSubjects.add(new StuInfos("小学 - 美术", "美术"));
        primarySchoolSubjects.add(new StuInfos("小学 - 社会", "社会"));
        primarySchoolSubjects.add(new StuInfos("小学 - 科学", "科学"));
        primarySchoolSubjects.add(new StuInfos("小学 - 信息技术", "信息技术"));
        primarySchoolSubjects.add(new StuInfos("小学 - 其他", "其他"));
        this.subjectOptions.add(primarySchoolSubjects);

        List<StuInfos> juniorHighSubjects = new ArrayList<>();
        juniorHighSubjects.add(new StuInfos("初中 - 语文", "语文"));
        juniorHighSubjects.add(new StuInfos("初中 - 数学", "数学"));
        juniorHighSubjects.add(new StuInfos("初中 - 英语", "英语"));
        juniorHighSubjects.add(new StuInfos("初中 - 音乐", "音乐"));
        juniorHighSubjects.add(new StuInfos("初中 - 体育", "体育"));
        juniorHighSubjects.add(new StuInfos("初中 - 美术", "美术"));
        juniorHighSubjects.add(new StuInfos("初中 - 物理", "物理"));
        juniorHighSubjects.add(new StuInfos("初中 - 化学", "化学"));
        juniorHighSubjects.add(new StuInfos("初中 - 信息技术", "信息技术"));
        juniorHighSubjects.add(new StuInfos("初中 - 生物", "生物"));
        juniorHighSubjects.add(new StuInfos("初中 - 政治", "政治"));
        juniorHighSubjects.add(new StuInfos("初中 - 历史", "历史"));
        juniorHighSubjects.add(new StuInfos("初中 - 地理", "地理"));
        juniorHighSubjects.add(new StuInfos("初中 - 其他", "其他"));
        this.subjectOptions.add(juniorHighSubjects);

        List<StuInfos> seniorHighSubjects = new ArrayList<>();
        seniorHighSubjects.add(new StuInfos("高中 - 语文", "语文"));
        seniorHighSubjects.add(new StuInfos("高中 - 数学", "数学"));
        seniorHighSubjects.add(new StuInfos("高中 - 英语", "英语"));
        seniorHighSubjects.add(new StuInfos("高中 - 音乐", "音乐"));
        seniorHighSubjects.add(new StuInfos("高中 - 体育", "体育"));
        seniorHighSubjects.add(new StuInfos("高中 - 美术", "美术"));
        seniorHighSubjects.add(new StuInfos("高中 - 物理", "物理"));
        seniorHighSubjects.add(new StuInfos("高中 - 化学", "化学"));
        seniorHighSubjects.add(new StuInfos("高中 - 信息技术", "信息技术"));
        seniorHighSubjects.add(new StuInfos("高中 - 生物", "生物"));
        seniorHighSubjects.add(new StuInfos("高中 - 政治", "政治"));
        seniorHighSubjects.add(new StuInfos("高中 - 历史", "历史"));
        seniorHighSubjects.add(new StuInfos("高中 - 地理", "地理"));
        seniorHighSubjects.add(new StuInfos("高中 - 其他", "其他"));
        this.subjectOptions.add(seniorHighSubjects);

        List<StuInfos> juniorVocationalSubjects = new ArrayList<>();
        juniorVocationalSubjects.add(new StuInfos("中职 - 英语", "英语"));
        juniorVocationalSubjects.add(new StuInfos("中职 - 其他", "其他"));
        this.subjectOptions.add(juniorVocationalSubjects);

        List<StuInfos> seniorVocationalSubjects = new ArrayList<>();
        seniorVocationalSubjects.add(new StuInfos("高职 - 英语", "英语"));
        seniorVocationalSubjects.add(new StuInfos("高职 - 信息技术", "信息技术"));
        seniorVocationalSubjects.add(new StuInfos("高职 - 其他", "其他"));
        this.subjectOptions.add(seniorVocationalSubjects);

        List<StuInfos> collegeSubjects = new ArrayList<>();
        collegeSubjects.add(new StuInfos("大学 - 英语", "英语"));
        collegeSubjects.add(new StuInfos("大学 - 信息技术", "信息技术"));
        collegeSubjects.add(new StuInfos("大学 - 其他", "其他"));
        this.subjectOptions.add(collegeSubjects);

        List<StuInfos> otherSubjects = new ArrayList<>();
        otherSubjects.add(new StuInfos("其他 - 其他", "其他"));
        this.subjectOptions.add(otherSubjects);
    }

    /**
     * 报考职位选择器
     */
    private void setupPositionPicker() {
        positionPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The displayed and submitted text joins the stage and subject descs. For example,
                // the second stage with its first subject gives the same string as that subject's
                // id.
                String pos = stageOptions.get(options1).getDesc()
                        + " - "
                        + subjectOptions.get(options1).get(option2).getDesc();
                positionText.setText(pos);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView submitButton = v.findViewById(R.id.tv_finish);
                TextView cancelButton = v.findViewById(R.id.iv_cancel);
                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        positionPicker.returnData();
                        positionPicker.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        positionPicker.dismiss();
                    }
                });
            }
        }).build();
        // The two-level overload matches the parallel stageOptions and subjectOptions lists.
        positionPicker.setPicker(this.stageOptions, this.subjectOptions);
    }

    /**
     * Opens this page with the entity serialised into the extras, alongside a source string.
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start it.
     */
    public static void start(final String source, LiveCourseEntity data, Context context) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        // The key must match the one readIntentData reads, or the page gets no course data.
        bundle.putSerializable("LiveCourseEntity", data);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
