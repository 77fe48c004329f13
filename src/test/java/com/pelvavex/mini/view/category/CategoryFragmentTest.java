package com.pelvavex.mini.view.category;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.column.CourseDetailsActivity;
import com.pelvavex.mini.view.column.RecommendColumnActivity;
import com.pelvavex.mini.view.main.MainActivity;
import com.pelvavex.mini.view.video.VideoDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;

import static com.pelvavex.mini.view.ReturningUser.follow;
import static com.pelvavex.mini.view.ReturningUser.frames;
import static com.pelvavex.mini.view.ReturningUser.snap;
import static com.pelvavex.mini.view.ReturningUser.start;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** 首页's 分类: the classes with their first columns, 展开 shows the rest, a column opens its videos, its author's name the column's page with its course chapters (a chapter's video opens, a swipe past its last one its course page) and works, the columns it may interest and all recommended columns. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryFragmentTest {

    @Test
    public void openAClassAndAColumn() throws Exception {
        ActivityController<MainActivity> main = start("13700000031");
        Screen.tap("首页");
        Screen.tap("分类");
        frames();                                                         // the page slides in
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("行测李老师")));
        assertTrue(Screen.text(), Screen.shows("申论") && !Screen.shows("申论模考点评"));
        snap("category");
        Screen.tap("展开");                                             // 申论's fourth column
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论模考点评")));
        assertTrue(Screen.text(), Screen.shows("收起"));

        Screen.tap("申论张老师");
        ActivityController<VideoDetailsActivity> details = follow(main, VideoDetailsActivity.class);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论开头怎么写")));     // the column's videos
        snap("column");
        Screen.tap("申论张老师");                                          // the author's name: the column's page
        frames();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论写作每日一练") && Screen.shows("1200\n关注")));
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("写作课") && Screen.shows("申论写作入门")   // its course: a section's chapters
                && Screen.shows("第一章 开头与结尾") && Screen.shows("申论开头怎么写 #申论 #写作")));
        snap("columnPage");
        Screen.tap("作品");
        frames();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论结尾的三种写法") && !Screen.shows("第一章")));   // its works
        Screen.tap(R.id.expanded_menu);                                   // the columns it may interest
        frames();                                                         // the panel opens
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("你可能感兴趣的栏目") && Screen.shows("申论王老师")));
        snap("interest");
        Screen.tap("查看全部");
        ActivityController<RecommendColumnActivity> recommend = follow(details, RecommendColumnActivity.class);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("推荐栏目") && Screen.shows("行测李老师")));
        snap("recommend");
        recommend.get().onBackPressed();                                  // back to the column's page
        Screen.tap("课程");
        frames();
        Screen.swipeUp();                                                 // the chapters below the open panel
        Screen.tap("申论结尾的三种写法 #申论");                              // the first chapter's second video
        ActivityController<VideoDetailsActivity> video = follow(details, VideoDetailsActivity.class);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论结尾的三种写法") && !Screen.shows("第一章")));
        snap("chapterVideo");
        video.get().onBackPressed();
        Screen.swipeLeft(Screen.find(R.id.cateItemRV));                   // past the chapter's last video: its course
        ActivityController<CourseDetailsActivity> course = follow(details, CourseDetailsActivity.class);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("写作课: 申论写作入门")
                && Screen.shows("申论开头怎么写 #申论 #写作") && Screen.shows("申论结尾的三种写法 #申论")));
        snap("course");
        Screen.tap("申论开头怎么写 #申论 #写作");
        follow(course, VideoDetailsActivity.class);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论开头怎么写") && !Screen.shows("写作课")));
    }
}
