/*
 * Shows a question's note text and images under an add-or-edit label, and opens the note editor
 * when the note area is tapped. Data comes in through bindData or through setEventData from an
 * AnalysisEditNoteEvent. Both set the shared imagePaths, which the tap handler sends to the editor
 * along with the displayed text and questionId.
 */
package com.dalrotia.practice.widget.exercise;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.AnalysisEditNoteArgument;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;

import java.util.ArrayList;

import unnamed.FontSizes;
import unnamed.PageLauncher;

public class ExerciseAnalysisAddNoteView extends LinearLayout {
    public Context context;

    public TextView contentView;
    public TextView addNoteText;
    public TextView tipText;
    public RelativeLayout addNoteLayout;
    public AnalysisAddNoteImageRecycleView imageRecycleView;
    /**
     * Sent to the editor on every tap. Both fill methods replace it by reference, and bindData can
     * set it to null.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    public String questionId;

    public void setEventData(AnalysisEditNoteEvent event){
        contentView.setText(event.getNoteContent());
        // The label shows the edit string when the note has text and the add string when it is
        // null or empty.
        if (!TextUtils.isEmpty(event.getNoteContent())){
            addNoteText.setText(context.getString(R.string.exercise_analysis_edit_note));
        }else {
            addNoteText.setText(context.getString(R.string.exercise_analysis_add_note));
        }
        ArrayList<String> images = event.getImagePaths();
        // A null list keeps the earlier paths and images, while any non-null list, even an empty
        // one, replaces both.
        if (images != null){
            imagePaths = images;
            imageRecycleView.setImageList(images);
        }
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public ExerciseAnalysisAddNoteView(Context context) {
        this(context,null);
    }

    public ExerciseAnalysisAddNoteView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ExerciseAnalysisAddNoteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        View rootView = View.inflate(context, R.layout.exercise_analysis_add_note, this);
        addNoteText = rootView.findViewById(R.id.tv_add_note);
        tipText = rootView.findViewById(R.id.tv_note_tip);
        contentView = rootView.findViewById(R.id.tv_note_single_content);
        addNoteLayout = rootView.findViewById(R.id.rl_add_note);
        imageRecycleView = rootView.findViewById(R.id.show_add_images);

        addNoteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The note is read from the view, so the editor gets whatever text was last shown.
                // A null text becomes an empty string.
                CharSequence charSequence = contentView.getText();
                String noteString = "";
                if (charSequence != null){
                    noteString = charSequence.toString();
                }

                AnalysisEditNoteArgument intent = new AnalysisEditNoteArgument();
                intent.setNoteContent(noteString);
                intent.setQuestionId(questionId);
                // Image adding is always enabled for the editor opened from here.
                intent.setShowAddImage(true);
                intent.setImages(imagePaths);
                PageLauncher.openAnalysisEditNote(context,intent);
            }
        });
    }

    public void bindData(String noteString, ArrayList<String> imageList) {
        // Applied on every bind, so both texts follow the current FontSizes value.
        int mediumFontSize = FontSizes.getHalfMiddleFontSize();
        this.tipText.setTextSize(mediumFontSize);
        this.contentView.setTextSize(mediumFontSize);
        // An empty note changes only the label and leaves contentView's earlier text in place.
        if (!TextUtils.isEmpty(noteString)){
            contentView.setText(noteString);
            addNoteText.setText(context.getString(R.string.exercise_analysis_edit_note));
        }else {
            addNoteText.setText(context.getString(R.string.exercise_analysis_add_note));
        }
        this.imagePaths = imageList;
        // The grid refreshes only for a non-empty list, so a null or empty list leaves the earlier
        // images shown even though imagePaths has changed.
        if (imageList != null && imageList.size() > 0){
            imageRecycleView.setImageList(imageList);
        }
    }
}
