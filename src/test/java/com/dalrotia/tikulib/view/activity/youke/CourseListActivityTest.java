package com.dalrotia.tikulib.view.activity.youke;

import android.app.Application;

import com.dalrotia.tikulib.beans.youke.CourseListBean;
import com.dalrotia.tikulib.http.RetrofitServiceFactory;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testing.AppTestRunner;
import unnamed.AppDomainConfig;
import unnamed.JsonUtils;

import static org.junit.Assert.assertEquals;

/**
 * The course list of a category (CourseListActivity, cid from the sub-category chosen in my courses) holds that
 * category's lessons only. One level down (TLocalDownLoadActivityTest drives the screen itself): this sends the
 * fragment's request and reads it as it does.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class CourseListActivityTest {

    static List<String> lessons(String cid) throws Exception {
        String body = RetrofitServiceFactory.getYoukeApi().getCourseList(cid).execute().body();
        List<List<CourseListBean>> courses = JsonUtils.fromJson(new JSONObject(body).getJSONArray("data").toString(),
                new TypeToken<List<List<CourseListBean>>>() { }.getType());
        List<String> names = new ArrayList<>();
        for (List<CourseListBean> course : courses) {
            for (CourseListBean lesson : course) {
                names.add(lesson.getCatalogId() + " " + lesson.getName());
            }
        }
        return names;
    }

    @Test
    public void aCategoryListsOnlyItsLessons() throws Exception {
        AppDomainConfig.setServerMode("Local");
        assertEquals("[k1 逻辑填空（一）, k1 逻辑填空（二）, k2 片段阅读]", lessons("c11").toString());
        assertEquals(4, lessons("c10").size());
    }
}
