/*
 * Course material entry decoded from the server, with helpers that turn integer flag fields into
 * booleans and the type text into an icon resource. Each flag helper tests for one exact value, so
 * a missing field (0) reads as false for all of them.
 */
package com.pelvavex.live.bean;

import java.io.Serializable;
import java.util.List;
import com.pelvavex.live.R;

/**
 * 直播资料
 */
public class ZGLLiveFileBean implements Serializable {
    public String id;
    public String name;
    public String files_size;
    public String type;//文件类型：pdf, ppt, doc, xls, image
    public List<String> img;
    public int is_public;//1:公开
    public int category;//1:题本 2:资料
    public int is_open;//1:当前打开

    /**
     * The type is lowercased and matched by substring in a fixed order, so "PPTX" gives the ppt
     * icon and "xlsx" the excel icon, while null or an unknown type such as "png" falls back to
     * the image icon.
     */
    public int getTypeImageResource() {
        String t = type == null ? "" : type.toLowerCase();
        if (t.contains("ppt")) {
            return R.drawable.zgl_ic_file_ppt;
        } else if (t.contains("doc")) {
            return R.drawable.zgl_ic_file_word;
        } else if (t.contains("xls")) {
            return R.drawable.zgl_ic_file_excel;
        } else if (t.contains("pdf")) {
            return R.drawable.zgl_ic_file_pdf;
        }
        return R.drawable.zgl_ic_file_image;
    }

    public boolean isPublic() {
        return is_public == 1;
    }

    public boolean isTitleBook() {
        return category == 1;
    }

    public boolean isMaterial() {
        return category == 2;
    }

    public boolean isCurOpen() {
        return is_open == 1;
    }

    public boolean isCurOpenTitleBook() {
        return isTitleBook() && isCurOpen();
    }
}
