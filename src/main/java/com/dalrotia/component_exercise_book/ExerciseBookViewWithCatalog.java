/*
 * Shows a practice-book block made of a header row and a foldable list that a network request
 * fills. bindExerciseData parses a JSON config to fill the header and remember the ids, then
 * getList sends those ids to getPracticeList. The response's "list" array is parsed into
 * ExerciseBookFoldBean rows for foldAdapter. Every failure path goes to showErrorView, whose retry
 * button calls loadList again with the ids stored by the last bind. Clicks on the "more" row reach
 * moreClickListener only after a bind has set moreUrl.
 */
package com.dalrotia.component_exercise_book;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.dalrotia.component_exercise_book.adapter.ExerciseBookFoldAdapter;
import com.dalrotia.component_exercise_book.bean.ExerciseBookFoldBean;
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
import unnamed.ServiceGenerator;
import unnamed.BaseResponseCallback2;
import unnamed.JsonUtils;
import unnamed.ToastUtils6;
import unnamed.ErrorViewConfig;
import unnamed.CatalogItemClickListener;
import unnamed.MoreFoldClickListener;

import landaria.zjwidget.emptyview.CommonViewErrorView;

public class ExerciseBookViewWithCatalog extends RelativeLayout implements View.OnClickListener {

    public ExerciseBookFoldAdapter foldAdapter;
    public TextView titleView;
    public TextView subtitleView;
    public TextView moreView;
    public RelativeLayout titleLayout;
    public RelativeLayout moreTitleLayout;
    public CommonViewErrorView errorView;


    public MoreFoldClickListener moreClickListener;
    /**
     * Stays null until bindExerciseData reads it from the config, so clicks before a bind do
     * nothing.
     */
    public CommonUrlBean moreUrl = null;
    /**
     * Kept after each bind so that retries and later requests can reuse them without the JSON.
     */
    public String courseId, subjectId, chapterId, practiceIds;

    public ExerciseBookViewWithCatalog(Context context) {
        this(context, null);
    }

    public ExerciseBookViewWithCatalog(Context context, AttributeSet attrs) {
        // Passes -1 as the default style attribute to the three-argument constructor, which does
        // all the setup.
        this(context, attrs, -1);
    }

    public ExerciseBookViewWithCatalog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without being attached, so that the root can be added explicitly below.
        View rootView = LayoutInflater.from(context).inflate(R.layout.root_exercise_books_fold, this, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view_fold);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        foldAdapter = new ExerciseBookFoldAdapter(getContext(), new ArrayList<>());
        recyclerView.setAdapter(foldAdapter);
        titleLayout = rootView.findViewById(R.id.rl_exercise_books_title_fold);
        moreTitleLayout = rootView.findViewById(R.id.rl_exercise_books_title_more_fold);

        titleView = rootView.findViewById(R.id.tv_exercise_books_title_fold);
        subtitleView = rootView.findViewById(R.id.tv_exercise_books_title_vice_fold);
        moreView = rootView.findViewById(R.id.tv_exercise_books_title_more_fold);
        moreTitleLayout.setOnClickListener(this);

        errorView = rootView.findViewById(R.id.error_view_fold);
        // Clears any existing children so that this view hosts only the one inflated root.
        if(getChildCount()>0)removeAllViews();
        addView(rootView);

    }


    @Override
    public void onClick(View view) {
        // Both must be set: the listener through setOnExerciseBooksMoreClickListener, and the URL
        // through a bind that gets past reading the more settings.
        if (moreClickListener != null && moreUrl != null) {
            moreClickListener.onMoreClick(moreUrl);
        }
    }

    public void bindExerciseData(String courseId, String subjectId, String chapterId, String jsonData) {
        this.courseId = courseId;
        this.subjectId = subjectId;
        this.chapterId = chapterId;
        // The adapter gets chapterId through setUserId and subjectId through setClassId before any
        // parsing, so both are set even if parsing fails.
        foldAdapter.setUserId(chapterId);
        foldAdapter.setClassId(subjectId);

        // Any exception here, such as bad JSON or a null config or moreSetting, is printed.
        // loadList is then skipped and error type 3 is shown.
        try {
            ExerciseBean exerciseBean = GsonUtils.fromJson(jsonData, ExerciseBean.class);
            MoreSetting moreSetting = exerciseBean.getMoreSetting();
            // A null moreSetting throws here, before any view changes, and lands in the catch
            // below.
            moreUrl = moreSetting.getUrl();
            practiceIds = exerciseBean.getPracticeIDs();

            // When this flag is true, the header is hidden, and none of its texts or the more-row
            // visibility are touched.
            if (exerciseBean.getVisible()) {
                titleLayout.setVisibility(View.GONE);
            } else {
                titleView.setText(exerciseBean.getTitle());
                subtitleView.setText(exerciseBean.getSubtitle());
                // Style type 2 shows the config's custom text; any other value, such as 1, uses
                // the built-in string resource.
                if(moreSetting.getStyleType()==2){
                    moreView.setText(exerciseBean.getMoreSetting().getCustomText());
                }else{
                    moreView.setText(R.string.exercise_book_more);
                }

                if (!moreSetting.getVisible()) {
                    moreTitleLayout.setVisibility(GONE);
                } else {
                    moreTitleLayout.setVisibility(VISIBLE);
                }
            }
            // Runs only if the header setup above threw nothing.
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
        // The request is enqueued asynchronously, so this method returns at once and the result
        // arrives through the callback below.
        ApiCaller.enqueue(ServiceGenerator.getDefaultService().getPracticeList(courseId, subjectId, chapterId, practiceIds),
                new BaseResponseCallback2() {
                    @Override
                    public void onSuccess(Call<String> call, int errorFlag, String msg, String resultJSONObject) {
                        // Each of these failures shows error type 3: an empty body, an object that
                        // can't be parsed, a missing or non-array "list" key, or an empty list.
                        if (!TextUtils.isEmpty(resultJSONObject)) {
                            JSONObject mInfo = JsonUtils.parseObject(resultJSONObject);
                            if (mInfo == null) {
                                showErrorView(3);
                                return;
                            }
                            JSONArray jsonTitle;
                            try {
                                // getJSONArray throws rather than returning null when "list" is
                                // absent, which is why it is caught here.
                                jsonTitle = mInfo.getJSONArray("list");
                            } catch (JSONException e) {
                                showErrorView(3);
                                return;
                            }
                            ArrayList<ExerciseBookFoldBean> mAllPages = (ArrayList<ExerciseBookFoldBean>) JsonUtils.parseList(jsonTitle.toString(), ExerciseBookFoldBean.class);
                            if (mAllPages.size() > 0) {
                                foldAdapter.setData(mAllPages);
                                // The error view is hidden only on this path, so an error shown
                                // earlier stays visible until a non-empty list arrives.
                                errorView.setVisibility(GONE);
                                foldAdapter.notifyDataSetChanged();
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
                        // The callback's error flag is used directly as the error view type, and
                        // the message is also shown as a toast.
                        showErrorView(errorFlag);
                        ToastUtils6.showToast(msg);
                    }
                });


    }

    public void setOnExerciseBooksItemClickListener(CatalogItemClickListener onExerciseBooksItemFoldClickListener) {
        if (null != foldAdapter)
            foldAdapter.setOnExerciseBooksItemFoldClickListener(onExerciseBooksItemFoldClickListener);
    }

    public void setOnExerciseBooksMoreFoldClickListener(MoreFoldClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }


    private void showErrorView(int errorFlag) {
        // A new config is built on each call, and its retry button reruns loadList with the stored
        // ids rather than re-reading the JSON.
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
