/*
 * Shows a practice-book block with a header, a difficulty line and a list loaded from
 * getPracticeList, and also acts as the pull-to-refresh and load-more listener. bindExerciseData
 * parses the JSON config, fills the header, stores the ids and calls loadList. getList then puts
 * difficulty_desc into difficultyView and turns the "list" rows into ExerciseBookBean items for
 * adapter. onRefresh and onLoadMore record which RefreshLayout is waiting and rerun the same
 * request, and finishPending ends those waits when either callback runs. Failures go to
 * showErrorView, whose retry button calls loadList again.
 */
package com.dalrotia.component_exercise_book;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.dalrotia.component_exercise_book.adapter.ExerciseBookAdapter;
import com.dalrotia.component_exercise_book.bean.ExerciseBookBean;
import com.dalrotia.data.bean.CommonUrlBean;
import com.dalrotia.data.bean.ExerciseBean;
import com.dalrotia.data.bean.MoreSetting;
import com.pelvavex.component_exercise_book.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import unnamed.ApiCaller;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import common.utils.NetUtils;
import unnamed.ServiceGenerator;
import unnamed.BaseResponseCallback2;
import unnamed.JsonUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.ToastUtils6;
import unnamed.ErrorViewConfig;
import unnamed.ExerciseBookItemClickListener;
import unnamed.ExerciseBooksMoreClickListener;

import landaria.zjwidget.emptyview.CommonViewErrorView;

public class ExerciseBooksView extends RelativeLayout implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    public TextView titleView;
    public TextView subtitleView;
    public TextView moreView;
    public ExerciseBookAdapter adapter;
    public RelativeLayout titleLayout;
    public RelativeLayout moreLayout;
    public RelativeLayout difficultLayout;
    public TextView difficultyView;
    public ExerciseBooksMoreClickListener moreClickListener;
    /**
     * Null until a bind reads it from the config; until then, clicks on the more row do nothing.
     */
    public CommonUrlBean moreUrl = null;
    public CommonViewErrorView errorView;
    /**
     * Set by onRefresh and cleared by finishPending; a non-null value means a refresh indicator is
     * waiting for a response.
     */
    private RefreshLayout refreshingLayout;
    /**
     * Plays the same role as refreshingLayout for load-more, and is set only when the device is
     * connected.
     */
    private RefreshLayout loadingMoreLayout;

    public String courseId, subjectId, chapterId, practiceIds;

    public ExerciseBooksView(Context context) {
        this(context, null);
    }

    public ExerciseBooksView(Context context, AttributeSet attrs) {
        // Passes -1 to the three-argument constructor as the default style attribute; that
        // constructor does all the setup.
        this(context, attrs, -1);
    }

    public ExerciseBooksView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.root_exercise_books, this, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ExerciseBookAdapter(getContext(), new ArrayList<>());
        recyclerView.setAdapter(adapter);
        titleLayout = rootView.findViewById(R.id.rl_exercise_books_title);
        moreLayout = rootView.findViewById(R.id.rl_exercise_books_title_more);
        difficultLayout = rootView.findViewById(R.id.rl_exercise_books_difficult);

        titleView = rootView.findViewById(R.id.tv_exercise_books_title);
        subtitleView = rootView.findViewById(R.id.tv_exercise_books_title_vice);
        moreView = rootView.findViewById(R.id.tv_exercise_books_title_more);
        difficultyView = rootView.findViewById(R.id.tv_exercise_books_difficulty);
        // The whole more row is the click target, and onClick below handles it.
        moreLayout.setOnClickListener(this);

        errorView = rootView.findViewById(R.id.error_view);
        addView(rootView);

    }


    @Override
    public void onClick(View view) {
        if (moreClickListener != null && moreUrl != null) {
            moreClickListener.onMoreClick(moreUrl);
        }
    }

    /**
     * The ids are stored first, so retries and refreshes can reuse them even when the JSON below
     * fails to parse.
     */
    public void bindExerciseData(String courseId, String subjectId, String chapterId, String jsonData) {
        this.courseId = courseId;
        this.subjectId = subjectId;
        this.chapterId = chapterId;

        // Any exception, such as bad JSON or a null config or moreSetting, is printed.
        // loadList is then skipped and error type 3 is shown.
        try {
            ExerciseBean exerciseBean = GsonUtils.fromJson(jsonData, ExerciseBean.class);
            MoreSetting moreSetting = exerciseBean.getMoreSetting();
            moreUrl = moreSetting.getUrl();
            practiceIds = exerciseBean.getPracticeIDs();

            // A true flag hides both the header and the difficulty row, and leaves the title texts
            // and the more-row visibility unset.
            if (exerciseBean.getVisible()) {
                titleLayout.setVisibility(View.GONE);
                difficultLayout.setVisibility(View.GONE);
            } else {
                titleView.setText(exerciseBean.getTitle());
                subtitleView.setText(exerciseBean.getSubtitle());
                // Style type 2 takes the config's custom text; any other value, for example 0 or
                // 1, shows the built-in string.
                if(moreSetting.getStyleType()==2){
                    moreView.setText(exerciseBean.getMoreSetting().getCustomText());
                }else{
                    moreView.setText(R.string.exercise_book_more);
                }

                // The more row follows the config's own visible flag, which is separate from the
                // header flag above.
                if (!moreSetting.getVisible()) {
                    moreLayout.setVisibility(GONE);
                } else {
                    moreLayout.setVisibility(VISIBLE);
                }
            }
            loadList();
        } catch (Exception e) {
            e.printStackTrace();
            showErrorView(3);
        }
    }

    private void loadList() {
        getList();
    }

    private void getList() {
        ApiCaller.enqueue(ServiceGenerator.getDefaultService().getPracticeList(courseId, subjectId, chapterId, practiceIds),
                new BaseResponseCallback2() {
                    @Override
                    public void onSuccess(Call<String> call, int errorFlag, String msg, String resultJSONObject) {
                        // Called first, so the refresh or load-more indicator stops whatever the
                        // body holds, including on the early returns below.
                        finishPending();
                        if (!TextUtils.isEmpty(resultJSONObject)) {
                            JSONObject mInfo = JsonUtils.parseObject(resultJSONObject);
                            if (mInfo == null) {
                                showErrorView(3);
                                return;
                            }
                            JSONArray jsonTitle;
                            try {
                                // optString gives an empty string instead of throwing when
                                // difficulty_desc is absent. The text is also set before the list
                                // is checked, so it updates even when the list then fails.
                                String description = mInfo.optString("difficulty_desc");
                                difficultyView.setText(description);
                                // Throws when "list" is absent or not an array, which then shows
                                // error type 3.
                                jsonTitle = mInfo.getJSONArray("list");
                            } catch (JSONException e) {
                                showErrorView(3);
                                return;
                            }
                            ArrayList<ExerciseBookBean> mAllPages = (ArrayList<ExerciseBookBean>) JsonUtils.parseList(jsonTitle.toString(), ExerciseBookBean.class);
                            // An empty list counts as a failure and shows error type 3, the same
                            // as an empty body or an object that can't be parsed.
                            if (mAllPages.size() > 0) {
                                adapter.setData(mAllPages);
                                // The error view is hidden only here, so an earlier error stays
                                // visible until a non-empty list arrives.
                                errorView.setVisibility(GONE);
                                adapter.notifyDataSetChanged();
                            } else {
                                showErrorView(3);
                            }
                        } else {
                            showErrorView(3);
                        }

                    }

                    @Override
                    public void onError(int errorFlag, String msg) {
                        super.onError(errorFlag, msg);
                        // Stops any pending indicators before showing the error; the callback's
                        // flag becomes the error type, and the message is shown as a toast.
                        finishPending();
                        showErrorView(errorFlag);
                        ToastUtils6.showToast(msg);
                    }
                });


    }

    /**
     * One response ends every pending wait: if a refresh and a load-more were both started, the
     * first reply finishes both. Nulling the fields keeps a later reply from finishing them again.
     */
    private void finishPending() {
        if (refreshingLayout != null) {
            refreshingLayout.finishRefresh();
            refreshingLayout = null;
        }
        if (loadingMoreLayout != null) {
            loadingMoreLayout.finishLoadMore();
            loadingMoreLayout = null;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A second refresh before the reply overwrites this field, and the first reply then
        // finishes it.
        refreshingLayout = refreshLayout;
        loadList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When connected, the same full request is repeated and finishLoadMore is called when it
        // completes. Offline, it is called here.
        if (NetUtils.isConnected(getContext())) {
            loadingMoreLayout = refreshLayout;
            loadList();
        } else
            refreshLayout.finishLoadMore();
    }

    public void setOnExerciseBooksItemClickListener(ExerciseBookItemClickListener onExerciseBooksItemClickListenr) {
        if (null != adapter)
            adapter.setOnExerciseBooksItemClickListener(onExerciseBooksItemClickListenr);
    }

    public void setOnExerciseBooksMoreClickListener(ExerciseBooksMoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    /**
     * Builds a fresh config on each call. Its retry button reruns loadList with the stored ids
     * rather than the original JSON, and sets no pending layout.
     */
    private void showErrorView(int errorFlag) {
        ErrorViewConfig.Builder oneBuilder = new ErrorViewConfig.Builder()
                .setErrorType(errorFlag)
                .setOnRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadList();
                    }
                });
        errorView.setConfig(oneBuilder.build());
        errorView.setVisibility(VISIBLE);

    }
}
