/*
 * Shows one exercise as a fixed list of three rows: row 0 is the numbered title with the question
 * position and flag, row 1 is the stem with its video link and attached files, and row 2 is the
 * answer area. Rows are chosen by position, and each bind reads straight from the current exercise
 * object, so updateExercise followed by a full refresh is how new data reaches the screen. The
 * answer row is either a text and video area or a picture-drawing area, picked from the exercise
 * type and AppConfig.getOrigin(). Taps do not change much in place. They post EventBus events or
 * call PageLauncher and EditorAction, so the host page does the follow-up work.
 */
package com.dalrotia.exercise.newExercise.adapter.option;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.picture.entity.data.TempSaveData;
import com.dalrotia.practice.adapter.SingleOptionAdapter;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.BaseBean;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.event.PracticeMovieAnswerEvent;
import com.dalrotia.practice.event.SaveMediaId2ServerEvent;
import com.dalrotia.practice.event.ShenLunPracticeEvent;
import com.dalrotia.practice.widget.useranswer.UserAnswerCanvasLayout;
import com.dalrotia.view.widget.ShapeBackGroundView;
import com.lanrazo.weixinrecorded.view.AppCommonDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ListUtils4;
import unnamed.EditorAction;
import unnamed.FontSizes;
import unnamed.PageLauncher;
import unnamed.PracticeRecordStore;
import unnamed.RichTextHelper;
import unnamed.TempSaveManager;
import unnamed.AppConfig;
import unnamed.VideoUrlUtils;
import unnamed.ViewLifecycleListener;

/**
 * 作答页列表：标题、题干与作答区
 * */
public class ExerciseMockBottomAdapter extends RecyclerView.Adapter {
    /**
     * Host page, used for string resources, for the activity handed to file lists and the editor,
     * and for the canvas data binding.
     */
    public EBaseFragment fragment;
    public Exercise exercise;
    /**
     * Set only when the fragment implements ViewLifecycleListener; when it stays null, the
     * analysis button just hides itself and marks the exercise finished.
     */
    public ViewLifecycleListener listener;
    /**
     * Row view types; getItemViewType maps positions 0, 1 and 2 to title, content and answer
     * input.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_MY_INPUT = 2;
    public static final int TYPE_HINT = 3;
    public static final int TYPE_PLACE_HOLDER = 4;
    /**
     * Read only by bindMyInput; setItemVisible stores it without notifying, so a change shows at
     * the next bind of row 2.
     */
    public boolean isItemVisible = true;
    /**
     * Recomputed from answer_way on each bind of the normal answer area: editWay is 1 when the
     * list contains 1, pictureWay is 2 when it contains 2, otherwise each is 0.
     */
    public int editWay, pictureWay;
    /**
     * Stem attachments are shown only when this key is non-empty.
     */
    public String questionKey;
    /**
     * The exercise whose stem was last rendered into the content row, compared by reference so
     * that a replaced Exercise object forces a reload.
     */
    private Exercise contentExercise;

    public ExerciseMockBottomAdapter(EBaseFragment fragment, Exercise exercise, String questionKey) {
        this.exercise = exercise;
        this.fragment = fragment;
        if (fragment instanceof ViewLifecycleListener) {
            this.listener = (ViewLifecycleListener) fragment;
        }
        this.questionKey = questionKey;
        // Stable ids are safe here because getItemId returns the position and the row count never
        // changes.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_TITLE: {
                holder = new TitleVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_zhuguan_option_title, parent, false));
                break;
            }
            case TYPE_CONTENT: {
                holder = new SingleOptionAdapter.ContentVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_content, parent, false));
                break;
            }
            case TYPE_MY_INPUT: {
                holder = new MyInputVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_new_exercise_my_input, parent, false));
                break;
            }
            case TYPE_HINT: {
                holder = new SingleOptionAdapter.HintVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_hint, parent, false));
                break;
            }
            case TYPE_PLACE_HOLDER: {
                holder = new SingleOptionAdapter.PlaceHolderVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_place_holder, parent, false));
                break;
            }
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past 2 fall back to the answer input type, though getItemCount keeps positions
        // within 0 to 2.
        int viewType = TYPE_MY_INPUT;
        switch (position) {
            case 0: {
                viewType = TYPE_TITLE;
                break;
            }
            case 1: {
                viewType = TYPE_CONTENT;
                break;
            }
            case 2: {
                viewType = TYPE_MY_INPUT;
                break;
            }
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Non-recyclable holders stay tied to their rows, so the content row's TextView keeps its
        // rendered stem between binds, which the empty-text check in bindContent depends on.
        holder.setIsRecyclable(false);
        switch (getItemViewType(position)) {
            case TYPE_TITLE:
                bindTitle(holder);
                break;
            case TYPE_CONTENT:
                bindContent(holder);
                break;
            case TYPE_MY_INPUT:
                bindMyInput((MyInputVH) holder);
                break;
            case TYPE_HINT:
                bindHint((SingleOptionAdapter.HintVH) holder);
                break;
            case TYPE_PLACE_HOLDER:
                bindPlaceHolder((SingleOptionAdapter.PlaceHolderVH) holder);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Always three rows: title, content and answer input.
        return 3;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private void bindTitle(RecyclerView.ViewHolder holder) {
        TitleVH titleVH = (TitleVH) holder;
        // The title resource is formatted with the question number and the exercise title.
        titleVH.titleView.setText(holder.itemView.getContext().getString(R.string.exercise_shenlun_practice_title, exercise.question_number, exercise.getTitle()));
        titleVH.titleView.setTextSize(FontSizes.getHalfMiddleFontSize());
        titleVH.titleView.setTextColor(holder.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
        // With five questions and question 2 shown, the text is the position string built from 2
        // and 5 followed by the left/right suffix; with one question the text is cleared.
        if (PracticeRecordStore.getInstance().getQuestionCount() > 1) {
            String position = fragment.getString(R.string.exercise_practice_current_position, exercise.question_number, PracticeRecordStore.getInstance().getQuestionCount()) + fragment.getString(R.string.exercise_leftright);
            titleVH.positionView.setText(position);
        } else {
            titleVH.positionView.setText("");
        }

        // Either the local flag or the server-side is_signed value of 1 shows the flag icon in its
        // activated state.
        if (exercise.isFlagged() || exercise.is_signed == 1) { //标记
            titleVH.flagView.setActivated(true);
            titleVH.flagView.setVisibility(View.VISIBLE);
        } else {
            titleVH.flagView.setVisibility(View.GONE);
        }
        // Tapping anywhere on the row posts the start-exercise event; the other rows attach the
        // same handler.
        holder.itemView.setOnClickListener((l) -> {
            PageLauncher.postStartExerciseEvent();
        });

    }

    /**
     * Replaces the bound exercise and rebinds every row; bindContent sees the new reference and
     * reloads the stem.
     */
    public void updateExercise(Exercise exercise) {
        this.exercise = exercise;
        notifyDataSetChanged();
    }

    public int getQuestionNumber() {
        return exercise.question_number;
    }

    private void bindHint(SingleOptionAdapter.HintVH holder) {
        // The expand flag lives on the exercise, so the collapsed (button) or expanded (text
        // container) state survives rebinds and exercise switches back to it.
        holder.hintButton.setVisibility(exercise.isStep_explanation_expand() ? View.GONE : View.VISIBLE);
        holder.hintContainer.setVisibility(exercise.isStep_explanation_expand() ? View.VISIBLE : View.GONE);
        RichTextHelper.loadRichTextWithBinding(holder.itemView.getContext(), exercise.getStep_explanation_str(), holder.hintText, getQuestionNumber());
        //prepare mock hint
        List<AccessoriesFileBean> stepExplainFiles = exercise.getStep_explain_file();
        // The attachment list is shown only when the step explanation has files.
        if (!ListUtils4.isEmpty(stepExplainFiles)) {
            holder.hintFileLayout.setVisibility(View.VISIBLE);
            holder.hintFileLayout.setFileList(stepExplainFiles, fragment.getActivity());

        } else {
            holder.hintFileLayout.setVisibility(View.GONE);
        }

        holder.hintText.setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.hintTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        // Flips the expand flag and rebinds all rows, so this row redraws with the button and
        // container swapped.
        holder.hintButton.setOnClickListener((v) -> {
            exercise.setStep_explanation_expand(!exercise.isStep_explanation_expand());
            try {
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        holder.itemView.setOnClickListener((l) -> {
            PageLauncher.postStartExerciseEvent();
        });
        holder.hintText.setOnClickListener((v) -> {
            PageLauncher.postStartExerciseEvent();
        });
    }

    /**
     * Wraps the single URL in a new one-item list and opens the image pager at index 0.
     */
    private void previewImage(final String url) {
        List<String> picList = new ArrayList<>();
        if (!ListUtils4.isEmpty(picList)) {
            picList.clear();
        }
        picList.add(url);
        PageLauncher.openImagePager(fragment.getContext(), picList, 0);
    }

    public void setItemVisible(boolean visible) {
        isItemVisible = visible;
    }

    private void bindContent(RecyclerView.ViewHolder holder) {
        List<String> videoPath = exercise.stem_video;
        SingleOptionAdapter.ContentVH vh = (SingleOptionAdapter.ContentVH) holder;
        // The current on-screen text, trimmed, is used only to tell whether the stem has been
        // rendered yet.
        String t = vh.contentText.getText().toString().trim();
        // The stem is loaded while the text view is still empty or the exercise has changed, so
        // rebinding the same exercise keeps the rich text already rendered instead of loading it again.
        if (TextUtils.isEmpty(t) || contentExercise != exercise) {
            contentExercise = exercise;
            RichTextHelper.loadRichTextWithBinding(holder.itemView.getContext(), exercise.stem, vh.contentText, getQuestionNumber());
        }

        // Size and click handling are applied on every bind, even when the rich text is not
        // reloaded.
        vh.contentText.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.contentText.setOnClickListener((l) -> {
            PageLauncher.postStartExerciseEvent();
        });


        // Only the first stem video URL is used; the container appears only when that URL is
        // non-empty, and tapping it opens that URL.
        if (!ListUtils4.isEmpty(videoPath)) {
            String ss = videoPath.get(0);
            if (!TextUtils.isEmpty(ss)) {
                vh.videoContainer.setVisibility(View.VISIBLE);
            } else {
                vh.videoContainer.setVisibility(View.GONE);
            }
            vh.videoContainer.setOnClickListener((v) -> {
                VideoUrlUtils.openUrl(ss);
            });
        } else {
            vh.videoContainer.setVisibility(View.GONE);
        }

        //prepare stem file
        List<AccessoriesFileBean> stemFiles = exercise.getStem_file();
        // Stem files need both a non-empty list and a non-empty questionKey; otherwise the file
        // list is hidden.
        if (!ListUtils4.isEmpty(stemFiles)&&!TextUtils.isEmpty(questionKey)) {
            vh.stemFileLayout.setVisibility(View.VISIBLE);
            vh.stemFileLayout.setFileList(stemFiles, fragment.getActivity());

        } else {
            vh.stemFileLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Confirming posts SaveMediaId2ServerEvent with an empty id, deletes the local video file when
     * the path is set and the file exists, and switches the holder back to the record-a-video
     * state. exercise.user_answer_video is not touched here, so the next bind derives these
     * visibilities from it again.
     */
    private void showDeleteDialog(final MyInputVH holder) {
        AppCommonDialog.AppCommonDialogBuilder builder = new AppCommonDialog.AppCommonDialogBuilder(holder.itemView.getContext()).setTitle("确定要删除视频吗?").setMessage("").setCanCancelByOut(true);
        AppCommonDialog.AppCommonDialogBuilder dialog = builder.setOnDialogClickListener(new AppCommonDialog.AppCommonDialogBuilder.OnClickDialogListener() {
            @Override
            public void onClickOk() {
                EventBus.getDefault().post(new SaveMediaId2ServerEvent(""));
                String path = exercise.localVideoPath;
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                holder.videoDeleteView.setVisibility(View.GONE);
                holder.movieAnswerLayout.setVisibility(View.VISIBLE);
                holder.videoAnswerLayout.setVisibility(View.GONE);

            }

            @Override
            public void onClickCancel() {

            }
        }).build();
        dialog.showDialog();
    }

    /**
     * Binds the answer row in one of two modes, then attaches the video, event and analysis
     * handlers that apply to both modes.
     */
    private void bindMyInput(MyInputVH holder) {
        TextView t = null;
        if (isItemVisible) {
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }

        // Type 9 with origin 3 switches the row to picture answering and hides the text area
        // entirely.
        if (exercise.type == 9 && AppConfig.getOrigin() == 3) {
            holder.pictureAnswerLayout.setVisibility(View.VISIBLE);
            holder.normalAnswerLayout.setVisibility(View.GONE);
            List<BaseBean> beanList = exercise.getDoodleDataToServer();
            // Saved doodle data shows the answer canvas and hides the add button; the edit button
            // additionally needs saved picture data, e.g. doodles without picture data show the
            // canvas with no edit button.
            if (!ListUtils4.isEmpty(beanList)) {
                List<TempSaveData> tempSaveData = exercise.getPictureData();
                if (!ListUtils4.isEmpty(tempSaveData)){
                    holder.editPictureView.setVisibility(View.VISIBLE);
                }else{
                    holder.editPictureView.setVisibility(View.GONE);
                }
                holder.userAnswerLayout.setVisibility(View.VISIBLE);

                holder.userAnswerLayout.setData(beanList, fragment);
                holder.addAnswerView.setVisibility(View.GONE);
            } else {
                holder.editPictureView.setVisibility(View.GONE);
                holder.userAnswerLayout.setVisibility(View.GONE);
                holder.addAnswerView.setVisibility(View.VISIBLE);
            }
            // The add and edit buttons both seed TempSaveManager with the saved picture data (or
            // an empty list) and set the save path to the question id before opening the editor,
            // so the editor starts from the previous drawing.
            holder.addAnswerTextView.setOnClickListener((view) -> {
                ArrayList<TempSaveData> tempSaveData = exercise.getPictureData();
                if (!ListUtils4.isEmpty(tempSaveData)){
                    TempSaveManager.INSTANCE.setTempDataList(tempSaveData);
                }else{
                    TempSaveManager.INSTANCE.setTempDataList(new ArrayList<>());
                }
                TempSaveManager.INSTANCE.setSavePath(exercise.question_id);
                EditorAction.INSTANCE.openPageFromTag("", fragment.getActivity(), true, "我的作业", true);

            });
            holder.editPictureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<TempSaveData> tempSaveData = exercise.getPictureData();
                    if (!ListUtils4.isEmpty(tempSaveData)){
                        TempSaveManager.INSTANCE.setTempDataList(tempSaveData);
                    }else{
                        TempSaveManager.INSTANCE.setTempDataList(new ArrayList<>());
                    }
                    TempSaveManager.INSTANCE.setSavePath(exercise.question_id);
                    EditorAction.INSTANCE.openPageFromTag("",fragment.getActivity(),true,"我的作业",true);
                }
            });

        } else {
            holder.pictureAnswerLayout.setVisibility(View.GONE);
            holder.normalAnswerLayout.setVisibility(View.VISIBLE);
            // The text area: the button label switches between input and modify by whether myInput
            // is empty, and the content shows myInput or a placeholder prompt.
            t = holder.titleView;
            t.setTextSize(FontSizes.getHalfMiddleFontSize());
            holder.editView.setTextSize(FontSizes.getHalfMiddleFontSize());
            holder.inputContentView.setTextSize(FontSizes.getHalfMiddleFontSize());
            Resources resources = holder.itemView.getContext().getResources();
            holder.editView.setText(TextUtils.isEmpty(exercise.myInput) ? resources.getString(R.string.exercise_input_answer) : resources.getString(R.string.exercise_modify_answer));
            holder.editView.setTextColor(holder.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
            Drawable d = holder.itemView.getContext().getResources().getDrawable(R.mipmap.ic_edit);
            holder.editView.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);

            if (!TextUtils.isEmpty(exercise.myInput)) {
                holder.inputContentView.setText(exercise.myInput);
            } else {
                holder.inputContentView.setText("请输入答案");
            }

            //处理回答方式
            List<Integer> answerWay = exercise.answer_way;
            // For answer_way [1, 2], editWay becomes 1 and pictureWay 2, so the edit button shows
            // and the video answer area shows unless origin is 1. With [2], the edit button is
            // hidden. An empty or null list just shows the edit button and leaves the video
            // layouts as they were. The fields are reset to 0 first so values from an earlier bind
            // do not carry over.
            if (!ListUtils4.isEmpty(answerWay)) {
                editWay = 0;
                pictureWay = 0;
                for (Integer value : answerWay) {
                    if (1 == value) {
                        editWay = value;
                    }
                    if (2 == value) {
                        pictureWay = value;
                    }
                }

                if (editWay == 1) {
                    holder.editView.setVisibility(View.VISIBLE);
                } else {
                    holder.editView.setVisibility(View.GONE);
                }

                if (pictureWay == 2 &&(AppConfig.getOrigin() != 1)) {
                    holder.rootVideoAnswerLayout.setVisibility(View.VISIBLE);
                    holder.movieAnswerLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.rootVideoAnswerLayout.setVisibility(View.GONE);
                    holder.movieAnswerLayout.setVisibility(View.GONE);
                }

            } else {
                holder.editView.setVisibility(View.VISIBLE);
            }
        }

        // This runs after both modes and sets movieAnswerLayout again, so its value here wins over
        // the answer_way branch. With a recorded video, the delete icon and player are shown and
        // the record entry is hidden; without one, the record entry is shown.
        String videoPath = exercise.user_answer_video;
        if (!TextUtils.isEmpty(videoPath)) {
            holder.videoDeleteView.setVisibility(View.VISIBLE);
            holder.videoAnswerLayout.setVisibility(View.VISIBLE);
            holder.movieAnswerLayout.setVisibility(View.GONE);
        } else {
            holder.videoDeleteView.setVisibility(View.GONE);
            holder.videoAnswerLayout.setVisibility(View.GONE);
            holder.movieAnswerLayout.setVisibility(View.VISIBLE);
        }
        // One event object is shared by three listeners, and each click sets its flag before
        // posting the same instance: "1" for the text area, "2" for the microphone and "3" for the
        // camera.
        final ShenLunPracticeEvent event = new ShenLunPracticeEvent(0);
        holder.normalAnswerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                event.setFlag("1");
                EventBus.getDefault().post(event);
            }
        });
        holder.cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                event.setFlag("3");
                EventBus.getDefault().post(event);
            }
        });
        holder.micPhoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                event.setFlag("2");
                EventBus.getDefault().post(event);
            }
        });
        holder.itemView.setOnClickListener((l) -> {
            PageLauncher.postStartExerciseEvent();
        });
        // Starting a video answer is left to whoever subscribes to PracticeMovieAnswerEvent.
        holder.movieAnswerLayout.setOnClickListener((l) -> {
            EventBus.getDefault().post(new PracticeMovieAnswerEvent());
        });

        holder.videoDeleteView.setOnClickListener((l) -> {
            showDeleteDialog(holder);
        });
        holder.videoAnswerLayout.setOnClickListener((l) -> {
            // videoPath is captured at bind time, so the player opens the URL the row was last
            // bound with.
            if (!TextUtils.isEmpty(videoPath)) {
                VideoUrlUtils.openUrl(videoPath);
            }
        });
        // Besides notifying the listener, marks finishAnswer on the exercise so later binds keep
        // the button hidden.
        holder.viewAnalysisView.setOnClickListener((l) -> {
            if (listener != null) {
                listener.showAnalysis();
            }
            exercise.finishAnswer = true;
            holder.viewAnalysisView.setVisibility(View.GONE);
        });
        holder.viewAnalysisView.setVisibility(exercise.finishAnswer ? View.GONE : View.VISIBLE);
    }

    private void bindPlaceHolder(SingleOptionAdapter.PlaceHolderVH holder) {
        // A placeholder row is collapsed to zero height but still carries the start-exercise click
        // handler.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        lp.height = 0;
        holder.itemView.setLayoutParams(lp);
        holder.itemView.setOnClickListener((l) -> {
            PageLauncher.postStartExerciseEvent();
        });
    }

    /**
     * Holds the title, position and flag views, looked up once when the row is inflated.
     */
    public static class TitleVH extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView positionView;
        public ImageView flagView;

        public TitleVH(View v) {
            super(v);
            titleView = (TextView) v.findViewById(R.id.title);
            positionView = (TextView) v.findViewById(R.id.tv_current_position);
            flagView = (ImageView) v.findViewById(R.id.iv_flag);
        }
    }

    /**
     * One holder for both answer modes; bindMyInput shows either normalAnswerLayout or
     * pictureAnswerLayout and drives the video views in both cases.
     */
    public static class MyInputVH extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView editView;
        public TextView inputContentView;
        public RelativeLayout movieAnswerLayout;
        public RelativeLayout videoAnswerLayout;
        public ImageView videoDeleteView;
        public ImageView micPhoneView;
        public ImageView cameraView;
        public RelativeLayout rootVideoAnswerLayout;
        public LinearLayout normalAnswerLayout;
        public LinearLayout pictureAnswerLayout;
        public ShapeBackGroundView addAnswerView;
        public TextView addAnswerTextView;
        public UserAnswerCanvasLayout userAnswerLayout;
        public TextView editPictureView;
        public TextView viewAnalysisView;
        public MyInputVH(@NonNull View v) {
            super(v);
            titleView = (TextView) v.findViewById(R.id.title);
            editView = (TextView) v.findViewById(R.id.edit);
            inputContentView = (TextView) v.findViewById(R.id.input_content);
            movieAnswerLayout = (RelativeLayout) v.findViewById(R.id.rl_movie_answer);
            videoAnswerLayout = (RelativeLayout) v.findViewById(R.id.rl_exercise_video);
            videoDeleteView = (ImageView) v.findViewById(R.id.iv_video_delete);
            rootVideoAnswerLayout = (RelativeLayout) v.findViewById(R.id.rl_root_video_answer);

            pictureAnswerLayout = (LinearLayout) v.findViewById(R.id.ll_picture_answer);
            addAnswerView = (ShapeBackGroundView) v.findViewById(R.id.add_answer);
            addAnswerTextView = (TextView) v.findViewById(R.id.tv_add_answer);

            normalAnswerLayout = (LinearLayout) v.findViewById(R.id.ll_normal_answer);
            micPhoneView = (ImageView) v.findViewById(R.id.mic_phone);
            cameraView = (ImageView) v.findViewById(R.id.camera);

            userAnswerLayout = (UserAnswerCanvasLayout) v.findViewById(R.id.user_answer_layout);

            editPictureView = (TextView) v.findViewById(R.id.tv_edit_picture);
            viewAnalysisView = (TextView) v.findViewById(R.id.tvViewAnalysis);
        }
    }
}
