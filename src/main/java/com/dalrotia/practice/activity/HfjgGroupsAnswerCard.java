/*
 * Shows an answer card for a paper. The paper name and a serialized list of groups come from the
 * launching intent: the name becomes the title, and the groups fill a vertical RecyclerView
 * through HfjgGroupsAdapter. The close icon just finishes the screen. The submit button posts a
 * SubmitPaperEvent on the default EventBus and then finishes, so the actual submission is left to
 * whatever subscriber receives that event.
 */
package com.dalrotia.practice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.practice.adapter.HfjgGroupsAdapter;
import com.dalrotia.practice.bean.GroupItemDevideByPaperBlocks;
import com.dalrotia.practice.event.SubmitPaperEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HfjgGroupsAnswerCard extends EBaseActivity {

    @BindView(R2.id.title_answer_card)
    public TextView title;
    @BindView(R2.id.ll_right)
    public LinearLayout llRight;
    @BindView(R2.id.right_img)
    public ImageView rightImg;
    @BindView(R2.id.rv_list)
    public RecyclerView mRecyclerView;
    public String paperName;
    /**
     * Filled from the intent extra "group_items_devide_by_paper_blocks"; if that extra is absent,
     * the cast yields null and the null goes straight to the adapter.
     */
    public ArrayList<GroupItemDevideByPaperBlocks> groupItems;
    @BindView(R2.id.submit_pager)
    public TextView submitPager;

    @Override
    public void initView() {
        // The right-hand container holds the close icon that initListener wires to finish(), so it
        // is made visible here.
        llRight.setVisibility(View.VISIBLE);
        rightImg.setImageResource(R.mipmap.icon_close);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_answercard_hfjg_groups;
    }

    @Override
    public void initData() {
        paperName = getIntent().getStringExtra("paper_name");
        groupItems = (ArrayList<GroupItemDevideByPaperBlocks>) getIntent().getSerializableExtra("group_items_devide_by_paper_blocks");

        title.setText(paperName);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(new HfjgGroupsAdapter(mActivity, groupItems));
    }

    @Override
    public void initListener() {
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        submitPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event carries no data, and it is posted before finish() so the post happens
                // while this screen is still open.
                EventBus.getDefault().post(new SubmitPaperEvent());
                HfjgGroupsAnswerCard.this.finish();
            }
        });
    }

}
