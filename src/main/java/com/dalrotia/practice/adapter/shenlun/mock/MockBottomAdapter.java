/*
 * Feeds a RecyclerView that shows one exercise as a short fixed list: a title row, the stem with
 * its optional video and files, the user's answer area, and then a step-explanation hint or
 * zero-height filler rows. getItemCount and getItemViewType both read the exercise's step
 * explanation. onBindViewHolder routes each slot to a bind method that reads the current exercise,
 * the visible flag, mode and AppConfig.getProduct(). Taps on the answer area edit nothing here;
 * they post EventBus events or open the picture editor after filling TempSaveManager. setExercise
 * and the hint button both change state and then refresh every row.
 */
package com.dalrotia.practice.adapter.shenlun.mock;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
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

import com.blankj.utilcode.util.CollectionUtils;
import unnamed.PracticeRecordStore;
import unnamed.EditorAction;
import unnamed.TempSaveManager;
import unnamed.PageLauncher;
import unnamed.FontSizes;
import unnamed.RichTextHelper;
import unnamed.AppConfig;
import unnamed.VideoUrlUtils;

/**
 * Bottom list for one essay-style exercise. Slot 0 is the title, 1 the stem content, 2 the user
 * answer, and later slots are a hint or zero-height placeholders. The layout depends only on the
 * exercise and AppConfig.getProduct().
 */
public class MockBottomAdapter extends RecyclerView.Adapter {

    /**
     * View type constants, also used as the switch keys in onCreateViewHolder and
     * onBindViewHolder; slots 0, 1 and 2 always get the first three.
     */
    public static final int VIEW_TYPE_TITLE = 0;
    public static final int VIEW_TYPE_CONTENT = 1;
    public static final int VIEW_TYPE_MY_INPUT = 2;
    public static final int VIEW_TYPE_HINT = 3;
    public static final int VIEW_TYPE_PLACE_HOLDER = 4;

    //是否显示
    public boolean visible = true;

    /**
     * Read on every bind; setExercise replaces it and refreshes all rows.
     */
    public Exercise exercise;
    public EBaseFragment fragment;
    /**
     * bindContent shows stem files only when this is non-empty.
     */
    public String mode;
    public FragmentManager fragmentManager, childFragmentManager;
    /**
     * Scratch results of the answer_way scan in bindMyInput, reset to 0 before each scan; 1 means
     * text answers are allowed and 2 means video answers are allowed.
     */
    public int textAnswerWay, pictureAnswerWay;


    public MockBottomAdapter(EBaseFragment fragment, Exercise exercise, String mode) {
        this.exercise = exercise;
        this.fragment = fragment;
        this.mode = mode;
        this.fragmentManager = fragment.getFragmentManager();
        this.childFragmentManager = fragment.getChildFragmentManager();
        // Ids come from getItemId, which returns the slot position, so each fixed slot keeps the
        // same id across notifyDataSetChanged.
        setHasStableIds(true);
    }


    @Override
    public int getItemCount() {
        // Four slots when the step explanation is empty, five otherwise; whether slot 3 then
        // becomes the hint is decided in getItemViewType.
        return TextUtils.isEmpty(exercise.getStep_explanation_str()) ? 4 : 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past 2 defaults to a placeholder.
        int viewType = VIEW_TYPE_PLACE_HOLDER;
        if (position == 0) {
            viewType = VIEW_TYPE_TITLE;
        } else if (position == 1) {
            viewType = VIEW_TYPE_CONTENT;
        } else if (position == 2) {
            viewType = VIEW_TYPE_MY_INPUT;
        }

        // The hint appears only when there is explanation text and the product is 1. Example: a
        // non-empty explanation under product 1 gives five slots typed title, content, input,
        // hint, placeholder; the same exercise under product 3 gives title, content, input,
        // placeholder, placeholder; an empty explanation gives four slots ending in one
        // placeholder.
        if (TextUtils.isEmpty(exercise.getStep_explanation_str())
                || AppConfig.getProduct() != 1) {
            return viewType;
        } else {
            if (position == 0) {
                viewType = VIEW_TYPE_TITLE;
            } else if (position == 1) {
                viewType = VIEW_TYPE_CONTENT;
            } else if (position == 2) {
                viewType = VIEW_TYPE_MY_INPUT;
            } else if (position == 3) {
                viewType = VIEW_TYPE_HINT;
            }

            return viewType;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //关闭滑动复用
        holder.setIsRecyclable(false);
        // The holder is marked non-recyclable just above, so once off screen it is not pooled for
        // another slot. The casts below rely on onCreateViewHolder having built the class that
        // matches the same view type.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_TITLE:
                bindTitle(holder);
                break;
            case VIEW_TYPE_CONTENT:
                bindContent(holder);
                break;
            case VIEW_TYPE_MY_INPUT:
                bindMyInput(holder);
                break;
            case VIEW_TYPE_HINT:
                bindHint((SingleOptionAdapter.HintVH) holder);
                break;
            case VIEW_TYPE_PLACE_HOLDER:
                bindPlaceHolder((SingleOptionAdapter.PlaceHolderVH) holder);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1, 3 and 4 reuse holder classes from SingleOptionAdapter. Any other type falls
        // through to null, but getItemViewType only returns 0 to 4.
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                return new TitleVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_zhuguan_option_title, parent, false));
            case VIEW_TYPE_CONTENT:
                return new SingleOptionAdapter.ContentVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_content, parent, false));
            case VIEW_TYPE_MY_INPUT:
                return new MyInputVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_shenlun_exercise_my_input, parent, false));
            case VIEW_TYPE_HINT:
                return new SingleOptionAdapter.HintVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_hint, parent, false));
            case VIEW_TYPE_PLACE_HOLDER:
                return new SingleOptionAdapter.PlaceHolderVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_single_option_place_holder, parent, false));
            default:
                break;
        }
        return null;
    }

    //刷新数据
    public void setExercise(Exercise exercise) {
        // The item count may switch between 4 and 5 here, depending on the new exercise's
        // explanation text.
        this.exercise = exercise;
        notifyDataSetChanged();
    }

    public void setVisible(boolean visible) {
        // No refresh happens here; the new value applies the next time slot 2 is bound.
        this.visible = visible;
    }

    public int getQuestionNumber() {
        // Passed to the rich-text loader for the stem and the hint.
        return exercise.question_number;
    }

    //申论用户的输入
    private void bindMyInput(RecyclerView.ViewHolder holder) {

        // GONE hides the whole answer row, but the rest of this bind still runs.
        if (visible) {
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
        // Type 9 under product 3 uses the picture answer layout; every other exercise uses the
        // normal text and video layout.
        if (exercise.type == 9 && AppConfig.getProduct() == 3) {
            MyInputVH myInputVH = (MyInputVH) holder;
            myInputVH.pictureAnswerLayout.setVisibility(View.VISIBLE);
            myInputVH.normalAnswerLayout.setVisibility(View.GONE);
            List<BaseBean> mToServerListData = exercise.getDoodleDataToServer();
            // Doodle data decides between showing the drawn answer and the add-answer button. The
            // edit button also needs picture data, so doodle data without picture data shows the
            // canvas but no edit button.
            if (!CollectionUtils.isEmpty(mToServerListData)) {
                //有数据
                List<TempSaveData> tempSaveDataList = exercise.getPictureData();
                if (!CollectionUtils.isEmpty(tempSaveDataList)) {
                    myInputVH.editPicture.setVisibility(View.VISIBLE);
                } else {
                    myInputVH.editPicture.setVisibility(View.GONE);
                }
                myInputVH.userAnswerCanvas.setVisibility(View.VISIBLE);
                myInputVH.userAnswerCanvas.setData(mToServerListData, fragment);
                myInputVH.addAnswer.setVisibility(View.GONE);
            } else {
                //无数据
                myInputVH.editPicture.setVisibility(View.GONE);
                myInputVH.userAnswerCanvas.setVisibility(View.GONE);
                myInputVH.addAnswer.setVisibility(View.VISIBLE);
            }

            // Before the editor opens, TempSaveManager gets the exercise's picture data, or a
            // fresh empty list when there is none, plus a save path keyed by question_id; both are
            // set before openPageFromTag runs.
            myInputVH.addAnswerText.setOnClickListener(view -> {
                ArrayList<TempSaveData> tempSaveDataList = exercise.getPictureData();
                if (!CollectionUtils.isEmpty(tempSaveDataList)) {
                    TempSaveManager.INSTANCE.setTempDataList(tempSaveDataList);
                } else {
                    TempSaveManager.INSTANCE.setTempDataList(new ArrayList<TempSaveData>());
                }
                String subjectName = exercise.question_id;
                TempSaveManager.INSTANCE.setSavePath(subjectName);
                EditorAction.INSTANCE.openPageFromTag("", fragment.getActivity(), true, "我的作业", true);
            });

            /**
             *
             * 编辑图片
             */
            myInputVH.editPicture.setOnClickListener(new View.OnClickListener() {
                // Same steps as the add-answer click, so editing starts from the exercise's saved
                // pictures.
                @Override
                public void onClick(View view) {
                    ArrayList<TempSaveData> tempSaveDataList = exercise.getPictureData();
                    if (!CollectionUtils.isEmpty(tempSaveDataList)) {
                        TempSaveManager.INSTANCE.setTempDataList(tempSaveDataList);
                    } else {
                        TempSaveManager.INSTANCE.setTempDataList(new ArrayList<TempSaveData>());
                    }
                    String subjectName = exercise.question_id;
                    TempSaveManager.INSTANCE.setSavePath(subjectName);
                    EditorAction.INSTANCE.openPageFromTag("", fragment.getActivity(), true, "我的作业", true);

                }
            });

        } else {
            //其它
            MyInputVH myInputVH = (MyInputVH) holder;
            myInputVH.pictureAnswerLayout.setVisibility(View.GONE);
            myInputVH.normalAnswerLayout.setVisibility(View.VISIBLE);
            myInputVH.title.setTextSize(FontSizes.getHalfMiddleFontSize());
            myInputVH.edit.setTextSize(FontSizes.getHalfMiddleFontSize());
            myInputVH.inputContent.setTextSize(FontSizes.getHalfMiddleFontSize());
            // The label asks for an answer while myInput is empty and offers to modify it once
            // there is text.
            String click_hint = holder.itemView.getContext().getResources().getString(TextUtils.isEmpty(exercise.myInput) ? R.string.exercise_input_answer : R.string.exercise_modify_answer);
            myInputVH.edit.setText(click_hint);
            myInputVH.edit.setTextColor(holder.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
            myInputVH.edit.setCompoundDrawablesWithIntrinsicBounds(holder.itemView.getContext().getResources().getDrawable(R.mipmap.ic_edit), null, null, null);
            myInputVH.willNotBeCorrectedHint.setTextSize(FontSizes.getHalfMiddleFontSize());
            //隐藏
            myInputVH.willNotBeCorrectedHint.setVisibility(View.GONE);
            // Shows the saved text, or a fixed prompt when there is none.
            if (!TextUtils.isEmpty(exercise.myInput)) {
                myInputVH.inputContent.setText(exercise.myInput);
            } else {
                myInputVH.inputContent.setText("请输入答案");
            }
            List<Integer> answerWaysArrayList = exercise.answer_way;
            //文字答案,视频答案
            if (CollectionUtils.isEmpty(answerWaysArrayList)) {
                //默认处理
                myInputVH.edit.setVisibility(View.VISIBLE);
            } else {
                // The fields are reset so ways from an earlier bind do not carry over. Example:
                // [1] keeps edit visible and hides the video rows; [2] hides edit and shows the
                // video rows unless the product is 1; [1, 2] shows both, except the video rows
                // under product 1. Other values are ignored, so [3] hides edit and the video rows.
                textAnswerWay = 0;
                pictureAnswerWay = 0;
                for (int way : answerWaysArrayList) {
                    if (1 == way) {
                        textAnswerWay = way;
                    }
                    if (2 == way) {
                        pictureAnswerWay = way;
                    }
                }
                if (textAnswerWay == 1) {
                    myInputVH.edit.setVisibility(View.VISIBLE);
                } else {
                    myInputVH.edit.setVisibility(View.GONE);
                }
                if (pictureAnswerWay == 2 && AppConfig.getProduct() != 1) {
                    myInputVH.rootVideoAnswer.setVisibility(View.VISIBLE);
                    myInputVH.movieAnswerLayout.setVisibility(View.VISIBLE);
                } else {
                    myInputVH.rootVideoAnswer.setVisibility(View.GONE);
                    myInputVH.movieAnswerLayout.setVisibility(View.GONE);
                }
            }

        }

        //设置视频信息
        String videoUrl = exercise.user_answer_video;
        // Runs after either branch above, so its movieAnswerLayout setting is the one that stays.
        // With a recorded video, the player row and delete icon show and the record row hides;
        // without one, the record row is shown.
        if (!TextUtils.isEmpty(videoUrl)) {
            MyInputVH myInputVH = (MyInputVH) holder;
            myInputVH.videoDeleteIcon.setVisibility(View.VISIBLE);
            myInputVH.exerciseVideoLayout.setVisibility(View.VISIBLE);
            myInputVH.movieAnswerLayout.setVisibility(View.GONE);
        } else {
            MyInputVH myInputVH = (MyInputVH) holder;
            myInputVH.videoDeleteIcon.setVisibility(View.GONE);
            myInputVH.exerciseVideoLayout.setVisibility(View.GONE);
            myInputVH.movieAnswerLayout.setVisibility(View.VISIBLE);
        }

        // The three listeners below share this one event object, and each sets its flag right
        // before posting: 1 for text, 3 for camera, 2 for microphone.
        ShenLunPracticeEvent shenLunPracticeEvent = new ShenLunPracticeEvent(0);
        /**
         * 文字
         */
        MyInputVH myInputVH = (MyInputVH) holder;
        myInputVH.normalAnswerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shenLunPracticeEvent.setFlag("1");
                EventBus.getDefault().post(shenLunPracticeEvent);
            }
        });

        /**
         * 拍照
         */
        myInputVH.camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shenLunPracticeEvent.setFlag("3");
                EventBus.getDefault().post(shenLunPracticeEvent);
            }
        });
        /**
         * 录音
         */
        myInputVH.micPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shenLunPracticeEvent.setFlag("2");
                EventBus.getDefault().post(shenLunPracticeEvent);
            }
        });

        // Taps elsewhere on the row post the start-exercise event, as the title, hint and
        // placeholder rows do.
        holder.itemView.setOnClickListener(v -> PageLauncher.postStartExerciseEvent());
        ((MyInputVH) holder).movieAnswerLayout.setOnClickListener(v -> EventBus.getDefault().post(new PracticeMovieAnswerEvent()));
        ((MyInputVH) holder).videoDeleteIcon.setOnClickListener(v -> confirmDeleteVideo((MyInputVH) holder));
        ((MyInputVH) holder).exerciseVideoLayout.setOnClickListener(v -> {
            // videoUrl was captured when the row was bound, so the player opens the URL present at
            // that time.
            if (!TextUtils.isEmpty(videoUrl)) {
                VideoUrlUtils.openUrl(videoUrl);
            }
        });

    }

    /**
     * Wraps the single URL in a new list and opens the image pager at index 0.
     */
    private void showImagePreview(String imgUrl) {
        List<String> stringList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(stringList)) {
            stringList.clear();
        }
        stringList.add(imgUrl);
        PageLauncher.openImagePager(fragment.getContext(), stringList, 0);
    }


    private void bindHint(SingleOptionAdapter.HintVH holder) {

        // The show-hint button and the hint body are mutually exclusive, driven by the exercise's
        // expand flag.
        holder.hintButton.setVisibility(exercise.isStep_explanation_expand() ? View.GONE : View.VISIBLE);
        holder.hintContainer.setVisibility(exercise.isStep_explanation_expand() ? View.VISIBLE : View.GONE);

        //答案解析富文本
        RichTextHelper.loadRichTextWithBinding(holder.itemView.getContext(),
                exercise.getStep_explanation_str(),
                holder.hintText,
                getQuestionNumber());
        List<AccessoriesFileBean> accessoriesFileBeanList = exercise.getStep_explain_file();
        // The file list is shown only when the exercise has explanation files.
        if (!CollectionUtils.isEmpty(accessoriesFileBeanList)) {
            holder.hintFileLayout.setVisibility(View.VISIBLE);
            holder.hintFileLayout.setFiles(accessoriesFileBeanList, fragment.getActivity());
        } else {
            holder.hintFileLayout.setVisibility(View.GONE);
        }
        holder.hintText.setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.hintTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.hintButton.setOnClickListener(v -> {
            // Toggles the flag stored on the exercise itself and refreshes all rows, so the next
            // bind of this slot swaps the button and the body. Any exception from the refresh is
            // printed and swallowed.
            exercise.setStep_explanation_expand(!exercise.isStep_explanation_expand());
            try {
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        holder.itemView.setOnClickListener(v -> PageLauncher.postStartExerciseEvent());
        holder.hintText.setOnClickListener(v -> PageLauncher.postStartExerciseEvent());
    }


    @Override
    public long getItemId(int position) {
        // The position serves as the stable id; ids stay unique because each slot holds a
        // different fixed row.
        return position;
    }


    //公用标题
    private void bindTitle(RecyclerView.ViewHolder holder) {

        TitleVH uh = (TitleVH) holder;
        // One string resource formats question_number and the exercise title together.
        uh.title.setText(holder.itemView.getContext().getString(R.string.exercise_shenlun_practice_title, exercise.question_number, exercise.getTitle()));
        uh.title.setTextSize(FontSizes.getHalfMiddleFontSize());
        uh.title.setTextColor(holder.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
        // The position label is written only when PracticeRecordStore reports a nonzero count;
        // otherwise the layout's own text stays. Example: question 3 with a count of 20 formats 3
        // and 20, then appends the left-right string.
        if (PracticeRecordStore.getInstance().getQuestionCount() != 0) {
            uh.currentPosition.setText(fragment.getString(R.string.exercise_practice_current_position, exercise.question_number, PracticeRecordStore.getInstance().getQuestionCount()) + fragment.getString(R.string.exercise_leftright));
        }

        //是否标记
        if (exercise.isFlagged() || exercise.is_signed == 1) {
            // Either flag source shows the marker. It is only ever set activated here; the
            // unflagged case just hides it.
            uh.flag.setActivated(true);
            uh.flag.setVisibility(View.VISIBLE);
        } else {
            uh.flag.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> PageLauncher.postStartExerciseEvent());
    }


    //用户作答
    public static class MyInputVH extends RecyclerView.ViewHolder {
        /**
         * All views are looked up once in the constructor; binds only change their visibility,
         * text and listeners.
         */
        public TextView title;
        public TextView edit;
        public TextView willNotBeCorrectedHint;
        public TextView inputContent;
        public RelativeLayout movieAnswerLayout;
        public RelativeLayout exerciseVideoLayout;
        public ImageView videoDeleteIcon;
        public RelativeLayout rootVideoAnswer;
        public LinearLayout pictureAnswerLayout;
        public ShapeBackGroundView addAnswer;
        public TextView addAnswerText;
        public LinearLayout normalAnswerLayout;
        public ImageView micPhone;
        public ImageView camera;
        public UserAnswerCanvasLayout userAnswerCanvas;
        public TextView editPicture;

        public MyInputVH(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            edit = itemView.findViewById(R.id.edit);
            willNotBeCorrectedHint = itemView.findViewById(R.id.will_not_be_corrected_hint);
            inputContent = itemView.findViewById(R.id.input_content);
            movieAnswerLayout = itemView.findViewById(R.id.rl_movie_answer);
            exerciseVideoLayout = itemView.findViewById(R.id.rl_exercise_video);
            videoDeleteIcon = itemView.findViewById(R.id.iv_video_delete);
            rootVideoAnswer = itemView.findViewById(R.id.rl_root_video_answer);
            pictureAnswerLayout = itemView.findViewById(R.id.ll_picture_answer);
            addAnswer = itemView.findViewById(R.id.add_answer);
            addAnswerText = itemView.findViewById(R.id.tv_add_answer);
            normalAnswerLayout = itemView.findViewById(R.id.ll_normal_answer);
            //录音
            micPhone = itemView.findViewById(R.id.mic_phone);
            camera = itemView.findViewById(R.id.camera);
            userAnswerCanvas = itemView.findViewById(R.id.user_answer_layout);
            editPicture = itemView.findViewById(R.id.tv_edit_picture);
        }
    }

    //显示标题
    public static class TitleVH extends RecyclerView.ViewHolder {
        /**
         * Heading text, the position label and the flag marker for slot 0.
         */
        public TextView title;
        public TextView currentPosition;
        public ImageView flag;

        public TitleVH(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            currentPosition = itemView.findViewById(R.id.tv_current_position);
            flag = itemView.findViewById(R.id.iv_flag);
        }
    }

    private void bindContent(RecyclerView.ViewHolder holder) {

        List<String> stem_videos = exercise.stem_video;

        SingleOptionAdapter.ContentVH ch = (SingleOptionAdapter.ContentVH) holder;

        // Rich text is loaded only while the content view is blank, so a rebind of the same holder
        // keeps the stem already rendered instead of loading it again.
        if (TextUtils.isEmpty(ch.contentText.getText().toString().trim())) {
            RichTextHelper.loadRichTextWithBinding(holder.itemView.getContext(),
                    exercise.stem,
                    ch.contentText,
                    getQuestionNumber());
        }
        ch.contentText.setTextSize(FontSizes.getHalfMiddleFontSize());
        ch.contentText.setOnClickListener(v -> PageLauncher.postStartExerciseEvent());

        // Only the first stem video is used. The container shows only when that URL is non-empty,
        // but the click listener is attached either way.
        if (!CollectionUtils.isEmpty(stem_videos)) {
            String video = stem_videos.get(0);
            if (!TextUtils.isEmpty(video)) {
                ch.videoContainer.setVisibility(View.VISIBLE);
            } else {
                ch.videoContainer.setVisibility(View.GONE);
            }
            ch.videoContainer.setOnClickListener(v -> VideoUrlUtils.openUrl(video));
        } else {
            ch.videoContainer.setVisibility(View.GONE);
        }

        List<AccessoriesFileBean> accessoriesFileBeanList = exercise.getStem_file();
        // Stem files need both a non-empty list and a non-empty mode.
        if (!CollectionUtils.isEmpty(accessoriesFileBeanList) && !TextUtils.isEmpty(mode)) {
            ch.stemFileLayout.setVisibility(View.VISIBLE);
            ch.stemFileLayout.setFiles(accessoriesFileBeanList, fragment.getActivity());
        } else {
            ch.stemFileLayout.setVisibility(View.GONE);
        }

    }

    private void confirmDeleteVideo(MyInputVH myInputVH) {
        // The dialog asks before deleting; onClickCancel does nothing.
        AppCommonDialog.AppCommonDialogBuilder dialog = new AppCommonDialog.AppCommonDialogBuilder(myInputVH.itemView.getContext()).setTitle("确定要删除视频吗?").
                setMessage("").setCanCancelByOut(true).setOnDialogClickListener(new AppCommonDialog.AppCommonDialogBuilder.OnClickDialogListener() {
            @Override
            public void onClickOk() {
                /**
                 * 通知清除已保存的视频
                 */
                EventBus.getDefault().post(new SaveMediaId2ServerEvent(""));
                // After the empty-id event is posted, the local recording is deleted only when the
                // path is non-empty and the file exists; the result of delete is not checked.
                String localVideoPath = exercise.localVideoPath;
                if (!TextUtils.isEmpty(localVideoPath)) {
                    File file = new File(localVideoPath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                // Puts the row back into the state that a bind without a video shows: record row
                // visible, player row and delete icon hidden.
                myInputVH.videoDeleteIcon.setVisibility(View.GONE);
                myInputVH.movieAnswerLayout.setVisibility(View.VISIBLE);
                myInputVH.exerciseVideoLayout.setVisibility(View.GONE);
            }

            @Override
            public void onClickCancel() {
            }
        }).
                build();
        dialog.showDialog();
    }


    //占位空布局
    private void bindPlaceHolder(SingleOptionAdapter.PlaceHolderVH holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Height 0 makes filler slots take no space. The existing layout params are edited in
        // place, so the view must already have them; inflating with the parent as in
        // onCreateViewHolder supplies them.
        layoutParams.height = 0;
        holder.itemView.setLayoutParams(layoutParams);
        holder.itemView.setOnClickListener(v -> PageLauncher.postStartExerciseEvent());
    }
}
