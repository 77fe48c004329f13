/*
 * Shows a lesson PDF from a per-user folder, downloading it first if that file is not there yet.
 * The lesson comes from the intent as a PDFLesson or, if that is absent, a Lesson, and gives the
 * display name and the download URL. A cached file is rendered at once. Otherwise a network check
 * and a storage permission request come first, and the download callback then renders the file.
 * Loading the document records study progress, and sharing records it again. A rendering error
 * deletes the cached file so the next open downloads it again.
 */
package com.dalrotia.onlinesdk.course.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.dalrotia.lib_share.fragment.ShareSelectDialogFragment;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseToolBarActivity;
import com.dalrotia.onlinesdk.course.bean.PDFLesson;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import common.utils.NetUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import lib_smart_http.exception.ApiException;

import unnamed.BasePresenter3;
import unnamed.DownloadCallback4;
import unnamed.FileUtils;
import unnamed.LessonFileUtils;
import unnamed.PermissionHelper;
import unnamed.PermissionRationaleDialog2;
import unnamed.SmartHttp;
import unnamed.StudyRecordHelper;
import unnamed.ToastUtils3;
import unnamed.ToastUtils5;

public class PdfShowActivity extends BaseToolBarActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener, View.OnClickListener, OnErrorListener {

    public static final String TAG = "PdfShowActivity";

    public String fileName;
    public String pdfUrl;
    public String pdfName;
    public PDFLesson pdfLesson;
    public Lesson lesson;
    public String lessonFrom;

    public PDFView pdfView;
    /**
     * Held so onDestroy can cancel a download that is still running when the screen closes.
     */
    public Disposable downloadDisposable;    //Rxjava下载，用于后期取消下载任务

    public static final int NO_CODE = 0x0000;


    @Override
    public void attachContentView(View contentView, Bundle savedInstanceState, int flag) {
        // Without extras there is nothing to show, so the empty state is shown before any view is
        // touched.
        Bundle bundle = getIntent().getExtras();

        if (bundle == null) {
            showEmpty();
            return;
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pdfLesson = (PDFLesson) bundle.getSerializable("pdf_lesson");
        lesson = (Lesson) bundle.getSerializable("lesson");
        lessonFrom = bundle.getString("lesson_from", "");

        // With neither lesson object present, the method returns without showing the empty state
        // or setting a title.
        if (pdfLesson == null && lesson == null) return;

        // A PDFLesson takes priority, and the legacy Lesson is used only when no PDFLesson was
        // passed.
        if (pdfLesson != null) {
            pdfName = pdfLesson.getPdfName();
            pdfUrl = pdfLesson.getPdfUrl();
        } else {
            pdfName = lesson.getLesson_name();
            pdfUrl = lesson.getUrl_download();
        }

        if (TextUtils.isEmpty(pdfUrl) || TextUtils.isEmpty(pdfName)) {
            showEmpty();
            return;
        }

        pdfView = findViewById(R.id.pdf_view);

        // The local file name comes from the URL, so the same URL always maps to the same cached
        // file in the user folder.
        fileName = LessonFileUtils.getPdfFileName(pdfUrl);
        String filePath = LessonFileUtils.getUserDir() + fileName;
        centerTitle.setText(pdfName);

        // The share button is set up only once a file exists on disk, here for a cached copy and
        // in onComplete after a download.
        if (FileUtils.isFileExists(filePath)) {
            setupShareButton();
            loadPdfFile(filePath);
        } else {
            if (NetUtils.isNetworkAvailable(context)) {
                // Downloading needs the storage permission, so the download starts only from the
                // permission grant callback.
                requestStoragePermission(pdfUrl);
            } else {
                ToastUtils5.show(context.getString(R.string.no_net));
            }
        }
    }


    private void loadPdfFile(String filePath) {
        // Registers this activity for page change, load, page error and whole-document error
        // callbacks, opening at the first page with 10 dp between pages.
        pdfView.fromFile(new File(filePath))
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .onPageError(this)
                .onError(this)
                .load();
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_pdf_layout;
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        return null;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    /**
     * Walks the outline tree recursively and adds one dash to the margin for each level of
     * nesting; only entries that have children are descended into.
     */
    public void collectBookmarks(List<PdfDocument.Bookmark> bookmark, String margin) {
        for (PdfDocument.Bookmark item : bookmark) {
            if (item.hasChildren()) {
                collectBookmarks(item.getChildren(), margin + "-");
            }
        }
    }

    @Override
    public void loadComplete(int nbPages) {
        // Runs once the document has opened, so the outline can be read from the view here.
        collectBookmarks(pdfView.getTableOfContents(), "-");

        // Records a load with code "1", against the PDFLesson when there is one and otherwise
        // against the Lesson.
        if (pdfLesson != null) {
            StudyRecordHelper.recordPdfLesson(pdfLesson, "1");
        } else {
            StudyRecordHelper.recordLesson(lesson, "1");
        }
    }

    private void jumpShare(final String filePath, final FragmentManager fragmentManager) {
        // The file is checked again on click, because it may have been deleted since the button
        // was set up.
        if (!TextUtils.isEmpty(filePath) && FileUtils.isFileExists(filePath)) {
            ShareSelectDialogFragment shareDialog = new ShareSelectDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("file_path", filePath);
            bundle.putString("content_type", "application/pdf");
            shareDialog.setArguments(bundle);
            shareDialog.show(fragmentManager, "shareSelectDialogFragment");
            // A share records code "3", except when a PDFLesson was opened from a "study_report"
            // source; a Lesson is always recorded.
            if (pdfLesson != null) {
                if (!"study_report".equals(lessonFrom)) { //学习报告的子科目进入不记录学习历史
                    StudyRecordHelper.recordPdfLesson(pdfLesson, "3");
                }
            } else {
                StudyRecordHelper.recordLesson(lesson, "3");
            }
        } else {
            ToastUtils3.showToast(getString(R.string.file_does_not_exist));
        }
    }

    private void setupShareButton() {
        centerTitle.setText(pdfName);
        // Only a PDFLesson whose download flag is 0 hides the share button; a legacy Lesson always
        // shows it.
        if (pdfLesson != null && pdfLesson.getCanDownload() == 0) {
            askButton.setVisibility(View.GONE);
            askButton.setImageResource(R.mipmap.export_local_exam);
        } else {
            askButton.setVisibility(View.VISIBLE);
            askButton.setImageResource(R.mipmap.export_local_exam);
        }
        askButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is rebuilt from fileName on each click instead of being captured once.
                jumpShare(LessonFileUtils.getUserDir() + fileName, getSupportFragmentManager());
            }
        });
    }

    @Override
    public void onPageError(int page, Throwable t) {
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * saveName is the URL-derived fileName, so the file lands where attachContentView looks for a
     * cached copy on the next open.
     */
    public void downloadFile(String urlPath, String saveName) {
        if (TextUtils.isEmpty(urlPath)) {
            showEmpty();
            return;
        }
        Log.d("downloadFile", urlPath);
        downloadDisposable = SmartHttp
                .downLoad(urlPath)
                .savePath(LessonFileUtils.getUserDir())//自定义保存路径
                .saveName(saveName)//自定义文件名
                .execute(new DownloadCallback4<String>() {
                    @Override
                    public void update(long progress, long total, boolean done) {
                        // Converts the bytes received into a whole percent, so 512 of 2048 bytes
                        // gives 51200 / 2048 = 25%.
                        int prog = (int) (progress * 100L / total);
                        Log.d(TAG, "" + prog + "%");
                    }

                    @Override
                    public void onStart() {
                        Log.d(TAG, "======" + Thread.currentThread().getName());
                        showLoading();
                    }

                    @Override
                    public void onComplete(String savePath) {
                        Log.d(TAG, "文件保存路径：" + savePath);
                        showContent();
                        // Renders from the path reported by the downloader, then shows the share
                        // button because the file now exists.
                        loadPdfFile(savePath);
                        setupShareButton();
                    }

                    @Override
                    public void onError(ApiException e) {
                        Log.e(TAG, "======" + Thread.currentThread().getName());
                        showError(e.getMessage());
                        ToastUtils5.show("网络异常，请稍后重试");
                        // Removes any partial file, so a failed download is not mistaken for a
                        // cached copy on the next open.
                        com.blankj.utilcode.util.FileUtils.delete(LessonFileUtils.getUserDir() + fileName);
                        showEmpty();
                    }
                });
    }

    /**
     * 向用户申请存储卡权限
     */
    private void requestStoragePermission(final String url) {
        // Both callbacks hand control onward. A grant starts the download. A denial only opens the
        // settings dialog when the permission has been permanently refused, and otherwise does
        // nothing.
        PermissionHelper.with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new PermissionRationaleDialog2())
                .onGranted(permissions -> downloadFile(url, fileName))
                .onDenied(permissions -> {
                    if (PermissionHelper.hasAlwaysDeniedPermission(this, permissions)) {
                        showSettingDialog(context, permissions);
                    }
                })
                .start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the download callbacks, which would otherwise call into the views and
        // the PDF viewer of a destroyed activity.
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
            downloadDisposable = null;
        }
    }

    @Override
    public void onError(Throwable t) {
        Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
        // A file that fails to render is deleted so it will be downloaded again instead of being
        // reused from the cache.
        com.blankj.utilcode.util.FileUtils.delete(LessonFileUtils.getUserDir() + fileName);
        showEmpty();
    }

    /**
     * Passes only a PDFLesson. FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start
     * this screen.
     */
    public static void start3(Context context, PDFLesson lesson) {
        Intent starter = new Intent(context, PdfShowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pdf_lesson", lesson);
        starter.putExtras(bundle);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }
}
