/*
 * Shows an article reached through the route path declared on the class. initData reads the
 * "lessonid" and "couserid" extras. It then requests the article by lesson id and platform
 * "android", composing the request with a transformer tied to this activity. On a response it
 * fills in the title and date and passes the content, wrapped in a ZiXunDetailBean, to an
 * ArticleAdapter on a MyListView. The screen stays on for as long as this window is shown.
 */
package com.pelvavex.course_details.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.R2;
import com.pelvavex.course_details.adapter.ArticleAdapter;
import com.pelvavex.course_details.api.CourseRequests;
import com.pelvavex.course_details.bean.WenzhangXiangqingBean;
import com.pelvavex.course_details.bean.ZiXunDetailBean;
import com.pelvavex.course_details.utils.MyListView;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;

import unnamed.ActivityComponent;
import unnamed.RxTransformers;

@Route(path = "/course/WenzhangActivity")
public class WenzhangActivity extends BaseActivity {

    @BindView(R2.id.tv_head_title)
    public TextView tv_head_title;
    /**
     * Despite its name, this field holds the list that shows the article content.
     */
    @BindView(R2.id.webview)
    public MyListView mWebview;
    @BindView(R2.id.title_main)
    public TextView title_main;
    @BindView(R2.id.tv_date)
    public TextView tv_date;
    public String lessonId;
    public String courseId;

    @Override
    public void setupActivityComponent(@NonNull ActivityComponent activityComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tv_head_title.setText("文章");
        lessonId = getIntent().getStringExtra("lessonid");
        courseId = getIntent().getStringExtra("couserid");
        // The platform string "android" is sent together with the lesson id taken from the intent.
        CourseRequests.getArticleInfo(this, "android", lessonId)
                .compose(RxTransformers.bindLifecycle(this)).subscribe(new NetObserver() {
            @Override
            public void onResponse(Object data) {
                // The cast assumes the response carries a WenzhangXiangqingBean.DataBean; any
                // other type throws ClassCastException here.
                showArticle((WenzhangXiangqingBean.DataBean)data);
            }
        });
    }

    private void showArticle(WenzhangXiangqingBean.DataBean data) {
        title_main.setText(data.getTitle());
        tv_date.setText(data.getAdd_time());
        // ArticleAdapter takes a ZiXunDetailBean, so the info, img and tab parts of the content
        // are copied into a new one.
        ZiXunDetailBean ziXunDetailBean = new ZiXunDetailBean();
        ziXunDetailBean.setInfo(data.getContent().getInfo());
        ziXunDetailBean.setImg(data.getContent().getImg());
        ziXunDetailBean.setTab(data.getContent().getTab());
        ArticleAdapter articleAdapter = new ArticleAdapter(WenzhangActivity.this, ziXunDetailBean);
        mWebview.setAdapter(articleAdapter);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The keep-on flag is added to the window before the layout id is returned.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//一直常亮
        return R.layout.course_details_activity_wenzhang;
    }

    @OnClick(R2.id.iv_head_back)
    public void onViewClicked() {
        finish();
    }
}
