/*
 * Sticker whose content is an ImageView sized to its bitmap. The shown bitmap and the two paths
 * are set separately: imagePath is the local picture, handed back by getFileContent and sent on a
 * tap, and fileUploadPath is handed back by getContent. A tap on a shown sticker posts an
 * EditPlayVideoEvent with code 3 and imagePath on the default EventBus.
 */
package com.dalrotia.picture.jcode.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.dalrotia.picture.constant.DoodleTypes;
import com.dalrotia.picture.constant.StickerHelpType;

import org.greenrobot.eventbus.EventBus;

import unnamed.EditPlayVideoEvent;

/**
 * Picture sticker: shows a decoded picture; a tap on the shown sticker asks for it to be viewed.
 */
public class IMGStickerImageView extends IMGStickerView {

    public ImageView imageView;
    public String imagePath;
    public String fileUploadPath;

    public IMGStickerImageView(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView(Context context) {
        imageView = new ImageView(context);
        // Lets the measured size follow the bitmap's aspect ratio, which the base onMeasure then
        // wraps in its margin.
        imageView.setAdjustViewBounds(true);
        return imageView;
    }

    public void setImageBitmap(Bitmap bitmap) {
        // Only changes what is drawn; imagePath is not set from it.
        imageView.setImageBitmap(bitmap);
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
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
        EventBus.getDefault().post(new EditPlayVideoEvent(3, imagePath));
    }

    @Override
    public void refreshLayout() {
        requestLayout();
    }

    @Override
    public DoodleTypes getDoodleType() {
        return DoodleTypes.TYPE_PHOTO;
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
        return imagePath;
    }

    @Override
    public String getMediaDuration() {
        return null;
    }
}
