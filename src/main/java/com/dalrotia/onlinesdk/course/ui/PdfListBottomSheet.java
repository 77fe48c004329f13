/*
 * Shows a bottom-sheet dialog that lists lessons and lets the user pick downloadable ones, then
 * hands the picks to a download callback. The builder collects lessons, a title and a
 * `DownloadListener2`. `create()` then builds the dialog and its view, and `show()` displays it,
 * so setters must run before `create()` and `show()` after it. The adapter stores selection per
 * position in a `SparseBooleanArray` and never records rows that `AppUtil` marks not downloadable.
 * Each selection change calls back into the builder, which syncs the toolbar's select-all label
 * and the download button's enabled state.
 */
package com.dalrotia.onlinesdk.course.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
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

import java.util.ArrayList;
import java.util.List;

import ui.wegit.SimpleItemDecorationNoChild;
import ui.wegit.ToolbarView;

import unnamed.BottomSheetDialog2;
import unnamed.DensityUtil;
import unnamed.LessonFileUtils;
import unnamed.ToastUtils5;
import unnamed.ListUtils4;

/**
 * Every `setContentView` override stores the view in the inherited `contentView` field before
 * delegating, so the base class sees the view actually shown.
 */
public class PdfListBottomSheet extends BottomSheetDialog2 {


    public PdfListBottomSheet(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a window, sizing and cancel-on-outside-touch are both skipped.
        if (getWindow() == null) {
            return;
        }

        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        int width = DensityUtil.getScreenWidth(getContext());
        int height = DensityUtil.getScreenHeight(getContext());

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Multiplies before dividing to keep integer precision, e.g. a 1920-pixel-high screen
        // gives 1920 * 7 / 8 = 1680.
        attributes.height = height * 7 / 8;
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Uses the smaller screen side, so in a 1920x1080 landscape the sheet is 1080 wide and
        // centred by the horizontal gravity above.
        attributes.width = width < height ? width : height;
        getWindow().setAttributes(attributes);

        setCanceledOnTouchOutside(true);//外部点击取消
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent means the root's layout attributes from XML are not
        // applied.
        contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(contentView);
    }

    /**
     * Static bridge that lets the anonymous click handler in the builder reach the dialog's
     * permission request; the handler stops when it returns false.
     */
    private static boolean requestPermissions(PdfListBottomSheet dialog,Context pActivity, String[] pPermissions) {
        return dialog.requestPermissions(pActivity, pPermissions);
    }

    public static class PdfListBottomSheetBuilder {

        /**
         * dialog context
         */
        private Context context;

        /**
         * dialog
         */
        private PdfListBottomSheet dialog;

        /**
         * This same list instance is handed to the adapter in `createView`, so lessons added after
         * `create()` change the adapter's data without a refresh.
         */
        private List<Lesson> lessons;

        private LessonListAdapter adapter;

        private String title;

        /**
         * Optional; when null, a download click passes every check and then does nothing.
         */
        private DownloadListener2 downloadListener;

        public PdfListBottomSheetBuilder(Context context) {
            this.context = context;
            this.lessons = new ArrayList<>();
        }

        /**
         * Called only from `create()`, after `dialog` is assigned. `title` and `lessons` are read
         * at this moment.
         */
        private View createView() {
            View view = View.inflate(context, getLayoutId(), null);
            ToolbarView toolbar = view.findViewById(R.id.toolbar_in_bottom_lesson);
            RecyclerView recyclerView = view.findViewById(R.id.data_list_lesson);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new SimpleItemDecorationNoChild(context));
            Button downloadBtn = view.findViewById(R.id.st_download_btn);
            // Starts disabled; only the selection callback enables it, once a downloadable row is
            // selected.
            downloadBtn.setEnabled(false);
            downloadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in a fixed order: network, then storage permission, then a
                    // non-empty selection. Any failure ends the click silently, except the
                    // no-network toast.
                    if (!NetUtils.isNetworkAvailable(context)) {
                        ToastUtils5.showToast(context.getString(R.string.no_net_download));
                        return;
                    }

                    if (!requestPermissions(dialog, context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                        return;
                    }

                    // Computed at click time from the adapter, so rows that cannot be downloaded
                    // are never included.
                    final ArrayList<Lesson> selectedLessons = adapter.getSelectedLessons();
                    if (ListUtils4.isEmpty(selectedLessons)) {
                        return;
                    }

                    if (null != downloadListener) {
                        downloadListener.onDownload(selectedLessons);
                    }
                }
            });

            // The callback reads the `adapter` field, which is assigned by this statement before
            // any selection can fire it.
            adapter = new LessonListAdapter(lessons, new SelectionListener() {
                @Override
                public void onSelectionChanged(int position) {
                    // `checkAllSelected` alone is true for an empty list or one with only
                    // non-downloadable rows, so `checkAnySelected` is also required. Example:
                    // three rows, one not downloadable, the other two selected gives both true, so
                    // the label switches to the deselect text and the button is enabled.
                    if (adapter.checkAllSelected() && adapter.checkAnySelected()) {
                        toolbar.setOtherText("取消全选");
                        downloadBtn.setEnabled(true);
                    } else if (adapter.checkAnySelected()) {
                        toolbar.setOtherText("全选");
                        downloadBtn.setEnabled(true);
                    } else {
                        toolbar.setOtherText("全选");
                        downloadBtn.setEnabled(false);
                    }
                }
            });

            recyclerView.setAdapter(adapter);

            toolbar.setTitle(title);
            toolbar.setBackImageRes(R.drawable.close_tab);
            toolbar.setBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through the builder's `dismiss`, which skips finishing activities and
                    // swallows dismiss errors.
                    PdfListBottomSheetBuilder.this.dismiss();
                }
            });

            toolbar.setOtherText("全选");
            toolbar.setOtherTextSize(15);
            toolbar.setOtherTextColor(R.color.common_black_333333);
            toolbar.setTitleTextSize(16);
            toolbar.setTitleTextColor(R.color.common_black_333333);
            toolbar.setOtherClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle direction comes from the toolbar's current text, so the label and
                    // the real selection must stay in step. `selectAll` then fires the selection
                    // callback, which sets the label again from the actual state.
                    if (TextUtils.equals(toolbar.getOtherBtnOfText().getText().toString(), "全选")) {
                        toolbar.setOtherText("取消全选");
                        adapter.selectAll(true);
                    } else {
                        adapter.selectAll(false);
                        toolbar.setOtherText("全选");
                    }
                }
            });

            // `selectAll(false)` reports position -1, which resets the label and disables the
            // button; `clearSelection` then drops every stored entry. On an empty list `selectAll`
            // returns early and reports nothing.
            adapter.selectAll(false);
            adapter.clearSelection();

            return view;
        }

        public PdfListBottomSheetBuilder setDownloadListener(DownloadListener2 pDownloadListener) {
            this.downloadListener = pDownloadListener;
            return this;
        }

        /**
         * Selection is keyed by adapter position, not by lesson, so it stays correct only while
         * the data order does not change.
         */
        public class LessonListAdapter extends BaseMultiItemQuickAdapter<Lesson, BaseViewHolder> {

            private SelectionListener selectListener;
            private SparseBooleanArray selectedItems = new SparseBooleanArray();

            public LessonListAdapter(List<Lesson> data, SelectionListener pSelectionListener) {
                super(data);
                this.selectListener = pSelectionListener;
                // Each `Lesson`'s item type picks the layout: type 1 is a catalog header row, type
                // 2 a file row.
                addItemType(1, R.layout.item_study_info_catalog);
                addItemType(2, R.layout.adapter_pdf_list_item);
            }

            private void bindFileSize(BaseViewHolder helper, Lesson lesson) {
                // A size string of exactly "0" counts as no size; any other value is shown with an
                // "M" suffix, e.g. "2.5" becomes "2.5M". The divider and the size view are toggled
                // together, with opposite flags in each branch.
                if (!TextUtils.equals(lesson.getFileSize(), "0")) {
                    helper.setGone(R.id.view_line_lesson_name, true);
                    helper.setGone(R.id.tv_lesson_time, true);
                    helper.setText(R.id.tv_lesson_time, lesson.getFileSize() + "M");
                } else {
                    helper.setText(R.id.tv_lesson_time, "");
                    helper.setGone(R.id.view_line_lesson_name, false);
                    helper.setGone(R.id.tv_lesson_time, false);
                }
            }


            @Override
            public void convert(@NonNull BaseViewHolder helper, Lesson item) {
                TextView view;
                switch (helper.getItemViewType()) {
                    case 1: {
                        // Header rows with no name are left unbound.
                        if (TextUtils.isEmpty(item.getLesson_name())) {
                            return;
                        }
                        helper.setText(R.id.tv_course_catalog, item.getLesson_name());
                        break;
                    }
                    case 2:
                        if (TextUtils.isEmpty(item.getLesson_type())) {
                            return;
                        }
                        // Only lesson type "6" gets the file icon, the PDF label and the size;
                        // other types get just the name and the menu icon.
                        if ("6".equals(item.getLesson_type())) {
                            helper.setBackgroundRes(R.id.iv_lesson_icon, R.drawable.icon_file);
                            helper.setText(R.id.tv_lesson_type, mContext.getString(R.string.class_online_pdf));
                            bindFileSize(helper, item);
                        }
                        view = helper.getView(R.id.tv_lesson_name);
                        view.setText(item.getLesson_name());
                        updateMenuIcon(helper, item);
                        break;
                }
            }

            /**
             * Writes go through `setItemSelected`, so non-downloadable rows keep their state. All
             * rows are then redrawn and the listener is told -1 rather than a position.
             */
            public void selectAll(boolean check) {
                List<Lesson> items = getData();
                if (ListUtils4.isEmpty(items)) {
                    return;
                }
                for (int index = 0; index < items.size(); index++) {
                    setItemSelected(index, check);
                }
                notifyDataSetChanged();
                if (selectListener != null) {
                    selectListener.onSelectionChanged(-1); // -1: all items changed
                }
            }

            public void clearSelection() {
                selectedItems.clear();
                notifyDataSetChanged();
            }

            /**
             * True when every downloadable row is selected; non-downloadable rows count as
             * satisfied, so an empty list also gives true.
             */
            private boolean checkAllSelected() {
                int count = getItemCount();
                for (int i = 0; i < count; i++) {
                    final Lesson lesson = getData().get(i);
                    if (!isItemSelected(i) && !AppUtil.isNotDownloadable(lesson)) {
                        return false;
                    }
                }
                return true;
            }


            /**
             * True as soon as one downloadable row is selected; false for an empty list.
             */
            private boolean checkAnySelected() {
                int count = getItemCount();
                for (int i = 0; i < count; i++) {
                    final Lesson lesson = getData().get(i);
                    if (isItemSelected(i) && !AppUtil.isNotDownloadable(lesson)) {
                        return true;
                    }
                }
                return false;
            }

            private boolean isItemSelected(int position) {
                // `SparseBooleanArray.get` returns false for keys never written, so untouched
                // positions read as unselected.
                return selectedItems.get(position);
            }

            /**
             * Positions whose lesson is not downloadable are never written, so they always read as
             * unselected.
             */
            private void setItemSelected(int position, boolean isSelected) {

                final Lesson needDownloadLesson = getData().get(position);

                boolean notDownloadable = AppUtil.isNotDownloadable(needDownloadLesson);

                if (notDownloadable) {
                    return;
                }

                selectedItems.put(position, isSelected);
            }


            /**
             * Builds a new list in adapter order each call, filtered to selected downloadable
             * rows.
             */
            public ArrayList<Lesson> getSelectedLessons() {
                ArrayList<Lesson> selectedLessons = new ArrayList<>();
                int count = getItemCount();
                for (int i = 0; i < count; i++) {
                    final Lesson needDownloadLesson = getData().get(i);
                    if (isItemSelected(i) && !AppUtil.isNotDownloadable(needDownloadLesson)) {
                       selectedLessons.add(needDownloadLesson);
                    }
                }
                return selectedLessons;
            }

            /**
             * Picks the row's menu icon from three facts: whether the lesson is downloadable,
             * whether its file is already ready, and whether the row is selected.
             */
            private void updateMenuIcon(BaseViewHolder helper, Lesson lesson) {

                boolean notDownloadable = AppUtil.isNotDownloadable(lesson);

                boolean isDone = LessonFileUtils.isLessonReady(lesson);

                helper.setGone(R.id.iv_lesson_menu, true);

                ConstraintLayout cl_lesson_root = helper.getView(R.id.cl_lesson_root);
                // A ready but non-downloadable row also gets the listener. Its click changes
                // nothing in `selectedItems`, yet still redraws the row and notifies the listener.
                if (!notDownloadable || isDone) {
                    cl_lesson_root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time through `getAdapterPosition`, not
                            // captured at bind time.
                            setItemSelected(helper.getAdapterPosition(), !isItemSelected(helper.getAdapterPosition()));
                            notifyItemChanged(helper.getAdapterPosition());
                            if (null != selectListener) {
                                selectListener.onSelectionChanged(helper.getAdapterPosition());
                            }
                        }
                    });
                }


                // Ready lessons show the selected or already-downloaded icon whatever their
                // downloadability, and skip the icons below.
                if (isDone) {
                    if (isItemSelected(helper.getAdapterPosition())) {
                        helper.setImageResource(R.id.iv_lesson_menu, R.drawable.all_select_done);
                    } else {
                        helper.setImageResource(R.id.iv_lesson_menu, R.drawable.has_dowload);
                    }
                    return;
                }

                if (isItemSelected(helper.getAdapterPosition()) && !notDownloadable) {
                    helper.setImageResource(R.id.iv_lesson_menu, R.drawable.all_select_done);
                } else {
                    // Non-ready rows that are not selected show a blocked icon when not
                    // downloadable, otherwise the empty-selection icon.
                    helper.setImageResource(R.id.iv_lesson_menu, notDownloadable ? R.drawable.no_can_select : R.drawable.select_all_tab);
                }


            }

        }

        /**
         * Receives a row position from row clicks, or -1 when `selectAll` changed every row.
         */
        public interface SelectionListener {
            void onSelectionChanged(int position);
        }

        /**
         * Returns null when there is no context or the `BaseActivity` is finishing. Otherwise it
         * returns the dialog, which is null if `create()` was never called. Calling it while
         * already showing leaves the dialog as it is.
         */
        public Dialog show() {

            if (context == null) {
                return null;
            }

            if (context instanceof BaseActivity) {
                if (((BaseActivity) context).isFinishing()) {
                    return null;
                }
            }

            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }


            return dialog;
        }

        public int getLayoutId() {
            return R.layout.pdf_bottom_sheet_list;
        }

        /**
         * Mirrors the guards in `show`, and any exception thrown by `dismiss` is swallowed.
         */
        public void dismiss() {
            if (context == null) {
                return;
            }

            if (context instanceof BaseActivity) {
                if (((BaseActivity) context).isFinishing()) {
                    return;
                }
            }

            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        }

        /**
         * Appends to the existing list, so repeated calls accumulate lessons and duplicates are
         * kept; a null argument is ignored.
         */
        public PdfListBottomSheetBuilder addLessons(List<Lesson> pLessons) {

            if (null != pLessons) {
                this.lessons.addAll(pLessons);
            }
            return this;
        }

        /**
         * Null or empty titles are stored as an empty string, so the toolbar never receives null.
         */
        public PdfListBottomSheetBuilder setTitle(String pTitle) {
            if(TextUtils.isEmpty(pTitle)){
                this.title = "";
            } else {
                this.title = pTitle;
            }
            return this;
        }

        /**
         * Each call builds a new dialog, view and adapter, replacing the previous references
         * without dismissing the old dialog.
         */
        public PdfListBottomSheetBuilder create() {
            dialog = new PdfListBottomSheet(context);
            View createView = createView();
            // The content fills the width set in `onCreate` and wraps its height, inside the
            // 7/8-screen window.
            dialog.setContentView(createView,new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
            return this;
        }
    }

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
     * Called only with a non-empty list of selected, downloadable lessons, after the network and
     * permission checks pass.
     */
    public interface DownloadListener2 {
        void onDownload(ArrayList<Lesson> pSelectedLessons);
    }
}
