/*
 * Builds and shows a bottom-anchored dialog that lists lessons and lets the user download or
 * delete them. The Builder gathers lessons, listener and package data, then build() creates the
 * BottomListSheet, inflates its content and wires a ListAdapter over the Builder's shared lessons
 * list. In selectable mode, a toolbar toggle switches the adapter into edit mode with a per-row
 * checked state and shows a bottom bar. The bottom bar's download button filters the checked
 * lessons on a background thread and queues them after network checks, and its delete button asks
 * for confirmation before removing tasks and files. Call build() before show(), since show() does
 * nothing while the dialog is null.
 */
package unnamed;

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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.weiget.AppCommonDialog;

import common.base.BaseActivity;
import common.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import ui.wegit.ToolbarView;

/**
 * 底部菜单弹出框
 */
public class BottomListSheet extends BottomSheetDialog2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a window there are no layout attributes to adjust, so sizing is skipped
        // entirely.
        if (getWindow() == null) {
            return;
        }
        // Clearing decor padding lets the sheet reach the screen edges instead of keeping the
        // default window inset.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        int screenWidth = DensityUtil.getScreenWidth(getContext());
        int screenHeight = DensityUtil.getScreenHeight(getContext());

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The sheet takes two thirds of the screen height, e.g. 1920 px tall gives 1280 px.
        layoutParams.height=2*screenHeight/3;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        // Width is the smaller screen dimension, so in landscape the sheet stays portrait-wide:
        // 1920x1080 gives width 1080 and height 720, while 1080x1920 gives width 1080 and height
        // 1280.
        if (screenWidth < screenHeight) {
            layoutParams.width = screenWidth;
        } else {
            layoutParams.width = screenHeight;
        }
        getWindow().setAttributes(layoutParams);

        setCanceledOnTouchOutside(true);

    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent means layout params from the layout's root are not applied;
        // the view is recorded in contentView before the superclass receives it.
        contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(contentView);
    }

    public BottomListSheet(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    public void setContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        // Each setContentView overload stores the view in contentView first, so the field always
        // matches the last view set, whichever overload was used.
        contentView = view;
        super.setContentView(view, params);
    }


    @Override
    public void setContentView(@NonNull View view) {
        contentView = view;
        super.setContentView(view);
    }


    /**
     * 底部菜单列表弹框Builder
     */
    public static class Builder {


        /**
         * Caches the three row views in the row's tag so recycled rows skip findViewById.
         */
        public static class ViewHolder2 {
            public ImageView icon;
            public TextView name;
            public ImageView menu;
        }

        public ToolbarView toolbar;
        public final Context context;

        public String title;
        public BottomListSheet dialog;
        /**
         * Final but mutable: addLessons appends to it and the adapter reads it directly, so adding
         * lessons after build() needs refresh() to show up.
         */
        public final List<Lesson> lessons;
        public ItemListener listener;
        public ListAdapter adapter;
        public BottomSheetDialog2.ShowListener onShowListener;
        public boolean selectable;
        public String pdfPackageName;
        public LessonOrderInfo orderInfo;
        public String pdfPackageId;
        /**
         * Assigned only in createContentView; the select-all toggle depends on it being set by
         * build().
         */
        public ConstraintLayout bottomLayout;

        public interface ItemListener {
            void onMenuClick(View v, int position, Lesson lesson);

            void onDownloadClick(View v, int position, Lesson lesson);

        }

        public class ListAdapter extends BaseAdapter {

            public Context context;
            public boolean editMode;

            public ListAdapter(Context context) {
                this.context = context;
            }

            /**
             * Keys are list positions, not lesson ids, so the states only stay valid while the
             * lessons list keeps its order.
             */
            public SparseBooleanArray checkedStates = new SparseBooleanArray();

            /**
             * Changing mode always drops every checked state, so callers that want rows checked
             * must call checkAll after this, not before.
             */
            public void setEditMode(boolean editMode) {
                this.editMode = editMode;
                clearChecked();
                notifyDataSetChanged();
            }


            @Override
            public int getCount() {
                return lessons.size();
            }


            @Override
            public Lesson getItem(int position) {
                return lessons.get(position);
            }

            private void setChecked(int position, boolean checked) {
                checkedStates.put(position, checked);
            }

            private void clearChecked() {
                checkedStates.clear();
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            /**
             * SparseBooleanArray returns false for positions never set, so unchecked is the
             * default.
             */
            private boolean isChecked(final int position) {
                return checkedStates.get(position);
            }

            public void checkAll(boolean isChecked) {
                List<Lesson> list = lessons;
                // An empty or missing list leaves states and views untouched, with no redraw.
                if (ListUtils4.isEmpty(list)) return;
                for (int i = 0; i < list.size(); i++) {
                    setChecked(i, isChecked);
                }
                notifyDataSetChanged();
            }

            /**
             * Walks every position and keeps the lessons whose position is checked, in list order.
             */
            public ArrayList<Lesson> getCheckedLessons() {
                ArrayList<Lesson> selected = new ArrayList<>();
                int size = getCount();
                for (int i = 0; i < size; i++) {
                    Lesson item = getItem(i);
                    if (isChecked(i)) {
                        selected.add(item);
                    }
                }
                return selected;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                final Lesson lesson = getItem(position);
                ViewHolder2 h;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.ui_bottom_sheet_list_item, parent, false);
                    h = new ViewHolder2();
                    h.icon = convertView.findViewById(R.id.iv_view_icon);
                    h.name = convertView.findViewById(R.id.tv_view_name);
                    h.menu = convertView.findViewById(R.id.iv_view_menu);
                    convertView.setTag(h);
                } else {
                    h = (ViewHolder2) convertView.getTag();
                }
                h.name.setText(lesson.getLesson_name());
                // In edit mode the menu icon toggles the row's check and redraws; outside edit
                // mode it forwards to onMenuClick instead.
                if (editMode) {
                    h.menu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is captured at bind time; since recycled rows are rebound,
                            // each bind replaces the listener with one for the current position.
                            setChecked(position, !isChecked(position));
                            notifyDataSetChanged();
                        }
                    });
                    boolean unsupported = isUnsupported(lesson);
                    boolean lessonReady = LessonFileUtils.isLessonReady(lesson);
                    // Ready lessons show a checked or downloaded icon, regardless of whether they
                    // count as unsupported.
                    if (lessonReady) {
                        if (isChecked(position)) {
                            h.menu.setImageResource(R.drawable.all_select_done);
                        } else {
                            h.menu.setImageResource(R.drawable.has_dowload);
                        }

                    } else {
                        // An unsupported lesson never shows the checked icon even if its position
                        // is checked, though getCheckedLessons still returns it.
                        if (isChecked(position) && !unsupported) {
                            h.menu.setImageResource(R.drawable.all_select_done);
                        } else if (unsupported) {
                            h.menu.setImageResource(R.drawable.no_can_select);
                        } else {
                            h.menu.setImageResource(R.drawable.select_all_tab);
                        }
                    }

                } else {
                    h.menu.setImageResource(R.drawable.menu);
                    h.menu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onMenuClick(v, position, lesson);
                            }
                        }
                    });
                }
                // Non-selectable sheets hide the menu icon in both modes, so neither toggling nor
                // onMenuClick can be reached from it.
                h.menu.setVisibility(selectable ? View.VISIBLE : View.GONE);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击整个item
                        if (listener != null && dialog.requestPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            listener.onDownloadClick(v, position, lesson);
                        }
                    }
                });
                return convertView;
            }

            /**
             * Unsupported means null, lesson type "2", "3", "4" or "7", type "0" with no download
             * URL, or type "9" with no offline code; any other type counts as supported.
             */
            private boolean isUnsupported(Lesson lesson) {
                return (lesson == null
                        || TextUtils.equals(lesson.getLesson_type(), "2")
                        || TextUtils.equals(lesson.getLesson_type(), "4")
                        || TextUtils.equals(lesson.getLesson_type(), "3")
                        || TextUtils.equals(lesson.getLesson_type(), "7")
                        || (TextUtils.isEmpty(lesson.getUrl_download()) && TextUtils.equals(lesson.getLesson_type(), "0"))
                        || (TextUtils.isEmpty(lesson.getOffline_code()) && TextUtils.equals(lesson.getLesson_type(), "9")));
            }
        }


        /**
         * The lessons list is created here once and shared with the adapter for the builder's
         * whole life.
         */
        public Builder(Context context, boolean selectable) {
            this.context = context;
            this.selectable = selectable;
            lessons = new ArrayList<>();
        }

        public Builder setPdfPackageName(String pdfPackageName) {
            this.pdfPackageName = pdfPackageName;
            return this;
        }

        public Builder setTitle(String title) {
            if (TextUtils.isEmpty(title)) {
                this.title = "";
            }
            this.title = title;
            return this;
        }

        public void show() {

            // Showing is skipped for a null context or a finishing activity, and a dialog that is
            // already showing is not shown again.
            if (context == null) return;
            if (context instanceof BaseActivity) {
                BaseActivity cc = (BaseActivity) context;
                if (cc.isFinishing()) return;
                if ((dialog != null) && !dialog.isShowing()) dialog.show();
            } else {
                if ((dialog != null) && !dialog.isShowing()) dialog.show();
            }
        }

        public Builder setOnShowListener(BottomSheetDialog2.ShowListener onShowListener) {
            this.onShowListener = onShowListener;
            return this;
        }

        public Builder setListener(ItemListener listener) {
            this.listener = listener;
            return this;
        }


        public int getLayoutRes() {
            return R.layout.ui_bottom_sheet_list;
        }

        /**
         * A second build() creates a new sheet and adapter and replaces the references to the
         * previous ones.
         */
        public BottomListSheet.Builder build() {
            dialog = new BottomListSheet(context);
            dialog.setOnBottomSheetShowListener(onShowListener);
            View view = createContentView();
            dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return this;
        }

        /**
         * Redraws rows after lessons are added to the shared list; it is a no-op before build().
         */
        public void refresh() {
            if (adapter != null) adapter.notifyDataSetChanged();
        }

        private View createContentView() {
            View view = LayoutInflater.from(context).inflate(getLayoutRes(), null);
            toolbar = (ToolbarView) view.findViewById(R.id.toolbar_in_bottom);
            toolbar.setBackImageRes(R.drawable.close_tab);
            toolbar.setBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });
            // The toolbar's extra text button only exists as a select-all control in selectable
            // mode; otherwise it is hidden, disabled and blank.
            toolbar.setOtherTextVisible(selectable);
            toolbar.getOtherBtnOfText().setEnabled(selectable);
            if (selectable) {
                toolbar.setOtherText("全选");
            } else {
                toolbar.setOtherText("");
            }
            toolbar.setOtherTextSize(15.0F);
            toolbar.setOtherTextColor(R.color.common_black_333333);
            toolbar.setTitleTextSize(16.0F);
            toolbar.setTitleTextColor(R.color.common_black_333333);
            if (selectable) {
                toolbar.setOtherClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button's current label serves as the toggle state, so changing
                        // either label string breaks the branch choice.
                        if (TextUtils.equals(toolbar.getOtherBtnOfText().getText().toString(), "全选")) {
                            toolbar.setOtherText("取消全选");
                            // setEditMode clears the checks, so it runs before checkAll(true); in
                            // the reverse order nothing would stay checked.
                            adapter.setEditMode(true);
                            adapter.checkAll(true);
                            bottomLayout.setVisibility(View.VISIBLE);
                        } else {
                            adapter.checkAll(false);
                            adapter.setEditMode(false);
                            toolbar.setOtherText("全选");
                            bottomLayout.setVisibility(View.GONE);
                        }
                    }
                });
            }
            ListView listView = (ListView) view.findViewById(R.id.data_list);
            bottomLayout = (ConstraintLayout) view.findViewById(R.id.ll_bottom_download);
            ((TextView) view.findViewById(R.id.dt_download)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<Lesson> selected = adapter.getCheckedLessons();
                    // A download starts only with at least one checked lesson and after
                    // requestPermissions returns true.
                    if (!ListUtils4.isEmpty(selected) && dialog.requestPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        downloadLessons(selected);
                    }
                }
            });
            ((TextView) view.findViewById(R.id.dt_delete)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<Lesson> selected = adapter.getCheckedLessons();
                    if (!ListUtils4.isEmpty(selected)) {
                        // 只删除已下载或已有下载任务的课程
                        ArrayList<Lesson> deletable = new ArrayList<>();
                        for (Lesson lesson : selected) {
                            // The condition reads as null, or not ready and with no existing task;
                            // so a lesson is kept when its files are ready or a download task
                            // exists.
                            if (lesson == null || !LessonFileUtils.isLessonReady(lesson) && LessonDownloadManager.getInstance().getTask(lesson.getLesson_id()) == null) {
                                continue;
                            }
                            deletable.add(lesson);
                        }
                        if (!ListUtils4.isEmpty(deletable)) {
                            showDeleteDialog(context, deletable);
                        }
                    }
                }
            });
            // The adapter is created after the click listeners above, which is fine because they
            // only read it when clicked.
            adapter = new ListAdapter(context);
            listView.setAdapter(adapter);
            if (!TextUtils.isEmpty(title)) {
                toolbar.setTitle(title);
            }
            return view;
        }


        private void showDeleteDialog(Context context, final ArrayList<Lesson> selected) {
            // This local dialog is the confirmation dialog and shadows the sheet field;
            // dismissDialog still acts on the sheet.
            final AppCommonDialog.AppCommonDialogBuilder dialog = new AppCommonDialog.AppCommonDialogBuilder(context)
                    .setTitle("确定要删除" + selected.size() + "项下载任务吗？")
                    .setMessage("")
                    .setCancelOnTouchOutside(true)
                    .setClickListener(new AppCommonDialog.AppCommonDialogBuilder.ButtonClickListener() {
                        @Override
                        public void onClickOk() {
                            deleteLessons(selected);
                            // After deleting, the checks and edit mode are reset before the sheet
                            // closes, so a later show() starts in normal mode.
                            clearSelectionAndDismiss();
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    })
                    .build();
            dialog.show2();
        }

        /**
         * checkAll(false) is redundant with the clear inside setEditMode but keeps the order used
         * by the toolbar toggle.
         */
        private void clearSelectionAndDismiss() {
            adapter.checkAll(false);
            adapter.setEditMode(false);
            dismissDialog();
        }

        /**
         * For each non-null lesson, its download task is destroyed first and the lesson is then
         * passed to deleteLessonFile. One toast follows the whole loop.
         */
        private void deleteLessons(ArrayList<Lesson> selected) {
            if (ListUtils4.isEmpty(selected)) return;
            for (Lesson les : selected) {
                if (les == null) continue;
                LessonDownloadManager manager = LessonDownloadManager.getInstance();
                manager.onDestoryTask(les.getLesson_id());
                LessonFileUtils.deleteLessonFile(les);
            }
            // The toast is shown once after the loop, even if every entry was null.
            ToastUtils5.show(context.getString(R.string.has_delete));
        }

        public BottomListSheet.Builder addLessons(List<Lesson> ls) {
            if (ls != null) this.lessons.addAll(ls);
            return this;
        }

        public BottomListSheet.Builder setOrderInfo(LessonOrderInfo orderInfo) {
            this.orderInfo = orderInfo;
            return this;
        }

        public BottomListSheet.Builder setSelectable(boolean selectable) {
            this.selectable = selectable;
            return this;
        }

        public BottomListSheet.Builder setPdfPackageId(String pdfPackageID) {
            this.pdfPackageId = pdfPackageID;
            return this;
        }


        private void downloadLessons(final ArrayList<Lesson> selectedLessons) {
            //在子线程中过滤没有缓存的选中项
            BackgroundExecutor.getInstance().runOnBackground(new Runnable() {
                @Override
                public void run() {
                    final ArrayList<Lesson> flodulList = new ArrayList<>();
                    for (Lesson lesson : selectedLessons) {
                        // Lessons already ready or already queued are skipped, so only new
                        // downloads are added, e.g. three checked lessons with one ready and one
                        // queued leave one to add.
                        if (lesson == null || LessonFileUtils.isLessonReady(lesson))
                            continue;
                        LessonDownloadManager manager = LessonDownloadManager.getInstance();
                        if (manager.getTask(lesson.getLesson_id()) != null) continue;
                        flodulList.add(lesson);
                    }
                    //在主线程中切换下载UI
                    BackgroundExecutor.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // With nothing new to download the sheet just closes, with no toast.
                            if (ListUtils4.isEmpty(flodulList)) {
                                dismissDialog();
                                return;
                            }
                            if (!NetUtils.isNetworkAvailable(context)) {
                                ToastUtils5.show(context.getString(R.string.no_net_download));
                                dismissDialog();
                                return;
                            } else {
                                // Off Wi-Fi the user must confirm first; the sheet stays open
                                // until the confirmation dialog answers.
                                if (NetUtils.getNetType(context) != NetUtils.NetType.WIFI) {
                                    showDownloadDialog(flodulList);
                                    return;
                                }
                            }
                            // On Wi-Fi the lessons are queued straight away, then the sheet closes
                            // and a toast confirms.
                            saveLessons(flodulList);
                            dismissDialog();
                            ToastUtils5.show(context.getString(R.string.has_add_download));
                        }
                    });
                }
            });
        }

        private void dismissDialog() {
            if (context == null) return;
            // Dismissing through a finishing activity is skipped, and any exception from dismiss()
            // is swallowed, so this never throws.
            if (context instanceof BaseActivity && ((BaseActivity) context).isFinishing()) return;
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        }

        /**
         * 非wifi弹框
         */
        private void showDownloadDialog(final ArrayList<Lesson> selected) {
            AppCommonDialog.AppCommonDialogBuilder appCommonDialog = new AppCommonDialog.AppCommonDialogBuilder(context)
                    .setTitle("当前为运营商网络，是否要继续下载?")
                    .setMessage("")
                    .setCancelOnTouchOutside(true)
                    .setClickListener(new AppCommonDialog.AppCommonDialogBuilder.ButtonClickListener() {
                        // Confirming queues the filtered lessons, and both buttons close the
                        // sheet; closing the dialog by touching outside calls neither.
                        @Override
                        public void onClickOk() {
                            saveLessons(selected);
                            ToastUtils5.show(context.getString(R.string.has_add_download));
                            dismissDialog();
                        }

                        @Override
                        public void onClickCancel() {
                            dismissDialog();
                        }
                    }).build();
            appCommonDialog.show2();
        }

        /**
         * 把选中的lesson加入下载任务
         */
        private boolean saveLessons(ArrayList<Lesson> selected) {
            // Returns false only for an empty or missing list; otherwise true, even if every entry
            // was null and nothing was queued.
            if (ListUtils4.isEmpty(selected)) return false;
            final ArrayList<DownloadRecord> records = new ArrayList<>();
            for (Lesson lesson : selected) {
                if (lesson == null) continue;
                // The lesson objects themselves are changed: each gets this builder's package id
                // and name before being wrapped.
                lesson.setPdfPackageID(pdfPackageId);
                lesson.setPdfPackageName(pdfPackageName);
                DownloadRecord record = new DownloadRecord();
                record.setLesson(lesson);
                // Every record shares the same orderInfo, which may be null if setOrderInfo was
                // never called.
                record.setOrderInfo(orderInfo);
                record.setRecordId(lesson.getRecord_id());
                records.add(record);
            }
            final LessonDownloadManager manager = LessonDownloadManager.getInstance();
            manager.addTasksToQueue(records);
            return true;
        }


    }

}
