/*
 * Holds an answer sheet as a list of text lines plus a time string. getAnswer joins the lines into
 * one block, and getTime turns a missing time into an empty string.
 */
package com.dalrotia.practice.bean.shenlun.answersheet;

import android.text.TextUtils;

import java.util.List;

import unnamed.ListUtils4;

public class SubjectiveAnswerSheetBean {

    public List<String> text;
    public String time;


    /**
     * Joins the lines with "\n" between them and no trailing newline. For example, ["a", "b"]
     * gives "a\nb". A null or empty list gives "". A null element is appended as the text "null".
     */
    public String getAnswer() {
        StringBuilder builder = new StringBuilder();

        if (!ListUtils4.isEmpty(text)){
            int size = text.size();
            for (int i = 0; i < size; i++) {
                builder.append(text.get(i));
                // Skipping the separator after the last line keeps a single-line list, such as
                // ["a"], equal to "a".
                if (i!=size-1){
                    builder.append("\n");
                }
            }
        }

        return builder.toString();
    }

    public List<String> getText() {
        return text;
    }

    public String getTime() {
        // Both null and "" come back as "", so callers never receive null from this getter.
        if (TextUtils.isEmpty(time)){
            return "";
        }
        return time;
    }

    public void setText(List<String> text) {
        this.text = text;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
