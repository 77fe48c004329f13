/*
 * Holds everything needed to install one APK: the host, the file, optional success and failure
 * callbacks, and a rationale handler. The setters store a value and return this so calls can be
 * chained. install() hands apkFile to the system package installer through the host. notifySuccess
 * and notifyFailure pass apkFile to whichever callback has been set.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public abstract class ApkInstallTask implements ApkInstaller {

  public AppHost host;
  public File apkFile;
  public ResultCallback<File> successCallback;
  public ResultCallback<File> failureCallback;
  /**
   * The default handler shows no prompt and runs the pending request at once, so a request still
   * goes ahead when no handler is supplied.
   */
  public RationaleHandler<File> rationaleHandler = new RationaleHandler<File>() {
    @Override
    public void showRationale(Context context, File data, PendingRequest executor) {
      executor.execute();
    }
  };

  public ApkInstallTask(AppHost host) {
    this.host = host;
  }

  @Override public final ApkInstaller setApkFile(File file) {
    this.apkFile = file;
    return this;
  }

  @Override public final ApkInstaller setRationaleHandler(RationaleHandler<File> rationale) {
    this.rationaleHandler = rationale;
    return this;
  }

  @Override public final ApkInstaller setSuccessCallback(ResultCallback<File> callback) {
    this.successCallback = callback;
    return this;
  }

  @Override public final ApkInstaller setFailureCallback(ResultCallback<File> callback) {
    this.failureCallback = callback;
    return this;
  }

  public final void showRationale2(PendingRequest executor) {
    // The data argument is always null here, not apkFile.
    rationaleHandler.showRationale(host.getContext(), null, executor);
  }

  public final void install() {
    // If no file has been set, nothing is launched.
    if (apkFile != null) {
      //隐式调用系统安装程序安装
      Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//给目标文件临时授权
      // The Uri comes from FileUris for the host context, and the read-permission flag above lets
      // the installer open it.
      Uri downloadUri = FileUris.getUriForFile(host.getContext(), apkFile);
      intent.setDataAndType(downloadUri, "application/vnd.android.package-archive");
      host.startActivity(intent);
    }
  }

  public final void notifySuccess() {
    // Both callbacks are optional; one that is not set is skipped silently.
    if (successCallback != null) {
      successCallback.onResult(apkFile);
    }
  }

  public final void notifyFailure() {
    if (failureCallback != null) {
      failureCallback.onResult(apkFile);
    }
  }
}
