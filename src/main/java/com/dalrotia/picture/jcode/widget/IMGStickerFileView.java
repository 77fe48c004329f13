/*
 * Sticker whose content is a black text view with 16 px padding showing only the file name. It
 * keeps the local path, handed back by getFileContent, and the upload path, handed back by
 * getContent; the base class puts both in the saved config. A tap on a shown sticker posts an
 * EditPlayVideoEvent with code 2 and the local path on the default EventBus.
 */
package com.dalrotia.picture.jcode.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dalrotia.picture.constant.DoodleTypes;
import com.dalrotia.picture.constant.StickerHelpType;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import unnamed.EditPlayVideoEvent;

/**
 * File sticker: shows the file's name; a tap on the shown sticker asks for the file to be opened.
 */
public class IMGStickerFileView extends IMGStickerView {

    public String filePath;
    public String fileUploadPath;
    /**
     * Assigned while the base constructor runs onCreateContentView; the field has no initializer
     * here, so that value is kept.
     */
    public TextView nameView;

    public IMGStickerFileView(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView(Context context) {
        nameView = new TextView(context);
        nameView.setTextColor(Color.BLACK);
        nameView.setPadding(16, 16, 16, 16);
        return nameView;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
        // A null path shows empty text; otherwise only the last part shows, e.g.
        // /sdcard/doc/report.pdf shows report.pdf.
        nameView.setText(filePath == null ? "" : new File(filePath).getName());
    }

    public void setFileUploadPath(String fileUploadPath) {
        this.fileUploadPath = fileUploadPath;
    }

    @Override
    public boolean drawsBorder() {
        return false;
    }

    @Override
    public void onContentClick() {
        EventBus.getDefault().post(new EditPlayVideoEvent(2, filePath));
    }

    @Override
    public void refreshLayout() {
        requestLayout();
    }

    @Override
    public DoodleTypes getDoodleType() {
        return DoodleTypes.TYPE_FILE;
    }

    @Override
    public StickerHelpType getStickerHelpType() {
        return StickerHelpType.TYPE_LEFT;
    }

    @Override
    public String getContent() {
        return fileUploadPath;
    }

    @Override
    public String getFileContent() {
        return filePath;
    }

    @Override
    public String getMediaDuration() {
        return null;
    }
}
