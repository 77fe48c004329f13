/*
 * Shows the answer section of a task practice item in one of three states: a placeholder with an
 * answer-entry area, the user's canvas answer, or the user's text and file answer. bindAnswer is
 * the entry point that fills it. It picks a state from the homework type and the saved answer,
 * toggles the same set of child views for that state, and wires click handlers that report the
 * answer type through AnswerTypeListener. The listener field is read only when a click happens, so
 * setAnswerTypeListener may be called before or after bindAnswer. The child views are looked up
 * once in the constructor and used without null checks afterwards.
 */
package com.dalrotia.practice.widget.task;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.BaseBean;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.task.TaskAnswerBean;
import com.dalrotia.practice.bean.task.TaskIdeaReferenceBean;
import com.dalrotia.practice.bean.task.WorkConfigBean;
import com.dalrotia.practice.widget.useranswer.UserAnswerCanvasLayout;

import java.util.List;

import unnamed.ListUtils4;

public class TaskPracticeAnswerView extends FrameLayout {
    public final Context context;
    public ImageView titleImage;
    public TextView titleText;
    public TextView answerText;
    public TextView editButton;
    public LinearLayout answerLayout;

    public LinearLayout textImageCanvasLayout;
    public RelativeLayout uploadVideoLayout;
    public RelativeLayout recordVideoLayout;
    public LinearLayout recordAudioLayout;
    public LinearLayout uploadAttachmentLayout;
    /**
     * Displays text-and-file answers, and receives the item click listener passed to
     * setOnItemClickListener.
     */
    public TaskPracticeView taskPracticeView;
    public UserAnswerCanvasLayout canvasLayout;
    /**
     * Target of the callbacks from both the placeholder entry area and the edit button; while
     * null, those clicks do nothing.
     */
    public AnswerTypeListener answerTypeListener;

    /**
     * One callback per answer type. setEdit and bindClickByType map homework type 2 to image, 3 to
     * text-image, 4 to audio, 5 to attachment, 6 to video and 7 to canvas; any other value goes to
     * onTextTypeClick.
     */
    public interface AnswerTypeListener {
        void onImageTypeClick();

        void onCanvasTypeClick();

        void onTextImageTypeClick();

        void onAttachmentTypeClick();

        void onAudioTypeClick();

        void onTextTypeClick();

        void onVideoTypeClick();
    }

    public TaskPracticeAnswerView(Context context) {
        this(context, null);
    }

    public TaskPracticeAnswerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskPracticeAnswerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // View.inflate with this as root attaches the layout and returns this view, so the lookups
        // on view and on this search the same tree.
        View view = View.inflate(context, R.layout.exercise_task_practice_answer_view, this);
        titleImage = view.findViewById(R.id.iv_title);
        titleText = view.findViewById(R.id.tv_title);
        answerText = view.findViewById(R.id.tv_answer);
        editButton = view.findViewById(R.id.tv_edit);
        answerLayout = view.findViewById(R.id.ll_answer);
        textImageCanvasLayout = findViewById(R.id.ll_text_image_canvas);
        uploadVideoLayout = findViewById(R.id.rl_upload_video);
        recordVideoLayout = findViewById(R.id.rl_record_video);
        recordAudioLayout = findViewById(R.id.ll_record_audio);
        uploadAttachmentLayout = findViewById(R.id.ll_upload_attachment);
        taskPracticeView = view.findViewById(R.id.taskpracticeview);
        canvasLayout = view.findViewById(R.id.canvas_layout);
    }

    public void setAnswerTypeListener(AnswerTypeListener listener) {
        answerTypeListener = listener;
    }

    /**
     * The inner view exists from construction, so this can be called before any bind.
     */
    public void setOnItemClickListener(TaskPracticeView.OnAttachmentClickListener listener) {
        taskPracticeView.setOnItemClickListener(listener);
    }

    //显示模拟作答
    private void showSimulateAnswer(final WorkConfigBean homeworkType) {
        // Placeholder state: shows the prompt and the entry area, and hides the edit button and
        // both answer displays before the entry area is configured for the type.
        titleImage.setImageResource(R.mipmap.task_practice_title_icon_answer);
        titleText.setText("模拟作答");
        answerText.setVisibility(View.VISIBLE);
        editButton.setVisibility(View.GONE);
        answerLayout.setVisibility(View.VISIBLE);
        taskPracticeView.setVisibility(View.GONE);
        canvasLayout.setVisibility(View.GONE);
        bindClickByType(homeworkType);
    }

    public void bindAnswer(final WorkConfigBean homeworkType, Exercise exercise, EBaseFragment fragment) {
        // A null exercise returns early and leaves whatever state the previous bind showed.
        if (exercise == null) {
            return;
        }
        WorkConfigBean answerType;
        // A null type is replaced by a bean with type 1. No switch in this class has a case 1, so
        // it takes the default branches, for example a click reaching onTextTypeClick. This also
        // guarantees that setEdit and bindClickByType never receive null.
        if (homeworkType == null) {
            answerType = new WorkConfigBean();
            answerType.setHomework_type(1);
        } else {
            answerType = homeworkType;
        }
        // Type 7 answers come from the doodle data list; every other type reads the task answer
        // bean.
        if (answerType.getHomework_type() == 7) {
            List<BaseBean> canvasData = exercise.getDoodleDataToServer();
            if (canvasData == null || canvasData.size() == 0) {
                //  显示模拟作答
                showSimulateAnswer(answerType);
            } else {
                showMyAnswerCanvas(fragment, exercise.getDoodleDataToServer(), answerType);
            }
        } else {
            TaskAnswerBean taskAnswerBean = exercise.getTaskAnswerBean();
            if (taskAnswerBean == null) {
                //  显示模拟作答
                showSimulateAnswer(answerType);
            } else {
                String content = taskAnswerBean.getContent();
                List<AccessoriesFileBean> file = taskAnswerBean.getFile();
                // The placeholder appears only when the text and the file list are both empty. For
                // example, text with no files still shows as "my answer".
                if (TextUtils.isEmpty(content) && ListUtils4.isEmpty(file)) {
                    //  显示模拟作答
                    showSimulateAnswer(answerType);
                } else {
                    showMyAnswerText(answerType, taskAnswerBean);
                }
            }
        }
    }

    private void setEdit(final WorkConfigBean homeworkType) {
        // Each bind replaces the previous click listener, so the edit button always follows the
        // type from the latest bindAnswer call.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerTypeListener != null) {
                    // Uses the same type-to-callback mapping as bindClickByType, so editing an
                    // answer and starting one reach the same callback.
                    switch (homeworkType.getHomework_type()) {
                        case 2:
                            answerTypeListener.onImageTypeClick();
                            break;
                        case 3:
                            answerTypeListener.onTextImageTypeClick();
                            break;
                        case 4:
                            answerTypeListener.onAudioTypeClick();
                            break;
                        case 5:
                            answerTypeListener.onAttachmentTypeClick();
                            break;
                        case 6:
                            answerTypeListener.onVideoTypeClick();
                            break;
                        case 7:
                            answerTypeListener.onCanvasTypeClick();
                            break;
                        default:
                            answerTypeListener.onTextTypeClick();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Shows exactly one entry area per type. uploadVideoLayout and recordVideoLayout are set GONE
     * in every branch. Types 2, 3, 6, 7 and the default all use textImageCanvasLayout and differ
     * only in the callback. Type 4 uses recordAudioLayout and type 5 uses uploadAttachmentLayout.
     * Each call sets a new click listener on the chosen area.
     */
    private void bindClickByType(WorkConfigBean homework_type) {
        switch (homework_type.getHomework_type()) {
            case 2:
                textImageCanvasLayout.setVisibility(VISIBLE);
                uploadVideoLayout.setVisibility(GONE);
                recordVideoLayout.setVisibility(GONE);
                recordAudioLayout.setVisibility(GONE);
                uploadAttachmentLayout.setVisibility(GONE);
                textImageCanvasLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (answerTypeListener != null) {
                            answerTypeListener.onImageTypeClick();
                        }
                    }
                });
                break;
            case 3:
                textImageCanvasLayout.setVisibility(VISIBLE);
                uploadVideoLayout.setVisibility(GONE);
                recordVideoLayout.setVisibility(GONE);
                recordAudioLayout.setVisibility(GONE);
                uploadAttachmentLayout.setVisibility(GONE);
                textImageCanvasLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (answerTypeListener != null) {
                            answerTypeListener.onTextImageTypeClick();
                        }
                    }
                });
                break;
            case 4:
                textImageCanvasLayout.setVisibility(GONE);
                uploadVideoLayout.setVisibility(GONE);
                recordVideoLayout.setVisibility(GONE);
                recordAudioLayout.setVisibility(VISIBLE);
                uploadAttachmentLayout.setVisibility(GONE);
                recordAudioLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (answerTypeListener != null) {
                            answerTypeListener.onAudioTypeClick();
                        }
                    }
                });
                break;
            case 5:
                textImageCanvasLayout.setVisibility(GONE);
                uploadVideoLayout.setVisibility(GONE);
                recordVideoLayout.setVisibility(GONE);
                recordAudioLayout.setVisibility(GONE);
                uploadAttachmentLayout.setVisibility(VISIBLE);
                uploadAttachmentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (answerTypeListener != null) {
                            answerTypeListener.onAttachmentTypeClick();
                        }
                    }
                });
                break;
            // Type 6 still shows textImageCanvasLayout rather than either video layout; only the
            // callback marks it as video.
            case 6:
                textImageCanvasLayout.setVisibility(VISIBLE);
                uploadVideoLayout.setVisibility(GONE);
                recordVideoLayout.setVisibility(GONE);
                recordAudioLayout.setVisibility(GONE);
                uploadAttachmentLayout.setVisibility(GONE);
                textImageCanvasLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (answerTypeListener != null) {
                            answerTypeListener.onVideoTypeClick();
                        }
                    }
                });
                break;
            case 7:
                textImageCanvasLayout.setVisibility(VISIBLE);
                uploadVideoLayout.setVisibility(GONE);
                recordVideoLayout.setVisibility(GONE);
                recordAudioLayout.setVisibility(GONE);
                uploadAttachmentLayout.setVisibility(GONE);
                textImageCanvasLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (answerTypeListener != null) {
                            answerTypeListener.onCanvasTypeClick();
                        }
                    }
                });
                break;
            default:
                textImageCanvasLayout.setVisibility(VISIBLE);
                uploadVideoLayout.setVisibility(GONE);
                recordVideoLayout.setVisibility(GONE);
                recordAudioLayout.setVisibility(GONE);
                uploadAttachmentLayout.setVisibility(GONE);
                textImageCanvasLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (answerTypeListener != null) {
                            answerTypeListener.onTextTypeClick();
                        }
                    }
                });
                break;
        }
    }

    //显示我的答案 - 画布
    private void showMyAnswerCanvas(EBaseFragment fragment, List<BaseBean> beans, final WorkConfigBean homeworkType) {
        // Canvas answer state: hides the placeholder prompt, entry area and text answer view,
        // shows the canvas and the edit button.
        titleImage.setImageResource(R.mipmap.task_practice_title_icon_my_answer);
        titleText.setText("我的答案");
        answerText.setVisibility(View.GONE);
        editButton.setVisibility(View.VISIBLE);
        answerLayout.setVisibility(View.GONE);
        taskPracticeView.setVisibility(View.GONE);
        canvasLayout.setVisibility(View.VISIBLE);
        bindMyAnswerCanvas(fragment, beans, homeworkType);
    }

    //显示我的答案 - 非画布
    private void showMyAnswerText(final WorkConfigBean homeworkType, final TaskAnswerBean taskAnswerBean) {
        // Text-and-file answer state: same as the canvas state, except that taskPracticeView is
        // shown instead of the canvas.
        titleImage.setImageResource(R.mipmap.task_practice_title_icon_my_answer);
        titleText.setText("我的答案");
        answerText.setVisibility(View.GONE);
        editButton.setVisibility(View.VISIBLE);
        answerLayout.setVisibility(View.GONE);
        taskPracticeView.setVisibility(View.VISIBLE);
        canvasLayout.setVisibility(View.GONE);
        bindMyAnswerText(homeworkType, taskAnswerBean);
    }

    private void bindMyAnswerCanvas(EBaseFragment fragment, List<BaseBean> beans, final WorkConfigBean homeworkType) {
        // The fragment is passed along with the beans to the canvas layout.
        canvasLayout.setData(beans, fragment);
        setEdit(homeworkType);
    }

    private void bindMyAnswerText(final WorkConfigBean homeworkType, final TaskAnswerBean taskAnswerBean) {
        // Reuses the display bean of TaskPracticeView: the answer text becomes its content and the
        // answer files become its explain_append list.
        TaskIdeaReferenceBean ideanBean = new TaskIdeaReferenceBean();
        ideanBean.setContent(taskAnswerBean.getContent());
        ideanBean.setExplain_append(taskAnswerBean.getFile());
        taskPracticeView.bind(ideanBean, 0);
        setEdit(homeworkType);
    }
}
