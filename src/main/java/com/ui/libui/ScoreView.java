/*
 * Draws a numeric score as a row of digit images. setText clears the inner score_ll row and adds
 * one ImageView per character, using the ic_score_N images for the integer part and
 * ic_score_pointN for the single digit after a decimal point. The outer view is a vertical,
 * horizontally centred LinearLayout that hosts the inflated score layout.
 */
package com.ui.libui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalrotia.exercise.R;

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
        // With this as the root the layout is attached to this view and inflate returns this view,
        // so score_ll is found among its new children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.exercise_learn_contentview_score_view, this);
        scoreLl = inflate.findViewById(R.id.score_ll);
    }

    public void setText(String text){
        // Old digits are removed first, so each call replaces the score rather than appending to
        // it; an empty or null text leaves the row empty.
        scoreLl.removeAllViews();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Example: "87.5" adds ic_score_8 and ic_score_7, then at the '.' steps i forward and
            // adds ic_score_point5; the break ends the loop, so "87.56" gives the same three
            // images.
            if(chars[i]=='.'){
                // only the first digit after the decimal point is shown
                ImageView imageView = new ImageView(getContext());
                // The pre-increment moves i past the point, so the character read is the one after
                // it.
                char aChar = chars[++i];
                if (aChar == '0') {
                    imageView.setImageResource(R.mipmap.ic_score_point0);
                } else if(aChar=='1'){
                    imageView.setImageResource(R.mipmap.ic_score_point1);
                }else if(aChar=='2'){
                    imageView.setImageResource(R.mipmap.ic_score_point2);
                }else if(aChar=='3'){
                    imageView.setImageResource(R.mipmap.ic_score_point3);
                }else if(aChar=='4'){
                    imageView.setImageResource(R.mipmap.ic_score_point4);
                }else if(aChar=='5'){
                    imageView.setImageResource(R.mipmap.ic_score_point5);
                }else if(aChar=='6'){
                    imageView.setImageResource(R.mipmap.ic_score_point6);
                }else if(aChar=='7'){
                    imageView.setImageResource(R.mipmap.ic_score_point7);
                }else if(aChar=='8'){
                    imageView.setImageResource(R.mipmap.ic_score_point8);
                }else if(aChar=='9'){
                    imageView.setImageResource(R.mipmap.ic_score_point9);
                }
                scoreLl.addView(imageView);
                break;
            }
            ImageView imageView = new ImageView(getContext());
            // A character that is none of '0' to '9' still adds an ImageView, but with no image
            // set.
            if (chars[i] == '0') {
                imageView.setImageResource(R.mipmap.ic_score_0);
            } else if(chars[i]=='1'){
                imageView.setImageResource(R.mipmap.ic_score_1);
            }else if(chars[i]=='2'){
                imageView.setImageResource(R.mipmap.ic_score_2);
            }else if(chars[i]=='3'){
                imageView.setImageResource(R.mipmap.ic_score_3);
            }else if(chars[i]=='4'){
                imageView.setImageResource(R.mipmap.ic_score_4);
            }else if(chars[i]=='5'){
                imageView.setImageResource(R.mipmap.ic_score_5);
            }else if(chars[i]=='6'){
                imageView.setImageResource(R.mipmap.ic_score_6);
            }else if(chars[i]=='7'){
                imageView.setImageResource(R.mipmap.ic_score_7);
            }else if(chars[i]=='8'){
                imageView.setImageResource(R.mipmap.ic_score_8);
            }else if(chars[i]=='9'){
                imageView.setImageResource(R.mipmap.ic_score_9);
            }
            scoreLl.addView(imageView);
        }
    }
}
