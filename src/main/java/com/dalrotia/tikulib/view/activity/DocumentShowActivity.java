/*
 * Shows a course PDF, downloading it first if needed. initData takes a CourseListBean from the
 * extras and finishes when the bean or its download URL is missing. If an OkDownload task for that
 * URL has finished and its file exists, the file is rendered at once. Otherwise storage
 * permissions are requested, the download starts, and a DownloadListen renders the file when it
 * finishes. The URL serves as the task key, and a prefixed form of it is the listener tag that
 * onDestroy unregisters. The share button sends the local file path.
 */
package com.dalrotia.tikulib.view.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.beans.youke.CourseListBean;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.downloadutils.OkGoDownLoadUtils;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.List;

import unnamed.DialogHelper2;
import unnamed.FileUtils;
import unnamed.PermissionHelper;
import unnamed.PermissionNames;

@Deprecated
public class DocumentShowActivity extends BaseActivity implements OnPageChangeListener,
    OnLoadCompleteListener, OnPageScrollListener, OnPageErrorListener {

  @BindView(R2.id.pdfView)
  public PDFView mPdfView;
  @BindView(R2.id.common_title)
  public CommonTitleBar commonTitleBar;
  /**
   * Kept up to date by onPageChanged and used as the default page whenever displayFromFile runs.
   */
  public Integer pageNumber = 0;
  public String downloadUrl = "";
  public String localFilePath = "";

  /**
   * Listener tag. register in downloadDoc and unRegister in onDestroy must both build it from the
   * same URL so they match.
   */
  private String createTag(String tag) {
    return "DocumentShowActivity" + tag;
  }

  /**
   * The activity itself receives page change, scroll, load and page-error callbacks. Pages are
   * spaced by 10 and get a scroll handle.
   */
  private void displayFromFile(File file) {
    mPdfView.fromFile(file)
        .defaultPage(pageNumber)
        .onPageChange(this)
        .onPageScroll(this)
        .enableAnnotationRendering(true)
        .onLoad(this)
        .scrollHandle(new DefaultScrollHandle(this))
        .spacing(10)
        .onPageError(this)
        .load();
  }

  private void downloadDoc(CourseListBean courseListBean) {
    String downloadUrl = this.downloadUrl;
    // The same URL is passed twice, along with the bean.
    OkGoDownLoadUtils.downloadPriority(downloadUrl, downloadUrl, courseListBean);
    // The task is looked up right after downloadPriority, so a listener and loading dialog appear
    // only if a task now exists under this URL. Otherwise nothing is shown.
    DownloadTask task = OkDownload.getInstance().getTask(this.downloadUrl);
    if (task != null) {
      DownloadListener downloadListener = new DownloadListen(createTag(this.downloadUrl));
      task.register(downloadListener);
      showLoadingDialog();
    }
  }

  private void requestPermission(CourseListBean courseListBean) {
    // Asks for both storage permissions. Only when they are granted does the download start.
    PermissionHelper.with(mActivity)
        .request()
        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        .onGranted((data) -> this.downloadDoc(courseListBean))
        .onDenied((data) -> {
          // A denial that is not permanent does nothing more, which leaves the viewer empty.
          if (PermissionHelper.isPermanentlyDenied(mActivity, data)) {
            List<String> names = PermissionNames.getNames(mActivity, data);
            // Permission names are joined with an empty separator inside the rationale string.
            String message = mActivity.getString(R.string.message_permission_rationale, TextUtils.join("", names));
            DialogHelper2.getInstance().showDialog(message, mActivity);
          }
        }).start();
  }

  @Override
  public int getLayout() {
    return R.layout.doc_show_activity;
  }

  @Override
  public void initData() {
    Bundle bundle = getIntent().getExtras();
    CourseListBean courseListBean = (CourseListBean) bundle
        .getSerializable("pdf_course_list");
    // Finishes early so that the title and URL are never read from a null bean.
    if (courseListBean == null) {
      finish();
      return;
    }
    String name = courseListBean.getName();
    commonTitleBar.setMiddleText(name);
    downloadUrl = courseListBean.getDownloadUrl();
    if (TextUtils.isEmpty(downloadUrl)) {
      finish();
      return;
    } else {
      DownloadTask downloadTask = OkDownload.getInstance().getTask(downloadUrl);
      if (downloadTask != null) {
        localFilePath = downloadTask.progress.filePath;
        boolean exists = FileUtils.exists(localFilePath);
        // Both checks must pass. A finished task whose file was deleted goes back through the
        // permission and download path.
        if (downloadTask.progress.status == Progress.FINISH && exists) {
          displayFromFile(new File(localFilePath));
        } else {
          requestPermission(courseListBean);
        }
      } else {
        requestPermission(courseListBean);
      }
    }
  }

  @Override
  public void initListener() {
    commonTitleBar.setLeftClick(v -> onBackPressedSupport());
    commonTitleBar.setRightClick(v -> {
      // localFilePath is empty when the file was not found at start. It is then filled from the
      // task if one exists, and otherwise stays empty when shared.
      if (TextUtils.isEmpty(localFilePath)) {
        DownloadTask downloadTask = OkDownload.getInstance().getTask(downloadUrl);
        if (downloadTask != null) {
          localFilePath = downloadTask.progress.filePath;
        }
      }
      ActionUtil.jumpShare(localFilePath, getSupportFragmentManager());
    });
  }

  @Override
  public void initView() {
    commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_BACK, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.ICON_SHARE);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removes this screen's listener from the task so later progress events no longer reach a
    // destroyed activity.
    DownloadTask downloadTask = OkDownload.getInstance().getTask(downloadUrl);
    if (downloadTask != null) {
      downloadTask.unRegister(createTag(downloadUrl));
    }
  }

  /**
   * Remembers the current page so a later displayFromFile call opens at it.
   */
  @Override
  public void onPageChanged(int page, int pageCount) {
    pageNumber = page;
  }

  @Override
  public void onPageScrolled(int page, float positionOffset) {
  }

  @Override
  public void loadComplete(int nbPages) {
  }

  @Override
  public void onPageError(int page, Throwable t) {
  }

  /**
   * Download callbacks for one task. Each end state (finish, error, remove) dismisses the loading
   * dialog that downloadDoc showed.
   */
  public class DownloadListen extends DownloadListener {

    public DownloadListen(Object tag) {
      super(tag);
    }

    @Override
    public void onStart(Progress progress) {
    }

    @Override
    public void onProgress(Progress progress) {
    }

    @Override
    public void onFinish(File file, Progress progress) {
      dismissLoadingDialog();
      // The file is rendered only if FileUtils accepts it. Otherwise a toast is shown, just as for
      // onError.
      if (FileUtils.isValidFile(file)) {
        displayFromFile(file);
      } else {
        ToastUtils.showToast("页面加载错误");
      }
    }

    @Override
    public void onError(Progress progress) {
      dismissLoadingDialog();
      ToastUtils.showToast("页面加载错误");
    }

    @Override
    public void onRemove(Progress progress) {
      dismissLoadingDialog();
    }
  }

}
