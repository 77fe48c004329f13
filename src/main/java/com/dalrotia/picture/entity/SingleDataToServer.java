package com.dalrotia.picture.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a picture answer as sent to the server: the uploaded picture and its parts.
 */
public class SingleDataToServer implements Serializable {

    public String answer_pic;
    public ArrayList<DoodleStickerData> answer_part;

    public String getAnswer_pic() {
        return answer_pic;
    }

    public void setAnswer_pic(String answer_pic) {
        this.answer_pic = answer_pic;
    }

    public ArrayList<DoodleStickerData> getAnswer_part() {
        return answer_part;
    }

    public void setAnswer_part(ArrayList<DoodleStickerData> answer_part) {
        this.answer_part = answer_part;
    }
}
