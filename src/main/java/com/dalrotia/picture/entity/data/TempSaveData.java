package com.dalrotia.picture.entity.data;

import android.graphics.Bitmap;

import com.dalrotia.picture.jcode.widget.IMGPath;

import java.util.ArrayList;

import unnamed.DoodleTextConfig;

/**
 * 临时保存: one page of the editor kept between openings: its drawn paths, its picture and the
 * configs its stickers are rebuilt from.
 */
public class TempSaveData {

    public ArrayList<IMGPath> doodles;
    public transient Bitmap bitmap;
    public ArrayList<DoodleTextConfig> stickerList;

    public ArrayList<IMGPath> getDoodles() {
        return doodles;
    }

    public void setDoodles(ArrayList<IMGPath> doodles) {
        this.doodles = doodles;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public ArrayList<DoodleTextConfig> getStickerList() {
        return stickerList;
    }

    public void setStickerList(ArrayList<DoodleTextConfig> stickerList) {
        this.stickerList = stickerList;
    }
}
