/*
 * Shows the exercise books of one shelf as a sectioned list. newInstance packs the shelf and a
 * divider flag into arguments; initView builds the adapter over sectionEntities, and initData,
 * which uses that adapter and so must run after initView, reads the arguments and starts loading.
 * fetchData requests the shelf's packages, handBookList flattens each category into an optional
 * header row followed by its book rows, and showError installs an empty or error view whose retry
 * reloads. Reloads also come from pull-to-refresh and from a MainListRefreshEvent2 with which 2 or
 * 3 while the page is visible.
 */
package com.dalrotia.tikulib.sdk.fragment;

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
import com.dalrotia.tikulib.view.fragment.exercisebook.BaseListFragment;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.JsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.AppConfig;
import unnamed.MainListRefreshEvent2;

/**
 * @Description 练习册的一个书架，展示该书架下面的列表
 */
public class TiKuSdkExerciseBookShelfFragment extends BaseListFragment implements OnRefreshListener {

    @BindView(R2.id.recyclerview)
    public RecyclerView recyclerview;
    public PracticeShelfLevel practiceShelfLevel;
    /**
     * Backing list shared with the adapter: handBookList clears and refills this same instance,
     * and item clicks index into it by position.
     */
    public List<MyExerciseSection> sectionEntities = new ArrayList<>();
    public ExerciseBookListAdapter exerciseBookAdapter;
    //当前页面是否显示
    public boolean isCurrentPageShow = false;

    /**
     * Passing false makes initData add a divider header above the list; true, which is also the
     * default when the key is missing, adds none.
     */
    public static TiKuSdkExerciseBookShelfFragment newInstance(PracticeShelfLevel entity, boolean needdivider) {
        Bundle args = new Bundle();
        args.putSerializable("exercise_shelf", entity);
        args.putBoolean("exercise_shelf_divider", needdivider);
        TiKuSdkExerciseBookShelfFragment fragment = new TiKuSdkExerciseBookShelfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.tikusdk_fragment_exercise_book_shelf;
    }

    @Override
    public void initData() {
        // Requires arguments set through newInstance; without them getArguments() returns null and
        // this line fails.
        practiceShelfLevel = (PracticeShelfLevel) getArguments().getSerializable("exercise_shelf");
        boolean needDivider = getArguments().getBoolean("exercise_shelf_divider", true);
        // fetchData reads practiceShelfLevel, so it must follow the argument read above.
        fetchData();
        // The header-count check keeps a second divider from being added if initData runs again on
        // the same adapter.
        if (!needDivider && exerciseBookAdapter.getHeaderLayoutCount() < 1) {
                    View divier = getLayoutInflater().inflate(R.layout.layout_common_divier_10, (ViewGroup) recyclerview.getParent(), false);
                    exerciseBookAdapter.addHeaderView(divier);
        }
    }

    @Override
    public void initListener() {
        exerciseBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only entries with a non-null t open a detail screen; tapping any other entry
                // does nothing.
                TeacherRecommendBean t = sectionEntities.get(position).t;
                if (t != null) {
                    String practice_id = t.getPractice_id();
                    //进入书详情
                    ExerciseToDetail exerciseToDetail = new ExerciseToDetail(practice_id);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("exercise_item_detial", exerciseToDetail);
                    toNextActivity(mContext, ExerciseBookDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void initView() {
        // The adapter is built over sectionEntities itself, so changes to that list appear once a
        // notify or setNewData call follows.
        exerciseBookAdapter = new ExerciseBookListAdapter(R.layout.activity_recently_study_item, R.layout.itemview_exercise_book_list_level0, sectionEntities);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(exerciseBookAdapter);
        // Installs the empty view before any data arrives, using the same code 3 that the no-rows
        // paths below use; the request handlers replace it later.
        showError(3);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onRefreshMainList receives events for
        // the fragment's whole life; the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void fetchData() {
        // The login user id, the user's exam id and the shelf id are read anew on every call, so a
        // retry or refresh uses current values; the literal "1,2" is passed through unchanged.
        String userId = LoginUtils.getLoginUserId();
        String userExamId = LoginUtils.getUserExamId();
        String shelfId = practiceShelfLevel.getShelf_id();
        // 列表
        Call<String> call = getPelvavexApi().getPackageListByShelf(shelfId, userExamId, userId, AppConfig.getChannel(), "1,2");
        callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                // The failure callback's code is handed to the empty view as-is, so what it shows
                // varies with that code.
                showError(code);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String data) {
                // A nonzero code or empty data both show code 1 whatever the message says; only
                // code 0 with non-empty data is parsed.
                if(code!=0||TextUtils.isEmpty(data)){
                    showError(1);
                }else{
                    List<ExerciseSubCategory> subCategories = JsonUtils.parseList(data,ExerciseSubCategory.class);
                    // Relies on parseList returning a non-null list for non-empty data.
                    if (subCategories.size()> 0) {
                        handBookList(subCategories);
                    } else {
                        // Clearing old rows here keeps a refresh that returns nothing from leaving
                        // stale books on screen behind the empty view.
                        sectionEntities.clear();
                        exerciseBookAdapter.notifyDataSetChanged();
                        showError(3);
                    }
                }
            }
        });
    }

    private void handBookList(List<ExerciseSubCategory> subCategories) {
        // Clearing first makes each response replace the rows rather than append to them.
        sectionEntities.clear();
        int size1 = subCategories.size();
        for (int i = 0; i < size1; i++) {
            ExerciseSubCategory category = subCategories.get(i);
            List<TeacherRecommendBean> children = category.getChildren();
            // Categories without books are dropped with their header: three named categories
            // holding 2, 0 and 1 books yield header, book, book, header, book.
            if(children==null||children.size()<=0){
                continue;
            }
            int size2 = children.size();
            String name = category.getName();
            // A category with an empty name still contributes its books, just with no header row
            // above them.
            if (!TextUtils.isEmpty(name)) {
                MyExerciseSection entity4 = new MyExerciseSection(true, name);
                entity4.setTitle_desc(category.getDesc());
                entity4.setTitle(name);
                sectionEntities.add(entity4);
            }
            for (int index = 0; index < size2; index++) {
                TeacherRecommendBean childBean = children.get(index);
                MyExerciseSection entity3 = new MyExerciseSection(childBean);
                sectionEntities.add(entity3);
            }
        }

        if (sectionEntities.size() > 0) {
            // Only the first row is flagged, and it is a header or a book depending on whether the
            // first kept category has a name; setNewData then receives the very list the adapter
            // was built on.
            sectionEntities.get(0).setFirstItem(true);
            exerciseBookAdapter.setNewData(sectionEntities);
        } else {
            // Reached when every category was empty; the rows were already cleared above, so this
            // notify empties the screen and the empty view shows code 3.
            exerciseBookAdapter.notifyDataSetChanged();
            showError(3);
        }
    }

    private void showError(int error) {
        // A new view is built on every call and replaces the adapter's previous empty view.
        ViewErrorView errorView = new ViewErrorView(mContext);
        errorView.setConfig(new EmptyViewConfig.Builder()
                .setEmptyString(R.string.main_page_exercise_list_empty)
                .setErrorCode(error)
                .setMyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry repeats the whole request, so it goes through the same success and
                        // failure handling.
                        fetchData();
                    }
                })
                .setShowImageId(R.mipmap.tikusdk_icon_empty_booklist)
                .build());
        exerciseBookAdapter.setEmptyView(errorView);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reuses fetchData and the same success and failure paths.
        fetchData();
    }

    @Override
    public void refreshDataList(PracticeShelfLevel mEntity) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Mirrors the hint so onRefreshMainList can ignore events while the page is hidden.
        isCurrentPageShow = isVisibleToUser;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMainList(MainListRefreshEvent2 event) {
        if (!isCurrentPageShow) {
            return;
        }
        int which = event.getWhich();
        // Only which values 2 and 3 reload; any other value is ignored even while the page is
        // visible.
        if (which == 2 || which == 3) {
            fetchData();
        }
    }

}
