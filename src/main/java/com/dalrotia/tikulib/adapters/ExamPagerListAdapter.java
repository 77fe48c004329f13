/*
 * Shows exam papers in a RecyclerView, each row with a name, a difficulty and content line, a
 * score badge and a download state. setItems stores the list and reloads the unfinished downloads
 * from OkDownload. Each full bind attaches a ListDownloadListener to any task whose URL matches
 * the row's download URL. That listener writes the percentage into the bean and calls
 * notifyItemChanged with the bean as payload, which takes the lighter bind path that only updates
 * the progress bar. A row click first records the paper in PracticeRecordStore and then opens a
 * page chosen by paper pattern and status. A download click goes to an outside callback.
 */
package com.dalrotia.tikulib.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.learningpackage.widget.ExaminationTabProgressBarView;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.UIUtils;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.FileUtils;
import unnamed.PageLauncher;
import unnamed.PracticeRecordStore;
import unnamed.StringUtils;
import unnamed.ToastUtils3;

/**
 * 试卷列表适配器
 */
public class ExamPagerListAdapter extends RecyclerView.Adapter<ExamPagerListAdapter.ViewHolder> {


    public Context context;

    /**
     * setItems replaces this with the caller's own list object, so later changes the caller makes
     * to that list show up here.
     */
    public List<OldExamListItemBean> mItems = new ArrayList<>();

    /**
     * Stays null until updateDownLoadList runs. It holds the tasks rebuilt from the download
     * manager's unfinished records.
     */
    public List<DownloadTask> downloadingList;


    public ExamDownloadItemClickListener examDownloadItemClickListener;
    public OnShenLunItemClickListener onShenLunItemClickListener;


    /**
     * The tag is the class name followed by the download URL, so a URL of "u" gives
     * "ExamPagerListAdapteru". Listeners rebuild this tag from the holder's current bean and
     * ignore events once the holder shows a paper with a different URL.
     */
    private String createTag(String s) {
        return "ExamPagerListAdapter" + s;
    }


    /*试卷和申论*/
    public int examPaperId;

    public ExamPagerListAdapter(Context context) {
        this.context = context;

    }

    /**
     * 设置下载回调
     *
     * @param examDownloadItemClickListener
     */
    public void setExamDownloadItemClickListener(ExamDownloadItemClickListener examDownloadItemClickListener) {
        this.examDownloadItemClickListener = examDownloadItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (!mItems.isEmpty()) {
            return mItems.get(position).getViewType();
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.old_exam_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A non-empty payload comes from the listeners' notifyItemChanged(position, bean). It only
        // refreshes the progress through bindSomeData, so no full rebind is needed.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            onBindItemHolder(holder, position);
        }

    }

    private void onBindItemHolder(ViewHolder holder, int position) {
        holder.bindSomeData(mItems.get(position));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        final OldExamListItemBean data = mItems.get(position);
        if (data == null) return;
        // Stores the row position in the bean so that the listeners can later notify the right
        // row. The listeners hold the bean, not the position.
        data.setPosition(position);

        // URLs are compared with equals on the task's URL, so a task whose progress URL is null
        // would throw here. A new listener is built on every full bind of a row that is
        // downloading.
        if (downloadingList != null && downloadingList.size() > 0) {
            for (int i = 0; i < downloadingList.size(); i++) {
                if (downloadingList.get(i).progress.url.equals(data.getDownload_url())) {
                    downloadingList.get(i).register(new ListDownloadListener(createTag(data.getDownload_url()), holder, data));
                }
            }
        }

        // Must be set before any listener fires, because the listeners read vh.getTag() to check
        // the URL and to find the row position.
        holder.setTag(data);


        if (!TextUtils.isEmpty(data.getApp_name())) {//试卷名字
            holder.mExamName.setText(data.getApp_name());
        } else {
            holder.mExamName.setText("");
        }
        // Every bind resets the download tip to hidden, the main colour and the download text. The
        // progress branches below then override the text when a download has started or finished.
        holder.llExamTip.setVisibility(View.GONE);
        holder.mExamTip.setTextColor(ContextCompat.getColor(context, R.color.tikusdk_color_main));
        holder.mExamTip.setText(R.string.tiku_download);
        /**
         * 试卷类型 //1-模拟卷 2-申论终端 3-体系班申论
         * 根据当前试卷状态显示 分数
         *
         */
        if (data.getPaper_pattern() == 1 || data.getPaper_pattern() == 3) {
            // Patterns 1, 3 and 2 all show the score badge through showScore. Any other pattern
            // hides it.
            showScore(holder, data);
        } else if (data.getPaper_pattern() == 2) {
            showScore(holder, data);
        } else {
            holder.shapeScoreView.setVisibility(View.GONE);
        }
        String difficultyAndContent = "";
        // "0", "0.0" and "0.00" count as no difficulty. With content, difficulty "3.5" and content
        // "abc" give "难度： 3.5       abc". Without content, the label and value "难度： 3.5" are
        // shown.
        if (!StringUtils.isEmpty(data.getDifficulty()) && !data.getDifficulty().equals("0")
                && !data.getDifficulty().equals("0.0") && !data.getDifficulty().equals("0.00")) {
            boolean isShowContent = false;
            if (!TextUtils.isEmpty(data.getContent())) {
                isShowContent = true;

            }
            String difficultyText = "难度： " + data.getDifficulty();


            if (isShowContent) {
                difficultyText += "       ";
                difficultyAndContent = difficultyText + data.getContent();
                holder.mContentText.setText(difficultyAndContent);
            } else {
                holder.mContentText.setText(difficultyText);
            }
        } else {
            if (!TextUtils.isEmpty(data.getContent())) {
                holder.mContentText.setText(data.getContent());
            } else {
                holder.mContentText.setText("");
            }
        }
        // For example, a progress of 45 shows the bar at 45 with the downloading text, and 100
        // shows the finished state with the downloaded text in grey. A progress of 0 is treated
        // like no download and sets the bar to -1.
        if (data.getProgress() != 0 && data.getProgress() != 100) {//下载中的加载进度
            holder.pbDownload.setProgress(data.getProgress());
            holder.mExamTip.setText(R.string.tab_exam_downloading);
            holder.mExamTip.setTextColor(ContextCompat.getColor(context, R.color.tikusdk_color_main));
            holder.pbDownload.setVisibility(View.VISIBLE);
        } else if (data.getProgress() == 100) {
            holder.pbDownload.setFinishStatus();
            holder.mExamTip.setText(R.string.downloaded);
            holder.mExamTip.setTextColor(ContextCompat.getColor(context, R.color.ce1e2e6));
        } else {
            holder.pbDownload.setProgress(-1);
        }


        //试卷进入
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PracticeRecordStore.getInstance().setPackageName(data.getRecord_id());
                PracticeRecordStore.getInstance().setExamIdValue(String.valueOf(data.getPaper_id()));

                PracticeRecordStore.getInstance().setMode(examPaperId);

                // Pattern 1 opens the report when status is 1 and the cover page otherwise.
                // Pattern 3 opens the report for status 1, shows a toast for status 3, opens the
                // cover for status 0 or 2, and ignores other statuses. Pattern 2 goes to the
                // listener if one is set, and any other pattern shows an unsupported toast.
                if (data.getPaper_pattern() == 1) {//1-模拟卷
                    if (data.getShow_status() == 1) {//显示报告
                        PageLauncher.openPaperReport(context, String.valueOf(data.getPaper_id()), "试卷", LoginUtils.getUserExamId());
                    } else {
                        PageLauncher.openCoverActivity(context, data.getPaper_id(), 0L, LoginUtils.getUserExamId(), "");
                    }
                } else if (data.getPaper_pattern() == 2) {//2-申论终端
                    if (onShenLunItemClickListener != null) {
                        onShenLunItemClickListener.onShenLunItemClick(data);
                    }
                } else if (data.getPaper_pattern() == 3) {//3-体系班上的考试
                    if (data.getShow_status() == 1) {//显示报告
                        PageLauncher.openPaperReport(context, String.valueOf(data.getPaper_id()), "试卷", LoginUtils.getUserExamId());
                    } else if (data.getShow_status() == 3) {//批改中
                        ToastUtils3.showToast(context.getString(R.string.paper_pigai_ing));
                    } else if (data.getShow_status() == 0) {
                        PageLauncher.openCoverActivity(context, data.getPaper_id(), 0L, LoginUtils.getUserExamId(), "");
                    } else if (data.getShow_status() == 2) {
                        PageLauncher.openCoverActivity(context, data.getPaper_id(), 0L, LoginUtils.getUserExamId(), "");
                    }
                } else {
                    ToastUtils.showToast(context.getResources().getString(R.string.type_unsupported));
                }


            }
        });

        //下载按钮点击，交给外部回调处理
        holder.llExamTip.setOnClickListener((v) -> {
            if (examDownloadItemClickListener != null) {
                examDownloadItemClickListener.downloadListener(position);
            }
        });
    }

    /**
     * Status 0 and unknown statuses hide the badge, status 2 shows the unfinished text and status
     * 3 shows the grading text, both in orange. Under status 1, is_show_finish of 0 shows the
     * score if there is one, and 1 shows the finished text in grey.
     */
    private void showScore(ViewHolder holder, OldExamListItemBean data) {
        if (data.getShow_status() == 0) {//未提交
            holder.shapeScoreView.setVisibility(View.GONE);
        } else if (data.getShow_status() == 1) {//显示分数
            holder.shapeScoreView.setTextColor(ContextCompat.getColor(context, R.color.tikusdk_color_main));
            if (data.getIs_show_finish() == 0) {//未批改完
                if (!TextUtils.isEmpty(data.getScore())) {
                    // The score must be a numeric string, because Double.parseDouble throws on
                    // anything else. The parsed value is formatted by FileUtils.formatSize, and
                    // the 分 suffix is added after it.
                    holder.shapeScoreView.setText(
                            FileUtils.formatSize(Double.parseDouble(data.getScore())) + "分");
                    holder.shapeScoreView.setVisibility(View.VISIBLE);
                } else {
                    holder.shapeScoreView.setVisibility(View.GONE);
                }
            } else if (1 == data.getIs_show_finish()) {//已批改完
                holder.shapeScoreView.setTextColor(ContextCompat.getColor(context, R.color.c7d829a));
                holder.shapeScoreView.setText(context.getString(R.string.paper_is_finish));
                holder.shapeScoreView.setVisibility(View.VISIBLE);
            }
        } else if (data.getShow_status() == 2) {//未完成
            holder.shapeScoreView.setTextColor(ContextCompat.getColor(context, R.color.cff9640));
            holder.shapeScoreView.setText(R.string.unfinished);
            holder.shapeScoreView.setVisibility(View.VISIBLE);
        } else if (data.getShow_status() == 3) {//批改中
            holder.shapeScoreView.setTextColor(ContextCompat.getColor(context, R.color.cff9640));
            holder.shapeScoreView.setText(context.getString(R.string.pigai_ing));
            holder.shapeScoreView.setVisibility(View.VISIBLE);
        } else {
            holder.shapeScoreView.setVisibility(View.GONE);
        }
    }

    /**
     * 下载按钮的回调接口
     */
    public interface ExamDownloadItemClickListener {
        /**
         * Receives the adapter position captured at bind time, not the paper id.
         */
        void downloadListener(int position);
    }

    /**
     * Holds the holder and the bean from the bind that created it. Progress is written to both, so
     * the bean keeps its percentage even after the holder is recycled.
     */
    public class ListDownloadListener extends DownloadListener {
        public String tag;
        public ViewHolder vh;
        public OldExamListItemBean bean;

        /**
         * The tag must be a String, because it is cast to one here. The same tag is also passed to
         * DownloadListener.
         */
        public ListDownloadListener(Object tag, ViewHolder vh, OldExamListItemBean bean) {
            super(tag);
            this.tag = (String) tag;
            this.vh = vh;
            this.bean = bean;
        }

        @Override
        public void onStart(Progress progress) {
            // Acts only while the holder still shows the same URL. fraction is truncated to a
            // whole percent, so 0.456 becomes 45. Below 100 the view type is set to 2. The bean
            // goes as payload, so only the progress view is rebound.
            if (tag.equals(ExamPagerListAdapter.this.createTag(vh.getTag().getDownload_url()))) {
                vh.getTag().setProgress((int) (progress.fraction * 100));
                bean.setProgress((int) (progress.fraction * 100));
                if (bean.getViewType() != 2 && bean.getProgress() != 100) {
                    bean.setViewType(2);
                }
                notifyItemChanged(vh.getTag().getPosition(), bean);
            }
        }

        @Override
        public void onProgress(Progress progress) {
            // Follows the same steps as onStart, once for each progress update.
            if (tag.equals(ExamPagerListAdapter.this.createTag(vh.getTag().getDownload_url()))) {
                vh.getTag().setProgress((int) (progress.fraction * 100));
                bean.setProgress((int) (progress.fraction * 100));
                if (bean.getViewType() != 2 && bean.getProgress() != 100) {
                    bean.setViewType(2);
                }
                notifyItemChanged(vh.getTag().getPosition(), bean);
            }
        }

        @Override
        public void onError(Progress progress) {
            // Unlike the other callbacks, this does not check the tag. Status 4 resets the view
            // type and refreshes the captured bean's row, status 2 shows a toast, and other
            // statuses are ignored.
            switch (progress.status) {
                case 4:
                    bean.setViewType(0);
                    ExamPagerListAdapter.this.notifyItemChanged(bean.getPosition());
                    break;
                case 2:
                    ToastUtils.showToast(UIUtils.getContext().getString(R.string.downloading));
                    break;
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Status 4 resets the view type and refreshes every row, status 5 marks the holder's
            // bean as type 1 and shows a toast, and status 2 shows the downloading toast. These
            // apply only while the tag still matches.
            if (tag.equals(ExamPagerListAdapter.this.createTag(vh.getTag().getDownload_url()))) {
                switch (progress.status) {
                    case 4:
                        bean.setViewType(0);
                        notifyDataSetChanged();
                        break;
                    case 2:
                        ToastUtils.showToast(UIUtils.getContext().getString(R.string.downloading));
                        break;
                    case 5:
                        vh.getTag().setViewType(1);
                        ToastUtils.showToast(UIUtils.getContext().getString(R.string.pager_download_nativ));
                        break;
                }
            }
            // Runs whether or not the tag matched, so every finish reloads the unfinished task
            // list and refreshes all rows.
            updateDownLoadList();
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }


    /**
     * Rebuilds the tasks from the download manager's unfinished records and then refreshes every
     * row. That refresh rebinds each row, and the full bind attaches listeners to the rebuilt
     * tasks.
     */
    public void updateDownLoadList() {//更新用于判断是不是在下载的list
        downloadingList = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        notifyDataSetChanged();
    }

    public void setItems(List<OldExamListItemBean> ordersDatas, int examPaperId) {
        // A null or empty list is ignored, so the previous items, tasks and examPaperId stay as
        // they were.
        if (ordersDatas == null || ordersDatas.size() == 0) return;
        mItems = ordersDatas;
        updateDownLoadList();
        /*试卷和申论*/
        this.examPaperId = examPaperId;
    }

    public OnShenLunItemClickListener getOnShenLunItemClickListener() {
        return onShenLunItemClickListener;
    }

    public void setOnShenLunItemClickListener(OnShenLunItemClickListener onShenLunItemClickListener) {
        this.onShenLunItemClickListener = onShenLunItemClickListener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mExamName;
        public TextView mExamTip;
        public LinearLayout llExamTip;
        public TextView mContentText;
        public LinearLayout contentLayout;
        //分数 未完成或待批改
        public TextView shapeScoreView;

        public ExaminationTabProgressBarView pbDownload;
        /**
         * The bean from the row's last full bind. Listeners use it to check the URL and to get the
         * row position.
         */
        public OldExamListItemBean tag;

        public ViewHolder(View itemView) {
            super(itemView);

            mExamName = (TextView) itemView.findViewById(R.id.exam_name);
            mExamTip = (TextView) itemView.findViewById(R.id.tv_exam_download);
            llExamTip = (LinearLayout) itemView.findViewById(R.id.ll_exam_tip);
            mContentText = (TextView) itemView.findViewById(R.id.content_text);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.content_layout);
            pbDownload = (ExaminationTabProgressBarView) itemView.findViewById(R.id.progress_view);
            shapeScoreView = (TextView) itemView.findViewById(R.id.shape_score_view);
        }

        /**
         * Used only for payload rebinds. It sets the progress value and the downloading text, but
         * leaves colours and visibility as the last full bind set them.
         */
        public void bindSomeData(OldExamListItemBean data) {//更改Progress
            pbDownload.setProgress(data.getProgress());
            mExamTip.setText(R.string.tab_exam_downloading);
        }

        public OldExamListItemBean getTag() {
            return tag;
        }

        public void setTag(OldExamListItemBean tag) {
            this.tag = tag;
        }

    }

    public interface OnShenLunItemClickListener {
        /**
         * Called for pattern 2 rows when their content is clicked, with that row's bean.
         */
        void onShenLunItemClick(OldExamListItemBean bean);
    }

}
