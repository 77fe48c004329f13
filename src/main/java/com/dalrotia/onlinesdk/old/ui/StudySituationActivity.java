/*
 * Shows a learner's study record: a header with streak days, total hours and lesson count, a
 * seven-day line chart, and a list of live-class logs that can be filtered by course.
 * attachContentView binds the views, wires listeners through initListener, blanks the cached
 * cursor and calls loadStudyData, which asks StudyPresenter for the counters and the logs. The
 * StudyView callbacks onStudyDataLoaded and onLogsLoaded take the results. onStudyDataLoaded fills
 * the header and hands the day list to renderChart, while showLiveLogs appends or replaces rows in
 * displayLogs according to the load mode. A failure resets the header and the chart to
 * placeholders.
 */
package com.dalrotia.onlinesdk.old.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseSimpleToolBarActivity;
import com.dalrotia.onlinesdk.old.adapter.PopupListAdapter;
import com.dalrotia.onlinesdk.old.adapter.StudySituationStickyAdapter;
import com.dalrotia.onlinesdk.old.bean.CNLiveLog;
import com.dalrotia.onlinesdk.old.bean.CNLiveReview;
import com.dalrotia.onlinesdk.old.bean.CNStudyData;
import com.dalrotia.onlinesdk.old.bean.UniqLiveLog;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyReportBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import common.utils.NetUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ui.pop.CommonPopupWindow;

import unnamed.AppDataManager;
import unnamed.CacheManager;
import unnamed.ListUtils4;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.StudyPresenter;
import unnamed.StudyView;
import unnamed.ToastUtils5;

public class StudySituationActivity extends BaseSimpleToolBarActivity implements StudyView {

    /**
     * Built with this activity as its StudyView; every load in this class goes through it.
     */
    public StudyPresenter studyPresenter = new StudyPresenter(this);

    public AppBarLayout abl_layout;
    public RecyclerView rv_list;
    public TextView tv_filtrate;
    public SmartRefreshLayout srl_refresh;
    public ClassicsHeader refresh_header;
    public LineChart chart;

    public RelativeLayout rl_control;
    public TextView tv_study_time;
    public TextView tv_learning_time;
    public TextView tv_class_number;

    public TextView tv_title;
    public View view_line;
    public StudySituationStickyAdapter adapter;
    /**
     * Backing list of the page adapter; showLiveLogs edits it in place rather than reassigning it,
     * then notifies the adapter.
     */
    public List<CNLiveLog> displayLogs = new ArrayList<>();
    public CommonPopupWindow popupWindow;

    /**
     * Course choices shown in the filter popup; a filter click adds only the entries not already
     * present, judged by UniqLiveLog's equals.
     */
    public ArrayList<UniqLiveLog> uniqLiveLogs = new ArrayList<>();
    /**
     * Gathers one entry per log on each filter click, before the entries are de-duplicated into
     * uniqLiveLogs.
     */
    public ArrayList<UniqLiveLog> logNames = new ArrayList<>();
    /**
     * Logs that the filter builds its course choices from, and that the all-courses choice shows
     * without a request when the list is non-empty.
     */
    public ArrayList<CNLiveLog> tmpLiveLogs = new ArrayList<>();
    /**
     * Load modes passed to the presenter and back into showLiveLogs: REFRESH appends to the list,
     * and any other value (MORE, or -1 from the all-courses choice) replaces it.
     */
    public static final int LOAD_MODE_REFRESH = 1;
    public static final int LOAD_MODE_MORE = 2;

    @Override
    public void openReport(StudyReportBean bean) {
        // The bean is stored before either screen starts, so neither intent has to carry the whole
        // report; only the single-item case passes its item as the "report" extra.
        AppDataManager.getInstance().setStudyReport(bean);
        // 测评列表只有一条时直接进入详情
        if (!ListUtils4.isEmpty(bean.getList()) && bean.getList().size() == 1) {
            Intent intent = new Intent(context, LessonAppraisalActivity.class);
            intent.putExtra("report", (Serializable) bean.getList().get(0));
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, LessonAppraisalList.class);
            startActivity(intent);
        }

    }

    @Override
    public void onLogsLoaded(List<CNLiveLog> logs, int loadMode) {
        // The pull is finished before the logs are checked, so it ends even when the page is
        // empty.
        srl_refresh.finishRefresh();
        showLiveLogs(logs, loadMode);
    }

    private void showLiveLogs(List<CNLiveLog> logs, int loadMode) {
        //数据为空：只要下拉刷新数据为空的时候隐藏筛选控件
        if (ListUtils4.isEmpty(logs)) {
            rl_control.setVisibility(View.GONE);
            return;
        }
        abl_layout.setVisibility(View.VISIBLE);
        //刷新模式时追加数据，否则替换原有数据
        if (LOAD_MODE_REFRESH == loadMode) {
            displayLogs.addAll(logs);
        } else {
            srl_refresh.finishRefresh();
            //如果数据本来就是空的，而且这一页数据还是空，就不能再清空了
            if (!ListUtils4.isEmpty(displayLogs))
                displayLogs.clear();
            displayLogs.addAll(logs);
        }
        // One full rebind covers both the append path and the replace path.
        adapter.notifyDataSetChanged();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onStudyDataLoaded(CNStudyData studyData) {
        if (studyData != null) {
            abl_layout.setVisibility(View.VISIBLE);
            // Each of the three counters falls back to a "- -" placeholder when its text is null
            // or empty.
            String day_count = studyData.getContinuous_days();
            if (!TextUtils.isEmpty(day_count)) {
                tv_study_time.setText(day_count + "天");
            } else {
                tv_study_time.setText("- -天");
            }
            String total_time = studyData.getTotal_time();
            if (!TextUtils.isEmpty(total_time)) {
                // total_time is whole seconds as text, since Long.parseLong accepts nothing else;
                // for example "5400" / 3600 gives 1.5, shown as "1.50小时".
                String total_hour = new DecimalFormat("0.00")
                        .format(Long.parseLong(total_time) / 3600f);
                tv_learning_time.setText(total_hour + "小时");
            } else {
                tv_learning_time.setText("- -小时");
            }
            String lesson_count = studyData.getLearned_lesson_count();
            if (!TextUtils.isEmpty(lesson_count)) {
                tv_class_number.setText(lesson_count + "节");
            } else {
                tv_class_number.setText("- -节");
            }
            // The day list goes to renderChart as is, and renderChart reverses it in place.
            renderChart(studyData.getDays());
        } else {
            // No data still draws the chart, as seven zero points.
            renderChart(null);
            abl_layout.setVisibility(View.VISIBLE);
            tv_study_time.setText("- -天");
            tv_learning_time.setText("- -小时");
            tv_class_number.setText("- -节");
        }
    }

    @Override
    public void onReviewLoaded(CNLiveReview review) {

    }

    @Override
    public void onReviewsLoaded(List<CNLiveReview> reviews) {

    }

    @Override
    public void showLoadFailed(String message) {
        // Mirrors the null-data path of onStudyDataLoaded and also hides the filter bar and ends
        // the pull; displayLogs is not cleared, so earlier rows remain.
        abl_layout.setVisibility(View.VISIBLE);
        tv_study_time.setText("- -天");
        tv_learning_time.setText("- -小时");
        tv_class_number.setText("- -节");
        rl_control.setVisibility(View.GONE);
        srl_refresh.finishRefresh();
        ToastUtils5.show(message);
        renderChart(null);
    }

    @Override
    public void showToast(String toast) {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_study_situation;
    }

    @Override
    public void attachContentView(View contentView, Bundle savedInstanceState, int layoutId) {
        setToolBarTitle(getString(R.string.academic_records));

        // The report button only asks the presenter for the report list; openReport is the
        // callback that decides which screen to open.
        toolBar.setRightTitle(getString(R.string.assessment_report), view -> {
                    studyPresenter.loadReportList();
        });

        // Every view must be bound before initListener and loadStudyData run, because both use
        // srl_refresh and the other fields.
        abl_layout = (AppBarLayout) findViewById(R.id.abl_layout);

        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        tv_filtrate = (TextView) findViewById(R.id.tv_filtrate);

        srl_refresh = (SmartRefreshLayout) findViewById(R.id.srl_refresh);

        refresh_header = (ClassicsHeader) findViewById(R.id.refresh_header);

        chart = (LineChart) findViewById(R.id.chart);

        rl_control = (RelativeLayout) findViewById(R.id.rl_control);
        tv_study_time = (TextView) findViewById(R.id.tv_study_time);
        tv_learning_time = (TextView) findViewById(R.id.tv_learning_time);
        tv_class_number = (TextView) findViewById(R.id.tv_class_number);

        tv_title = (TextView) findViewById(R.id.tv_titles);
        view_line = findViewById(R.id.view_line);

        initListener();
        // Each opening starts at the newest logs; the cursor kept from an earlier visit would skip them.
        CacheManager.getInstance().put("mUntilTime", "");
        // Runs after the cursor is blanked, because loadStudyData reads that same cache key.
        loadStudyData();
    }

    private void initListener() {
        refresh_header.setArrowResource(R.drawable.pulltorefresh_arrow);
        srl_refresh.setOnRefreshListener((OnRefreshListener) layout -> {
            // A pull only reloads when the presenter allows it. Otherwise nothing is requested
            // and the pull is finished at once.
            if (studyPresenter.isViewAttached()) {
                loadStudyData();
            } else {
                srl_refresh.finishRefresh();
            }

        });
        // 筛选按钮默认隐藏
        tv_filtrate.setVisibility(View.GONE);
        tv_filtrate.setOnClickListener(view -> { //筛选
            // Each click rebuilds the choices from tmpLiveLogs first, and the popup is then built
            // anew over uniqLiveLogs.
            for (CNLiveLog log : tmpLiveLogs) {
                UniqLiveLog logName = new UniqLiveLog();
                logName.courseId = log.getCourse_id();
                logName.courseName = log.getCourse_name();
                logNames.add(logName);
            }
            // De-duplication rests on UniqLiveLog's equals, which contains calls.
            for (UniqLiveLog logName : logNames) {
                if (!uniqLiveLogs.contains(logName)) {
                    uniqLiveLogs.add(logName);
                }
            }
            popupWindow = new CommonPopupWindow.Builder(context)
                    .setContentView(R.layout.popup_layout)
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.Popupwindow)
                    .setAlpha(1f)
                    .setOnViewReadyListener((view1, layoutResId) -> {
                        LinearLayout ll_cancle = (LinearLayout) view1.findViewById(R.id.ll_cancle);
                        // This local rv_list is the popup's own list and shadows the field;
                        // scrollToTop still scrolls the page list.
                        RecyclerView rv_list = (RecyclerView) view1.findViewById(R.id.rv_popup_list);
                        TextView tv_all = (TextView) view1.findViewById(R.id.tv_all_log);
                        ll_cancle.setOnClickListener((view2) -> {
                            popupWindow.dismiss();
                        });
                        rv_list.setLayoutManager(new LinearLayoutManager(context));
                        BaseQuickAdapter adapter = new PopupListAdapter(R.layout.layout_popup_item, uniqLiveLogs);
                        rv_list.setAdapter(adapter);
                        adapter.setOnItemClickListener((adapter1, view2, position) -> {  //选择某一课程
                            // The position indexes uniqLiveLogs, the same list the popup adapter
                            // was given.
                            String course_id = uniqLiveLogs.get(position).getCourseId();
                            // The chosen course is cached under currentCourseId and then loaded in
                            // MORE mode, so showLiveLogs replaces the rows instead of appending.
                            CacheManager.getInstance().putString("currentCourseId", course_id);
                            studyPresenter.loadEvaluationList(course_id, "", "", "5", "0", LOAD_MODE_MORE);
                            popupWindow.dismiss();
                            scrollToTop();
                        });
                        tv_all.setOnClickListener((view2) -> {  //所有课程
                            // Cached logs are shown with mode -1, which takes the replace path;
                            // only when none are cached is a request sent for all courses.
                            if (!ListUtils4.isEmpty(tmpLiveLogs)) {
                                showLiveLogs(tmpLiveLogs, -1);
                            } else {
                                studyPresenter.loadEvaluationList("", "", "", "5", "0", LOAD_MODE_MORE);
                            }
                            popupWindow.dismiss();
                            scrollToTop();
                        });
                    }).build();
            int[] windowPos = new int[2];
            // The offset comes from the button's top on screen: a button whose top is at 400 px
            // gives a y offset of -400.
            view.getLocationOnScreen(windowPos);
            popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, -windowPos[1]);
        });

        //设置粘性头部内容
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(layoutManager);
        adapter = new StudySituationStickyAdapter(R.layout.layout_study_situation_item, displayLogs);
        rv_list.setAdapter(adapter);
    }

    private void scrollToTop() {
        // Scrolls the page list, not the popup's list, back to its first row after a course
        // choice.
        rv_list.smoothScrollToPosition(0);
    }

    private float toScaledValue(double value) { //将原始值转化成比例保留小数点一位

        // Maps hours onto a log scale where 24 hours lands at 24, as ln(v+1)·24/ln 25 rounded to
        // one decimal; for example 0 gives 0.0, 1 gives 5.2, 3 gives 10.3 and 24 gives 24.0.
        double f = Math.log((value + 1));
        double f_max = Math.log(25);
        // US symbols keep the decimal point a dot, so Float.parseFloat can read the rounded text
        // back in any device locale.
        DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        String str = decimalFormat.format((f * 24 / f_max));
        return Float.parseFloat(str);
    }

    public void loadStudyData() {
        // With no network neither request is sent, so the header and list keep whatever they
        // showed before and a pull is finished at once.
        if (NetUtils.isNetworkAvailable(context)) {
            studyPresenter.loadUserTimeCounter();
            // After a fresh opening this is the empty string set in attachContentView.
            String untilTime = CacheManager.getInstance().getString("mUntilTime", "");
            // REFRESH mode means showLiveLogs appends the returned page to displayLogs.
            studyPresenter.loadEvaluationList("", "", untilTime, "5", "0", LOAD_MODE_REFRESH);
        } else {
            srl_refresh.finishRefresh();
            showToast("您正在离线模式下访问本应用");
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void renderChart(List<CNStudyData.CNDaydata> days) {
        ArrayList<Entry> values = new ArrayList<>();
        // The chart, its title and its divider are made visible on every call, whether or not
        // there is data.
        chart.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);
        // Null or empty days give seven flat points at x 0 to 6.
        if (ListUtils4.isEmpty(days)) {
            for (int i = 0; i < 7; i++) {
                values.add(new Entry(i, 0f));
            }
            chart.getDescription().setEnabled(false);
            chart.setTouchEnabled(false);
            chart.setDragDecelerationFrictionCoef(0.9f);
            chart.setDragEnabled(false);
            chart.setScaleEnabled(false);
            chart.setDrawGridBackground(false);
            chart.setHighlightPerDragEnabled(false);
            chart.setPinchZoom(false);
            chart.setBackgroundColor(Color.WHITE);
            // Each render replays a one-second animation along x.
            chart.animateX(1000);

            Legend l = chart.getLegend();
            l.setEnabled(false);

            //设置数据-----------
            LineDataSet set1;
            set1 = new LineDataSet(values, "最近七天学习");
            set1.setCubicIntensity(1f);
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setCircleColor(ContextCompat.getColor(context, R.color.onlineClassPrimary));
            set1.setColor(ContextCompat.getColor(context, R.color.onlineClassPrimary));
            set1.setLineWidth(4f);
            set1.setCircleRadius(3f);
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setDrawFilled(true);

            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_blue);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(ContextCompat.getColor(context, R.color.onlineClassPrimary));
            }
            LineData data = new LineData(set1);
            data.setValueTextColor(ContextCompat.getColor(context, R.color.onlineClassPrimary));
            data.setValueTextSize(9f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Labels read like "0.0h", since every point here is zero.
                    return value + "h";
                }
            });
            chart.setData(data);
            //填充后续的代码 这里是配置

            XAxis xAxis = chart.getXAxis();
            xAxis.setTextSize(11f);
            xAxis.setEnabled(true);
            xAxis.setTextColor(Color.parseColor("#AAAAAA"));
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setGridColor(Color.parseColor("#AAAAAA"));

            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {

                    // Position 6 reads as today; the other positions become a date counted back
                    // from the current day in MM-dd form with a trailing space, taken from the
                    // device clock at drawing time.
                    int ivalue = (int) value;
                    if (ivalue == 6) return getString(R.string.today);
                    Calendar calendar = Calendar.getInstance();
                    if (ivalue == 5) {
                        calendar.add(Calendar.DAY_OF_MONTH, -1);
                    } else if (ivalue == 4) {
                        calendar.add(Calendar.DAY_OF_MONTH, -2);
                    } else if (ivalue == 4) {
                        calendar.add(Calendar.DAY_OF_MONTH, -3);
                    } else if (ivalue == 3) {
                        calendar.add(Calendar.DAY_OF_MONTH, -4);
                    } else if (ivalue == 2) {
                        calendar.add(Calendar.DAY_OF_MONTH, -5);
                    } else if (ivalue == 1) {
                        calendar.add(Calendar.DAY_OF_MONTH, -6);
                    } else if (ivalue == 0) {
                        calendar.add(Calendar.DAY_OF_MONTH, -7);
                    }
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd ");
                    String startDate = simpleDateFormat.format(calendar.getTime());
                    return startDate;
                }
            });

            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setEnabled(false);
            // Both y axes are hidden but still fix the range at -2 to 25, so zero points sit above
            // the bottom edge and the scaled maximum of 24 fits under the top.
            leftAxis.setAxisMinimum(-2f);
            leftAxis.setAxisMaximum(25f);
            leftAxis.setDrawGridLines(false);

            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setEnabled(false);
            rightAxis.setAxisMinimum(-2f);
            rightAxis.setAxisMaximum(25f);
            rightAxis.setDrawGridLines(false);
        } else {
            // Collections.reverse works in place, so the list inside CNStudyData stays reversed;
            // afterwards the element that came first is at the highest index, which with seven
            // days is x=6, the position labelled as today.
            Collections.reverse(days);
            for (int i = 0; i < days.size(); i++) {
                String studyTime = days.get(i).getStudy_time();
                // Seconds become hours with two decimals and then go through toScaledValue: 5400 s
                // gives 1.50 h and a plotted height of 6.8.
                float value = toScaledValue(Float.parseFloat(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format((Long.parseLong(studyTime) / 3600f))));
                values.add(new Entry(i, value));
            }
            chart.getDescription().setEnabled(false);
            chart.setTouchEnabled(false);

            chart.setDragDecelerationFrictionCoef(0.9f);
            chart.setDragEnabled(false);
            chart.setScaleEnabled(false);
            chart.setDrawGridBackground(false);
            chart.setHighlightPerDragEnabled(false);
            chart.setPinchZoom(false);
            chart.setBackgroundColor(Color.WHITE);
            chart.animateX(1000);

            Legend l = chart.getLegend();
            l.setEnabled(false);

            //设置数据-----------
            LineDataSet set1;
            set1 = new LineDataSet(values, "最近七天学习");
            set1.setCubicIntensity(1f);
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setCircleColor(ContextCompat.getColor(context, R.color.onlineClassPrimary));
            set1.setColor(ContextCompat.getColor(context, R.color.onlineClassPrimary));
            set1.setLineWidth(4f);
            set1.setCircleRadius(3f);
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setDrawFilled(true);

            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_blue);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(ContextCompat.getColor(context, R.color.onlineClassPrimary));
            }
            LineData data = new LineData(set1);
            data.setValueTextColor(ContextCompat.getColor(context, R.color.onlineClassPrimary));
            data.setValueTextSize(9f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Point labels show real hours, not the scaled height: the entry's x indexes
                    // the reversed days list again, so 5400 s is labelled "1.5h" while drawn at
                    // 6.8.
                    int ivalue = (int) entry.getX();
                    String studyTime = days.get(ivalue).getStudy_time();
                    float s = Float.parseFloat(new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format((Long.parseLong(studyTime) / 3600f)));
                    return s + "h";
                }
            });
            chart.setData(data);
            //填充后续的代码 这里是配置

            XAxis xAxis = chart.getXAxis();
            xAxis.setTextSize(11f);
            xAxis.setEnabled(true);
            xAxis.setTextColor(Color.parseColor("#AAAAAA"));
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setGridColor(Color.parseColor("#AAAAAA"));

            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {

                    int ivalue = (int) value;
                    // Position 6 is always labelled as today, whatever its day_date holds; the
                    // other positions show their own day_date.
                    if (ivalue == 6) return "今天";
                    String date;
                    try {
                        // day_date is parsed as year-month-day and reformatted as month-day; text
                        // that fails to parse is labelled "01-01".
                        long timestamp = new SimpleDateFormat("yyyy-MM-dd").parse(days.get(ivalue).getDay_date()).getTime();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
                        date = simpleDateFormat.format(new Date(timestamp));
                    } catch (ParseException e) {
                        date = "01-01";
                        e.printStackTrace();
                    }
                    return date;
                }
            });

            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setEnabled(false);
            // This is the same fixed -2 to 25 range as in the empty case, so flat and real charts
            // share one scale.
            leftAxis.setAxisMinimum(-2f);
            leftAxis.setAxisMaximum(25f);
            leftAxis.setDrawGridLines(false);

            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setEnabled(false);
            rightAxis.setAxisMinimum(-2f);
            rightAxis.setAxisMaximum(25f);
            rightAxis.setDrawGridLines(false);
        }

    }
}
