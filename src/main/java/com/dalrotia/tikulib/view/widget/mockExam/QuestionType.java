/*
 * A custom row that shows a question type's title, total count and done count. It inflates its
 * layout into itself, fills the three labels from the XML attributes title, totalCount and
 * doneCount, and lets code replace each label later. blockId is only stored for the caller to read
 * back.
 */
package com.dalrotia.tikulib.view.widget.mockExam;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.tikulib.R;

public class QuestionType extends RelativeLayout {
    public TextView title, totalCount, doneCount;
    public String blockId;
    public View content;

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public QuestionType(Context context) {
        this(context, null);
    }

    public QuestionType(Context context, AttributeSet attrs) {
        // -1 is passed on as the default style attribute to the full constructor.
        this(context, attrs, -1);
    }

    public QuestionType(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with attachToRoot false and then added explicitly, so content is
        // the inflated root and becomes this layout's only child.
        content = LayoutInflater.from(context).inflate(R.layout.layout_question_type, this, false);
        title = content.findViewById(R.id.title);
        totalCount = content.findViewById(R.id.total);
        doneCount = content.findViewById(R.id.done);
        addView(content);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QuestionType);
        String t = typedArray.getString(R.styleable.QuestionType_title);
        String w = typedArray.getString(R.styleable.QuestionType_totalCount);
        String d = typedArray.getString(R.styleable.QuestionType_doneCount);
        // The attribute strings are copied out before recycling. An attribute left out yields
        // null, which shows as empty text.
        typedArray.recycle();
        title.setText(t);
        totalCount.setText(w);
        doneCount.setText(d);
    }

    public void setTitle(String s) {
        title.setText(s);
    }

    public void setTotalCount(String s) {
        totalCount.setText(s);
    }

    public void setDoneCount(String s) {
        doneCount.setText(s);
    }

    /**
     * The listener goes to the inflated content rather than to this layout, so taps are handled by
     * the child view that fills the row.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        content.setOnClickListener(l);
    }
}
