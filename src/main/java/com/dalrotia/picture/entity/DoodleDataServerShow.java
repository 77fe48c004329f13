package com.dalrotia.picture.entity;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * A page received from the server, loaded for showing in the editor.
 */
public class DoodleDataServerShow {

    public int position;
    public Bitmap localBitmap;
    public String answer_pic;
    public ArrayList<DoodleStickerData> answer_part;
}
