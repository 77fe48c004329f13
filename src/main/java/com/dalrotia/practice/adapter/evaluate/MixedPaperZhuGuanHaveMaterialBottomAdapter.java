/*
 * Drives a fixed seven-row RecyclerView for one subjective question with material: title,
 * choose-question tip, content, reference answer, explanation, score entry and a trailing
 * placeholder. getItemViewType maps each position to a view type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder dispatches to a bind method; title, content and
 * placeholder use SingleOptionAdapter holders and inherited bind methods. Every row reads the
 * inherited exercise, and the score row writes back into exercise.userScore and records
 * exercise.question_id in PracticeRecordStore's cachedIds. Rows with nothing to show stay in the
 * list but get a height of zero.
 */
package com.dalrotia.practice.adapter.evaluate;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.adapter.SingleOptionAdapter;
import com.dalrotia.practice.adapter.SubjectMaterialBottomAdapter;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.event.SoftKeyBoardShowEvent;
import com.dalrotia.practice.event.evaluate.ChangeSpliteHightEvent;
import com.dalrotia.practice.event.evaluate.InsideViewPagerNextExerciseEvent;
import com.dalrotia.practice.event.evaluate.OutSideViewPagerNextExerciseEvent;

import org.greenrobot.eventbus.EventBus;

import unnamed.FontSizes;
import unnamed.PageLauncher;
import unnamed.PracticeRecordStore;
import unnamed.RichTextHelper;
import unnamed.UnicodeUtils;

/**
 * 混合卷主观题有材料适配器
 */

public class MixedPaperZhuGuanHaveMaterialBottomAdapter extends SubjectMaterialBottomAdapter {


    /**
     * View types 5 to 8 sit beside the types 0, 1 and 4 used for the SingleOptionAdapter holders,
     * so each row kind maps to one holder class in onCreateViewHolder.
     */
    public final static int TYPE_CHOOSE_ABLE = 5;//中间小标题，是连做还是多选
    public final static int TYPE_CAN_KAO_DA_AN = 6;//参考答案
    public final static int TYPE_JIE_XI = 7; //题目解析
    public final static int TYPE_INPUT_SCORE = 8; //打分
    /**
     * Values 10 and 11 are not view types; they are the choices for viewPagerType and pick which
     * next-exercise event the Done key posts.
     */
    public final static int TYPE_OUTSIDE_PAGER_NEXT = 10;
    public final static int TYPE_INSIDE_PAGER_NEXT = 11;


    /**
     * Set once in the constructor; any value other than TYPE_OUTSIDE_PAGER_NEXT or
     * TYPE_INSIDE_PAGER_NEXT makes the Done key post no event.
     */
    public int viewPagerType;

    public MixedPaperZhuGuanHaveMaterialBottomAdapter(Exercise exercise, int viewPagerType) {
        super(exercise);

        this.viewPagerType = viewPagerType;
    }

    //参考答案
    private void bindReadOnly(RecyclerView.ViewHolder holder) {
        // With no reference answer the row is kept but its height is set to 0, so the fixed
        // seven-row count still holds while the row takes no space.
        if (TextUtils.isEmpty(exercise.canKaoDaAn)) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.height = 0;
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            //有的话bind一下
            CanKaoDaAnVH canKaoDaAnVH = ((CanKaoDaAnVH) holder);
            CanKaoDaAnVH.getTitle(canKaoDaAnVH).setTextSize(FontSizes.getHalfMiddleFontSize());
            // Loads the rich text only while the content view is still empty; because holders are
            // made non-recyclable in onBindViewHolder, a later bind of the same holder keeps the
            // earlier render instead of loading again.
            if (TextUtils.isEmpty(CanKaoDaAnVH.getContent(canKaoDaAnVH).getText().toString().trim())) {
                //未加载过
                RichTextHelper.loadRichTextWithBinding(holder.itemView.getContext(), exercise.canKaoDaAn, CanKaoDaAnVH.getContent(canKaoDaAnVH), getQuestionNumber());
            }
            CanKaoDaAnVH.getContent(canKaoDaAnVH).setTextSize(FontSizes.getHalfMiddleFontSize());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageLauncher.postStartExerciseEvent();
                }
            });
            CanKaoDaAnVH.getContent(canKaoDaAnVH).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageLauncher.postStartExerciseEvent();
                }
            });
        }
    }

    private void bindChooseAble(RecyclerView.ViewHolder holder) {
        // is_choose_question decides between showing choose_question_tip and collapsing the row to
        // zero height, the same way the answer and explanation rows are hidden.
        if (exercise.is_choose_question) {
            ChooseAbleVH inputScoreVH = (ChooseAbleVH) holder;
            inputScoreVH.chooseAbleFlag.setText(exercise.choose_question_tip);
            inputScoreVH.chooseAbleFlag.setTextSize(FontSizes.getHalfMiddleFontSize());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageLauncher.postStartExerciseEvent();
                }
            });
        } else {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.height = 0;
            holder.itemView.setLayoutParams(layoutParams);
        }


    }

    //输入成绩
    private void bindInputScore(RecyclerView.ViewHolder holder) {
        InputScoreVH inputScoreVH = (InputScoreVH) holder;

        inputScoreVH.title.setTextSize(FontSizes.getHalfMiddleFontSize());
        inputScoreVH.inputDesc1.setTextSize(FontSizes.getHalfMiddleFontSize());
        inputScoreVH.inputDesc2.setTextSize(FontSizes.getHalfMiddleFontSize());
        inputScoreVH.inputDesc3.setTextSize(FontSizes.getHalfMiddleFontSize());
        inputScoreVH.inputDesc4.setTextSize(FontSizes.getHalfMiddleFontSize());
        inputScoreVH.totalScore.setTextSize(FontSizes.getHalfMiddleFontSize());


        // Both values are exercise strings; userScore shows whatever applyScoreText last stored,
        // so a rebind shows the score from earlier input.
        inputScoreVH.totalScore.setText(exercise.score);//设置总分
        inputScoreVH.userScore.setText(exercise.userScore);//绑定用户输入的分

        // A tap and a focus gain post the same two events, so ChangeSpliteHightEvent and
        // SoftKeyBoardShowEvent go out whether the field is tapped or focus moves into it.
        inputScoreVH.userScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调整分割高度
                EventBus.getDefault().post(new ChangeSpliteHightEvent());
                //主客观题键盘
                EventBus.getDefault().post(new SoftKeyBoardShowEvent());
            }
        });

        inputScoreVH.userScore.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EventBus.getDefault().post(new ChangeSpliteHightEvent());
                    EventBus.getDefault().post(new SoftKeyBoardShowEvent());
                }

            }
        });

        // Each change is passed to applyScoreText, which may call setText on this same field; that
        // fires this watcher again with the corrected text, which then passes without further
        // change.
        inputScoreVH.userScore.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                applyScoreText(s, (InputScoreVH) holder);
            }
        });


        inputScoreVH.userScore.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done is consumed, returning true, even when the field is empty; only a non-empty
                // score posts a next-exercise event, the inside or outside one according to
                // viewPagerType.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // 当按钮被点击了的时候回调此方法
                    //判断是否有打分
                    if (!TextUtils.isEmpty(inputScoreVH.userScore.getText())) {
                        // 发送下一题事件
                        if (viewPagerType == TYPE_INSIDE_PAGER_NEXT) {
                            //子题换子题
                            EventBus.getDefault().post(new InsideViewPagerNextExerciseEvent());
                        } else if (viewPagerType == TYPE_OUTSIDE_PAGER_NEXT) {
                            //大题换大题
                            EventBus.getDefault().post(new OutSideViewPagerNextExerciseEvent());
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });

    }

    //解析
    private void bindJieXi(RecyclerView.ViewHolder holder) {
        // The explanation row follows the same rule as the reference answer: an empty explain_a
        // collapses it to zero height.
        if (TextUtils.isEmpty(exercise.explain_a)) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.height = 0;
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            //有的话bind一下
            JieXiVH jieXiVH = (JieXiVH) holder;
            JieXiVH.getTitle(jieXiVH).setTextSize(FontSizes.getHalfMiddleFontSize());
            if (TextUtils.isEmpty(JieXiVH.getContent(jieXiVH).getText().toString().trim())) {
                //未加载过
                JieXiVH.getContent(jieXiVH).setText(exercise.explain_a);//explain_a
                RichTextHelper.loadRichTextWithBinding(holder.itemView.getContext(), exercise.explain_a, JieXiVH.getContent(jieXiVH), getQuestionNumber());
            }
            JieXiVH.getContent(jieXiVH).setTextSize(FontSizes.getHalfMiddleFontSize());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageLauncher.postStartExerciseEvent();
                }
            });
            JieXiVH.getContent(jieXiVH).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageLauncher.postStartExerciseEvent();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // Position to type: 0 title, 1 choose tip, 2 content, 3 reference answer, 4 explanation, 5
        // score entry, and every other position (with seven rows, only 6) the placeholder type 4.
        if (position == 0) {
            return 0;//标题
        } else if (position == 1) {
            return TYPE_CHOOSE_ABLE;
        } else if (position == 2) {
            return 1;//内容
        } else if (position == 3) {
            return TYPE_CAN_KAO_DA_AN;//参考答案
        } else if (position == 4) {
            return TYPE_JIE_XI;//解析
        } else if (position == 5) {
            return TYPE_INPUT_SCORE;//主客观题打分
        } else {
            return 4;//占位
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Keeps each holder tied to its row instead of being reused for another position, so the
        // zero heights set on hidden rows and the TextWatcher added in bindInputScore do not carry
        // over elsewhere.
        holder.setIsRecyclable(false);
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_CHOOSE_ABLE:
                bindChooseAble(holder);
                break;
            case 0:
                bindTitle(holder);
                break;
            case 1:
                bindContent(holder);
                break;
            case 4:
                // The cast matches onCreateViewHolder, which builds a
                // SingleOptionAdapter.PlaceHolderVH for type 4.
                bindPlaceHolder(((SingleOptionAdapter.PlaceHolderVH) holder));
                break;
            case TYPE_CAN_KAO_DA_AN:
                bindReadOnly(holder);
                break;
            case TYPE_JIE_XI:
                bindJieXi(holder);
                break;
            case TYPE_INPUT_SCORE:
                bindInputScore(holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a view type outside the seven that getItemViewType returns.
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case 0:
                vh = new SingleOptionAdapter.TitleVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.exercise_itemview_single_option_title, parent, false));
                break;
            case 1:
                vh = new SingleOptionAdapter.ContentVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.exercise_itemview_single_option_content, parent, false));
                break;
            case 4:
                vh = new SingleOptionAdapter.PlaceHolderVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.exercise_itemview_single_option_place_holder, parent, false));
                break;
            case TYPE_CAN_KAO_DA_AN:
                vh = new CanKaoDaAnVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.exercise_itemview_can_kao_da_an, parent, false));
                break;
            case TYPE_JIE_XI:
                vh = new JieXiVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.exercise_itemview_jie_xi, parent, false));
                break;
            case TYPE_INPUT_SCORE:
                vh = new InputScoreVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.exercise_itemview_input_score, parent, false));
                break;
            case TYPE_CHOOSE_ABLE:
                vh = new ChooseAbleVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.exercise_itemview_choose_able_flag, parent, false));
                break;
        }
        return vh;
    }


    public static class ChooseAbleVH extends RecyclerView.ViewHolder {
        public TextView chooseAbleFlag;

        public ChooseAbleVH(@NonNull View itemView) {
            super(itemView);

            chooseAbleFlag = itemView.findViewById(R.id.choose_able_flag);
        }
    }


    public static class CanKaoDaAnVH extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView content;

        public CanKaoDaAnVH(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);

        }

        public static TextView getTitle(CanKaoDaAnVH vh) {
            return vh.title;
        }

        public static TextView getContent(CanKaoDaAnVH vh) {
            return vh.content;
        }
    }

    public static class JieXiVH extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView content;

        public JieXiVH(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);

        }

        public static TextView getTitle(JieXiVH vh) {
            return vh.title;
        }

        public static TextView getContent(JieXiVH vh) {
            return vh.content;
        }
    }

    /**
     * Holds the score row's views: the total, the user's EditText, a title and four description
     * lines that only receive the font size here.
     */
    public static class InputScoreVH extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView inputDesc1;
        public TextView inputDesc2;
        public TextView inputDesc3;
        public TextView inputDesc4;
        public TextView totalScore;
        public EditText userScore;

        public InputScoreVH(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            inputDesc1 = itemView.findViewById(R.id.input_desc1);
            inputDesc2 = itemView.findViewById(R.id.input_desc2);
            inputDesc3 = itemView.findViewById(R.id.input_desc3);
            inputDesc4 = itemView.findViewById(R.id.input_desc4);
            totalScore = itemView.findViewById(R.id.total_score);
            userScore = itemView.findViewById(R.id.user_score);
        }
    }

    /**
     * Validates and stores the typed score. Empty text and a lone "." skip the checks, since a
     * lone "." cannot be parsed as a float, and are stored as typed. Text that fails
     * UnicodeUtils.isNumberString clears the field. A number above the total is replaced by
     * exercise.score with the cursor at the end; for example with score "10", typing "12" gives 12
     * > 10, so the field becomes "10" and userScore "10".
     */
    private void applyScoreText(Editable editable, InputScoreVH holder) {
        String userScoreStr = editable.toString();

        if (!TextUtils.isEmpty(userScoreStr)
                && !".".equals(userScoreStr)) {
            //没有输入.  因为输入.的时候不能转换成float,会崩掉
            if (UnicodeUtils.isNumberString(userScoreStr)) {
                Float orderScoreFl = Float.valueOf(userScoreStr);
                float orderScore = Float.valueOf(exercise.score);
                if (orderScoreFl > orderScore) {
                    userScoreStr = exercise.score;
                    // A total ending in "." gets a trailing 0, so "5." is shown as "5.0".
                    if (userScoreStr.endsWith(".")) {
                        userScoreStr += "0";
                    }
                    holder.userScore.setText(userScoreStr);
                    holder.userScore.setSelection(userScoreStr.length());
                }
            } else {
                userScoreStr = "";
                holder.userScore.setText("");
            }

        }
        // Runs on every change, clears included, so exercise.userScore follows the last accepted
        // text; the question id is then added to cachedIds on every call as well.
        exercise.userScore = TextUtils.isEmpty(userScoreStr) ? "" : userScoreStr;

        //将修改了数据的题目id添加到cachedIds
        PracticeRecordStore.getInstance().cachedIds.add(exercise.question_id);

    }

}
