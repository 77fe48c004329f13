/*
 * Shows a task's answer-type badge and a five-icon difficulty row from a WorkConfigBean. setData
 * is the only public entry: it sets the badge icon and label for the homework type, then fills the
 * difficulty row.
 */
package com.dalrotia.practice.widget.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.task.WorkConfigBean;

import unnamed.DisplayUtils;

public class TaskPracticeTypeView extends FrameLayout {
    public final Context context;
    public ImageView typeImage;
    public TextView typeText;
    public LinearLayout difficultyLayout;

    public TaskPracticeTypeView(Context context) {
        this(context, null);
    }

    public TaskPracticeTypeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskPracticeTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.exercise_task_practice_type_view, this);
        typeImage = view.findViewById(R.id.iv_type);
        typeText = view.findViewById(R.id.tv_type);
        difficultyLayout = view.findViewById(R.id.ll_difficulty);
    }

    private void setHomeworkType(int homeworkType) {
        // Types 1 to 7 each get their own icon and label. Any other value falls back to the type-1
        // look, so an unknown type still shows a badge.
        switch (homeworkType) {
            case 1:
                typeImage.setImageResource(R.mipmap.task_type_text);
                typeText.setText("文本类型");
                break;
            case 2:
                typeImage.setImageResource(R.mipmap.task_type_image);
                typeText.setText("图片类型");
                break;
            case 3:
                typeImage.setImageResource(R.mipmap.task_type_text_image);
                typeText.setText("图文类型");
                break;
            case 4:
                typeImage.setImageResource(R.mipmap.task_type_audio);
                typeText.setText("语音类型");
                break;
            case 5:
                typeImage.setImageResource(R.mipmap.task_type_attachment);
                typeText.setText("文档类型");
                break;
            case 6:
                typeImage.setImageResource(R.mipmap.task_type_video);
                typeText.setText("视频类型");
                break;
            case 7:
                typeImage.setImageResource(R.mipmap.task_type_canvas);
                typeText.setText("多媒体类型");
                break;
            default:
                typeImage.setImageResource(R.mipmap.task_type_text);
                typeText.setText("文本类型");
                break;
        }
    }

    private void showDifficulty(int difficulty) {
        // Zero or a negative difficulty hides the row and adds no icons.
        if (difficulty <= 0) {
            difficultyLayout.setVisibility(View.GONE);
            return;
        } else {
            difficultyLayout.setVisibility(View.VISIBLE);
        }
        // Five icons are always added, and the first min(difficulty, 5) are the selected image.
        // Difficulty 3 gives three selected and two gray; difficulty 8 is capped, so all five are
        // selected.
        final int difficultyResult = Math.min(difficulty, 5);
        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(context);
            // Each icon is 14dp square with a 5dp left margin, converted to pixels through
            // DisplayUtils.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(14f),
                    DisplayUtils.dpToPx(14f));
            layoutParams.leftMargin = DisplayUtils.dpToPx(5f);
            imageView.setLayoutParams(layoutParams);
            if (i < difficultyResult) {
                imageView.setImageResource(R.mipmap.task_practice_diff_selected);
            } else {
                imageView.setImageResource(R.mipmap.task_practice_diff_gray);
            }
            difficultyLayout.addView(imageView);
        }
    }

    public void setData(WorkConfigBean homeworkType) {
        // A null bean returns early and leaves the badge and the difficulty row as they were.
        if (homeworkType == null) {
            return;
        }
        setHomeworkType(homeworkType.getHomework_type());
        showDifficulty(homeworkType.getDifficulty());
    }
}
