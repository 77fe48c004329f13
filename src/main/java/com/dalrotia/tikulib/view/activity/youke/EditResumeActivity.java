/*
 * Shows a title and a list of instruction lines for a correction service chosen by the
 * "node_child_type" extra. Tapping the first line opens the service page in NormalWebActivity.
 * initView picks the target url and the tip lines in one switch, then feeds the lines to an
 * EditResumeAdapter in a vertical RecyclerView spaced by SpacesItemDecoration.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.youke.EditResumeAdapter;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.tikulib.view.activity.NormalWebActivity;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改简历
 */
public class EditResumeActivity extends BaseActivity {
    /**
     * Set only for types 6 and 7; for any other type it stays null.
     */
    public String url;

    @Override
    public int getLayout() {
        return R.layout.activity_edit_resume;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        final String node_child_name = getIntent().getStringExtra("node_child_name");
        // A missing extra reads as 0, which matches no case, so url stays null and no tips are
        // shown.
        int node_child_type = getIntent().getIntExtra("node_child_type", 0);
        CommonTitleBar commonTitleBar = findViewById(R.id.common_title);
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_BACK, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.NONE);
        commonTitleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An empty or missing name leaves the middle text unset. The same name, even if null, is
        // passed on as the web page title on click.
        if (!TextUtils.isEmpty(node_child_name)) {
            commonTitleBar.setMiddleText(node_child_name);
        }

        List<String> tipStrList = new ArrayList<>();
        switch (node_child_type) {
            case 6:
                // 申论批改
                url = "http://essay.example";
                // Type 6 shows one tip and type 7 shows five; in both, the first tip is the one
                // that opens the page.
                tipStrList.add("购课3~5个工作日后，登录：\nhttp://essay.example\n使用申论批改服务账号密码和学习中心一致");
                break;
            case 7:
                url = "http://resume.example";
                tipStrList.add("电脑访问网址 resume.example");
                tipStrList.add("用购买课程时填写的手机号注册，并完善个人信息");
                tipStrList.add("购买24小时后，会开通简历批改的次数");
                tipStrList.add("老师会在5-7个工作日给予批复");
                tipStrList.add("用部分手机、MAC访问可能会出现没有次数的情况，所以请用电脑访问。推荐360或IE浏览器");
                break;
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // 15 dp is converted to pixels once here; the decoration doubles it at the two ends of the
        // list.
        recyclerView.addItemDecoration(new SpacesItemDecoration(UIUtils.dip2px(15)));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new EditResumeAdapter(R.layout.adapter_edit_resume_item, tipStrList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only position 0 reacts; taps on later tips do nothing.
                switch (position) {
                    case 0:
                        // 修改简历
                        Bundle bundle = new Bundle();
                        bundle.putString("to_web_rul", url);
                        bundle.putString("title_web", node_child_name);
                        toNextActivity(mActivity, NormalWebActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    /**
     * Double spacing above the first item and below the last one.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public int space;

        private SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // A single-item list takes the first branch, so its one item gets top 2*space and
            // bottom space, not a doubled bottom. With space 30 px and three items: item 0 gets
            // top 60 and bottom 30, item 1 bottom 30, and item 2 bottom 60.
            int itemPosition = parent.getChildAdapterPosition(view);
            int totalCount = 0;
            RecyclerView.Adapter adapter = parent.getAdapter();
            if(adapter != null) {
                totalCount = adapter.getItemCount();
            }
            if (itemPosition == 0) {
                outRect.top = space*2;
                outRect.bottom = space;
            } else if (itemPosition == totalCount - 1) {
                outRect.bottom = space*2;
            } else {
                outRect.bottom = space;
            }
        }
    }
}
