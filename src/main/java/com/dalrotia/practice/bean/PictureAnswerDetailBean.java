/*
 * Holds an answer picture address and a list of answer parts, and getFilesType picks out the parts
 * whose type code marks them as media or file entries.
 */
package com.dalrotia.practice.bean;

import java.util.ArrayList;
import java.util.List;

public class PictureAnswerDetailBean extends BaseBean {
    public List<PictureAnswerPartBean> answer_part;
    public String answer_pic;

    public List<PictureAnswerPartBean> getAnswer_part() {
        return answer_part;
    }

    public String getAnswer_pic() {
        return answer_pic;
    }

    /**
     * Builds a fresh list on each call, so changing the result leaves answer_part untouched. A
     * null or empty answer_part gives an empty list, never null, and kept parts stay in their
     * original order.
     */
    public List<PictureAnswerPartBean>  getFilesType(){
        List<PictureAnswerPartBean> files=new ArrayList<>();
        if(answer_part!=null &&answer_part.size()>0){
            for (PictureAnswerPartBean pictureAnswerPartBean : answer_part) {
//                3：视频解析	4：语音解析;5:文件
                if(pictureAnswerPartBean.getType() == 3
                        || pictureAnswerPartBean.getType() == 4
                        || pictureAnswerPartBean.getType() == 5){
                    files.add(pictureAnswerPartBean);
                }
            }
        }

        return files;
    }

    public void setAnswer_part(List<PictureAnswerPartBean> answer_part) {
        this.answer_part = answer_part;
    }

    public void setAnswer_pic(String answer_pic) {
        this.answer_pic = answer_pic;
    }
}
