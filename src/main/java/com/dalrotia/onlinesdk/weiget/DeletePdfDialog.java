/*
 * Shows downloaded lessons in a full-width bottom sheet where tapping a row opens that lesson and
 * tapping a child view inside a row deletes it. The dialog, its adapter and refreshList all work
 * on the single downloadInfos list, which refreshList refills in place so the adapter keeps the
 * same reference. A delete removes the row, erases the lesson file, posts a DeleteDownloadEvent on
 * the default EventBus and closes the sheet once the list is empty.
 */
package com.dalrotia.onlinesdk.weiget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.course.ui.adapter.DeletePdfAdapter;
import com.dalrotia.onlinesdk.download.online_download.bean.DownloadInfo;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.pelvavex.download.download.FileEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import unnamed.BottomSheetDialog2;
import unnamed.DeleteDownloadEvent;
import unnamed.LearnPackageNavigator;
import unnamed.LessonFileUtils;
import unnamed.ListUtils4;
import com.dalrotia.onlinesdk.util.AppUtil;
import unnamed.DensityUtil;

public class DeletePdfDialog extends BottomSheetDialog2 {
    public ArrayList<DownloadInfo> downloadInfos = new ArrayList<>();
    public DeletePdfAdapter adapter;
    public TextView titleView;
    public Context context;

    public DeletePdfDialog(Context context) {
        super(context, R.style.dialog);
        // The adapter is given the field list before initView runs, and initView registers
        // listeners that index into that same list.
        this.adapter = new DeletePdfAdapter(R.layout.adapter_download_item, downloadInfos);
        this.context = context;
        initView();

    }

    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_delete_pdf_lesson_layout, null);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_delete_pdf_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Rejects negative and past-end positions before reading the list.
                if (!(position >= 0 && position <= downloadInfos.size() - 1)) {
                    return;
                }
                FileEntity fileEntity = downloadInfos.get(position).getFileEntity();
                if (fileEntity == null) {
                    return;
                }
                LessonOrderInfo lessonOrderInfo = AppUtil.buildLessonOrderInfo(fileEntity);

                Lesson lesson = new Lesson();
                lesson.setLesson_name(fileEntity.getLessonName());
                lesson.setUrl_download(fileEntity.getUrl());
                lesson.setLessonOrderInfo(lessonOrderInfo);
                lesson.setDownloadEnable(1);
                lesson.setLesson_id(fileEntity.getLessonId());
                lesson.setRecord_id(fileEntity.getLessonParentId());
                // The extension is copied only for entries that carry a PDF package id.
                if (!TextUtils.isEmpty(fileEntity.getPdfPackageID())) {
                    lesson.setExtension(fileEntity.getOther());
                }
                lesson.setLesson_type(fileEntity.getFileType());

                // Opens the rebuilt lesson with the order info derived from the same file entry.
                LearnPackageNavigator.getInstance().openLessonDefault(context, lesson, lessonOrderInfo);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Ignores positions past the end of the list.
                if (position > downloadInfos.size() - 1) {
                    return;
                }

                DownloadInfo downloadInfo = downloadInfos.get(position);

                if (downloadInfo != null) {
                    // The entry is held in a local before the row is removed, so the file deletion
                    // and the event still use it; the empty check below relies on remove shrinking
                    // downloadInfos.
                    adapter.remove(position);

                    LessonFileUtils.deleteLessonFile(downloadInfo.getLesson());
                    EventBus.getDefault().post(new DeleteDownloadEvent(downloadInfo));

                    if (ListUtils4.isEmpty(downloadInfos)) {
                        dismiss();
                    }
                }
            }
        });

        titleView = (TextView) inflate.findViewById(R.id.tv_title_delete_pdf);

        ImageView exitSelect = (ImageView) inflate.findViewById(R.id.iv_exit_select);

        exitSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The view is kept in the inherited contentView field as well as being set as the dialog
        // content.
        contentView = inflate;
        setContentView(inflate);

        Window window = getWindow();

        WindowManager.LayoutParams params = window.getAttributes();

        // Full screen width, content height and bottom gravity together make the window sit along
        // the bottom edge of the screen.
        params.width = DensityUtil.getScreenWidth(context);

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);

        window.setGravity(Gravity.BOTTOM);

    }

    public void setTitleText(String titles ){
        // A null or empty title leaves the current text in place.
        if (!TextUtils.isEmpty(titles)) {
            titleView.setText(titles);
        }
    }
    /**
     * infos must not be null, since addAll iterates it; the old entries are cleared first, so
     * passing downloadInfos itself would leave the list empty.
     */
    public void refreshList(ArrayList<DownloadInfo> infos) {
        downloadInfos.clear();
        downloadInfos.addAll(infos);
        adapter.notifyDataSetChanged();
    }
}
