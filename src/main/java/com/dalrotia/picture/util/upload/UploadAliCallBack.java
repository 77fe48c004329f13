package com.dalrotia.picture.util.upload;

/**
 * Hears how one file upload of the picture editor goes: progress in percent, then the uploaded
 * object's key or an error message. Callbacks may arrive off the main thread.
 */
public interface UploadAliCallBack {

    void onUploadProgress(int progress);

    void onSuccess(String imageObject);

    void onError(String error);
}
