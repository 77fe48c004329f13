/*
 * Shows a learning-progress report. It first asks the server whether the feature is enabled for
 * the user's exam, and only then loads growth data for the chosen period and identity.
 * checkIsCivil leads through parseData to fetchData and getGrowth, and a successful response is
 * cached in BoxStoreManager so it can be replayed when a later request fails. showGrowthInfoData
 * fills growthList for the module rows and six score lists, and setData turns one of those lists
 * into the line chart in the list header, where the highlighted point drives the grade text. The
 * seek bar, classify tabs, job-type row and retry button each call getGrowth or setData again.
 */
package com.dalrotia.tikulib.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.ClassifyListAdapter;
import com.dalrotia.tikulib.adapters.LearningPathAdapter;
import com.dalrotia.tikulib.base.BaseLazyFragment;
import com.dalrotia.tikulib.beans.GeneralBean;
import com.dalrotia.tikulib.beans.LearnHistoryBean;
import com.dalrotia.tikulib.beans.LogicBean;
import com.dalrotia.tikulib.beans.MeansBean;
import com.dalrotia.tikulib.beans.NumBean;
import com.dalrotia.tikulib.beans.SpeaksBean;
import com.dalrotia.tikulib.beans.TotalBean;
import com.dalrotia.tikulib.beans.datareportlist.ClassifyListBean;
import com.dalrotia.tikulib.beans.datareportlist.DatainfoBean;
import com.dalrotia.tikulib.beans.datareportlist.GrowthInfoBean;
import com.dalrotia.tikulib.beans.datareportlist.LearningPathItem;
import com.dalrotia.tikulib.beans.datareportlist.PreScoreBean;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.http.callback.SimpleCallBackB;
import com.dalrotia.tikulib.manager.BoxStoreManager;
import com.dalrotia.tikulib.sdk.TikuSdkManager;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.Sputils;
import com.dalrotia.tikulib.utils.StringUtils;
import com.dalrotia.tikulib.view.activity.DataContrastActivity;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.LogUtils;

/**
 * Keeps both adapter data and chart state as fields, so any reload replaces them in place and the
 * adapters and chart refresh from the same lists.
 */
@Deprecated
public class LearningPathFragment extends BaseLazyFragment {

    /**
     * Serves as the suffix of the preference key for the saved position id and as the
     * "data_report_flag" extra sent to DataContrastActivity.
     */
    public static final String FROM_LEARN_PATH_FLAG = "learningPath";

    /**
     * Passed by reference to LearningPathAdapter in initListener, so it is cleared and refilled
     * rather than reassigned before notifyDataSetChanged.
     */
    public List<LearningPathItem> growthList = new ArrayList<>();

    /**
     * Per the getGrowth Javadoc, 0 is the ordinary identity; it is always sent together with an
     * empty position id.
     */
    public static final int DEFAULT_IS_POSITION = 0;

    @BindView(R2.id.rv_learning_path_list)
    public RecyclerView rvLearningPathList;
    public LearningPathAdapter learningPathAdapter;

    /**
     * Header of the learning-path list, inflated in initView; the views below are found inside it
     * rather than bound with BindView.
     */
    public View headerView;
    public RecyclerView rvClassifyList;
    public ClassifyListAdapter classifyListAdapter;
    /**
     * Shared with ClassifyListAdapter; its order must match the setData item positions 0 to 5 used
     * by the tab click handler.
     */
    public List<ClassifyListBean> classifyList = new ArrayList<>();
    public TextView tvJobType;
    public LinearLayout llJobType;
    public TextView tvGrade;
    public LineChart lcChart;

    /**
     * Scratch values reused for every datainfo row in showGrowthInfoData, so afterwards they hold
     * the percentages of the last row processed.
     */
    public float studyProgress = 0.0f;

    public float noStudyProgress = 0.0f;

    /**
     * Last highlight the user selected; onNothingSelected restores it so the chart keeps one point
     * highlighted.
     */
    public Highlight lastHlight;

    public LineDataSet scoreSet;
    /**
     * Per-point scratch string in setData; an empty value plots as 0.
     */
    public String score;
    /**
     * Y value of the highlighted point, shown in tvGrade; it keeps its previous value if the
     * highlight matches no entry.
     */
    public float grade;
    public XAxis xAxis;
    /**
     * X-axis labels, one per chart entry; the axis value formatter reads this same list, so it is
     * cleared and refilled in place.
     */
    public List<String> xData = new ArrayList<>();
    /**
     * The six score lists stay null until showGrowthInfoData assigns them from the pre_score bean;
     * the tab click handler picks one by position.
     */
    public List<TotalBean> totalList;
    public List<SpeaksBean> speaksList;
    public List<LogicBean> logicList;
    public List<GeneralBean> generalList;
    public List<NumBean> numList;
    public List<MeansBean> meanList;
    public LayoutInflater mInflater;

    @BindView(R2.id.isb_bar)
    public IndicatorSeekBar isbBar;

    @BindView(R2.id.error_view)
    public ViewErrorView errorView;

    /**
     * 查询是否开启公务员
     */
    private void checkIsCivil() {
        // The response is handled in parseData; a request failure shows the not-available view
        // instead of the list.
        Call<String> call = getPelvavexApi().checkIfCivil(LoginUtils.getUserExamId());
        callEnqueue(call, new SimpleCallBackB() {
            @Override
            public void onSuccess(String resposeString) {
                parseData(resposeString);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                super.onFailed(errorCode, errorMsg);
                canNotUseHint();
            }
        });
    }

    /**
     * 获取数据
     */
    private void fetchData() {
        //填充分类列表Tab
        classifyList.clear();
        // Tabs come from the learnPathClassifyTitle string array and are rebuilt on each call.
        classifyList.addAll(getClassifyList());
        classifyListAdapter.notifyDataSetChanged();
        //根据本地数据展示tab
        String dataValue = Sputils.getString("0", "");
        String flgStr = "0";
        // The saved position id is stored per user and exam; for example, user "u1" and exam "e2"
        // read "u1_e2_learningPath". A value of -1 means none is saved, so the request goes out as
        // the ordinary identity with an empty id; otherwise it uses is_position 1 and the id as a
        // string.
        int historyFlg = Sputils.getInt(LoginUtils.getLoginUserId() + "_" +  LoginUtils.getUserExamId() + "_" + FROM_LEARN_PATH_FLAG, -1);
        if (-1 != historyFlg) {
            getGrowth(LoginUtils.getLoginUserId(), (TextUtils.isEmpty(dataValue)) ? flgStr : dataValue,  LoginUtils.getUserExamId(), 1, String.valueOf(historyFlg));
        } else {
            getGrowth(LoginUtils.getLoginUserId(), (TextUtils.isEmpty(dataValue)) ? flgStr : dataValue, LoginUtils.getUserExamId(), DEFAULT_IS_POSITION, "");
        }
    }

    /**
     * Builds one bean per title, in array order, with only the title set.
     */
    private List<ClassifyListBean> getClassifyList() {
        String[] modules = getResources().getStringArray(R.array.learnPathClassifyTitle);
        List<ClassifyListBean> classifyList = new ArrayList<>();
        for (int index = 0; index < modules.length; index++) {
            ClassifyListBean classifyListBean = new ClassifyListBean();
            classifyListBean.setTitle(modules[index]);

            classifyList.add(classifyListBean);
        }
        return classifyList;
    }

    /**
     * is_position ： 0普通身份   1职位身份
     * user_position_id ：职位id
     */
    private void getGrowth(String user_id, String post_mode, String exam_id, int is_position, String user_position_id) {
        //加载中提示 正在加载...
        showLoadingDialog();
        Call<String> call = getPelvavexApi().getLearningPathInfo(user_id, post_mode, exam_id, is_position, user_position_id);
        callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String response) {
                //关闭加载中提示
                LogUtils.debug(response);
                // The loading dialog is closed in both callbacks before any view update.
                dismissLoadingDialog();

                // Only a zero code with a non-empty body is cached and parsed; anything else shows
                // the error view with code 1.
                if (code == 0 && !TextUtils.isEmpty(response)) {
                    LearnHistoryBean learnHistoryBean = new LearnHistoryBean();
                    learnHistoryBean.setResposeData(response);
                    //将加载数据进行存储
                    BoxStoreManager.getInstance().saveOrUpdate(LearnHistoryBean.class, learnHistoryBean);

                    GrowthInfoBean learningPathInfoBean = JsonUtils.fromJson(response, GrowthInfoBean.class);
                    if (learningPathInfoBean != null) {
                        int is_position = learningPathInfoBean.getIs_position();
                        String item_name = learningPathInfoBean.getItem_name();
                        // For the ordinary identity, the server's item name is shown with "考试"
                        // replaced by "考生"; for a position identity, a fixed string is shown
                        // instead. An empty item name leaves the previous text in place.
                        if (is_position == 0) {
                            if (!TextUtils.isEmpty(item_name)) {
                                tvJobType.setText(item_name.replace("考试", "考生"));
                            }
                        } else {
                            tvJobType.setText(getString(R.string.as_job_info_student));
                        }

                        PreScoreBean pre_score = learningPathInfoBean.getPre_score();
                        List<DatainfoBean> datainfo = learningPathInfoBean.getDatainfo();
                        // The chart and list are redrawn only when both the score bean and a
                        // non-empty datainfo list are present; otherwise the previous data stays
                        // on screen.
                        if (pre_score != null && !ListUtils.isEmpty(datainfo)) {
                            showGrowthInfoData(pre_score, datainfo);
                        }
                    } else {
                        // A body that does not map to GrowthInfoBean shows the error view with
                        // code 3.
                        showErrorView(3);
                    }
                } else {
                    showErrorView(1);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                super.onFailed(errorCode, errorMsg);
                //关闭加载中提示
                dismissLoadingDialog();
                // Falls back to the cached response from the last successful load; the error view
                // with the failure code appears only when nothing usable is cached.
                LearnHistoryBean learnHistoryBean = BoxStoreManager.getInstance().queryObject(LearnHistoryBean.class);
                if (learnHistoryBean != null && !TextUtils.isEmpty(learnHistoryBean.getResposeData())) {
                    String responseData = learnHistoryBean.getResposeData();
                    GrowthInfoBean learingPathBean = JsonUtils.fromJson(responseData, GrowthInfoBean.class);
                    if (learingPathBean != null) {
                        PreScoreBean pre_score = learingPathBean.getPre_score();
                        List<DatainfoBean> datainfo = learingPathBean.getDatainfo();
                        if (pre_score != null && !ListUtils.isEmpty(datainfo)) {
                            showGrowthInfoData(pre_score, datainfo);
                        }
                    }
                } else {
                    showErrorView(errorCode);
                }
            }
        });
    }

    /**
     * Finds the entry in the first data set whose index equals the highlight's x and shows its y
     * value in tvGrade. setData creates entries with x equal to their index, so a highlight at x
     * 2.0 reads the third entry. A null highlight or an empty chart leaves the text unchanged.
     */
    private void handLongPressed(Highlight highlight) {
        List<ILineDataSet> sets = lcChart.getLineData().getDataSets();
        LineDataSet lineDataSet = null;

        if (highlight != null) {
            int xIndex = (int) highlight.getX();
            List<Entry> yVals1 = null;
            if (!ListUtils.isEmpty(sets)) {
                lineDataSet = (LineDataSet) sets.get(0);
                yVals1 = lineDataSet.getValues();
                for (int i = 0; i < yVals1.size(); i++) {
                    Entry ss = yVals1.get(i);
                    if (xIndex == i) {
                        grade = ss.getY();
                    }
                }
                tvGrade.setText(StringUtils.floatTrans(grade));
            }
        }
    }

    /**
     * Reloads with the period value from the seek bar, using the same saved-position rule as
     * fetchData. It then resets the selected tab to 0, matching showGrowthInfoData, which draws
     * the total list first.
     */
    private void loadHistoryData(String string) {
        int historyFlg = Sputils.getInt(LoginUtils.getLoginUserId() + "_" +  LoginUtils.getUserExamId() + "_" + FROM_LEARN_PATH_FLAG, -1);
        if (-1 != historyFlg) {
            getGrowth(LoginUtils.getLoginUserId(), string,  LoginUtils.getUserExamId(), 1, String.valueOf(historyFlg));
        } else {
            getGrowth(LoginUtils.getLoginUserId(), string,  LoginUtils.getUserExamId(), DEFAULT_IS_POSITION, "");
        }
        classifyListAdapter.setItemSel(0);
        classifyListAdapter.notifyDataSetChanged();
    }

    /**
     * The list and seek bar are shown and fetchData starts only when retcode is 0 and is_civil is
     * 1; every other outcome goes to canNotUseHint.
     */
    private void parseData(String reponse) {
        try {
            JSONObject dataJson = new JSONObject(reponse);
            // A missing key or malformed JSON lands in the catch and shows the "not available"
            // view, as does a nonzero retcode.
            int retcode = (int) dataJson.get("retcode");
            int is_civil = (int) dataJson.get("is_civil");
            if (retcode == 0) {
                if (1 == is_civil) {
                    rvLearningPathList.setVisibility(View.VISIBLE);
                    isbBar.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                    fetchData();
                } else {
                    canNotUseHint();
                }

            } else {
                canNotUseHint();
            }
        } catch (JSONException e) {
            canNotUseHint();
        }
    }

    /**
     * Rebuilds the chart from one score list chosen by itemPos: 0 total, 1 speaks, 2 num, 3 logic,
     * 4 means, 5 general. It adds one entry per item, with x set to the item's index and its name
     * as the axis label, so count must not exceed that list's size.
     */
    private void setData(int count, int range, int itemPos) {
        ArrayList<Entry> values = new ArrayList<>();
        // xData is cleared in place because the axis formatter reads this list.
        if (!ListUtils.isEmpty(xData)) {
            xData.clear();
        }
        for (int i = 0; i < count; i++) {
            switch (itemPos) {
                case 0:
                    score = totalList.get(i).getPre_score();
                    String name0 = totalList.get(i).getName();
                    xData.add(name0);
                    break;
                case 1:
                    score = speaksList.get(i).getPre_score();
                    String name1 = speaksList.get(i).getName();
                    xData.add(name1);
                    break;
                case 2:
                    score = numList.get(i).getPre_score();
                    String name2 = numList.get(i).getName();
                    xData.add(name2);
                    break;
                case 3:
                    score = logicList.get(i).getPre_score();
                    String name3 = logicList.get(i).getName();
                    xData.add(name3);
                    break;
                case 4:
                    score = meanList.get(i).getPre_score();
                    String name4 = meanList.get(i).getName();
                    xData.add(name4);
                    break;
                case 5:
                    score = generalList.get(i).getPre_score();
                    String name5 = generalList.get(i).getName();
                    xData.add(name5);
                    break;
            }

            // Score strings are parsed as floats; for example, "72.5" plots at 72.5, and an empty
            // string plots at 0.
            float val = TextUtils.isEmpty(score) ? 0 : Float.parseFloat(score);
            values.add(new Entry(i, val, ""));
        }
        LogUtils.debug(xData.size() + "");
        LogUtils.debug(values.size() + "");
        // 设置x轴标签数量
        xAxis.setLabelCount(xData.size(), true);

        // A new data set replaces the old one on every call; its label is empty because the legend
        // is disabled.
        scoreSet = new LineDataSet(values, "");

        scoreSet.setDrawIcons(false);

        scoreSet.setColor(getResources().getColor(R.color.tikusdk_color_main));
        scoreSet.setCircleColor(getResources().getColor(R.color.tikusdk_color_main));

        scoreSet.setLineWidth(1f);
        scoreSet.setHighlightLineWidth(1f);
        scoreSet.setDrawHorizontalHighlightIndicator(false);
        scoreSet.setCircleRadius(3f);

        scoreSet.setDrawCircleHole(false);

        scoreSet.setValueTextSize(12f);
        scoreSet.setHighLightColor(getResources().getColor(R.color.tikusdk_color_main));

        scoreSet.setFillDrawable(getResources().getDrawable(R.drawable.shape_chart_blue));
        scoreSet.setDrawFilled(true);
        scoreSet.setFormLineWidth(1f);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(scoreSet);

        LineData data = new LineData(dataSets);
        // Point values are not drawn on the chart; the selected value appears only in tvGrade.
        data.setDrawValues(false);
        // set data
        lcChart.setData(data);
        lcChart.notifyDataSetChanged();
        // After each redraw, the first point is highlighted and its score is shown.
        showFistPoint();

    }

    /**
     * 空页面
     */
    private void showErrorView(int errorCode) {
        // A new view is built on each call and set as the adapter's empty view, replacing the
        // blank placeholder from initListener. Retry reloads with the stored period but always as
        // the ordinary identity with no position id. The button opens the mock page through
        // TikuSdkManager.
        ViewErrorView mErrorView = new ViewErrorView(getActivity());
        mErrorView.setConfig(new EmptyViewConfig.Builder()
                .setOtherEmptyString(R.string.mock_empty)
                .setShowImageId(R.mipmap.tikusdk_mold_test_empty)
                .setErrorCode(errorCode)
                .setBtnString(R.string.go_to_sign_up)
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String dataValue = Sputils.getString("0", "");
                        String flgStr = "0";
                        getGrowth(LoginUtils.getLoginUserId(), (TextUtils.isEmpty(dataValue)) ? flgStr : dataValue, LoginUtils.getUserExamId(), DEFAULT_IS_POSITION, "");
                    }
                })
                .setMyClickListener(view -> TikuSdkManager.getInstance().onMokePage(getActivity()))
                .build());
        learningPathAdapter.setEmptyView(mErrorView);
    }

    /**
     * 首次进入默认高亮
     */
    private void showFistPoint() {

        /**
         * 默认高亮
         */
        List<ILineDataSet> sets = lcChart.getLineData().getDataSets();

        if (null != sets && sets.size() > 0) {
            // Targets x 0, the first point, in data set 0; handLongPressed then reads that entry's
            // score, so tvGrade matches the highlight.
            Highlight h = new Highlight(0f, 20f, 0);

            if (lcChart != null) {
                lcChart.highlightValue(h);
            }
            handLongPressed(h);
        }
    }

    /**
     * 显示成长分析数据
     */
    private void showGrowthInfoData(PreScoreBean pre_score, List<DatainfoBean> datainfo) {
        // Each non-null datainfo row becomes one list item holding its title, both counts and the
        // integer percentages; null rows are skipped.
        if (!ListUtils.isEmpty(growthList)) {
            growthList.clear();
        }
        for (DatainfoBean data : datainfo) {
            if (data != null) {
                String name = data.getName();
                int userNum = data.getUser();
                int totalNum = data.getTotal();
                if (totalNum != 0) {
                    // Splits 100 between learned and unlearned counts, e.g. user 1 and total 2
                    // give 33.33 and 66.67, stored as 33 and 66 after the int casts. When totalNum
                    // is 0 both progress values are set to 0.
                    studyProgress = (float) (100 * userNum) / (userNum + totalNum);
                    noStudyProgress = (float) (100 * totalNum) / (userNum + totalNum);
                } else {
                    studyProgress = 0.0f;
                    noStudyProgress = 0.0f;
                }
                LearningPathItem learningPathItem = new LearningPathItem();
                learningPathItem.setTitle(name);
                learningPathItem.setTotalNum(totalNum);
                learningPathItem.setStudyProgress((int) studyProgress);
                learningPathItem.setNoStudyProgress((int) noStudyProgress);
                learningPathItem.setUserNum(userNum);

                growthList.add(learningPathItem);
            }
        }

        // The six score lists are replaced only when a score bean is given; both callers have
        // already checked that it is non-null.
        if (pre_score != null) {
            totalList = pre_score.getTotal();
            speaksList = pre_score.getSpeaks();
            logicList = pre_score.getLogic();
            generalList = pre_score.getGeneral();
            numList = pre_score.getNum();
            meanList = pre_score.getMeans();
        }

        learningPathAdapter.notifyDataSetChanged();
        // Always starts on the total scores, matching tab 0.
        setData(totalList.size(),100,0);
    }

    /**
     * 暂不可用
     */
    public void canNotUseHint(){
        // Hides the list and seek bar and shows the separate errorView with the not-available
        // text, the reverse of parseData's success branch.
        rvLearningPathList.setVisibility(View.GONE);
        isbBar.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        EmptyViewConfig emptyViewConfig = new EmptyViewConfig.Builder()
                .setEmptyString(R.string.data_report_not_available_desc2)
                .setShowImageId(R.mipmap.ic_evaluate_exam_list_empty)
                .build();
        errorView.setConfig(emptyViewConfig);
    }

    //    =====================================
    //    重写LazyFragment的父类相关方法
    //    =====================================
    @Override
    public int getLayout() {
        return R.layout.fragment_learning_path;
    }

    @Override
    public void initData() {//首次检查是否开启公务员
        checkIsCivil();
    }

    /**
     * Sets up the adapters, seek bar, job-type row and chart; it uses rvClassifyList, llJobType
     * and lcChart from the header, so initView must have run first.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        rvLearningPathList.setLayoutManager(new LinearLayoutManager(mContext));
        learningPathAdapter = new LearningPathAdapter(growthList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvClassifyList.setLayoutManager(layoutManager);
        classifyListAdapter = new ClassifyListAdapter(classifyList);
        rvClassifyList.setAdapter(classifyListAdapter);
        // Each tab position maps to the same itemPos in setData, after which the chart is animated
        // and redrawn.
        classifyListAdapter.setOnItemClickListener((adapter, view, position) -> {
            classifyListAdapter.setItemSel(position);
            switch (position) {
                case 0:
                    setData(totalList.size(), 100,0);
                    break;
                case 1:
                    setData(speaksList.size(), 100, 1);
                    break;
                case 2:
                    setData(numList.size(), 100, 2);
                    break;
                case 3:
                    setData(logicList.size(), 100, 3);
                    break;
                case 4:
                    setData(meanList.size(), 100, 4);
                    break;
                case 5:
                    setData(generalList.size(), 100, 5);
                    break;
            }

            //动画使表显示动画样式
            lcChart.animateX(2000);
            // 需要刷新图表样式
            lcChart.invalidate();
        });
        // The header holding the chart and tabs sits above the module rows; a blank empty view
        // stands in until showErrorView sets a real one.
        learningPathAdapter.addHeaderView(headerView);
        learningPathAdapter.setEmptyView(new View(getActivity()));
        rvLearningPathList.setAdapter(learningPathAdapter);


        // The thumb starts at the far end. Positions 0 to 3 save "3", "2", "1" and "0" under the
        // "0" key and reload with that same value as post mode.
        isbBar.setProgress(100);
        isbBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                switch (seekParams.thumbPosition){
                    case 0:
                        clickEvent(getString(R.string.learn_history));
                        Sputils.saveString("0","3");
                        loadHistoryData("3");
                        break;
                    case 1:
                        clickEvent(getString(R.string.learn_three_history));
                        Sputils.saveString("0","2");
                        loadHistoryData("2");
                        break;
                    case 2:
                        clickEvent(getString(R.string.learn_month_history));
                        Sputils.saveString("0","1");
                        loadHistoryData("1");
                        break;
                    case 3:
                        clickEvent(getString(R.string.learn_week_history));
                        Sputils.saveString("0","0");
                        loadHistoryData("0");
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

            }
        });
        // Opens DataContrastActivity with request code 100; its result comes back in
        // onActivityResult.
        llJobType.setOnClickListener(view -> {
            Intent dataSetActivity = new Intent(mContext, DataContrastActivity.class);
            dataSetActivity.putExtra("data_report_flag", FROM_LEARN_PATH_FLAG);
            startActivityForResult(dataSetActivity, 100);
        });


        lcChart.setDrawGridBackground(false);
        lcChart.getDescription().setEnabled(false);
        lcChart.setTouchEnabled(true);
        // Dragging and scaling are off while touch stays on, so taps only select points.
        lcChart.setDragEnabled(false);
        lcChart.setScaleEnabled(false);
        lcChart.animateX(200);

        // topAxis and xAxis are the same chart axis object; labels are drawn below the chart.
        XAxis topAxis = lcChart.getXAxis();
        topAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Y轴
        YAxis leftAxis = lcChart.getAxisLeft();

        xAxis = lcChart.getXAxis();
        // x轴标签取自xData中对应的名称
        xAxis.setValueFormatter((value, axis) -> {
            // The label index wraps with the modulo; for example, value 7 with 6 labels reads
            // xData[1].
            return xData.get((int) value % xData.size());
        });

        leftAxis.removeAllLimitLines();

        // The Y range is fixed at 0 to 100 whatever the data.
        leftAxis.setAxisMaximum(100f);//设置图表的最大值
        leftAxis.setAxisMinimum(0f);//设置图表的最小值
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);

        lcChart.getAxisRight().setEnabled(false);
        lcChart.animateX(2000);

        lcChart.getLegend().setEnabled(false);

        //设置选中监听
        lcChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            //选中回调
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Stored so that onNothingSelected can re-highlight it when a tap clears the
                // selection.
                lastHlight = h;
                handLongPressed(h);
            }

            //没选中
            @Override
            public void onNothingSelected() {
                if (lastHlight != null){
                    if (lcChart != null) {
                        lcChart.highlightValue(lastHlight);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        mInflater = LayoutInflater.from(mContext);
        headerView = mInflater.inflate(R.layout.layout_learning_path_header, null);
        tvJobType = headerView.findViewById(R.id.tv_job_type);
        llJobType = headerView.findViewById(R.id.ll_job_type);
        tvGrade = headerView.findViewById(R.id.tv_grade);
        rvClassifyList = headerView.findViewById(R.id.rv_classify_list);
        lcChart = headerView.findViewById(R.id.lc_chart);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK with data reloads, whatever the request code. The reload uses the
        // isPosition and userPositionId extras together with the stored period.
        if (Activity.RESULT_OK == resultCode) {
            if (data != null) {
                Bundle mBundle = data.getExtras();
                int is_position = mBundle.getInt("isPosition");
                String user_position_id = mBundle.getString("userPositionId");
                String dataValue = Sputils.getString("0", "");
                String flgStr = "0";
                getGrowth(LoginUtils.getLoginUserId(), (TextUtils.isEmpty(dataValue)) ? flgStr : dataValue, LoginUtils.getUserExamId(), is_position, user_position_id);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the period value so the next load starts again from "0".
        Sputils.remove("0");

        // 降低内存消耗
        if (lastHlight != null){
            lastHlight = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when visible and attached, because getString needs the fragment added to an
        // activity.
        if (isVisibleToUser && isAdded()) {
            //判断Fragment为可视状态时自己的逻辑
            clickEvent(getString(R.string.data_report_umeng_learning_path));
        }

    }

}
