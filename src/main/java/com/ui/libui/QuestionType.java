/*
 * Compound view that shows a question-type card with a title, a total count and a done count,
 * inflated from one layout and filled at construction from the XML attributes title, totalCount
 * and doneCount. The inflated child is kept in content and receives clicks. The setters let
 * callers change the texts, the done-count color and the card background after construction.
 */
package com.ui.libui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.exercise.R;

public class QuestionType extends RelativeLayout {
    public View content;
    public LinearLayout llRoot;
    public TextView title;
    public TextView totalCount;
    public TextView doneCount;
    public String blockId;

    public QuestionType(Context context) {
        this(context, null);
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public QuestionType(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public QuestionType(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without attaching (false), so the child is added exactly once by the addView
        // call below; the lookups run on the inflated child before it is attached.
        content = LayoutInflater.from(context).inflate(R.layout.exercise_learn_layout_question_type, this, false);
        title = content.findViewById(R.id.title);
        llRoot = content.findViewById(R.id.ll_root);
        totalCount = content.findViewById(R.id.total);
        doneCount = content.findViewById(R.id.done);
        this.addView(content);
        // With the one-argument constructor attrs is null, so no attribute is set and each
        // getString below yields null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QuestionType);
        String titleText = typedArray.getString(R.styleable.QuestionType_title);
        String totalCountText = typedArray.getString(R.styleable.QuestionType_totalCount);
        String doneCountText = typedArray.getString(R.styleable.QuestionType_doneCount);
        typedArray.recycle();
        title.setText(titleText);
        totalCount.setText(totalCountText);
        doneCount.setText(doneCountText);
    }

    public void setDoneCount(String doneCount) {
        this.doneCount.setText(doneCount);
    }

    public void setDoneTextColor(int color) {
        // Takes a color resource id, not a color value; it is resolved through the resources
        // before being applied.
        doneCount.setTextColor(getResources().getColor(color));
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Clicks are forwarded to the inflated child, so the listener is attached to that child
        // rather than to this layout itself.
        content.setOnClickListener(l);
    }

    public void setRootBackResource(int resId) {
        llRoot.setBackgroundResource(resId);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setTotalCount(String totalCount) {
        this.totalCount.setText(totalCount);
    }
}
