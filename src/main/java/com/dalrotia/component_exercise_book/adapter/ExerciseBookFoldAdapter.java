/*
 * Backs a RecyclerView of exercise books whose rows can unfold a catalog tree drawn by
 * CatalogView. Each row binds from an ExerciseBookFoldBean in the shared data list. The unfold
 * icon toggles expansion, loading the catalog through getPracticeDetail when the bean has none;
 * expandOnly then marks just that book expanded and redraws every row. Tapping the recommend area
 * records the book as pending and hands off to foldListener, while resumePending, reloadExpanded,
 * restoreExpanded and refreshItem later refetch one row through fetchItem, which swaps in a fresh
 * bean at that index. One lazily created LoadingDialog is shown while each network request runs.
 */
package com.dalrotia.component_exercise_book.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.dalrotia.component_exercise_book.bean.ExerciseBookFoldBean;
import com.dalrotia.component_exercise_book.bean.NodeResult;
import com.dalrotia.component_exercise_book.bean.catalog.ExerciseDetailBean;
import com.dalrotia.component_exercise_book.bean.catalog.ExerciseDetailLevelFirst;
import com.dalrotia.component_exercise_book.bean.catalog.ReceiveBookDetailEvent;
import com.dalrotia.component_exercise_book.view.CatalogView;
import com.pelvavex.component_exercise_book.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

import unnamed.ApiCaller;
import unnamed.ToastUtils5;
import unnamed.ServiceGenerator;
import unnamed.BaseResponseCallback2;
import unnamed.JsonUtils;
import unnamed.CatalogItemClickListener;

import landaria.zjconstruction.common.widget.dialog.LoadingDialog;

/**
 * Holders are inflated once, but an expanded row gets a new CatalogView on every bind, so catalog
 * state lives in the beans and not in the views.
 */
public class ExerciseBookFoldAdapter extends RecyclerView.Adapter<ExerciseBookFoldAdapter.ExerciseHolder> {
    public Context context;
    public ArrayList<ExerciseBookFoldBean> data;
    public String userId;
    public String classId;
    public CatalogItemClickListener foldListener;
    /**
     * Set together with pendingPosition when the recommend area is tapped; pendingPosition stays
     * -1 until the first tap.
     */
    public String pendingPracticeId;
    public int pendingPosition = -1;

    /**
     * Created on the first showLoading call and reused by every later request.
     */
    public LoadingDialog loadingDialog = null;
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    @Override
    public int getItemCount() {
        // data must not be null here; the constructor and setData store whatever list reference
        // they are given.
        return data.size();
    }

    public ExerciseBookFoldAdapter(Context context, ArrayList<ExerciseBookFoldBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * The isShowing check keeps a second call from showing the dialog again. Any exception from
     * creating or showing it is swallowed, so the request that follows is still sent.
     */
    private void showLoading() {
        try {
            if (null == loadingDialog) {
                loadingDialog = new LoadingDialog(context);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.resumeAnimation();
                loadingDialog.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Does nothing when no dialog was ever created; exceptions while dismissing are swallowed like
     * those in showLoading.
     */
    public void hideLoading() {
        try {
            if (null != loadingDialog) {
                loadingDialog.stopAndDismiss();
            }
        } catch (Exception e) {
        }
    }



    public String getUserId() {
        return userId;
    }

    public String getClassId() {
        return classId;
    }

    /**
     * Refetches the row tapped last, only if an id was recorded and its index is still below the
     * list size, e.g. position 4 in a list shrunk to 3 rows is skipped.
     */
    public void resumePending() {
        if (!TextUtils.isEmpty(this.pendingPracticeId) && this.pendingPosition < data.size()) {
            fetchItem(this.pendingPracticeId, this.pendingPosition);
        }
    }

    /**
     * The loop keeps the last expanded row, so if rows 1 and 3 are both flagged, only row 3 is
     * refetched. With no expanded row nothing is requested.
     */
    public void reloadExpanded() {
        ExerciseBookFoldBean expanded = null;
        int expandedPosition = -1;
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                ExerciseBookFoldBean item = data.get(i);
                if (item.isExpand()) {
                    expanded = item;
                    expandedPosition = i;
                }
            }
        }
        if (expanded == null) {
            return;
        }
        fetchItem(expanded.getPractice_id(), expandedPosition);
    }

    /**
     * practiceId must not be null when any row is expanded, since equals is called on it. When no
     * expanded row has this id, the pending row is refetched instead.
     */
    public void restoreExpanded(String practiceId) {
        ExerciseBookFoldBean expandedItem = null;
        int expandedPosition = -1;
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                ExerciseBookFoldBean item = data.get(i);
                if (item.isExpand() && practiceId.equals(item.getPractice_id())) {
                    expandedItem = item;
                    expandedPosition = i;
                }
            }
        }
        if (expandedItem == null) {
            resumePending();
        } else {
            loadItemAt(expandedItem, expandedPosition);
        }
    }
    /**
     * Replaces the list reference without notifying; the caller must call a notify method
     * afterwards.
     */
    public void setData(ArrayList<ExerciseBookFoldBean> bookList) {
        this.data = bookList;
    }
    public void setOnExerciseBooksItemFoldClickListener(CatalogItemClickListener listener) {
        foldListener = listener;
    }

    @NonNull
    @Override
    public ExerciseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.recycle_exercise_books_fold_item, parent, false);
        ExerciseHolder viewHolder = new ExerciseHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ExerciseHolder holder, final int position) {
        // getAdapterPosition decides the divider, so only the row at index 0 hides it.
        final ExerciseBookFoldBean bean = data.get(position);
        if(holder.getAdapterPosition() == 0){
            holder.setHidden(holder.dividerLine,true);
        }else {
            holder.setHidden(holder.dividerLine,false);
        }
        holder.setText(holder.titleView, bean.getApp_practice_name());

        int done_count = bean.getDone_count();
        int total_count = bean.getTotal_count();
        // 正确率 0%-100%
        int correct_count = bean.getCorrect_count();
        // The done_count check avoids dividing by zero. Example: 7 correct out of 9 done gives
        // 77.78, which Math.round turns into 78%.
        if(done_count>0){
            int rate = Math.round(correct_count*100.0f/done_count);
            holder.setText(holder.doingView,context.getString(R.string.main_correct_rate,rate+"%"));
        }else {
            holder.setText(holder.doingView,context.getString(R.string.main_correct_no_rate));
        }
        // 进度    n/m
        holder.setText(holder.statusView,context.getString(R.string.main_current_total,done_count,total_count));

        // 简短描述
        holder.setText(holder.descView,bean.getBrief_desc());
        if(bean.getIs_done()==1){
            holder.studyAgainButton.setVisibility(View.VISIBLE);
        }else {
            holder.studyAgainButton.setVisibility(View.GONE);
        }
        holder.studyAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, so the restart and refetch write into
                // whatever row holds that index when the response arrives.
                refreshItem(bean.getPractice_id(), position);
            }
        });
        // setCatalogExpanded runs first so the container and icon follow the bean before the
        // catalog view is rebuilt.
        if (bean.isExpand()) {
            setCatalogExpanded(bean.getDetailBean(),holder,true);
            CatalogView catalogView = new CatalogView(context);
            catalogView.setMaxDepth(bean.getMax_depth());
            // The record id is read through a chain of getters; an exception there is printed and
            // the CatalogView is still shown without it.
            try {
                catalogView.setRecordId(bean.getDetailBean().getPracticeMsg().getRecord_id());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ReceiveBookDetailEvent receiveBookDetailEvent = new ReceiveBookDetailEvent(-1,bean.getDetailBean(),true,bean.getWeak_point_tips());
            receiveBookDetailEvent.setDisplayParentNode(true);
            catalogView.handleBookDetailEvent(receiveBookDetailEvent);
            catalogView.setOnExerciseBooksItemFoldClickListener(foldListener);
            // Clearing first keeps a recycled holder from stacking an old CatalogView under the
            // new one.
            holder.catalogContainer.removeAllViews();
            holder.catalogContainer.addView(catalogView);
        } else {
            setCatalogExpanded(bean.getDetailBean(),holder,false);
            holder.catalogContainer.removeAllViews();
        }


        int practice_pattern = bean.getPractice_pattern();
        // Set here as well because setCatalogExpanded returns without touching the icon when the
        // catalog is empty.
        holder.unfoldIcon.setImageResource(bean.isExpand() ? R.mipmap.ic_you : R.mipmap.ic_xia);
        holder.unfoldIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only practice patterns 1 and 2 can unfold; any other value shows the
                // cannot-practice toast.
                if (practice_pattern == 1 || practice_pattern == 2) {
                    toggleExpansion(bean, holder);
                } else {
                    //暂不能练习
                    ToastUtils.showShort(R.string.exercise_book_cannot_practice);
                }
            }
        });
        holder.recommendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (practice_pattern == 1 || practice_pattern == 2) {
                    // The pending id and index are stored before leaving so resumePending can
                    // refetch this row later.
                    ExerciseBookFoldAdapter.this.pendingPracticeId = bean.getPractice_id();
                    ExerciseBookFoldAdapter.this.pendingPosition = position;
                    //如果完成就跳转报告页面
                    if (bean.getDone_count() == bean.getTotal_count()) {
                        if (practice_pattern == 1) {
                            if (foldListener != null) {
                                foldListener.onScoreReport(context, bean.getReportArgument());
                            }
                        } else {
                            if (practice_pattern == 2) {
                                if (foldListener != null) {
                                    foldListener.onScoreReportDetail(context, bean.getReportArgument());
                                }
                            }
                        }
                    } else {
                        // Unfinished books go to onDoBook for pattern 1 and onContinueDoBook for
                        // pattern 2; without a listener the tap only records the pending row.
                        if (practice_pattern == 1) {
                            if (foldListener != null) {
                                foldListener.onDoBook(context, bean.getDoBookArgument());
                            }
                        } else {
                            if (practice_pattern == 2) {
                                if (foldListener != null) {
                                    foldListener.onContinueDoBook(context, bean.getDoBookArgument());
                                }
                            }
                        }
                    }
                } else {
                    //暂不能练习
                    ToastUtils.showShort(R.string.exercise_book_cannot_practice);
                }
            }
        });
    }

    /**
     * 根据是否需要参见展示或者不展示
     *
     * @param holder
     * @param isExpend
     */
    private void setCatalogExpanded(ExerciseDetailBean detailBean, @NotNull ExerciseHolder holder, boolean isExpend) {
        //为空，表示没有数据用于展示
        if (detailBean == null || detailBean.getCatalog() == null || detailBean.getCatalog().isEmpty()) {
            // A null or empty catalog leaves the container visibility and icon as they were.
            return;
        }
        if (isExpend) {
            holder.catalogContainer.setVisibility(View.VISIBLE);
            holder.unfoldIcon.setImageResource(R.mipmap.ic_you);
        } else {
            // Collapsing also clears the expanded flag on every first-level item and each of its
            // sub-items, so reopening shows the tree folded.
            holder.catalogContainer.setVisibility(View.GONE);
            holder.unfoldIcon.setImageResource(R.mipmap.ic_xia);
            for (int iPoint = 0; iPoint < detailBean.getCatalog().size(); iPoint++) {
                if (detailBean.getCatalog().get(iPoint).isExpanded()) {
                    detailBean.getCatalog().get(iPoint).setExpanded(false);
                }
                for (int m = 0; m < detailBean.getCatalog().get(iPoint).getSubItems().size(); m++) {
                    if (detailBean.getCatalog().get(iPoint).getSubItems().get(m).isExpanded()) {
                        detailBean.getCatalog().get(iPoint).getSubItems().get(m).setExpanded(false);
                    }
                }
            }
        }
    }

    /**
     * Collapse works on the holder directly without notify; expand either fetches the catalog or
     * reuses the cached one and then redraws the list.
     */
    private void toggleExpansion(ExerciseBookFoldBean bean, @NonNull ExerciseHolder viewHolder) {
        ExerciseDetailBean detailBean = bean.getDetailBean();
        if (bean.isExpand()) {
            // With no catalog, the weak-point tips are toasted when the row is collapsed.
            if (detailBean == null || detailBean.getCatalog() == null || detailBean.getCatalog().isEmpty()) {
                ToastUtils.showLong(bean.getWeak_point_tips());
            }
            setCatalogExpanded(bean.getDetailBean(),viewHolder, false);
            // When detailBean or its catalog is null the loop throws; the exception is printed and
            // the bean is still marked collapsed.
            try{
                for (ExerciseDetailLevelFirst parent : detailBean.getCatalog()) {
                    parent.setExpanded(false);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            bean.setExpand(false);
            return;
        }
        // The flag is set before the request and reset on a non-zero result, empty data or an
        // error.
        bean.setExpand(true);
        if (detailBean == null || detailBean.getCatalog() == null || detailBean.getCatalog().size() == 0) {
            showLoading();
            ApiCaller.enqueue(
                    ServiceGenerator.getDefaultService().getPracticeDetail(userId, bean.getPractice_id()),
                    new BaseResponseCallback2() {
                        @Override
                        public void onSuccess(Call<String> call, int result, String msg, String data) {
                            hideLoading();
                            if (result == 0 && !TextUtils.isEmpty(data)) {
                                // The parsed bean drives the holder's visibility, is cached on the
                                // row bean, and expandOnly then rebinds all rows, which builds the
                                // CatalogView.
                                ExerciseDetailBean catalogBean = JsonUtils.fromJson(data, ExerciseDetailBean.class);
                                setCatalogExpanded(catalogBean, viewHolder, true);
                                bean.setDetailBean(catalogBean);
                                expandOnly(bean);
                            } else {
                                bean.setExpand(false);
                                ToastUtils5.show(context, msg);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            super.onError(errorCode, errorMsg);
                            hideLoading();
                            bean.setExpand(false);
                            ToastUtils5.show(context, errorMsg);
                        }
                    });
        } else {
            setCatalogExpanded(bean.getDetailBean(),viewHolder, true);
            expandOnly(bean);
        }
    }

    /**
     * Only one book stays expanded: each item's flag becomes true exactly when its practice id
     * matches. Every item needs a non-null practice id.
     */
    private void expandOnly(ExerciseBookFoldBean bean) {
        if (data != null && data.size() > 0) {
            for (ExerciseBookFoldBean item : data) {
                item.setExpand(item.getPractice_id().equals(bean.getPractice_id()));
            }
            // A full redraw is needed because the previously expanded row elsewhere in the list
            // must fold as well.
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up each child view once so binding does not repeat findViewById.
     */
    public static class ExerciseHolder extends RecyclerView.ViewHolder {
        public View dividerLine;
        public TextView titleView;
        public TextView doingView;
        public TextView statusView;

        public TextView descView;
        public Button studyAgainButton;

        public ImageView unfoldIcon;
        public LinearLayout recommendLayout;
        public RelativeLayout catalogContainer;

        public ExerciseHolder(@NonNull View itemView) {
            super(itemView);
            dividerLine = itemView.findViewById(R.id.view_divider_line_fold);
            titleView = (TextView) itemView.findViewById(R.id.tv_exercise_books_title_fold);
            doingView = (TextView) itemView.findViewById(R.id.tv_exercise_books_doing_fold);
            descView = (TextView) itemView.findViewById(R.id.tv_text_desc_fold);
            studyAgainButton = (Button) itemView.findViewById(R.id.bt_exercise_books_study_again);
            statusView = (TextView) itemView.findViewById(R.id.tv_exercise_done_status_fold);
            unfoldIcon = (ImageView) itemView.findViewById(R.id.iv_one_unfold_fold);
            recommendLayout = (LinearLayout) itemView.findViewById(R.id.ll_recommend_fold);
            catalogContainer = itemView.findViewById(R.id.catalog_container_fold);
        }


        /**
         * GONE rather than INVISIBLE, so a hidden view takes no space in the row.
         */
        public void setHidden(View v, boolean hidden) {
            if (hidden) {
                v.setVisibility(View.GONE);
            } else {
                v.setVisibility(View.VISIBLE);
            }
        }

        /**
         * A null view is ignored. Null or empty text clears the view, so a recycled holder does not
         * keep the text from the row it showed before.
         */
        public void setText(TextView v, String text) {
            if (v == null) {
                return;
            }
            v.setText(text);

        }

        /**
         * A null view is ignored.
         */
        public void setImage(ImageView v, int resourceId) {
            if (v == null) {
                return;
            }
            v.setImageResource(resourceId);
        }

    }

    /**
     * Appends to the current list in place without notifying; fails if no list is set.
     */
    public void addData(ArrayList<ExerciseBookFoldBean> data) {
        this.data.addAll(data);
    }

    /**
     * Only the bean's practice id is used; the row at position is refetched from the server.
     */
    public void loadItemAt(ExerciseBookFoldBean bean, int position) {
        fetchItem(bean.getPractice_id(), position);
    }

    /**
     * On success with a non-empty list, the first bean replaces the one at position, is marked
     * expanded, and only that row is rebound. A non-zero result, empty data or an empty list
     * leaves the row unchanged. Other rows keep their expanded flags.
     */
    private void fetchItem(final String practiceId, final int position) {
        showLoading();
        ApiCaller.enqueue(
                ServiceGenerator.getDefaultService().getPracticeNode(getUserId(), practiceId),
                new BaseResponseCallback2() {
                    @Override
                    public void onSuccess(Call<String> call, int result, String msg, String data) {
                        hideLoading();
                        if (result == 0 && !TextUtils.isEmpty(data)) {
                            NodeResult mapResult = JsonUtils.fromJson(data, NodeResult.class);
                            if (mapResult != null && mapResult.getList() != null && mapResult.getList().size() > 0) {
                                ExerciseBookFoldBean reloadedBean = mapResult.getList().get(0);
                                reloadedBean.setExpand(true);
                                ExerciseBookFoldAdapter.this.data.set(position, reloadedBean);
                                ExerciseBookFoldAdapter.this.notifyItemChanged(position);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // On failure only the dialog is hidden; the row is left as it was.
                        super.onFailure(errorCode, errorMsg);
                        hideLoading();
                    }
                });
    }

    /**
     * 刷新单图书状态
     *
     * @param practiceId 图书ID
     * @param position   数据列表下标
     */
    public void refreshItem(final String practiceId, final int position) {
        showLoading();
        ApiCaller.enqueue(
                ServiceGenerator.getDefaultService().restartPractice(getUserId(), practiceId),
                new BaseResponseCallback2() {
                    @Override
                    public void onSuccess(Call<String> call, int result, String msg, String data) {
                        // The dialog is hidden before fetchItem shows it again for the second
                        // request. A non-zero result stops here with no message and the row
                        // unchanged.
                        hideLoading();
                        if (result == 0) {
                            fetchItem(practiceId, position);
                        }

                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        //错误信息
                        super.onFailure(errorCode, errorMsg);
                        hideLoading();
                    }
                }
        );
    }

}
