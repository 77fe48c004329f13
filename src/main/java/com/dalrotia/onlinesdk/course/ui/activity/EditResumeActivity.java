/*
 * Shows a list of resume or essay correction steps chosen by the "courseType" extra, with a
 * toolbar title from "courseName" and a help button that opens customer service. attachContentView
 * fills tips, which is the same list the adapter holds, then binds the RecyclerView and refreshes
 * it; tapping the first tip opens url in WebsActivity.
 */
package com.dalrotia.onlinesdk.course.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseToolBarActivity;
import com.dalrotia.onlinesdk.course.ui.adapter.EditResumeAdapter;

import java.util.ArrayList;
import java.util.List;

import ui.wegit.SimpleItemDecoration;

import unnamed.BasePresenter3;

/**
 * 简历修改说明
 **/
public class EditResumeActivity extends BaseToolBarActivity {


    public ArrayList<String> tips = new ArrayList<>();

    /**
     * The adapter is given tips itself, so entries added in attachContentView appear after
     * notifyDataSetChanged without being passed again.
     */
    public EditResumeAdapter adapter = new EditResumeAdapter(R.layout.adapter_edit_resume_item, tips);

    public String url = "http://resume.example";

    @Override
    public void attachContentView(View contentView, Bundle savedInstanceState, int layout) {
        // Declared final so the item click listener below can capture it as the page title.
        final String courseName = getIntent().getStringExtra("courseName");
        String courseType = getIntent().getStringExtra("courseType");//为7是金融 不为7是申论
        if (!TextUtils.isEmpty(courseName)) {
            centerTitle.setVisibility(View.VISIBLE);
            centerTitle.setText(courseName);
        }
        backButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
        askButton.setVisibility(View.VISIBLE);
        askButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                openCustomService(CustomServiceActivity.DEFAULT_CHAT_URL);
            }
        });

        // Only the exact string "7" picks the first set of tips and url; null or any other value
        // takes the else branch.
        if (TextUtils.equals(courseType, "7")) {//金融
            url = "http://resume.example";
            tips.add("电脑访问网址 resume.example");
            tips.add("用购买课程时填写的手机号注册，并完善个人信息");
            tips.add("购买24小时后，会开通简历批改的次数");
            tips.add("老师会在5-7个工作日给予批复");
            tips.add("用部分手机、MAC访问可能会出现没有次数的情况，所以请用电脑访问。推荐360或IE浏览器");
        } else {
            url = "http://review.example";//申论
            tips.add("购课3~5个工作日后，登录：\nhttp://review.example\n使用申论批改服务账号密码和学习中心一致");
        }

        RecyclerView list = contentView.findViewById(R.id.rc_edit_resume_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        list.addItemDecoration(new SimpleItemDecoration(
                context, R.color.white,
                R.dimen.dpsize_14));
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only position 0 responds, opening url with the course name as page title; other
                // rows do nothing when tapped.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(context, WebsActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", courseName);
                        startActivity(intent);
                        break;

                }

            }
        });
    }

    @Override
    public List<unnamed.BasePresenter3> getPresenters() {
        return null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_editresume_layout;
    }
}
