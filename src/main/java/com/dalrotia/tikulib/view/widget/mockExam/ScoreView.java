/*
 * Draws a score string as a vertical, centered strip of digit images. setText clears the row, then
 * adds one ImageView per character with the matching digit picture; after a decimal point it adds
 * a single point-digit picture and stops. Non-digit characters still add an ImageView, but without
 * an image.
 */
package com.dalrotia.tikulib.view.widget.mockExam;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalrotia.tikulib.R;

public class ScoreView extends LinearLayout {

    public LinearLayout scoreLl;

    public ScoreView(Context context) {
        this(context, null);
    }

    public ScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The layout is attached to this view, and score_ll is the row that setText fills and
        // clears.
        scoreLl = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.contentview_score_view, this)
                .findViewById(R.id.score_ll);
    }

    public void setText(String scoreText) {
        // Old digits are removed first, so an empty or null text leaves the row blank.
        scoreLl.removeAllViews();
        if (TextUtils.isEmpty(scoreText)) {
            return;
        }
        char[] score = scoreText.toCharArray();
        for (int i = 0; i < score.length; i++) {
            // The '.' itself gets no image; the character after it is drawn with the combined
            // point-digit picture.
            if (score[i] == '.') {
                ImageView iv = new ImageView(getContext());
                // Moves to the digit after the point, which must be present. For "86.5" this
                // yields ic_score_8, ic_score_6 and ic_score_point5.
                i++;
                if (score[i] == '0') {
                    iv.setImageResource(R.mipmap.ic_score_point0);
                } else if (score[i] == '1') {
                    iv.setImageResource(R.mipmap.ic_score_point1);
                } else if (score[i] == '2') {
                    iv.setImageResource(R.mipmap.ic_score_point2);
                } else if (score[i] == '3') {
                    iv.setImageResource(R.mipmap.ic_score_point3);
                } else if (score[i] == '4') {
                    iv.setImageResource(R.mipmap.ic_score_point4);
                } else if (score[i] == '5') {
                    iv.setImageResource(R.mipmap.ic_score_point5);
                } else if (score[i] == '6') {
                    iv.setImageResource(R.mipmap.ic_score_point6);
                } else if (score[i] == '7') {
                    iv.setImageResource(R.mipmap.ic_score_point7);
                } else if (score[i] == '8') {
                    iv.setImageResource(R.mipmap.ic_score_point8);
                } else if (score[i] == '9') {
                    iv.setImageResource(R.mipmap.ic_score_point9);
                }
                scoreLl.addView(iv);
                // Only one decimal digit is drawn: "92.75" shows 9, 2 and point 7, and the 5 is
                // never read.
                break;
            }

            // Integer-part digits map one to one to images. A character outside '0' to '9' still
            // adds an ImageView with no image set.
            ImageView iv = new ImageView(getContext());

            if (score[i] == '0') {
                iv.setImageResource(R.mipmap.ic_score_0);
            } else if (score[i] == '1') {
                iv.setImageResource(R.mipmap.ic_score_1);
            } else if (score[i] == '2') {
                iv.setImageResource(R.mipmap.ic_score_2);
            } else if (score[i] == '3') {
                iv.setImageResource(R.mipmap.ic_score_3);
            } else if (score[i] == '4') {
                iv.setImageResource(R.mipmap.ic_score_4);
            } else if (score[i] == '5') {
                iv.setImageResource(R.mipmap.ic_score_5);
            } else if (score[i] == '6') {
                iv.setImageResource(R.mipmap.ic_score_6);
            } else if (score[i] == '7') {
                iv.setImageResource(R.mipmap.ic_score_7);
            } else if (score[i] == '8') {
                iv.setImageResource(R.mipmap.ic_score_8);
            } else if (score[i] == '9') {
                iv.setImageResource(R.mipmap.ic_score_9);
            }
            scoreLl.addView(iv);
        }
    }
}
