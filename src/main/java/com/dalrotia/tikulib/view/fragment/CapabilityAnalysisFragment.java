/*
 * Shows a user's results per ability for an exam as a radar chart plus an expandable three-level
 * list, inside a RecyclerView that has a header. Loading first asks the server whether the exam
 * supports this report (checkIsCivil, then parseData). Only a reply with retcode 0 and is_civil 1
 * goes on to fetchData; a failed call, a nonzero retcode, another is_civil value or a JSON error
 * shows the not-available hint. parseAbilityData fills abilityItemList and
 * capabilityAnalysisItemFirsts, which the adapter and the chart's axis labels share, and setData
 * then draws the chart from that same list. Successful replies are cached with a key so a later
 * failed request can replay them, and a comparison picked in DataContrastActivity triggers a new
 * request through onActivityResult.
 */
package com.dalrotia.tikulib.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.CapabilityAnalysisListAdapter;
import com.dalrotia.tikulib.base.BaseLazyFragment;
import com.dalrotia.tikulib.beans.datareportlist.AbilityBean;
import com.dalrotia.tikulib.beans.datareportlist.AbilityInfoBean;
import com.dalrotia.tikulib.beans.datareportlist.AbilityTableBean;
import com.dalrotia.tikulib.beans.datareportlist.CapabilityAnalysisItemFirst;
import com.dalrotia.tikulib.beans.datareportlist.CapabilityAnalysisItemSecond;
import com.dalrotia.tikulib.beans.datareportlist.CapabilityAnalysisItemThrred;
import com.dalrotia.tikulib.beans.datareportlist.ChildrenBean;
import com.dalrotia.tikulib.beans.datareportlist.RankBean;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.http.callback.SimpleCallBackB;
import com.dalrotia.tikulib.manager.BoxStoreManager;
import com.dalrotia.tikulib.sdk.TikuSdkManager;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.NumberUtil;
import com.dalrotia.tikulib.utils.Sputils;
import com.dalrotia.tikulib.view.activity.DataContrastActivity;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.LogUtils2;

@Deprecated
public class CapabilityAnalysisFragment  extends BaseLazyFragment{
    /**
     * Used in three places: as the extra telling DataContrastActivity where it was opened from, as
     * the suffix of the stored position key, and as the prefix of the cache-key preference.
     */
    public static final String FROM_CAPABILITY_FLAG = "capability";
    /**
     * Sent as isPosition whenever no stored position is used, always together with an empty
     * position id.
     */
    public static final int DEFAULT_IS_POSITION = 0;
    public TextView tvAbilityScore;
    public RelativeLayout rlHasScore;
    public RelativeLayout rlCannotBeCalculated;
    /**
     * Rows handed to the adapter; showAbiltityData refills it with CapabilityAnalysisItemFirst
     * objects, which setData casts back to read their progress values.
     */
    public ArrayList<MultiItemEntity> abilityItemList=new ArrayList<>();
    public TextView tvData;
    /**
     * Scratch value: the correct-answer percentage of whichever ability showAbiltityData processed
     * last.
     */
    public float totalProgressNum=0;
    public RadarChart rcChart;
    public CapabilityAnalysisListAdapter expandableItemDataReportAdapter;
    public View headerView;
    public LayoutInflater mInflater;
    public TextView tvJobType;
    public LinearLayout llJobType;

    /**
     * Holds the same top-level objects as abilityItemList, in the same order, so the x-axis
     * formatter can look up a title by entry index.
     */
    public List<CapabilityAnalysisItemFirst> capabilityAnalysisItemFirsts=new ArrayList<>();
    @BindView(R2.id.error_view)
    public ViewErrorView errorView;
    @BindView(R2.id.rv_special_list)
    public RecyclerView rvSpecialList;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isAdded()) {
            clickEvent(getString(R.string.data_report_ability));
        }
    }
    @Override
    public int getLayout() {
        return R.layout.fragment_capability_analysis;
    }

    @Override
    public void initView() {

        // The header is inflated without a parent so the adapter can take it in initListener.
        // initListener and chartBanding read the views looked up here, so this method must run
        // before them.
        mInflater=LayoutInflater.from(mContext);
        headerView = mInflater.inflate(R.layout.layout_capability_analysis_header, null);

        tvAbilityScore = headerView.findViewById(R.id.tv_ability_score);
        rlHasScore = headerView.findViewById(R.id.rl_has_score);
        rlCannotBeCalculated = headerView.findViewById(R.id.rl_cannot_be_calculated);
        tvData = headerView.findViewById(R.id.tv_data);
        rcChart = headerView.findViewById(R.id.rc_chart);
        tvJobType = headerView.findViewById(R.id.tv_job_type);
        llJobType = headerView.findViewById(R.id.ll_job_type);

    }

    @Override
    public void initData() {
        // Loading begins with the eligibility check, not with the report request itself.
        checkIsCivil();
    }

    @Override
    public void initListener() {
        // The adapter holds the shared abilityItemList, so refills of that list appear after
        // notifyDataSetChanged.
        expandableItemDataReportAdapter = new CapabilityAnalysisListAdapter(abilityItemList);
        expandableItemDataReportAdapter.addHeaderView(headerView);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        rvSpecialList.setLayoutManager(layoutManager);
        View view=new View(getActivity());
        // A blank placeholder stays as the empty view until showErrorView installs a real error
        // view.
        expandableItemDataReportAdapter.setEmptyView(view);
        rvSpecialList.setAdapter(expandableItemDataReportAdapter);

        // The text itself is disabled and clicks go to its container, which opens the comparison
        // picker; the picker's reply is handled in onActivityResult.
        tvJobType.setEnabled(false);
        llJobType.setOnClickListener(v -> {
            Intent intent=new Intent(mContext, DataContrastActivity.class);
            intent.putExtra("data_report_flag",FROM_CAPABILITY_FLAG);
            startActivityForResult(intent,100);
        });
        // The chart is styled once here; data arrives later through setData.
        chartBanding();
    }


    /**
     * One-time radar chart styling. The y axis is fixed to 0..100 with six forced labels, giving
     * 0, 20, 40, 60, 80 and 100, which fits the percentage values plotted.
     */
    private void chartBanding() {
        rcChart.getDescription().setEnabled(false);
        rcChart.getViewPortHandler().setZoom(0,0);

        rcChart.setWebLineWidth(1f);
        rcChart.setWebColor(Color.LTGRAY);
        rcChart.setWebLineWidthInner(1f);
        rcChart.setWebColorInner(Color.LTGRAY);
        rcChart.setWebAlpha(100);
        rcChart.setRotationEnabled(false);

        rcChart.animateXY(1400, 1400, Easing.EasingOption.EaseInOutQuad, Easing.EasingOption.EaseInOutQuad);
        XAxis xAxis = rcChart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setTextColor(getResources().getColor(R.color.c424661));
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        xAxis.setAxisMinValue(1f);
        // Each axis value is an entry index, and taking it modulo the list size maps it to an
        // ability, so value 7 with 5 abilities gives index 2. An empty title is shown as a single
        // space.
        xAxis.setValueFormatter((value, axis) -> {
            String title=capabilityAnalysisItemFirsts.get((int)value%capabilityAnalysisItemFirsts.size()).getTitle();
            return TextUtils.isEmpty(title)?" ":title;
        });
        // This later call is the one in effect and replaces the x-axis text color set above.
        xAxis.setTextColor(getResources().getColor(R.color.c2a2e3d));

        YAxis yAxis = rcChart.getYAxis();
        yAxis.setLabelCount(6, true);
        yAxis.setTextSize(10f);
        yAxis.setTextColor(getResources().getColor(R.color.c2a2e3d));
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(100f);
        yAxis.setDrawLabels(true);
        Legend l = rcChart.getLegend();
        l.setEnabled(false);
    }




    private void checkIsCivil() {
        // The only argument is the exam id; the raw JSON reply is handled by parseData.
        Call<String> call = getPelvavexApi().checkIfCivil(LoginUtils.getUserExamId());
        callEnqueue(call, new SimpleCallBackB(){
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                super.onFailed(errorCode, errorMsg);
                canNotUseHint();
            }

            @Override
            public void onSuccess(String result) {
                parseData(result);

            }
        });
    }

    private void parseData(String result) {
        try {
            // Both retcode and is_civil must be present, because a missing key throws
            // JSONException and leads to the not-available hint.
            JSONObject jsonObject = new JSONObject(result);
            int retcode = (Integer) jsonObject.get("retcode");
            int isCivil = (Integer) jsonObject.get("is_civil");
            if (retcode == 0) {
                if (1 == isCivil) {
                    // The list is shown and the hint hidden before the fetch, so a later fetch
                    // failure appears as the adapter's empty view rather than as this hint.
                    rvSpecialList.setVisibility(View.VISIBLE);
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

    private void fetchData() {
        // a stored position id (or -1 if none) selects which comparison to request
        final int position = Sputils.getInt(LoginUtils.getLoginUserId() + "_" + LoginUtils.getUserExamId() + "_" + FROM_CAPABILITY_FLAG, -1);
        // A stored id is sent as a string with isPosition 1, so a stored 42 requests (user, exam,
        // 1, "42").
        if (-1 != position) {
            getAbiltyInfo(LoginUtils.getLoginUserId(), LoginUtils.getUserExamId(), 1, String.valueOf(position));
        } else {
            getAbiltyInfo(LoginUtils.getLoginUserId(), LoginUtils.getUserExamId(), DEFAULT_IS_POSITION,"");
        }
    }

    /**
     * Shows the loading dialog and requests the report for the given comparison; both callbacks
     * dismiss the dialog. A good reply is cached together with its key before it is parsed.
     */
    private void getAbiltyInfo(String user_id, String exam_id, int isPosition, String position_id) {
        showLoadingDialog("");
        // The single cached reply is kept with the user, exam and comparison it was fetched for.
        final String cacheKey = user_id + "_" + exam_id + "_" + isPosition + "_" + position_id;
        // The key is built before the call so both callbacks can use it. For example user u1, exam
        // 7 and position 42 give u1_7_1_42, and the default comparison gives u1_7_0_ with nothing
        // after the last underscore.
        Call<String> call = getPelvavexApi().getCapabilityAnalysisInfo(user_id, exam_id, isPosition, position_id);
        callEnqueue(call, new SimpleCallBackA(){
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                super.onFailed(errorCode, errorMsg);
                dismissLoadingDialog();
                // On failure the last cached response is replayed when it was fetched for this
                // same user, exam and comparison. Otherwise the error view appears.
                AbilityTableBean abilityTableBean = BoxStoreManager.getInstance().queryObject(AbilityTableBean.class);
                // If the key matches but the stored reply is empty, nothing is parsed and no error
                // view is set either.
                if (abilityTableBean!=null&&cacheKey.equals(Sputils.getString(FROM_CAPABILITY_FLAG + "_cache_key", ""))){
                    String abilityData = abilityTableBean.getAbilityData();
                    if (!TextUtils.isEmpty(abilityData)){
                        parseAbilityData(abilityData);
                    }
                }else {
                    showErrorView(errorCode);
                }

            }

            @Override
            public void onSuccess(Call<String> call, int errorCode, String errorMsg, String result) {
                LogUtils2.info(result);
                dismissLoadingDialog();
                // A reply with a nonzero errorCode or an empty body shows error code 1. Only a
                // nonempty reply with errorCode 0 is cached.
                if (errorCode==0&&!TextUtils.isEmpty(result)){

                    AbilityTableBean abilityTableBean=new AbilityTableBean();
                    abilityTableBean.setAbilityData(result);
                    // The reply and its key are stored before parsing, so the cache is updated
                    // even when parseAbilityData then rejects the reply.
                    BoxStoreManager.getInstance().saveOrUpdate(AbilityTableBean.class, abilityTableBean);
                    Sputils.saveString(FROM_CAPABILITY_FLAG + "_cache_key", cacheKey);
                    parseAbilityData(result);
                }else {
                    showErrorView(1);
                }
            }
        });


    }

    /**
     * The reply is accepted only if it parses and has both a rank and a nonempty ability list;
     * otherwise error code 3 is shown. The list is rebuilt before the chart because setData reads
     * abilityItemList.
     */
    private void parseAbilityData(String result) {
        AbilityInfoBean abilityInfoBean=JsonUtils.fromJson(result, AbilityInfoBean.class);
        RankBean rankBean=abilityInfoBean!=null?abilityInfoBean.getRank():null;
        List<AbilityBean> abilityBeans=abilityInfoBean!=null?abilityInfoBean.getAbility():null;
        if (abilityInfoBean!=null&&rankBean!=null&&!ListUtils.isEmpty(abilityBeans)) {
            showAbiltityData(abilityInfoBean, rankBean, abilityBeans);
            setData();
        }else {
            showErrorView(3);
        }
    }

    /**
     * Builds two series from the top-level items in list order, one entry per ability: the user's
     * progress and the computed correct-answer percentage. List order also gives the entry indexes
     * that the axis formatter maps back to titles.
     */
    private void setData() {
        ArrayList<RadarEntry> entries1 = new ArrayList<>();
        ArrayList<RadarEntry> entries2 = new ArrayList<>();
        if (!ListUtils.isEmpty(entries1)){
            entries1.clear();
            entries2.clear();
        }
        for (int i = 0; i < abilityItemList.size(); i++) {
            float userProgress=((CapabilityAnalysisItemFirst) abilityItemList.get(i)).getUserProgress();
            LogUtils2.debug(""+userProgress);
            entries1.add(new RadarEntry(userProgress));
            float totalProgress=((CapabilityAnalysisItemFirst) abilityItemList.get(i)).getTotalProgress();
            LogUtils2.info(""+totalProgress);
            entries2.add(new RadarEntry(totalProgress));
        }

        // set1 holds the user's progress values.
        RadarDataSet set1 = new RadarDataSet(entries1, "");
        set1.setColor(getResources().getColor(R.color.c91BBF8));
        set1.setFillColor(getResources().getColor(R.color.c91BBF8));
        set1.setDrawFilled(true);
        set1.setFillAlpha(180);
        set1.setLineWidth(2f);
        set1.setDrawValues(true);
        set1.setDrawHighlightCircleEnabled(false);
        set1.setDrawHighlightIndicators(false);

        // set2 holds the correct-answer percentages worked out in showAbiltityData.
        RadarDataSet set2 = new RadarDataSet(entries2, "");
        set2.setColor(getResources().getColor(R.color.ceaba39));
        set2.setFillColor(getResources().getColor(R.color.ceaba39));
        set2.setDrawFilled(true);
        set2.setFillAlpha(180);
        set2.setLineWidth(2f);

        set2.setDrawHighlightCircleEnabled(false);
        set2.setDrawHighlightIndicators(false);

        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        if (!ListUtils.isEmpty(sets)){
            sets.clear();
        }
        // set2 is added first so that set1, the user's series, is drawn over it.
        sets.add(set2);
        sets.add(set1);

        RadarData data = new RadarData(sets);
        data.setValueTextSize(8f);
        // RadarData applies this to every data set, so it turns off the values that set1 enabled
        // earlier.
        data.setDrawValues(false);
        data.setValueTextColor(Color.BLACK);
        rcChart.setRotationEnabled(false);
        rcChart.setData(data);
        rcChart.invalidate();
    }

    @SuppressLint("SetTextI18n")
    private void showAbiltityData(AbilityInfoBean abilityInfoBean,RankBean userRankBean, List<AbilityBean> abilityBeans) {
        if (!ListUtils.isEmpty(abilityItemList)){
            abilityItemList.clear();
        }
        String preScore=abilityInfoBean.getPreScore();
        String aFloat= !preScore.equals("-")?NumberUtil.saveOnePostionAfterPoint(preScore):preScore;
        tvAbilityScore.setText(aFloat);

        userRankBean.getPosition_name();
        String item_name=userRankBean.getItem_name();
        int is_position=userRankBean.getIs_position();
        if (is_position==0){
            if (!TextUtils.isEmpty(item_name)){
                tvJobType.setText(item_name.replace("考试","考生"));
            }
        }else {
            tvJobType.setText(getString(R.string.as_job_info_student));
        }
        // The header percentage is below_num * 100 / total_num, cut to an int. For example 37
        // below out of 120 gives 30.83, shown as 30 followed by the per_cent string. A below_num
        // of zero or less shows the cannot-be-calculated panel instead.
        float below_num= userRankBean.getBelow_num();
        float total_num=userRankBean.getTotal_num();
        float userProgress;
        userProgress=below_num*100/total_num;
        if (below_num<=0){
            rlHasScore.setVisibility(View.GONE);
            rlCannotBeCalculated.setVisibility(View.VISIBLE);
        }else {
            rlHasScore.setVisibility(View.VISIBLE);
            rlCannotBeCalculated.setVisibility(View.GONE);
            tvData.setText((int)userProgress+getString(R.string.per_cent));
        }

        if (!ListUtils.isEmpty(capabilityAnalysisItemFirsts)){
            capabilityAnalysisItemFirsts.clear();
        }
        // For each non-null ability this builds a three-level tree: its children become
        // second-level items and their children become third-level items, each with its index in
        // its parent. Null entries are skipped, but the top-level position still uses i, so the
        // positions can have gaps.
        for (int i = 0; i < abilityBeans.size(); i++) {
            if (abilityBeans.get(i)!=null) {
                float totalCorrectNum;
                float totalNum;
                CapabilityAnalysisItemFirst itemFirst = new CapabilityAnalysisItemFirst();

                itemFirst.setItemPoistion(i);
                List<ChildrenBean> childrenBeans = abilityBeans.get(i).getChildren();
                if (!ListUtils.isEmpty(childrenBeans)) {
                    for (int j = 0; j < childrenBeans.size(); j++) {
                        CapabilityAnalysisItemSecond itemSecond = new CapabilityAnalysisItemSecond();

                        itemSecond.setItemPoistion(j);
                        itemSecond.setTitle(childrenBeans.get(j).getName());
                        itemSecond.setSpecificValue(childrenBeans.get(j).getStats());
                        List<ChildrenBean> thirdChildrenBeans=childrenBeans.get(j).getChildren();

                        if (!ListUtils.isEmpty(thirdChildrenBeans)){
                            for (int k = 0; k < thirdChildrenBeans.size(); k++) {


                                CapabilityAnalysisItemThrred itemThrred = new CapabilityAnalysisItemThrred();
                                // Only the last third-level item in each group gets the flag.
                                if (k==thirdChildrenBeans.size()-1){
                                    itemThrred.setLastPoistion(true);
                                }
                                itemThrred.setThirdItemPoistion(k);
                                String cate_id=thirdChildrenBeans.get(k).getCate_id();
                                String name=thirdChildrenBeans.get(k).getName();
                                itemThrred.setCateId(cate_id);
                                itemThrred.setTitle(name);
                                itemThrred.setSpecificValue(thirdChildrenBeans.get(k).getStats());

                                itemSecond.addSubItem(itemThrred);
                            }
                        }


                        itemFirst.addSubItem(itemSecond);

                    }
                }
                totalCorrectNum=abilityBeans.get(i).getTotal_correct_num();
                itemFirst.setTotalCorrectNum(totalCorrectNum);
                totalNum=abilityBeans.get(i).getTotal_num();

                itemFirst.setTotalNum(totalNum);
                // Correct-answer percentage for the ability, so 18 correct out of 24 gives 75. A
                // zero total gives 0 instead of a division by zero.
                if (0!=totalNum){
                    totalProgressNum = totalCorrectNum * 100 / totalNum;
                }else {
                    totalProgressNum = 0;
                }
                itemFirst.setTitle(abilityBeans.get(i).getName());

                itemFirst.setTotalProgress(totalProgressNum);
                itemFirst.setUserProgress(abilityBeans.get(i).getStats());
                // The same object goes into both lists, which keeps the adapter rows and the chart
                // labels in the same order.
                abilityItemList.add(itemFirst);
                capabilityAnalysisItemFirsts.add(itemFirst);
            }

        }
        expandableItemDataReportAdapter.notifyDataSetChanged();




    }

    /**
     * Builds a new error view for the given code and installs it as the adapter's empty view. The
     * codes passed in are a network error code, 1 for a bad reply and 3 for a reply without a rank
     * or abilities. Retry uses isPosition 0 with an empty id, as fetchData does when nothing is
     * stored; the other button calls TikuSdkManager.
     */
    private void showErrorView(int errorCode) {
        ViewErrorView viewErrorView=new ViewErrorView(getActivity());
        EmptyViewConfig config =new EmptyViewConfig.Builder()
                .setBtnString(R.string.go_to_sign_up)
                .setErrorCode(errorCode)
                .setShowImageId(R.mipmap.tikusdk_mold_test_empty)
                .setOtherEmptyString(R.string.mock_empty)


                .setRetryClickListener(v -> {
                    getAbiltyInfo(LoginUtils.getLoginUserId(), LoginUtils.getUserExamId(), DEFAULT_IS_POSITION,"");
                })
                .setMyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TikuSdkManager.getInstance().onMokePage(getActivity());
                    }
                })

                .build();
        viewErrorView.setConfig(config);
        expandableItemDataReportAdapter.setEmptyView(viewErrorView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. The picker's isPosition and userPositionId extras go straight
        // to getAbiltyInfo; this method stores nothing itself.
        if (-1==resultCode){
            if (data!=null){
                Bundle bundle=data.getExtras();
                int dataReportFlag = bundle.getInt("isPosition");
                String  userPositionId =bundle.getString("userPositionId");
                getAbiltyInfo(LoginUtils.getLoginUserId(), LoginUtils.getUserExamId(), dataReportFlag,userPositionId);
            }


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Hides the list and shows the fragment-level error view with a fixed not-available message.
     * Unlike showErrorView, it sets no click listeners and leaves the adapter alone.
     */
    public void canNotUseHint() {

        rvSpecialList.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        EmptyViewConfig config = new EmptyViewConfig.Builder()
                .setEmptyString(R.string.data_report_not_available_desc1)
                .setShowImageId(R.mipmap.ic_evaluate_exam_list_empty)
                .build();
        errorView.setConfig(config);
    }

}
