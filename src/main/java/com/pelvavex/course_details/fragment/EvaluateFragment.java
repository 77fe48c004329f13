/*
 * Shows a course's appraisals in a paged list with a summary header and star filters. initData
 * creates an AppraiseRepository with this fragment as its callback and requests page 1; results
 * come back through onAppraiseLoaded or onAppraiseError. Loaded pages accumulate in appraises, and
 * the header with average, counts, percentage bars and six filter rows is built once, on the first
 * unfiltered page. Tapping a filter row sets selectedType, resets paging and reloads, while
 * reaching the list end bumps pageNum and appends the next page.
 */
package com.pelvavex.course_details.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvavex.course_details.R;
import com.pelvavex.course_details.adapter.AllAppraiseAdapter;
import com.pelvavex.course_details.bean.AppraiseBean;
import com.pelvavex.course_details.callback.AppraiseCallback;
import com.pelvavex.course_details.presenter.AppraiseRepository;
import com.pelvavex.course_details.utils.CourseData;
import com.pelvavex.course_details.utils.ToastHelper;
import com.pelvavex.itc_wx.coreframework.base.BaseFragment;
import com.pelvavex.itc_wx.lib.wiget.WrapContentLinearLayoutManager;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ActivityComponent;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/***
 * 评价
 */
public class EvaluateFragment extends BaseFragment implements View.OnClickListener, AppraiseCallback {
    /**
     * Static description of the onClick method execution; onClick uses it to create the join point
     * handed to ViewOnClickAspect.
     */
    public static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Fills ajc$tjp_0 when the class is loaded, before any onClick can read it.
        ajc$preClinit();
    }

    //评价汇总布局
    public LinearLayout allLayout;
    /**
     * These layouts and the label, count, bar and star views below live in the header view and
     * stay null until bindViews runs on the first unfiltered page.
     */
    public LinearLayout fiveLayout;
    public LinearLayout fourLayout;
    public LinearLayout threeLayout;
    public LinearLayout twoLayout;
    public LinearLayout oneLayout;

    /**
     * Parallel lists filled by initFilterViews in the order all, five, four, three, two, one star,
     * so index i refers to the same filter row in each; selectFilter needs six entries in each.
     */
    public List<LinearLayout> filterLayouts = new ArrayList<>();
    public List<TextView> labelViews=new ArrayList<>();
    public List<TextView> countViews=new ArrayList<>();
    /**
     * Holds star1 to star5 in order; showAppraise selects leading entries according to the average
     * score.
     */
    public List<ImageView> starViews = new ArrayList<>();

    //评论星级筛选，"0"为全部
    public String selectedType = "0";
    /**
     * One-based page sent to the server; loadMore increments it before requesting and
     * onAppraiseError steps it back when a load-more request fails with a message.
     */
    public int pageNum = 1;

    public TextView averageText;
    public TextView totalNumText;
    public ProgressBar fivePercentBar;
    public ProgressBar fourPercentBar;
    public ProgressBar threePercentBar;
    public ProgressBar twoPercentBar;
    public ProgressBar onePercentBar;
    public TextView fiveCount;
    public TextView fourCount;
    public TextView threeCount;
    public TextView twoCount;
    public TextView oneCount;
    public TextView allCount;
    public TextView allLabel;
    public TextView fiveLabel;
    public TextView fourLabel;
    public TextView threeLabel;
    public TextView twoLabel;
    public TextView oneLabel;

    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;

    /**
     * Summary header, inflated once per adapter and attached with addHeaderView.
     */
    public View headerView;

    /**
     * Host activity captured in onCreate; used for inflating, resources, the layout manager and
     * posting results to the UI thread.
     */
    public Activity activity;
    public AllAppraiseAdapter adapter;

    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.all_appraise_recycler)
    public RecyclerView allAppraiseRecycler;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;


    /**
     * 评价数据
     */
    public List<AppraiseBean.DataBean.ListBean> appraises = new ArrayList<>();

    /**
     * 评价数据仓库
     */
    public AppraiseRepository appraiseRepository;


    /**
     * 是否加载更多
     */
    public boolean loadingMore = false;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_details_fragment_evaluate, null);
    }

    @Override
    public void setupFragmentComponent(@NonNull ActivityComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The repository is created first because loadAppraise calls it immediately after.
        appraiseRepository = new AppraiseRepository(this);
        initRefresh();
        loadAppraise();
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        // Only loading more is enabled: pull-to-refresh is off, and reaching the list end triggers
        // loadMore automatically.
        refresh.setEnableAutoLoadMore(true);
        refresh.setEnableRefresh(false);
        // The cast gives the method reference OnLoadMoreListener as its target type.
        refresh.setOnLoadMoreListener((OnLoadMoreListener) this::loadMore);
    }

    /**
     * Must run after bindViews, because it appends the header fields that bindViews fills.
     */
    private void initFilterViews(){
        //统计条目
        filterLayouts.add(allLayout);
        filterLayouts.add(fiveLayout);
        filterLayouts.add(fourLayout);
        filterLayouts.add(threeLayout);
        filterLayouts.add(twoLayout);
        filterLayouts.add(oneLayout);

        labelViews.add(allLabel);
        labelViews.add(fiveLabel);
        labelViews.add(fourLabel);
        labelViews.add(threeLabel);
        labelViews.add(twoLabel);
        labelViews.add(oneLabel);

        countViews.add(allCount);
        countViews.add(fiveCount);
        countViews.add(fourCount);
        countViews.add(threeCount);
        countViews.add(twoCount);
        countViews.add(oneCount);


        starViews.add(star1);
        starViews.add(star2);
        starViews.add(star3);
        starViews.add(star4);
        starViews.add(star5);
    }


    /**
     * 加载课程评论
     */
    private void loadAppraise() {
        // No request is made while the shared CourseData has no course id; selectedType is sent as
        // the star value and pageNum as text, e.g. star "0" and page "1" on the first load.
        if (!TextUtils.isEmpty(CourseData.getInstance().getCourseId())) {
            appraiseRepository.loadAppraise(getContext(), CourseData.getInstance().getCourseId(), selectedType, pageNum + "");
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Marks the request as a load-more so a failure takes the load-more branch of onAppraiseError,
     * then asks for the next page; from page 2 it requests page 3.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        loadingMore = true;
        pageNum++;
        loadAppraise();
    }

    /**
     * Stops the load-more indicator, then runs the display work through runOnUiThread on the host
     * activity.
     */
    @Override
    public void onAppraiseLoaded(AppraiseBean appraiseData) {
        refresh.finishLoadMore();
        activity.runOnUiThread(() -> showAppraise(appraiseData));
    }

    /**
     * 显示评价数据
     */
    private void showAppraise(AppraiseBean appraiseData) {
        // A successful response hides the no-data view and shows the list, undoing what an empty
        // unfiltered result may have set.
        llNoData.setVisibility(View.GONE);
        refresh.setVisibility(View.VISIBLE);
        AppraiseBean.DataBean data = appraiseData.getData();
        if (data != null) {
            // Pages accumulate: each response is appended to the same list the adapter shows, so
            // the list is emptied only by a filter click or onDestroyView.
            appraises.addAll(data.getList());
            // The adapter and layout manager are created on the first response after view
            // creation; later responses hand the grown list to the existing adapter.
            if (adapter == null) {
                LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(
                        activity, RecyclerView.VERTICAL, false);
                allAppraiseRecycler.setLayoutManager(layoutManager);
                adapter = new AllAppraiseAdapter(R.layout.course_details_appraise_item,
                        appraises, activity);
                allAppraiseRecycler.setAdapter(adapter);
            } else {
                adapter.setNewData(appraises);
            }
            // Clears a footer that an empty filtered result may have added, so it disappears once
            // rows arrive.
            adapter.removeAllFooterView();
            //如果是第一次加载全部评论时，显示评论汇总
            if (selectedType.equals("0")) {
                // The header is built only when page 1 of the unfiltered list arrives and the
                // adapter has no header yet, so later pages and filter switches keep the existing
                // header.
                if (pageNum == 1) {
                    if (adapter.getHeaderLayout() == null) {
                        headerView = LayoutInflater.from(activity).inflate(R.layout.course_details_allappraisehead, null);
                        // Order matters: bindViews fills the header fields, initFilterViews
                        // collects them into the lists, and selectFilter then walks those lists.
                        bindViews(headerView);
                        initFilterViews();
                        //默认选择全部评论
                        selectFilter(allLayout,allLabel,allCount);

                        averageText.setText(data.getAverage() + "");
                        totalNumText.setText(data.getTotal() + "人评");
                        // Selects stars from star1 while the index is below the average; an
                        // average of 4 selects indexes 0 to 3.
                        for (int i = 0; i < data.getAverage(); i++) {
                            starViews.get(i).setSelected(true);
                        }
                        AppraiseBean.DataBean.StarGradeBean star_grade = data.getStar_grade();
                        //评分占比
                        setBarProgress(fivePercentBar, Integer.parseInt(data.getTotal()), Integer.parseInt(star_grade.get_$5()));
                        setBarProgress(fourPercentBar, Integer.parseInt(data.getTotal()), Integer.parseInt(star_grade.get_$4()));
                        setBarProgress(threePercentBar, Integer.parseInt(data.getTotal()), Integer.parseInt(star_grade.get_$3()));
                        setBarProgress(twoPercentBar, Integer.parseInt(data.getTotal()), Integer.parseInt(star_grade.get_$2()));
                        setBarProgress(onePercentBar, Integer.parseInt(data.getTotal()), Integer.parseInt(star_grade.get_$1()));

                        //评分数量
                        fiveCount.setText("(" + star_grade.get_$5() + ")");
                        fourCount.setText("(" + star_grade.get_$4() + ")");
                        threeCount.setText("(" + star_grade.get_$3() + ")");
                        twoCount.setText("(" + star_grade.get_$2() + ")");
                        oneCount.setText("(" + star_grade.get_$1() + ")");
                        allCount.setText("(" + data.getTotal() + ")");
                        // Once the header is added, getHeaderLayout is no longer null, which stops
                        // the header being rebuilt on later loads.
                        adapter.addHeaderView(headerView);

                    }
                }
            }
        }
    }


    /**
     * 加载课程评论失败
     */
    @Override
    public void onAppraiseError(AppraiseBean appraiseBean) {
        // loadingMore is set by loadMore and cleared by a filter click, so it separates failures
        // of appended pages from failures of a first page.
        if (loadingMore) {
            // Finishes load-more only if the layout is still in its loading state.
            if (refresh.getState() == RefreshState.Loading) {
                refresh.finishLoadMore();
            }
            if(!TextUtils.isEmpty(appraiseBean.getInfos())){
                // A failed page with a message rolls pageNum back, so the next load-more asks for
                // the same page again; page 3 fails, pageNum returns to 2, and the next scroll
                // requests 3 again.
                pageNum--;
                ToastHelper.getInstance().showToast("暂无更多评价！");
            }
        } else {
            // Flag "2" or the empty-data message counts as an empty result; the flag is the error
            // code that AppraiseRepository wrote as text.
            if (appraiseBean.getFlag().equals("2")||appraiseBean.getInfos().equals("数据为空")) {
                // With no filter the whole list is replaced by the no-data view; with a star
                // filter the header stays and a footer is shown instead.
                if (selectedType.equals("0")) {
                    llNoData.setVisibility(View.VISIBLE);
                    refresh.setVisibility(View.GONE);
                } else {
                    // Checking the footer count keeps repeated empty results from stacking
                    // footers.
                    if (adapter.getFooterLayoutCount() < 1) {
                        View view = LayoutInflater.from(activity).inflate(R.layout.course_details_allappraisefoot, null);
                        adapter.addFooterView(view);
                    }

                }
            }

        }
    }

    /**
     * 设置进度条信息
     * @param bar 进度条
     * @param max 最大值
     * @param value 当前值
     */
    private void setBarProgress(ProgressBar bar, int max, int value) {
        bar.setMax(max);
        bar.setProgress(value);
    }

    /**
     * Builds the static join point description of onClick(View) as a method execution, stored in
     * ajc$tjp_0.
     */
    public static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", EvaluateFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvavex.course_details.fragment.EvaluateFragment", "android.view.View", "arg0", "", "void"), 0);
    }

    @Override
    public void onClick(View arg0) {
        // A join point is made for every click and passed to ViewOnClickAspect in the finally
        // block, so the aspect runs even if the handler throws.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, arg0);
        try {
            View finalView = arg0;
            // Each filter row marks itself selected and sets selectedType to its star count, with
            // "0" for all.
            switch (finalView.getId()) {
                case R.id.ll_select_all:
                    selectFilter(allLayout, allLabel, allCount);
                    selectedType = "0";
                    break;
                case R.id.ll_select_five:
                    selectFilter(fiveLayout, fiveLabel, fiveCount);
                    selectedType = "5";
                    break;
                case R.id.ll_select_four:
                    selectFilter(fourLayout, fourLabel, fourCount);
                    selectedType = "4";
                    break;
                case R.id.ll_select_three:
                    selectFilter(threeLayout, threeLabel, threeCount);
                    selectedType = "3";
                    break;
                case R.id.ll_select_two:
                    selectFilter(twoLayout, twoLabel, twoCount);
                    selectedType = "2";
                    break;
                case R.id.ll_select_one:
                    selectFilter(this.oneLayout, oneLabel, oneCount);
                    selectedType = "1";
                    break;
            }
            // Any click starts over: not a load-more, page 1 and an emptied list, so the next
            // response fills the list from scratch.
            loadingMore = false;
            pageNum = 1;
            appraises.clear();
            loadAppraise();
        } finally {
            ViewOnClickAspect.aspectOf().onViewClickAOP(makeJP);
        }
    }

    /**
     * 选择图标状态
     */
    private void selectFilter(LinearLayout filterView, TextView labelView, TextView countView) {

        // Clears selection and the icon from all six rows before selecting one; the lists must
        // hold six entries, which initFilterViews provides.
        for (int i = 0; i < 6; i++) {
            filterLayouts.get(i).setSelected(false);
            labelViews.get(i).setSelected(false);
            countViews.get(i).setSelected(false);
            labelViews.get(i).setCompoundDrawables(null,null,null,null);
        }
        labelView.setSelected(true);
        filterView.setSelected(true);
        countView.setSelected(true);
        // The icon gets bounds from its minimum size because setCompoundDrawables, unlike the
        // WithIntrinsicBounds variant, draws nothing without bounds.
        Drawable drawable = activity.getResources().getDrawable(R.drawable.course_details_icon_evaluate_all_sel);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        labelView.setCompoundDrawables(drawable,null,null,null);


    }

    /**
     * Looks up every header view by id and registers this fragment as click listener for the six
     * filter rows, which routes their taps to onClick.
     */
    private void bindViews(View view) {
        averageText = view.findViewById(R.id.tv_average);
        star1 = view.findViewById(R.id.iv_star1);
        star2 = view.findViewById(R.id.iv_star2);
        star3 = view.findViewById(R.id.iv_star3);
        star4 = view.findViewById(R.id.iv_star4);
        star5 = view.findViewById(R.id.iv_star5);
        totalNumText = view.findViewById(R.id.tv_totalnum);
        fivePercentBar = view.findViewById(R.id.five_percent);
        fourPercentBar = view.findViewById(R.id.four_percent);
        threePercentBar = view.findViewById(R.id.three_percent);
        twoPercentBar = view.findViewById(R.id.two_percent);
        onePercentBar = view.findViewById(R.id.one_percent);
        allLabel = view.findViewById(R.id.tv1);
        allCount = view.findViewById(R.id.all);
        fiveLabel = view.findViewById(R.id.tv2);
        fiveCount = view.findViewById(R.id.tv_five);
        fourLabel = view.findViewById(R.id.tv3);
        fourCount = view.findViewById(R.id.tv_four);
        threeLabel = view.findViewById(R.id.tv4);
        threeCount = view.findViewById(R.id.tv_three);
        twoLabel = view.findViewById(R.id.tv5);
        twoCount = view.findViewById(R.id.tv_two);
        oneLabel = view.findViewById(R.id.tv6);
        oneCount = view.findViewById(R.id.tv_one);
        allLayout = view.findViewById(R.id.ll_select_all);
        fiveLayout = view.findViewById(R.id.ll_select_five);
        fourLayout = view.findViewById(R.id.ll_select_four);
        threeLayout = view.findViewById(R.id.ll_select_three);
        twoLayout = view.findViewById(R.id.ll_select_two);
        oneLayout = view.findViewById(R.id.ll_select_one);
        //设置监听
        allLayout.setOnClickListener(this);
        fiveLayout.setOnClickListener(this);
        fourLayout.setOnClickListener(this);
        threeLayout.setOnClickListener(this);
        twoLayout.setOnClickListener(this);
        oneLayout.setOnClickListener(this);


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for inflation, resources and UI-thread posting in the load callbacks.
        this.activity = getActivity();

    }

    @Override
    public void onDestroyView() {
        // Resets filter, paging and data and drops the adapter, so the next view builds a new
        // adapter and header; the view lists are cleared because initFilterViews appends, and
        // without clearing they would exceed six entries with indexes 0 to 5 pointing at old
        // views.
        super.onDestroyView();
        this.selectedType = "0";
        this.pageNum = 1;
        this.appraises.clear();
        this.adapter = null;
        this.filterLayouts.clear();
        this.labelViews.clear();
        this.countViews.clear();
        this.starViews.clear();
    }
}
