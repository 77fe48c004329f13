/*
 * Fetches the user's mock-exam results, plots them on a line chart and keeps the chart in step
 * with a ViewPager of per-exam pages. initData and onActivityResult call getMockInfoData. Its
 * response, or the cached MockBean list when the request fails, goes to showMockInfoData, which
 * fills mockList, calls setData and hands the list to the pager adapter. setData rebuilds
 * scoreList and defeatList for the selected category, indexed by the chart's x value. Selecting a
 * chart point moves the pager, and a page change highlights the matching point; both paths call
 * handLongPressed to show that exam's figures.
 */
package com.dalrotia.tikulib.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.ClassifyListAdapter;
import com.dalrotia.tikulib.adapters.MoldTestResultAdapter;
import com.dalrotia.tikulib.base.BaseLazyFragment;
import com.dalrotia.tikulib.beans.datareportlist.ClassifyListBean;
import com.dalrotia.tikulib.beans.datareportlist.MockBean;
import com.dalrotia.tikulib.beans.datareportlist.MockInfoBean;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.manager.BoxStoreManager;
import com.dalrotia.tikulib.sdk.TikuSdkManager;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.Sputils;
import com.dalrotia.tikulib.utils.StringUtils;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.JsonUtils;

/**
 * 模考成绩
 */
public class MoldTestResultsFragment extends BaseLazyFragment {

    @BindView(R2.id.flLoading)
    public FrameLayout flLoading;
    @BindView(R2.id.lcChart)
    public LineChart lcChart;
    @BindView(R2.id.rlLegend)
    public RelativeLayout rlLegend;
    @BindView(R2.id.tvYAxisUnit)
    public TextView tvYAxisUnit;
    @BindView(R2.id.rvClassifyList)
    public RecyclerView rvClassifyList;
    @BindView(R2.id.llOneData)
    public LinearLayout llOneData;
    @BindView(R2.id.tvGrade)
    public TextView tvGrade;
    @BindView(R2.id.llTwoData)
    public LinearLayout llTwoData;
    @BindView(R2.id.tvTotalGrade)
    public TextView tvTotalGrade;
    @BindView(R2.id.tvBeatThan)
    public TextView tvBeatThan;
    @BindView(R2.id.llContrastivieTerm)
    public LinearLayout llContrastivieTerm;
    @BindView(R2.id.tvContrastiveTerm)
    public TextView tvContrastiveTerm;
    @BindView(R2.id.flEmpty)
    public FrameLayout flEmpty;
    @BindView(R2.id.cpPager)
    public ViewPager cpPager;

    /**
     * Suffix of the preferences key read in initData, so the stored comparison choice is kept per
     * user and exam.
     */
    public static final String FROM_MOCK_FLAG = "mock";
    /**
     * is_position sent when no stored comparison choice exists, and on retry from the error view.
     */
    public static final int DEFAULT_IS_POSITION = 0;
    // 是否是总分
    public boolean isTotal = true;
    /**
     * Created again on every load in showMockInfoData.
     */
    public MoldTestResultAdapter moldTestResultAdapter;
    // 总分全部数据
    public List<MockBean> mockList = new ArrayList<>();
    // 频率（第几次考）
    public List<String> frequencyList = new ArrayList<>();
    // 分数
    public List<String> scoreList = new ArrayList<>();
    // 击败人数
    public List<String> defeatList = new ArrayList<>();
    // 分类list
    public List<ClassifyListBean> classifyList;
    // 当前选中的分类
    private int selectedCategory = 0;
    /**
     * Kept as a field so setData can rescale the x axis each time the data changes.
     */
    public XAxis xAxis;
    /**
     * Defeat-rate line, built on every setData call but only added to the chart in total mode.
     */
    public LineDataSet winRateSet;
    /**
     * Last point the user selected. onNothingSelected applies it again, so a tap that would clear
     * the selection restores it instead.
     */
    public Highlight lastHlight;

    @Override
    public int getLayout() {
        return R.layout.fragment_mold_test_results;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Each title becomes one tab. Its position is the category index that setData switches on.
        classifyList = getClassifyList();
        // 如果有选中状态，再从这边读取
        String key = LoginUtils.getLoginUserId() + "_" + LoginUtils.getUserExamId() + "_" + FROM_MOCK_FLAG;
        // -1 means no choice was saved. A saved value is sent with is_position 1 as
        // user_position_id; for example, a stored 37 requests (userId, examId, 1, "37").
        int is_position = Sputils.getInt(key, -1);
        if (-1 != is_position) {
            getMockInfoData(LoginUtils.getLoginUserId(), LoginUtils.getUserExamId(), 1, String.valueOf(is_position));
        } else {
            getMockInfoData(LoginUtils.getLoginUserId(), LoginUtils.getUserExamId(), DEFAULT_IS_POSITION, "");
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvClassifyList.setLayoutManager(layoutManager);
        ClassifyListAdapter classifyListAdapter = new ClassifyListAdapter(classifyList);
        rvClassifyList.setAdapter(classifyListAdapter);

        lcChart.setDrawGridBackground(false);
        lcChart.getDescription().setEnabled(false);

        // enable touch gestures
        lcChart.setTouchEnabled(true);

        // disable scaling and dragging
        lcChart.setDragEnabled(false);
        lcChart.setHighlightPerDragEnabled(false);
        lcChart.setScaleEnabled(false);

        // Animates the x axis over 200 ms. The later calls replay this after the chart is set up
        // and after each category switch.
        lcChart.animateX(200);

        XAxis xAxiss = lcChart.getXAxis();
        xAxiss.setPosition(XAxis.XAxisPosition.BOTTOM);

        lcChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, Highlight h) {
                lastHlight = h;
                // setData uses the list index as each entry's x, so x is also the index in
                // mockList and the pager page.
                int x = (int) e.getX();
                // If the page changes, onPageSelected highlights the same point again and calls
                // handLongPressed a second time.
                cpPager.setCurrentItem(x);
                handLongPressed(h);
            }

            @Override
            public void onNothingSelected() {
                if (null != lastHlight) {
                    if (null != lcChart) {
                        lcChart.highlightValue(lastHlight);
                    }
                }
            }
        });

        YAxis leftAxis = lcChart.getAxisLeft();
        xAxis = lcChart.getXAxis();

        // x values start at 0, and labels show them 1-based, so x 0 reads "1" as the first exam.
        xAxis.setValueFormatter((value, axis) -> (int) (value + 1) + "");
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid
        // overlapping lines
        float maxINum = 100;
        leftAxis.setAxisMaximum(maxINum);
        // In total mode the axis serves both lines, so each label shows the value twice. For
        // example, 60 becomes "60/60" followed by the per_cent string.
        leftAxis.setValueFormatter((value, axis) -> {
            int i = (int) value;
            return (i + "/" + i + getString(R.string.per_cent));
        });
        leftAxis.setAxisMinimum(0f);

        leftAxis.setDrawZeroLine(false);
        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);
        YAxis rightAxis = lcChart.getAxisRight();
        rightAxis.setEnabled(false);

        // Switching category returns the pager to the first exam, changes the axis labels and the
        // legend, then rebuilds the chart for the new category.
        classifyListAdapter.setOnItemClickListener((adapter, view, position) -> {
            cpPager.setCurrentItem(0);
            classifyListAdapter.setItemSel(position);
            selectedCategory = position;
            // Position 0 is the total score, which also plots the defeat rate. Every other
            // position is a single-subject score with plain numeric labels.
            if (position == 0) {
                float maxIMunm = 100;
                leftAxis.setAxisMaximum(maxIMunm);
                isTotal = true;
                tvYAxisUnit.setText(getString(R.string.score_or_proportion));
                rlLegend.setVisibility(View.VISIBLE);
                leftAxis.setValueFormatter((value, axis) -> {
                    int i = (int) value;
                    return (i + "/" + i + getString(R.string.per_cent));
                });
            } else {
                float maxIMunm = 100;
                leftAxis.setAxisMaximum(maxIMunm);
                isTotal = false;
                tvYAxisUnit.setText(getString(R.string.score));
                rlLegend.setVisibility(View.GONE);
                leftAxis.setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        int i = (int) value;
                        return i + "";
                    }
                });
            }
            // Nothing is rebuilt before data has loaded. The value 100 passed as range is not read
            // by setData.
            if (!ListUtils.isEmpty(mockList)) {
                setData(mockList.size(), 100, position);
                lcChart.animateX(200);
            }
            // Highlights the first point, to match page 0 set above.
            showFistPoint();
        });
        cpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageSelected(final int index) {

                // Only the x value is read by handLongPressed. The y of 20 and data-set index 0
                // are fixed. In total mode, set 0 is the defeat-rate line.
                Highlight highlight = new Highlight(index, 20f, 0);
                handLongPressed(highlight);
                if (null != lcChart) {
                    lcChart.highlightValue(highlight);
                }
            }
        });
        // dont forget to refresh the drawing
        lcChart.animateX(200);
        Legend lineLegend = lcChart.getLegend();
        lineLegend.setEnabled(false);
        // Opens the comparison-object screen with request code 100. The choice made there comes
        // back through onActivityResult.
        llContrastivieTerm.setOnClickListener(v -> {
            // 传递来源
            String fromAs = "mock";
            ActionUtil.changeCompareObj(MoldTestResultsFragment.this, fromAs, "", 100);
        });


    }

    /**
     * Highlights x 0 and shows its figures, but only when the chart holds at least one data set.
     * Any exception is caught and the method returns quietly.
     */
    private void showFistPoint() {
        try {
            if (null != lcChart) {
                LineData lineData = lcChart.getLineData();
                if (null != lineData) {
                    List<ILineDataSet> dataSets = lineData.getDataSets();
                    if (dataSets != null && dataSets.size() > 0) {
                        Highlight highlight = new Highlight(0f, 20f, 0);
                        if (null != lcChart) {
                            lcChart.highlightValue(highlight);
                        }
                        handLongPressed(highlight);
                    }

                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * 显示选中点的成绩（总分时同时显示击败率）
     *
     * @param h
     */
    private void handLongPressed(final Highlight h) {
        if (null != h) {
            int xValue = (int) h.getX();
            // Two data sets means total mode, with the defeat-rate line and the score line.
            // Otherwise only the score line is plotted.
            int size = lcChart.getLineData().getDataSets().size();
            if (2 == size) {
                String defeatStr = "";
                String score = "";

                // An x beyond the lists throws and is caught, and the labels then show empty
                // strings.
                try {
                    defeatStr = defeatList.get(xValue);
                    score = scoreList.get(xValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                llOneData.setVisibility(View.GONE);
                llTwoData.setVisibility(View.VISIBLE);
                tvBeatThan.setText(defeatStr);
                tvTotalGrade.setText(StringUtils.floatTransA(score));
            } else {
                // Single-subject mode shows only the score, taken from scoreList for the current
                // category.
                String score = "";
                try {
                    score = scoreList.get(xValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                llTwoData.setVisibility(View.GONE);
                llOneData.setVisibility(View.VISIBLE);
                tvGrade.setText(StringUtils.floatTransA(score));
            }

        }
    }

    /**
     * @param count    数量
     * @param range    范围
     * @param category 对应点击的分类 0-5
     */
    private void setData(int count, int range, int category) {
        // Sizes the x axis by exam count. Up to 10 exams gives axis maximum 9 and 10 labels, 1 to
        // 10. Larger counts round up to the next multiple of 10 with 11 labels; for example, 15
        // exams gives maximum 20 and labels 1, 3, … 21. A count over 100 matches no branch, so the
        // axis keeps its previous settings.
        if (count <= 10) {
            xAxis.setLabelCount(10, true);
            // 最大值
            xAxis.setAxisMaximum(9);
        } else if (count > 10 && count <= 20) {
            xAxis.setLabelCount(11, true);
            xAxis.setAxisMaximum(20);
        } else if (count > 20 && count <= 30) {
            xAxis.setLabelCount(11, true);
            xAxis.setAxisMaximum(30);
        } else if (count > 30 && count <= 40) {
            xAxis.setLabelCount(11, true);
            xAxis.setAxisMaximum(40);
        } else if (count > 40 && count <= 50) {
            xAxis.setLabelCount(11, true);
            xAxis.setAxisMaximum(50);
        } else if (count > 50 && count <= 60) {
            xAxis.setLabelCount(11, true);
            xAxis.setAxisMaximum(60);
        } else if (count > 60 && count <= 70) {
            xAxis.setLabelCount(11, true);
            xAxis.setAxisMaximum(70);
        } else if (count > 70 && count <= 80) {
            xAxis.setLabelCount(11, true);
            xAxis.setAxisMaximum(80);
        } else if (count > 80 && count <= 90) {
            xAxis.setLabelCount(11, true);
            xAxis.setAxisMaximum(90);
        } else if (count > 90 && count <= 100) {
            xAxis.setLabelCount(11, true);
            xAxis.setAxisMaximum(100);
        }
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        // Rebuilt on each call so that handLongPressed reads the strings of the category now
        // plotted. One entry is added per exam, even an empty one, so indices match x. A category
        // outside 0–5 adds nothing and plots 0.
        scoreList.clear();
        for (int i = 0; i < count; i++) {
            float val1 = 0;
            switch (category) {
                case 0:
                    String score = mockList.get(i).getScore();
                    scoreList.add(score);
                    // Empty scores are kept in scoreList but plotted as 0.
                    if (!TextUtils.isEmpty(score)) {
                        val1 = Float.valueOf(score);
                    }
                    break;
                case 1:
                    String lalognosis_score = mockList.get(i).getLalognosis_score();
                    scoreList.add(lalognosis_score);
                    if (!TextUtils.isEmpty(lalognosis_score)) {
                        val1 = Float.valueOf(lalognosis_score);
                    }
                    break;
                case 2:
                    String logic_score = mockList.get(i).getLogic_score();
                    scoreList.add(logic_score);
                    if (!TextUtils.isEmpty(logic_score)) {
                        val1 = Float.valueOf(logic_score);
                    }
                    break;
                case 3:
                    String commonsense_score = mockList.get(i).getCommonsense_score();
                    scoreList.add(commonsense_score);
                    if (!TextUtils.isEmpty(commonsense_score)) {
                        val1 = Float.valueOf(commonsense_score);
                    }
                    break;
                case 4:
                    String numrelation_score = mockList.get(i).getNumrelation_score();
                    scoreList.add(numrelation_score);
                    if (!TextUtils.isEmpty(numrelation_score)) {
                        val1 = Float.valueOf(numrelation_score);
                    }
                    break;
                case 5:
                    String dataanalysis_score = mockList.get(i).getDataanalysis_score();
                    scoreList.add(dataanalysis_score);
                    if (!TextUtils.isEmpty(dataanalysis_score)) {
                        val1 = Float.valueOf(dataanalysis_score);
                    }
                    break;
            }
            // x is the exam's index, which the chart listener and the pager rely on.
            values1.add(new Entry(i, val1, ""));
        }

        // Defeat strings are kept raw for display. For plotting, the per_cent string is removed
        // and the rest is parsed. A null or unparseable value plots as 0; for example, "85"
        // followed by the per_cent string plots at 85.
        defeatList.clear();
        for (int i = 0; i < count; i++) {
            String defeatStr = mockList.get(i).getDefeat();
            defeatList.add(defeatStr);
            float val2 = 0;
            try {
                val2 = Float.valueOf(defeatStr.replaceAll(getString(R.string.per_cent), ""));
            } catch (Exception e) {
            }
            values2.add(new Entry(i, val2, ""));
        }
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        LineDataSet lineDataSet = new LineDataSet(values1, "");
        // Created even outside total mode, so the field always refers to the newest set.
        winRateSet = new LineDataSet(values2, "");
        // In total mode the defeat-rate set is added first. That makes the data-set count 2, which
        // handLongPressed checks, and puts the score line at index 1.
        if (isTotal) {
            // 击败率
            winRateSet.setColor(getResources().getColor(R.color.ce8bd47));
            winRateSet.setCircleColor(getResources().getColor(R.color.ce8bd47));
            winRateSet.setHighlightLineWidth(1f);
            // 线
            winRateSet.setHighLightColor(getResources().getColor(R.color.tikusdk_color_main));
            winRateSet.setDrawHorizontalHighlightIndicator(false);
            winRateSet.setDrawFilled(true);
            winRateSet.setFillDrawable(getResources().getDrawable(R.drawable.shape_chart_yellow));
            winRateSet.setLineWidth(1.0f);
            winRateSet.setCircleRadius(3.0f);
            winRateSet.setDrawCircleHole(false);
            winRateSet.setFormLineWidth(1f);
            dataSets.add(winRateSet);
        }

        // 成绩
        lineDataSet.setColor(getResources().getColor(R.color.tikusdk_color_main));
        lineDataSet.setCircleColor(getResources().getColor(R.color.tikusdk_color_main));
        lineDataSet.setHighlightLineWidth(1f);
        // 线
        lineDataSet.setHighLightColor(getResources().getColor(R.color.tikusdk_color_main));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.shape_chart_blue));
        lineDataSet.setLineWidth(1.0f);
        lineDataSet.setCircleRadius(3.0f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setFormLineWidth(1f);
        // The score line is always plotted, in both modes.
        dataSets.add(lineDataSet);

        // create a data object with the data sets
        LineData data = new LineData(dataSets);
        // Hides the numbers above the points. Values appear in the text views through
        // handLongPressed instead.
        data.setDrawValues(false);

        // set data
        lcChart.setData(data);
        // Makes the chart recompute its bounds from the new data before the next draw.
        lcChart.notifyDataSetChanged();
    }

    /**
     * 请求无数据
     */
    private void showErrorView(final int ErrorCode) {
        // Builds the empty or error view for the given code. Retry reloads with the default
        // comparison and ignores any stored choice. The other button opens the mock page through
        // TikuSdkManager.
        ViewErrorView parseErrorView = new ViewErrorView(getActivity());
        EmptyViewConfig build = new EmptyViewConfig.Builder().setErrorCode(ErrorCode)
                .setBtnString(R.string.go_to_sign_up)
                .setShowImageId(R.mipmap.tikusdk_mold_test_empty)
                .setOtherEmptyString(R.string.mock_empty)
                .setRetryClickListener(v -> {
                    getMockInfoData(LoginUtils.getLoginUserId(), LoginUtils.getUserExamId(), DEFAULT_IS_POSITION, "");
                }).setMyClickListener(v -> {
                    TikuSdkManager.getInstance().onMokePage(getActivity());
                }).build();
        parseErrorView.setConfig(build);
        // Old error views are removed so that repeated failures do not stack views.
        flEmpty.removeAllViews();
        flEmpty.addView(parseErrorView);
    }

    /**
     * Shows the loading dialog and overlay. Both callbacks hide them before updating the content.
     */
    private void getMockInfoData(String userId, String exam_id, int is_position, String user_position_id) {
        showLoadingDialog();
        flLoading.setVisibility(View.VISIBLE);
        Call<String> mockInfo = getPelvavexApi().getMoldTestResultInfo(userId, exam_id,
                is_position, user_position_id);
        callEnqueue(mockInfo, new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int status, String msg, String obj) {
                dismissLoadingDialog();
                flLoading.setVisibility(View.GONE);
                // Only status 0 with a non-empty body counts as success. Every other outcome shows
                // the empty view with code 4.
                if (0 == status && !TextUtils.isEmpty(obj)) {
                    flEmpty.setVisibility(View.GONE);
                    MockInfoBean mockInfoBean = JsonUtils.fromJson(obj, MockInfoBean.class);
                    if (mockInfoBean != null) {
                        int is_position = mockInfoBean.getIs_position();
                        String item_name = mockInfoBean.getItem_name();
                        // With is_position 0 the label uses the returned item_name, with "考试"
                        // replaced by "考生". Any other value shows a fixed string.
                        if (is_position == 0) {
                            if (!TextUtils.isEmpty(item_name)) {
                                item_name = item_name.replace("考试", "考生");
                                tvContrastiveTerm.setText(item_name);
                            }
                        } else {
                            tvContrastiveTerm.setText(getString(R.string.as_job_info_student));
                        }

                        List<MockBean> mocks = mockInfoBean.getMock();
                        if (!ListUtils.isEmpty(mocks)) {
                            showMockInfoData(mocks);
                        } else {
                            flEmpty.setVisibility(View.VISIBLE);
                            showErrorView(4);
                        }
                        // 成功之后缓存结果
                        BoxStoreManager.getInstance().saveOrUpdateList(MockBean.class, mocks);
                    } else {
                        flEmpty.setVisibility(View.VISIBLE);
                        showErrorView(4);
                    }
                } else {
                    flEmpty.setVisibility(View.VISIBLE);
                    showErrorView(4);
                }

            }

            @Override
            public void onFailed(int status, String msg) {
                // On failure the last cached list is shown if there is one. Otherwise the failure
                // status is passed to the error view.
                super.onFailed(status, msg);
                dismissLoadingDialog();
                flLoading.setVisibility(View.GONE);
                // 获取缓存
                List<MockBean> mockBeans = BoxStoreManager.getInstance().selectAll(MockBean.class);
                if (!ListUtils.isEmpty(mockBeans)) {
                    flEmpty.setVisibility(View.GONE);
                    showMockInfoData(mockBeans);
                } else {
                    flEmpty.setVisibility(View.VISIBLE);
                    showErrorView(status);
                }
            }

        });
    }

    /**
     * Replaces the plotted data with mocks and rebuilds the chart, the pager and the selection.
     * Null entries are skipped for frequencyList but still copied into mockList.
     */
    private void showMockInfoData(List<MockBean> mocks) {
        if (!ListUtils.isEmpty(mockList)) {
            mockList.clear();
        }
        if (!ListUtils.isEmpty(frequencyList)) {
            frequencyList.clear();
        }
        MockBean mockBean;
        for (int i = 0; i < mocks.size(); i++) {
            mockBean = mocks.get(i);
            if (null != mockBean) {
                frequencyList.add(mockBean.getFrequency());
            }
        }
        mockList.addAll(mocks);
        // Newly loaded data is plotted with the currently selected category.
        setData(mockList.size(), 100, selectedCategory);

        // The adapter receives mockList itself, so pages line up with chart x values.
        moldTestResultAdapter = new MoldTestResultAdapter(getChildFragmentManager(), mContext, mockList);
        cpPager.setAdapter(moldTestResultAdapter);
        lcChart.invalidate();
        // Selects the latest exam. When this changes the page, onPageSelected highlights the
        // matching point. With a single exam the page stays 0, so the point is highlighted here.
        cpPager.setCurrentItem(mockList.size() - 1);
        if (mockList.size() == 1) {
            showFistPoint();
        }
    }

    /**
     * Builds one bean per title in the mockClassifyTitle array. Titles must follow the order of
     * the category cases in setData.
     */
    private List<ClassifyListBean> getClassifyList() {
        String[] titles = getResources().getStringArray(R.array.mockClassifyTitle);
        List<ClassifyListBean> classifyList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            ClassifyListBean classifyListBean = new ClassifyListBean();
            classifyListBean.setTitle(titles[i]);
            classifyList.add(classifyListBean);
        }
        return classifyList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any request code is accepted as long as the result is OK and data is present. A missing
        // isPosition extra reads as 0.
        if (Activity.RESULT_OK == resultCode && null != intent) {
            Bundle extras = intent.getExtras();
            int extr_is_position = extras.getInt("isPosition");
            String extr_withObj = extras.getString("userPositionId");
            // Reloads using the comparison chosen on the other screen.
            getMockInfoData(LoginUtils.getLoginUserId(), LoginUtils.getUserExamId(), extr_is_position, extr_withObj);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the stored highlight so it is not applied again after the fragment is gone.
        if (null != lastHlight) {
            lastHlight = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs the trace event each time the page becomes visible, but only once the fragment is
        // attached, because getString needs it.
        if (isVisibleToUser && isAdded()) {
            clickEvent(getString(R.string.data_report_mock_trace));
        }
    }

}
