/*
 * Shows the practice packages of one shelf as a sectioned list with pull-to-refresh. initView
 * creates the adapter over the shared sectionEntities list and installs an empty view. initData
 * reads the level and the divider flag, sets up the refresh header, and starts a refresh; the
 * refresh reaches fetchData through onRefresh. fetchData requests the packages for the shelf ID,
 * the user's exam ID and the user ID. On success, handBookList flattens the categories into header
 * and item sections; a failure or empty result shows the empty view with a code. A
 * MainListRefreshEvent2 received while the page is visible triggers a refetch, and tapping an item
 * opens ExerciseBookDetailActivity.
 */
package com.dalrotia.tikulib.view.fragment.exercisebook;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.books.activity.ExerciseBookDetailActivity;
import com.dalrotia.books.bean.ExerciseToDetail;
import com.dalrotia.books.bean.MyExerciseSection;
import com.dalrotia.books.bean.TeacherRecommendBean;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.exercisebook.ExerciseBookListAdapter;
import com.dalrotia.tikulib.beans.exercisebook.ExerciseSubCategory;
import com.dalrotia.tikulib.beans.mainpagelist.PracticeShelfLevel;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.AppConfig;
import unnamed.JsonUtils;
import unnamed.MainListRefreshEvent2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ExerciseBookShelfFragment extends BaseListFragment implements OnRefreshListener {

    @BindView(R2.id.recycle_noloadmore)
    public RecyclerView recyclerView;

    @BindView(R2.id.srl_refresh)
    public SmartRefreshLayout refreshLayout;

    /**
     * adapter
     */
    public ExerciseBookListAdapter exerciseBookAdapter;

    /**
     * 数据
     */
    public List<MyExerciseSection> sectionEntities = new ArrayList<>();
    /**
     * 首页信息
     */
    public PracticeShelfLevel practiceShelfLevel;

    /**
     * Set only by setUserVisibleHint. It keeps hidden pager pages from refetching on every refresh
     * event.
     */
    public boolean isCurrentPageShow = false;

    /**
     * Needs practiceShelfLevel, which initData sets, and the adapter from initView, which both
     * callbacks use.
     */
    private void fetchData() {

        String userId = LoginUtils.getLoginUserId();
        String userClassId = LoginUtils.getUserExamId();
        String shelfId = practiceShelfLevel.getShelf_id();
        // The channel comes from AppConfig, and the literal "1,2" is passed through unchanged.
        callEnqueue(getPelvavexApi()
                        .getPackageListByShelf(shelfId, userClassId, userId, AppConfig.getChannel(), "1,2"),
                new SimpleCallBackA() {
                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);

                        // A null refreshLayout means the views were unbound before the response
                        // arrived, so the late result is ignored.
                        if (refreshLayout == null){
                            return;
                        }
                        refreshLayout.finishRefresh();
                        showError(code);
                    }

                    @Override
                    public void onSuccess(Call<String> call, int code, String msg, String data) {

                        if (refreshLayout == null){
                            return;
                        }
                        refreshLayout.finishRefresh();

                        // Only code 0 with a non-empty body counts as success. Any other response
                        // shows the empty view with code 1.
                        if (code == 0 && !TextUtils.isEmpty(data)) {

                            List<ExerciseSubCategory> bookDetailClassifyBeans = JsonUtils.parseArray(data, ExerciseSubCategory.class);

                            if(bookDetailClassifyBeans.size()>0) {

                                handBookList(bookDetailClassifyBeans);
                            }else{
                               // Clears the list the adapter shares and notifies it, so items from
                               // a previous fetch do not remain behind the empty view.
                               sectionEntities.clear();
                               exerciseBookAdapter.notifyDataSetChanged();
                               showError(3);
                            }

                        } else {
                            showError(1);
                        }
                    }
                });
    }

    /**
     * Rebuilds sectionEntities from scratch. A category with no children is skipped entirely,
     * header included, and a header is added only when the name is non-empty. For categories A
     * with 2 children, B with 0, and an unnamed C with 1, the result is [header A, a1, a2, c1].
     */
    private void handBookList(List<ExerciseSubCategory> bookDetailClassifyBeans) {
        sectionEntities.clear();
        int size = bookDetailClassifyBeans.size();
        for (int i = 0; i < size; i++) {
            ExerciseSubCategory bookDetailClassifyBean = bookDetailClassifyBeans.get(i);
            ArrayList<TeacherRecommendBean> teacherRecommendBeans = bookDetailClassifyBean.getChildren();
            if (teacherRecommendBeans==null||teacherRecommendBeans.size()<=0){
                continue;
            }
            int teachSize = teacherRecommendBeans.size();
            String name = bookDetailClassifyBean.getName();
            if(!TextUtils.isEmpty(name)) {
                MyExerciseSection first = new MyExerciseSection(true, name);
                first.setTitle_desc(bookDetailClassifyBean.getDesc());
                first.setTitle(name);
                sectionEntities.add(first);
            }
            for (int j = 0; j < teachSize; j++) {
                TeacherRecommendBean teacherRecommendBean = teacherRecommendBeans.get(j);
                sectionEntities.add(new MyExerciseSection(teacherRecommendBean));
            }
        }

        // The first entry is flagged, whether it is a header or an item, so the adapter can style
        // it.
        if (sectionEntities.size() > 0) {
            sectionEntities.get(0).setFirstItem(true);
            exerciseBookAdapter.setNewData(sectionEntities);
        } else {
            // Reached when every category was skipped, for example all with empty child lists. The
            // list was already cleared above.
            exerciseBookAdapter.notifyDataSetChanged();
            showError(3);
        }
    }

    private void initRefreshView() {
        refreshLayout.setOnRefreshListener(this);
        // Uses a material-style pull header tinted with the library's main color.
        refreshLayout.setRefreshHeader((RefreshHeader) new MaterialHeader(mContext).setColorSchemeColors(getResources().getColor(R.color.tikusdk_color_main)));
    }

    /**
     * When divierEnable is false, initData adds a 10-unit divider header to the list.
     */
    public static ExerciseBookShelfFragment newInstance(PracticeShelfLevel practiceShelfLevel, boolean divierEnable) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("exercise_shelf", practiceShelfLevel);
        bundle.putBoolean("exercise_shelf_divider",divierEnable);
        ExerciseBookShelfFragment bookShelfFragment = new ExerciseBookShelfFragment();
        bookShelfFragment.setArguments(bundle);
        return bookShelfFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_common_noloadmore_recycleview;
    }

    @Override
    public void initData() {

        practiceShelfLevel = (PracticeShelfLevel) getArguments().getSerializable("exercise_shelf");
        // If the flag is missing it defaults to true, which means no divider.
        boolean divierEnable = getArguments().getBoolean("exercise_shelf_divider",true);
        /**
         * 初始化刷新流程
         */
        initRefreshView();

        // Starts the refresh animation, which reaches fetchData through onRefresh, so no direct
        // fetch call is needed here.
        refreshLayout.autoRefresh();
        // The header-count check stops a second divider from being added if initData runs again
        // for the same adapter.
        if (!divierEnable && exerciseBookAdapter.getHeaderLayoutCount() < 1) {
            // Inflated against the RecyclerView's parent to get layout params, without attaching,
            // because the adapter owns the header.
            View divier = getLayoutInflater().inflate(R.layout.layout_common_divier_10, (ViewGroup) recyclerView.getParent(), false);
            exerciseBookAdapter.addHeaderView(divier);
        }
    }

    @Override
    public void initListener() {
        // i is used as an index into sectionEntities. Header sections carry no
        // TeacherRecommendBean in t, so tapping them does nothing.
        exerciseBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                MyExerciseSection bookDetailSection = sectionEntities.get(i);
                TeacherRecommendBean teacherRecommendBean = bookDetailSection.t;
                if (teacherRecommendBean != null) {
                    String packageId = teacherRecommendBean.getPractice_id();
                    ExerciseToDetail exerciseToDetail = new ExerciseToDetail(packageId);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("exercise_item_detial", exerciseToDetail);
                    toNextActivity(mContext, ExerciseBookDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void initView() {
        // The adapter is given the same list instance, so the clear and add calls on
        // sectionEntities change what it displays.
        exerciseBookAdapter = new ExerciseBookListAdapter(R.layout.activity_recently_study_item, R.layout.itemview_exercise_book_list_level0, sectionEntities);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(exerciseBookAdapter);

        // An empty view is set before any data arrives, so the list shows it until a fetch fills
        // the adapter.
        showError(3);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole life of the fragment and unregistered in onDestroy. Whether an
        // event acts is decided by isCurrentPageShow.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fetchData();
    }

    /**
     * 刷新题库信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMainList(MainListRefreshEvent2 refreshEvent) {

        //当前页面用户之间可见
        if(!isCurrentPageShow){
            return;
        }

        // Entrance types 2 and 3 both refetch the list, and any other value is ignored.
        int entranceType = refreshEvent.getEntranceType();

        switch (entranceType) {
            case 2:
                //直接刷新列表
                fetchData();
                break;
            case 3:
                fetchData();
                break;
        }
    }

    @Override
    public void refreshDataList(PracticeShelfLevel practiceShelfLevel) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This is the only place the flag changes. It follows the visibility hint the pager
        // adapter sends.
        isCurrentPageShow = isVisibleToUser;
    }

    /**
     * Builds a new ViewErrorView on each call and sets it as the adapter's empty view, which the
     * adapter shows while it has no items. Retry calls fetchData again.
     */
    private void showError(int errorCode) {
        //设置默认数据
        ViewErrorView viewErrorView = new ViewErrorView(mContext);
        EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder().setEmptyString(R.string.main_page_exercise_list_empty)
                                                        .setErrorCode(errorCode);

                        builder.setMyClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setRetryClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fetchData();
                            }
                        });


        builder.setShowImageId(R.mipmap.tikusdk_icon_empty_booklist);


        viewErrorView.setConfig(builder.build());

        exerciseBookAdapter.setEmptyView(viewErrorView);
    }


}
