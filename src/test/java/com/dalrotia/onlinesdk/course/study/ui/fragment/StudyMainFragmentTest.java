package com.dalrotia.onlinesdk.course.study.ui.fragment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.StudyLogin;
import com.dalrotia.onlinesdk.course.study.bean.NewShopOrder.NewShopOrderBean;
import com.dalrotia.onlinesdk.old.bean.Lesson;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import lib_smart_http.cache.model.CacheMode;
import testing.AppTestRunner;
import unnamed.HomeContract;
import unnamed.HomePresenter;

import static org.junit.Assert.assertEquals;
import static testing.Wait.waitFor;

/**
 * The study-centre tab: my courses, today's lessons, and collecting a course (then listed under 收藏).
 * StudyMainFragment's list rows (fragment_main_study_last_course and the other StudyHomeAdapter item
 * layouts) are still placeholders, so its presenter is driven with the fragment's calls and a view that
 * keeps what the tab is given.
 */
@RunWith(AppTestRunner.class)
public class StudyMainFragmentTest {

    final Map<String, Object[]> shown = new HashMap<>();

    @Test
    @SuppressWarnings("unchecked")
    public void myCoursesTodaysLessonsAndCollecting() throws Exception {
        StudyLogin.login();
        HomePresenter presenter = new HomePresenter();
        presenter.attachView((HomeContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{HomeContract.View.class}, (p, m, args) -> shown.put(m.getName() + (args != null && args.length == 2 && args[1] instanceof String ? args[1] : ""), args)));
        presenter.loadAllShopList(CacheMode.NO_CACHE, 86400L);
        waitFor(() -> shown.containsKey("showAllShopList") && shown.containsKey("showDayTimeListAndLesson"));
        List<MultiItemEntity> courses = (List<MultiItemEntity>) shown.get("showAllShopList")[0];
        assertEquals("[2023省考笔试系统班, 事业单位公基精讲, 2022国考冲刺班]",
                courses.stream().map(c -> ((NewShopOrderBean) c).getName()).collect(Collectors.toList()).toString());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        List<Lesson> todays = ((HashMap<String, List<Lesson>>) shown.get("showDayTimeListAndLesson")[1]).get(today);
        assertEquals("[公基：法律常识, 言语理解：片段阅读]", todays.stream().map(l -> l.lesson_name).sorted().collect(Collectors.toList()).toString());

        NewShopOrderBean first = (NewShopOrderBean) courses.get(0);
        presenter.changeOrderState(first.getSystem_order_num(), "1", "0", first);   // swipe, 收藏
        waitFor(() -> shown.containsKey("collectGoneSuccess"));
        presenter.loadShopListByAction(CacheMode.NO_CACHE, 86400L, "1");
        waitFor(() -> shown.containsKey("showCollectGoneShopList1"));
        List<MultiItemEntity> collected = (List<MultiItemEntity>) shown.get("showCollectGoneShopList1")[0];
        assertEquals("[2023省考笔试系统班, 事业单位公基精讲]",
                collected.stream().map(c -> ((NewShopOrderBean) c).getName()).sorted().collect(Collectors.toList()).toString());
    }
}
