/*
 * Holds one chat message for display: sender and group ids, type, text, file, image and voice
 * details, upload and download progress, and evaluation results. Most members are plain getters
 * and setters over public fields, so callers may also write the fields directly. A few getters
 * derive display values instead: image size is clamped to fixed bounds, voice length becomes whole
 * seconds capped at 60, file extensions map to icon resources, and empty names and evaluation
 * values get fallbacks. The type field doubles as the item type for multi-type lists.
 */
package com.pelvavex.live.imcskit.bean;

import android.text.TextUtils;

import com.pelvavex.live.imcs.OIMCSSDK;
import com.pelvavex.live.imcs.bean.EvaluateModelItemBean;
import com.pelvavex.live.imcskit.R;

import java.io.Serializable;
import java.util.List;

import unnamed.AppUtils3;
import unnamed.StringValidator;

/**
 * Java serialization of an instance works only when object and the evaluateItems list and its
 * elements are Serializable too; otherwise writing throws NotSerializableException.
 */
public class MessageInfo implements MultiItemEntity, Serializable {


    /**
     * getVoiceTimeInt treats values up to 60 as whole seconds and larger values as milliseconds.
     */
    public long voiceTime;
    public String userId;   //用户id
    public int type;        //消息类型
    public String content; //消息内容
    public String filepath; //文件路径
    public int sendState;   //消息发送状态
    public String time;     //消息发送时间
    public String header;   //消息对应的用户头像
    public String msgId;
    public String fileType;//文件类型
    /**
     * Free-form attachment; toString prints it through its own toString.
     */
    public Object object;
    /**
     * Holds a file extension such as pdf or docx rather than a MIME string, going by how
     * getFileTypeResId compares it.
     */
    public String mimeType;
    public String toName;
    public String thumbUrl;
    public String bigImageUrl;
    /**
     * width and height hold the raw pixel values as set; getWidth and getHeight return clamped
     * values instead.
     */
    public int width;
    public int height;
    public long size;
    public String name;
    public int fileDownloadState;//文件下载状态
    public int fileDownloadPercent;//文件下载进度
    public int fileUploadPercent;//文件上传进度
    /**
     * group_id is also overwritten by setUserId.
     */
    public String pm_room_num, pm_id, group_id;

    public List<EvaluateModelItemBean> evaluateItems;
    public String evaluateType;
    public String evaluateValue;    //评价等级
    public String evaluateDesc;     //评价描述

    /**
     * All fields start at Java defaults: null references and zero numbers.
     */
    public MessageInfo() {
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public String getContent() {
        return content;
    }

    public String getEvaluateDesc() {
        return evaluateDesc;
    }

    public List<EvaluateModelItemBean> getEvaluateItems() {
        return evaluateItems;
    }

    public String getEvaluateType() {
        return evaluateType;
    }

    public String getEvaluateValue() {
        return evaluateValue;
    }

    public int getFileDownloadPercent() {
        return fileDownloadPercent;
    }

    public int getFileDownloadState() {
        return fileDownloadState;
    }

    public String getFileType() {
        return fileType;
    }

    /**
     * Matches mimeType exactly and case-sensitively against lowercase extensions, so PDF or
     * application/pdf fall through to the unknown icon, as do null and empty values.
     */
    public int getFileTypeResId() {
        if (TextUtils.isEmpty(mimeType)) {
            return R.mipmap.oim_chat_item_file_type_unknown;
        }
        if (mimeType.equals("doc") || mimeType.equals("docx")) {
            return R.mipmap.oim_chat_item_file_type_doc;
        }
        if (mimeType.equals("xls") || mimeType.equals("xlsx")) {
            return R.mipmap.oim_chat_item_file_type_excel;
        }
        if (mimeType.equals("ppt") || mimeType.equals("pptx")) {
            return R.mipmap.oim_chat_item_file_type_ppt;
        }
        if (mimeType.equals("mp4") || mimeType.equals("avi") || mimeType.equals("wmv") || mimeType.equals("flv")) {
            return R.mipmap.oim_chat_item_file_type_video;
        }
        if (mimeType.equals("mp3") || mimeType.equals("wma")) {
            return R.mipmap.oim_chat_item_file_type_audio;
        }
        if (mimeType.equals("zip") || mimeType.equals("rar")) {
            return R.mipmap.oim_chat_item_file_type_zip;
        }
        if (mimeType.equals("pdf")) {
            return R.mipmap.oim_chat_item_file_type_pdf;
        }
        return R.mipmap.oim_chat_item_file_type_unknown;
    }

    public int getFileUploadPercent() {
        return fileUploadPercent;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getHeader() {
        return header;
    }

    public int getHeight() {
        // Caps height at what AppUtils3.dpToPx returns for 220, with no lower bound: if that is
        // 440, a height of 600 gives 440 and 300 gives 300. The cap is recomputed from
        // OIMCSSDK.getContext() on each call.
        return height >= AppUtils3.dpToPx(OIMCSSDK.getContext(), 220) ? AppUtils3.dpToPx(OIMCSSDK.getContext(), 220) : height;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getName() {
        return name;
    }

    public String getNameDesc() {
        // When StringValidator.isEmpty reports name empty, the placeholder 未命名 is shown instead;
        // getName still returns the raw value.
        return StringValidator.isEmpty((Object) name) ? "未命名" : name;
    }

    public Object getObject() {
        return object;
    }

    public String getPm_id() {
        return pm_id;
    }

    public String getPm_room_num() {
        return pm_room_num;
    }

    public int getSendState() {
        return sendState;
    }

    public long getSize() {
        return size;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTime() {
        return time;
    }

    public String getToName() {
        return toName;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public long getVoiceTime() {
        return voiceTime;
    }

    public int getVoiceTimeInt() {
        // Values up to 60 are returned unchanged; larger ones are divided by 1000 with integer
        // division, plus one, capped at 60. So 12500 gives 13, 75000 gives 60, 45 stays 45, and 61
        // gives 1.
        return (int) (voiceTime > 60 ? voiceTime / 1000 + 1 > 60 ? 60 : voiceTime / 1000 + 1 : voiceTime);
    }

    public int getWidth() {
        // Clamps width between what dpToPx returns for 50 and for 160; if dpToPx doubles its
        // input, 500 gives 320, 60 gives 100 and 200 stays 200.
        if (width >= AppUtils3.dpToPx(OIMCSSDK.getContext(), 160))
            return AppUtils3.dpToPx(OIMCSSDK.getContext(), 160);
        else if (width < AppUtils3.dpToPx(OIMCSSDK.getContext(), 50))
            return AppUtils3.dpToPx(OIMCSSDK.getContext(), 50);
        return width;
    }

    public boolean isEvaluateDone() {
        // Null and empty count as not evaluated, as does 0; any other string, even whitespace,
        // counts as done.
        if (TextUtils.isEmpty(evaluateValue))
            return false;

        return !TextUtils.equals(evaluateValue, "0");  //值为0表示未评价
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEvaluateDesc(String evaluateDesc) {
        this.evaluateDesc = evaluateDesc;
    }

    public void setEvaluateItems(List<EvaluateModelItemBean> evaluateItems) {
        this.evaluateItems = evaluateItems;
    }

    public void setEvaluateType(String evaluateType) {
        this.evaluateType = evaluateType;
    }

    public void setEvaluateValue(String evaluateValue) {
        this.evaluateValue = evaluateValue;
    }

    public void setFileDownloadPercent(int fileDownloadPercent) {
        this.fileDownloadPercent = fileDownloadPercent;
    }

    public void setFileDownloadState(int fileDownloadState) {
        this.fileDownloadState = fileDownloadState;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileUploadPercent(int fileUploadPercent) {
        this.fileUploadPercent = fileUploadPercent;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setPm_id(String pm_id) {
        this.pm_id = pm_id;
    }

    public void setPm_room_num(String pm_room_num) {
        this.pm_room_num = pm_room_num;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets group_id along with userId, replacing any value from setGroup_id.
     */
    public void setUserId(String userId, String group_id) {
        this.userId = userId;
        this.group_id = group_id;
    }

    public void setVoiceTime(long voiceTime) {
        this.voiceTime = voiceTime;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Leaves out group_id and all evaluation fields.
        return "MessageInfo{" +
                "userId='" + userId + '\'' +
                ", type=" + type +
                ", content='" + content + '\'' +
                ", filepath='" + filepath + '\'' +
                ", sendState=" + sendState +
                ", time='" + time + '\'' +
                ", header='" + header + '\'' +
                ", voiceTime=" + voiceTime +
                ", msgId='" + msgId + '\'' +
                ", fileType='" + fileType + '\'' +
                ", object=" + object +
                ", mimeType='" + mimeType + '\'' +
                ", toName='" + toName + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", bigImageUrl='" + bigImageUrl + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", size=" + size +
                ", name='" + name + '\'' +
                ", fileDownloadState=" + fileDownloadState +
                ", fileDownloadPercent=" + fileDownloadPercent +
                ", fileUploadPercent=" + fileUploadPercent +
                ", pm_room_num='" + pm_room_num + '\'' +
                ", pm_id='" + pm_id + '\'' +
                '}';
    }
}
