/*
 * Describes one download task as an ObjectBox-persisted record holding its URLs, file name, sizes,
 * status flags and free-form JSON extras. Identity for equality and hashing comes only from tag,
 * not from the database id. The extras are stored as JSON strings through JsonUtils, and typed
 * getters parse them back into a caller-chosen class. getMethod and showedInLocal work out their
 * results from other fields rather than returning a stored value.
 */
package com.dalrotia.tikulib.utils.downloadutils;

import androidx.annotation.Nullable;

import io.objectbox.annotation.Entity;

import java.io.Serializable;
import java.util.Objects;

import io.objectbox.annotation.Id;
import unnamed.JsonUtils;

@Entity
public class DownLoadEntity implements Serializable {

    /**
     * ObjectBox treats an id of 0 as a new object and assigns an id when the object is put.
     */
    @Id
    public long download_id;

    public int type;

    public int method;

    public int status;

    public int priority;

    // 任务类型，用于区分是微课、资料等
    public int download;

    //needCheck不为0表示需要判断网络和提示
    public int needCheck;

    public int formYoukeProduct;

    //来自那里的课程包
    public int formPackage;

    //本地不显示的课，0代表显示，1代表隐藏
    public int pdfNotShowInDownload;

    /**
     * 标识当前下载的唯一性，下载地址可能会进行使用重定向来得到最终的下载地址，这里的值可以为不会改变的地址
     */
    public String tag;

    public String downloadUrl;  //真正的下载url

    public String fileName;

    public String fileDescribe;

    public long totalSize;

    public long currentSize;

    public long date;

    /**
     * 附上额外的信息，传的是对象通过Json转换为String
     */

    public String extra;
    /**
     *额外信息1
     */
    public String extra1;
    /**
     * 提示专用
     */
    public String extraComponent;

    public boolean chooseSelected;
    /**
     * 需要检测网络提示等操作的显示消息
     */
    public String hintMessage;

    public int getType() {
        return type;
    }

    /**
     * Derived from type, not from the stored method field: type 2 gives 2, type 6 gives 3, and any
     * other type, for example 0, gives 1.
     */
    public int getMethod() {
        if (type == 2) {
            return 2;
        } else if(type == 6) {
            return 3;
        }
        return 1;
    }

    public String getFileDescribe() {
        return fileDescribe;
    }

    public String getTag() {
        return tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getDownload() {
        return download;
    }

    public void setDownload(int download) {
        this.download = download;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setFileDescribe(String fileDescribe) {
        this.fileDescribe = fileDescribe;
    }

    /**
     * 这里封装一层，上层逻辑自由使用原来的任务记录对象存储相关信息
     *
     * @param extraT
     */
    public void setExtraT(Object extraT){
        setExtra(JsonUtils.toJson(extraT));
    }

    public <T> T getExtraT(Class<T> model){
        return JsonUtils.fromJson(extra,model);
    }

    public void setExtra1T(Object extra1T){
        setExtra1(JsonUtils.toJson(extra1T));
    }

    public <T> T getExtra1T(Class<T> model){
        return JsonUtils.fromJson(extra1,model);
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra1() {
        return extra1;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public String getExtraComponent() {
        return extraComponent;
    }

    /**
     * Takes any object but stores its JSON form, so getExtraComponent returns that JSON text and
     * getComponentModel is the way to get a typed value back.
     */
    public void setExtraComponent(Object extraComponent) {
        this.extraComponent = JsonUtils.toJson(extraComponent);
    }

    public <T> T getComponentModel(Class<T> model) {
        return JsonUtils.fromJson(extraComponent, model);
    }


    public String getHintMessage() {
        return hintMessage;
    }

    public void setHintMessage(String hintMessage) {
        this.hintMessage = hintMessage;
    }

    public int getNeedCheck() {
        return needCheck;
    }

    public void setNeedCheck(int needCheck) {
        this.needCheck = needCheck;
    }

    public boolean isChooseSelected() {
        return chooseSelected;
    }

    public void setChooseSelected(boolean chooseSelected) {
        this.chooseSelected = chooseSelected;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never equals a
        // DownLoadEntity.
        if (obj == null || DownLoadEntity.class != obj.getClass()) {
            return false;
        }
        DownLoadEntity downLoadEntity = (DownLoadEntity) obj;
        // Only tag is compared: two records with different ids, URLs or sizes but the same tag are
        // equal, and two records whose tag is null are also equal.
        return Objects.equals(tag, downLoadEntity.tag);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing tag alone, and a null tag hashes to 0. Changing tag while the
        // record sits in a hash-based collection breaks lookups for it.
        return Objects.hashCode(tag);
    }

    public int getFormYoukeProduct() {
        return formYoukeProduct;
    }

    public void setFormYoukeProduct(int formYoukeProduct) {
        this.formYoukeProduct = formYoukeProduct;
    }

    public int getFormPackage() {
        return formPackage;
    }

    public void setFormPackage(int formPackage) {
        this.formPackage = formPackage;
    }
    public int getPdfNotShowInDownload() {
        return pdfNotShowInDownload;
    }

    public void setPdfNotShowInDownload(int pdfNotShowInDownload) {
        this.pdfNotShowInDownload = pdfNotShowInDownload;
    }

    /**
     * Any nonzero value hides the task, not just 1. For example, 0 gives true and 2 gives false.
     */
    public boolean showedInLocal() {
        return pdfNotShowInDownload == 0;
    }
}
