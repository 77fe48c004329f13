/*
 * Shows a full-height bottom sheet that lists lessons with multi-selection, from which the user
 * queues the selected lessons for download or deletes their local files. The builder collects
 * lessons, a title and an optional show listener. build() then creates the dialog, inflates the
 * content and creates the adapter, and show() displays it, so configuration must come before
 * build() and build() before show(). The adapter stores selection by adapter position and reports
 * every change to a listener, which updates the toolbar's select-all label and the bottom layout's
 * enabled state. Downloads expand the selected lessons into download records on a background
 * thread, then either queue them on Wi-Fi or ask first on other networks; deletion first filters
 * the selection to lessons with local files or a download task, then asks for confirmation.
 */
package com.dalrotia.onlinesdk.weiget;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.util.AppUtil;

import common.base.BaseActivity;
import common.utils.NetUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

import ui.wegit.ToolbarView;

import unnamed.BottomSheetDialog2;
import unnamed.DownloadRecord;
import unnamed.LessonDownloadManager;
import unnamed.LessonFileUtils;
import unnamed.ListUtils4;
import unnamed.DensityUtil;
import unnamed.SmartHttp;
import unnamed.ToastUtils5;

/**
 * Bottom sheet dialog with a toolbar and a download list for lessons.
 * The header contains close, title and "select all" actions, while the
 * main list supports multi-selection and has a fixed bottom area to
 * trigger download or deletion of the selected lessons.
 */
public class LessonBottomSheet extends BottomSheetDialog2 {

    /**
     * Sizes the window as a bottom-anchored, full-height sheet whose width is the shorter screen
     * side, so it never becomes wider than a portrait screen; if there is no window, the defaults
     * are kept.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() == null) {
            return;
        }
        View decorView = getWindow().getDecorView();
        // Clears the decor view's default padding so the content reaches the window edges.
        decorView.setPadding(0, 0, 0, 0);
        int maxWidth = DensityUtil.getScreenWidth(getContext());
        int maxHeight = DensityUtil.getScreenHeight(getContext());

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Picks the smaller dimension: a 2340x1080 landscape screen gives width 1080, and a
        // 1080x2340 portrait screen also gives 1080.
        if (maxWidth >= maxHeight) {
            lp.width = maxHeight;
        } else {
            lp.width = maxWidth;
        }
        getWindow().setAttributes(lp);
        // Touching outside the sheet dismisses it; this goes through the dialog's normal cancel
        // and does not call the builder's dismissAndDispose.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Inflating with a null parent means the layout root's own layout_ attributes are not applied;
     * the inflated view is stored in the inherited contentView field before being passed on.
     */
    @Override
    public void setContentView(int layoutResID) {
        contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(contentView);
    }

    /**
     * Every sheet uses the R.style.dialog theme; builders normally create this through
     * LessonBottomListSheetBuilder.build().
     */
    public LessonBottomSheet(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    /**
     * Each setContentView overload records the view in contentView, so the field matches whichever
     * overload the caller used.
     */
    @Override
    public void setContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        contentView = view;
        super.setContentView(view, params);
    }

    @Override
    public void setContentView(@NonNull View view) {
        contentView = view;
        super.setContentView(view);
    }

    /**
     * Holds the sheet's configuration and, after build(), its live state: the dialog, the list
     * adapter and the pending download subscription. Every listener and helper in here reads these
     * fields, so they only work after build() has run.
     */
    public static class LessonBottomListSheetBuilder {
        private Context context;
        private List<Lesson> lessons;
        private LessonBottomSheet dialog;
        private String title;
        private LessonListAdapter adapter;
        /**
         * Set by startDownload and released in dismissAndDispose, so closing the sheet also stops
         * a record expansion that is still running.
         */
        private Disposable downloadDisposable;
        /**
         * Toolbar callbacks: select-all forwards to the adapter, close dismisses and disposes,
         * back only dismisses and leaves the subscription alone, and download does nothing.
         */
        private ClassToolBar.ToolBarActionListener toolbarListener = new ClassToolBar.ToolBarActionListener() {
            @Override
            public void onSelectAll(boolean selected) {
                adapter.selectAll(selected);
            }

            @Override
            public void onClose() {
                dismissAndDispose();
            }

            @Override
            public void onBackClick() {
                if (dialog != null && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onDownload() {
            }
        };

        /**
         * Starts with an empty list so addLessons can append across several calls.
         */
        public LessonBottomListSheetBuilder(Context context) {
            this.context = context;
            this.lessons = new ArrayList<>();
        }

        public int getLayoutId() {
            return R.layout.lessson_bottom_sheet_list;
        }

        /**
         * Returns without doing anything when there is no context or the owning activity is
         * finishing; in that case the subscription is not disposed either. Exceptions from dismiss
         * are swallowed so a dialog whose window is already gone does not crash the caller.
         */
        private void dismissAndDispose() {
            if (context == null) {
                return;
            }
            if (context instanceof BaseActivity && ((BaseActivity) context).isFinishing()) {
                return;
            }
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
            SmartHttp.dispose(downloadDisposable);
        }

        /**
         * Build the lesson bottom sheet dialog using the configured parameters.
         */
        public LessonBottomListSheetBuilder build() {
            dialog = new LessonBottomSheet(context);
            // Passes the listener's current value, so setOnShowListener must be called before
            // build() to have any effect.
            dialog.setOnBottomSheetShowListener(showListener);
            // createContentView reads title and lessons and creates the adapter, so setTitle and
            // addLessons must be called before this point.
            View view = createContentView();
            // The content fills the width and wraps its height, while onCreate already made the
            // window itself match the parent's height.
            dialog.setContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return this;
        }

        /**
         * Optional; stays null unless setOnShowListener is called.
         */
        private BottomSheetDialog2.ShowListener showListener;

        /**
         * Register a listener that will be notified when the bottom sheet
         * is shown.
         */
        public LessonBottomListSheetBuilder setOnShowListener(BottomSheetDialog2.ShowListener listener) {
            this.showListener = listener;
            return this;
        }

        /**
         * Uses the same guards as dismissAndDispose, and does nothing if build() was never called
         * or the sheet is already visible.
         */
        public void show() {
            if (context == null) {
                return;
            }
            if (context instanceof BaseActivity && ((BaseActivity) context).isFinishing()) {
                return;
            }
            if ((dialog != null) && !dialog.isShowing()) {
                dialog.show();
            }
        }

        /**
         * Convert lessons into {@link DownloadRecord} items.
         */
        private ArrayList<DownloadRecord> toDownloadItems(ArrayList<Lesson> lessons) {
            // Creates one record per lesson in the same order, copying the lesson, its record id
            // and its order info; an empty input gives an empty list.
            ArrayList<DownloadRecord> items = new ArrayList<>();
            for (Lesson lesson : lessons) {
                DownloadRecord item = new DownloadRecord();
                item.setLesson(lesson);
                item.setRecordId(lesson.getRecord_id());
                item.setLessonOrderInfo(lesson.getLessonOrderInfo());
                items.add(item);
            }
            return items;
        }

        /**
         * Returns true as soon as any lesson's type string is "6" or "7"; TextUtils.equals
         * tolerates a null type, and an empty list returns false.
         */
        private boolean hasSpecialType(ArrayList<Lesson> lessons) {
            for (Lesson lesson : lessons) {
                if (TextUtils.equals(lesson.getLesson_type(), "6")) {
                    return true;
                } else if (TextUtils.equals(lesson.getLesson_type(), "7")) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Show a dialog asking the user whether downloading should continue when cellular
         * network is used.
         */
        private void promptCellularDownload(final ArrayList<DownloadRecord> downloadItems) {
            // Confirming queues every record, shows the added toast and closes the sheet;
            // cancelling only closes it, so nothing is queued.
            AppCommonDialog.AppCommonDialogBuilder dialog = new AppCommonDialog.AppCommonDialogBuilder(context)
                    .setTitle("当前为运营商网络，是否要继续下载?")
                    .setMessage("")
                    .setCancelOnTouchOutside(true)
                    .setClickListener(new AppCommonDialog.AppCommonDialogBuilder.ButtonClickListener() {
                        @Override
                        public void onClickCancel() {
                            dismissAndDispose();
                        }

                        @Override
                        public void onClickOk() {
                            LessonDownloadManager.getInstance().addTasksToQueue(downloadItems);
                            ToastUtils5.showToast(context.getString(R.string.has_add_download));
                            dismissAndDispose();
                        }
                    })
                    .build();
            dialog.show2();
        }

        /**
         * A null list is ignored; duplicates are kept, and the same lesson appears twice in the
         * adapter if it is added twice.
         */
        public LessonBottomListSheetBuilder addLessons(List<Lesson> lessons) {
            if (lessons == null) {
                return this;
            }
            this.lessons.addAll(lessons);
            return this;
        }

        /**
         * Stores the text that createContentView puts on the toolbar, so call this before build().
         */
        public LessonBottomListSheetBuilder setTitle(String title) {
            if (TextUtils.isEmpty(title)) {
                this.title = "";
            }
            this.title = title;
            return this;
        }

        /**
         * Builds the whole sheet UI: the bottom buttons, the toolbar and its select-all toggle,
         * and the adapter whose selection listener keeps the toolbar and bottom area in sync.
         */
        private View createContentView() {
            View root = View.inflate(context, getLayoutId(), null);
            ToolbarView toolbar = root.findViewById(R.id.toolbar_in_bottom_lesson);
            RecyclerView rv = root.findViewById(R.id.data_list_lesson);
            rv.setLayoutManager(new LinearLayoutManager(context));
            ConstraintLayout bottomLayout = root.findViewById(R.id.ll_bottom_download_lesson);
            TextView tvDownload = root.findViewById(R.id.dt_download);
            TextView tvDelete = root.findViewById(R.id.dt_delete);

            // Makes the bottom action area visible; its enabled state is then managed by the
            // selection listener below.
            bottomLayout.setVisibility(View.VISIBLE);

            tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in order: network, then storage permission, then selection. If
                    // requestPermissions returns false, the click simply ends, and the user has to
                    // tap again afterwards.
                    if (!NetUtils.isNetConnected(context)) {
                        ToastUtils5.showToast(context.getString(R.string.no_net_download));
                        return;
                    }
                    if (!dialog.requestPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        return;
                    }
                    // getSelectedLessons already drops lessons that AppUtil.isNotDownloadable
                    // flags, so an empty result means nothing is started.
                    ArrayList<Lesson> selected = adapter.getSelectedLessons();
                    if (!ListUtils4.isEmpty(selected)) {
                        startDownload(selected);
                    }
                }
            });
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeps only the selected lessons whose files are ready or that have a
                    // download task under their lesson id; if none qualify, no confirmation dialog
                    // is shown.
                    ArrayList<Lesson> selected = adapter.getSelectedLessons();
                    if (!ListUtils4.isEmpty(selected)) {
                        ArrayList<Lesson> downloaded = new ArrayList<>();
                        for (Lesson item : selected) {
                            boolean hasRecord = LessonFileUtils.isLessonReady(item)
                                    || (LessonDownloadManager.getInstance().getTask(item.getLesson_id()) != null);
                            if (hasRecord) {
                                downloaded.add(item);
                            }
                        }
                        if (!ListUtils4.isEmpty(downloaded)) {
                            confirmDelete(downloaded);
                        }
                    }
                }
            });
            // The back slot shows a close icon and fully closes the sheet, disposing any pending
            // download work.
            toolbar.setTitle(this.title);
            toolbar.setBackImageRes(R.drawable.close_tab);
            toolbar.setBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAndDispose();
                }
            });
            toolbar.setOtherText("全选");
            toolbar.setOtherTextSize(15f);
            toolbar.setOtherTextColor(R.color.common_black_333333);
            toolbar.setTitleTextSize(16f);
            toolbar.setTitleTextColor(R.color.common_black_333333);
            toolbar.setOtherClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Decides the toggle direction from the label currently shown rather than from
                    // adapter state. When it shows the select-all text, the label switches to the
                    // other text and every row is selected; otherwise every row is cleared and the
                    // label is switched back.
                    if (TextUtils.equals(toolbar.getOtherBtnOfText().getText().toString(), "全选")) {
                        toolbar.setOtherText("取消全选");
                        adapter.selectAll(true);
                    } else {
                        adapter.selectAll(false);
                        toolbar.setOtherText("全选");
                    }
                }
            });

            // Runs after every tap and every selectAll. Example: if all downloadable rows are
            // selected, the label becomes the cancel text and the bottom area is enabled; if only
            // some are selected, the label is the select-all text and the area is enabled; if none
            // are, the area is disabled. An empty list, or one with only non-downloadable lessons,
            // takes the first branch.
            adapter = new LessonListAdapter(lessons, new OnSelectionChangeListener() {
                @Override
                public void onSelectionChanged(int position) {
                    if (adapter.isAllSelectedInternal()) {
                        toolbar.setOtherText("取消全选");
                        bottomLayout.setEnabled(true);
                    } else if (adapter.hasUndownloadedSelectionInternal()) {
                        toolbar.setOtherText("全选");
                        bottomLayout.setEnabled(true);
                    } else {
                        toolbar.setOtherText("全选");
                        bottomLayout.setEnabled(false);
                    }

                }
            });

            // selectAll(false) fires the listener once with -1, which sets the initial label and
            // enabled state; clearSelection then empties the map, which reads the same because
            // missing keys are false.
            rv.setAdapter(adapter);
            adapter.selectAll(false);
            adapter.clearSelection();
            adapter.expandAll();
            return root;
        }

        /**
         * Renders two row types from each lesson's item type: type 1 shows only a name, and type 2
         * shows the full row with icon, details and a selection icon. Selection is keyed by
         * adapter position, not by lesson, so it follows positions if the data changes.
         */
        public class LessonListAdapter extends BaseMultiItemQuickAdapter<Lesson, BaseViewHolder> {
            private OnSelectionChangeListener listener;

            public LessonListAdapter(List<Lesson> data, OnSelectionChangeListener listener) {
                super(data);
                this.listener = listener;
                addItemType(1, R.layout.adapter_lessons_item);
                addItemType(2, R.layout.adapter_lesson_list_item);
            }

            /**
             * Maps a position to its selected flag; positions never written read as false.
             */
            private SparseBooleanArray selectedMap = new SparseBooleanArray();

            private boolean isItemSelected(int position) {
                return selectedMap.get(position);
            }
            private void putSelected(int position, boolean select) {
                selectedMap.put(position, select);
            }
            /**
             * Clears every flag and redraws the list, without notifying the selection listener.
             */
            public void clearSelection() {
                selectedMap.clear();
                notifyDataSetChanged();
            }

            /**
             * Writes the flag for every position, including type 1 rows and non-downloadable
             * lessons, which the getters below skip. It then redraws and reports -1; an empty list
             * returns before the listener is called.
             */
            public void selectAll(boolean selected) {
                final List<Lesson> data = getData();
                if (ListUtils4.isEmpty(data)) {
                    return;
                }
                for (int position = 0; position < data.size(); position++) {
                    putSelected(position, selected);
                }
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelectionChanged(-1);
                }
            }

            /**
             * Collects the selected lessons that are downloadable, in list order.
             */
            public ArrayList<Lesson> getSelectedLessons() {
                ArrayList<Lesson> result = new ArrayList<>();
                int size = getItemCount();
                for (int i = 0; i < size; i++) {
                    Lesson item = getData().get(i);
                    if (isItemSelected(i) && !AppUtil.isNotDownloadable(item)) {
                        result.add(item);
                    }
                }
                return result;
            }
            /**
             * Returns false at the first unselected downloadable lesson; non-downloadable lessons
             * are ignored, so a list with none that are downloadable returns true.
             */
            private boolean isAllSelectedInternal() {
                int size = getItemCount();
                for (int i = 0; i < size; i++) {
                    Lesson item = getData().get(i);
                    if (!isItemSelected(i) && !AppUtil.isNotDownloadable(item)) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * True when at least one selected lesson is downloadable.
             */
            private boolean hasUndownloadedSelectionInternal() {
                int size = getItemCount();
                for (int i = 0; i < size; i++) {
                    Lesson item = getData().get(i);
                    if (isItemSelected(i) && !AppUtil.isNotDownloadable(item)) {
                        return true;
                    }
                }
                return false;
            }

            /**
             * Shows the selection icon and makes the row toggle on tap if it is downloadable or
             * already downloaded; other rows get no click handler. Downloaded rows show the done
             * icon when selected and the downloaded icon otherwise. Other rows show the done icon
             * only when selected and downloadable, and otherwise show the unselectable or
             * unselected icon.
             */
            private void bindSelectMenu(final BaseViewHolder helper, Lesson item) {
                final boolean isUnDownloadable = AppUtil.isNotDownloadable(item);
                final boolean isDownloaded = LessonFileUtils.isLessonReady(item);
                ConstraintLayout rootView = helper.getView(R.id.cl_lesson_root);

                helper.setGone(R.id.iv_lesson_menu, true);
                if (!isUnDownloadable || isDownloaded) {
                    rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the position at tap time rather than bind time, so the toggle
                            // follows the row's current position after any moves.
                            boolean selected = !isItemSelected(helper.getAdapterPosition());
                            putSelected(helper.getAdapterPosition(), selected);
                            notifyItemChanged(helper.getAdapterPosition());
                            if (listener != null) {
                                listener.onSelectionChanged(helper.getAdapterPosition());
                            }
                        }
                    });
                } else {
                    rootView.setOnClickListener(null);
                }
                if (isDownloaded) {
                    if (isItemSelected(helper.getAdapterPosition())) {
                        helper.setImageResource(R.id.iv_lesson_menu, R.drawable.all_select_done);
                    } else {
                        helper.setImageResource(R.id.iv_lesson_menu, R.drawable.has_dowload);
                    }
                } else {
                    if (isItemSelected(helper.getAdapterPosition()) && !isUnDownloadable) {
                        helper.setImageResource(R.id.iv_lesson_menu, R.drawable.all_select_done);
                    } else {
                        helper.setImageResource(R.id.iv_lesson_menu, isUnDownloadable ? R.drawable.no_can_select : R.drawable.select_all_tab);
                    }
                }
            }

            /**
             * Work lessons use the work icon and label whatever their type; otherwise the type
             * string selects the icon and label, and type values not listed set nothing here.
             * convert returns before calling this on an empty type, so that path never switches on
             * a null string.
             */
            private void bindTypeIcon(Lesson item, final Context context, BaseViewHolder helper) {
                if (item.isWorkLesson()) {
                    helper.setBackgroundRes(R.id.iv_lesson_icon, R.drawable.icon_work_type);
                    helper.setText(R.id.tv_lesson_type, "作业");
                } else
                    switch (item.getLesson_type()) {
                        case "0":
                            helper.setBackgroundRes(R.id.iv_lesson_icon, R.drawable.icon_video);
                            helper.setText(R.id.tv_lesson_type, context.getString(R.string.class_online_video));
                            break;
                        case "3":
                        case "9":
                            helper.setBackgroundRes(R.id.iv_lesson_icon, R.drawable.icon_big_live);
                            helper.setText(R.id.tv_lesson_type, context.getString(R.string.class_online_live));
                            break;
                        case "4":
                            helper.setBackgroundRes(R.id.iv_lesson_icon, R.drawable.icon_question);
                            helper.setText(R.id.tv_lesson_type, context.getString(R.string.class_online_question));
                            break;
                        case "6":
                            helper.setBackgroundRes(R.id.iv_lesson_icon, R.drawable.icon_file);
                            helper.setText(R.id.tv_lesson_type, context.getString(R.string.class_online_pdf));
                            break;
                        case "20":
                            helper.setBackgroundRes(R.id.iv_lesson_icon, R.drawable.icon_lesson_living);
                            helper.setText(R.id.tv_lesson_type, context.getString(R.string.class_online_live));
                            break;
                        case "7":
                            helper.setBackgroundRes(R.id.iv_lesson_icon, R.drawable.icon_pdf);
                            helper.setText(R.id.tv_lesson_type, context.getString(R.string.pdf_package));
                            break;
                        case "2":
                            helper.setBackgroundRes(R.id.iv_lesson_icon, R.drawable.icon_link);
                            helper.setText(R.id.tv_lesson_type, context.getString(R.string.link));
                            break;
                        // Type "1" shows the time view with the unsupported-lesson text instead of
                        // setting an icon.
                        case "1":
                            helper.setGone(R.id.tv_lesson_time, true);
                            helper.setText(R.id.tv_lesson_time, R.string.no_support_lesson);
                            break;
                    }
            }

            //绑定是否已学习
            private void bindStudyState(BaseViewHolder helper, Lesson item) {
                String studyTime = AppUtil.formatStudyProgress(item.getLesson_id());
                if (TextUtils.equals(studyTime, "已学习0%")) {
                    helper.setGone(R.id.tv_lesson_study_state, false);
                } else {
                    helper.setGone(R.id.tv_lesson_study_state, true);
                    helper.setText(R.id.tv_lesson_study_state, studyTime);
                }
                helper.setTextColor(R.id.tv_live_lesson_state, mContext.getResources().getColor(R.color.onlineClassPrimary));
                helper.setGone(R.id.tv_live_lesson_state, false);
                String videoTime = AppUtil.formatCount(item.getVideo_length());
                if (TextUtils.isEmpty(videoTime) || TextUtils.equals(videoTime, "0")) {
                    helper.setGone(R.id.view_line_lesson_name, false);
                    helper.setGone(R.id.tv_lesson_time, false);
                } else {
                    helper.setGone(R.id.view_line_lesson_name, true);
                    helper.setGone(R.id.tv_lesson_time, true);
                    helper.setText(R.id.tv_lesson_time, videoTime);
                }
            }

            //绑定直播的时间和类型
            private void bindTypeAndTime(BaseViewHolder helper, Lesson item) {
                String status = AppUtil.getLessonStatusText(item);
                String time = AppUtil.formatDateTimeRange(item.getStart_time(), item.getEnd_time());
                if (!TextUtils.isEmpty(time)) {
                    helper.setGone(R.id.view_line_lesson_name, true);
                    helper.setGone(R.id.tv_lesson_time, true);
                    helper.setText(R.id.tv_lesson_time, time);
                } else {
                    helper.setGone(R.id.view_line_lesson_name, false);
                    helper.setGone(R.id.tv_lesson_time, false);
                }
                if (TextUtils.equals(status, "回放")) {
                    helper.setText(R.id.tv_lesson_type, "回放");
                } else {
                    if (TextUtils.equals(item.getLesson_type(), "20")) {
                        helper.setText(R.id.tv_lesson_type, "互动");
                    } else {
                        helper.setText(R.id.tv_lesson_type, "直播");
                    }
                }
                helper.setGone(R.id.tv_lesson_study_state, false);
            }

            //绑定文件大小
            private void bindFileSize(BaseViewHolder helper, Lesson item) {
                if (item.isNwnLesson() &&
                        !TextUtils.isEmpty(item.getFileSize()) &&
                        (TextUtils.equals(item.getLesson_type(), "6") || TextUtils.equals(item.getLesson_type(), "4"))) {

                    if (!TextUtils.equals(item.getFileSize(), "0")) {
                        helper.setGone(R.id.view_line_lesson_name, true);
                        helper.setGone(R.id.tv_lesson_time, true);
                        helper.setText(R.id.tv_lesson_time, item.getFileSize() + "M");
                    } else {
                        helper.setText(R.id.tv_lesson_time, "");
                        helper.setGone(R.id.view_line_lesson_name, false);
                        helper.setGone(R.id.tv_lesson_time, false);
                    }
                    helper.setGone(R.id.tv_live_lesson_state, false);
                    helper.setGone(R.id.tv_lesson_study_state, false);
                } else {
                    helper.setGone(R.id.view_line_lesson_name, false);
                    helper.setGone(R.id.tv_lesson_time, false);
                    helper.setGone(R.id.tv_live_lesson_state, false);
                    helper.setGone(R.id.tv_lesson_study_state, false);
                }
            }

            /**
             * Null items are skipped; type 1 rows set the name only when it is non-empty, and type
             * 2 rows with an empty type string are left as bound before.
             */
            @Override
            public void convert(@NonNull final BaseViewHolder helper, final Lesson item) {
                if (item == null) {
                    return;
                }
                switch (helper.getItemViewType()) {
                    case 1:
                        if (!TextUtils.isEmpty(item.getLesson_name())) {
                            helper.setText(R.id.tv_lesson_name, item.getLesson_name());
                        }
                        break;
                    case 2:
                        if (TextUtils.isEmpty(item.getLesson_type())) {
                            return;
                        }
                        // Must run before the switch below, because bindTypeAndTime overwrites the
                        // type label for the live types.
                        bindTypeIcon(item, mContext, helper);
                        switch (item.getLesson_type()) {
                            case "3":
                            case "9":
                            case "20":
                                bindTypeAndTime(helper, item);
                                break;
                            case "2":
                            case "6":
                            case "7":
                            case "4":
                                bindFileSize(helper, item);
                                break;
                            case "1":
                                helper.setGone(R.id.tv_lesson_time, true);
                                helper.setText(R.id.tv_lesson_time, R.string.no_support_lesson);
                                break;
                            case "0":
                                bindStudyState(helper, item);
                                break;
                        }
                        // Type 2 rows set the name even when it is null or empty, then bind the
                        // selection icon last.
                        TextView tvName = helper.getView(R.id.tv_lesson_name);
                        tvName.setText(item.getLesson_name());
                        bindSelectMenu(helper, item);
                        break;
                }
            }
        }


        /**
         * Confirm deletion of selected lessons and remove their download cache.
         */
        private void confirmDelete(final ArrayList<Lesson> selected) {
            AppCommonDialog.AppCommonDialogBuilder dialog = new AppCommonDialog.AppCommonDialogBuilder(context)
                    .setTitle(context.getString(R.string.delete_download_one))
                    .setMessage("")
                    .setCancelOnTouchOutside(true)
                    .setClickListener(new AppCommonDialog.AppCommonDialogBuilder.ButtonClickListener() {
                        @Override
                        public void onClickCancel() {
                            dismissAndDispose();
                        }

                        @Override
                        public void onClickOk() {
                            deleteLessons(selected);
                            dismissAndDispose();
                        }
                    })
                    .build();
            dialog.show2();
        }

        /**
         * Collect download records for the lessons and queue them for download.
         */
        private void startDownload(final ArrayList<Lesson> lessons) {
            downloadDisposable = Observable
                    .create(new ObservableOnSubscribe<ArrayList<DownloadRecord>>() {
                        @Override
                        public void subscribe(ObservableEmitter<ArrayList<DownloadRecord>> emitter) throws Exception {
                            // AppUtil.expandLessons is given the selected lessons with null as its
                            // second argument; its result becomes one download record per lesson.
                            ArrayList<Lesson> allLessons = AppUtil.expandLessons(lessons, null);
                            ArrayList<DownloadRecord> items = new ArrayList<>();
                            if (!ListUtils4.isEmpty(allLessons)) {
                                items.clear();
                                items.addAll(toDownloadItems(allLessons));
                            }
                            emitter.onNext(items);
                            emitter.onComplete();
                        }
                    }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new BaseSubscriber<ArrayList<DownloadRecord>>() {
                        @Override
                        public void onNext(ArrayList<DownloadRecord> downloadItems) {
                            super.onNext(downloadItems);
                            // Closes the sheet before deciding how to queue, so the cellular
                            // prompt appears on its own.
                            dismissAndDispose();
                            //判断当前网络是否是wifi
                            if (NetUtils.getNetType(context) != NetUtils.NetType.WIFI) {
                                promptCellularDownload(downloadItems);
                            } else {
                                LessonDownloadManager.getInstance().addTasksToQueue(downloadItems);
                                ToastUtils5.showToast(context.getString(R.string.has_add_download));
                                dismissAndDispose();
                            }
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        // On failure the sheet is simply closed, without a message.
                        @Override
                        public void onError(ApiException e) {
                            dismissAndDispose();
                        }
                    });
        }

        /**
         * Delete local files and cancel related download tasks.
         */
        private void deleteLessons(ArrayList<Lesson> selected) {
            if (ListUtils4.isEmpty(selected)) {
                return;
            }
            for (Lesson item : selected) {
                LessonDownloadManager.getInstance().onDestoryTask(item.getLesson_id());
                LessonFileUtils.deleteLessonFile(item);
            }
            ToastUtils5.showToast(context.getString(R.string.has_delete));
        }

        /**
         * Implemented in createContentView; the position is the tapped row's adapter position, or
         * -1 after a bulk selectAll.
         */
        public interface OnSelectionChangeListener {
            /**
             * Called whenever the selection changes.
             * When called from select-all, position is -1.
             */
            void onSelectionChanged(int position);
        }
    }
}
