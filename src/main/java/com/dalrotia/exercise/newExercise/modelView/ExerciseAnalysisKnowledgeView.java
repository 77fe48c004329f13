/*
 * Shows a collapsible, horizontally scrolling list of knowledge points for an exercise. Each
 * constructor runs initViews, which inflates the layout into this view, looks up the title, arrow
 * and recycler, and attaches an adapter that starts empty. A bind call then either hides the whole
 * section when there is nothing to show, or fills the adapter, sizes the title and makes the arrow
 * toggle the list open and closed.
 */
package com.dalrotia.exercise.newExercise.modelView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.newExercise.adapter.modelView.ExerciseKnowledgeAdapter;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.shenlun.mock.knowledgeListBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.FontSizes;

public class ExerciseAnalysisKnowledgeView extends LinearLayout {
    public ExerciseAnalysisKnowledgeView(Context context) {
        super(context);
        initViews(context);
    }

    public Context context;
    public RelativeLayout titleLayout;
    public LinearLayout rootLayout;
    public RecyclerView recyclerView;
    public TextView titleView;
    public ImageView expandArrow;
    public ExerciseKnowledgeAdapter adapter;

    /**
     * Passing this as the parent attaches the inflated layout to this view, so root is this view
     * and every child lookup below searches inside it.
     */
    private void initViews(Context context) {
        this.context = context;
        this.setOrientation(VERTICAL);
        View root = View.inflate(context, R.layout.exercise_layout_new_exercise_analysis_knowledge_points, this);

        titleLayout =  root.findViewById(R.id.knowledge_points_title_rl);
        rootLayout = root.findViewById(R.id.knowledge_points_root_ll);
        titleView = root.findViewById(R.id.knowledge_points_title);
        expandArrow = root.findViewById(R.id.knowledge_points_expand_arrow);
        recyclerView = root.findViewById(R.id.recycler_exercise_knowledge);

        // Starts with an empty list so the recycler has an adapter before any bind call; bind
        // calls later swap in real data through setKnowledgeList.
        adapter = new ExerciseKnowledgeAdapter(context, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

    }

    public void setExerciseKnowledgeAdapterData(List<knowledgeListBean> data) {
        adapter.setKnowledgeList(data);
    }

    public void setRecycleItemTextSize(int textSize) {
        adapter.setTextSize2(textSize);
    }

    public ExerciseAnalysisKnowledgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ExerciseAnalysisKnowledgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public ExerciseAnalysisKnowledgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Calls getKnowledgeList().isEmpty() directly, so the exercise and its list must both be
     * non-null. An empty list hides the whole section.
     */
    public void bindExercise(Exercise exercise){
        if (exercise.getKnowledgeList().isEmpty()) {
            rootLayout.setVisibility(GONE);
        } else {
            rootLayout.setVisibility(VISIBLE);
            setExerciseKnowledgeAdapterData(exercise.getKnowledgeList());
            titleView.setTextSize(FontSizes.getHalfMiddleFontSize());

            // setOnClickListener replaces any earlier listener, so binding again does not stack
            // toggles. The recycler's visibility is not reset here, so a rebind keeps whatever
            // expanded state the last tap left.
            expandArrow.setOnClickListener((l) -> {
                    if (recyclerView.getVisibility() == View.GONE) {
                        expandArrow.setImageResource(R.mipmap.ic_exercise_hide_analysis);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        expandArrow.setImageResource(R.mipmap.ic_exercise_show_analysis);
                        recyclerView.setVisibility(View.GONE);
                    }
                });
            }
        }

   /**
    * Same as bindExercise, but takes the list itself and treats null the same as an empty list,
    * hiding the section.
    */
   public void bindKnowledgeList( List<knowledgeListBean> list){
      if (list!=null&&!list.isEmpty()) {
         rootLayout.setVisibility(VISIBLE);
         setExerciseKnowledgeAdapterData(list);
         titleView.setTextSize(FontSizes.getHalfMiddleFontSize());

         expandArrow.setOnClickListener((l) -> {
            if (recyclerView.getVisibility() == View.GONE) {
               expandArrow.setImageResource(R.mipmap.ic_exercise_hide_analysis);
               recyclerView.setVisibility(View.VISIBLE);
            } else {
               expandArrow.setImageResource(R.mipmap.ic_exercise_show_analysis);
               recyclerView.setVisibility(View.GONE);
            }
         });
      } else {
         rootLayout.setVisibility(GONE);
      }
   }

}
