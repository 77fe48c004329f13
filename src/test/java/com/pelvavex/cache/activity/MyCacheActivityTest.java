package com.pelvavex.cache.activity;

import android.content.Intent;
import android.view.View;

import com.pelvavex.course.CourseSdkApp;
import com.pelvavex.kernel_course.db.entity.CourseItemBeanGen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import testing.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * Downloading a course's material (MaterialActivity) and seeing the course in my cache (/course_cache/MyCacheActivity):
 * before the download the cache is empty; after it the file is on disk and the course is listed with one item.
 */
@RunWith(AppTestRunner.class)
@Config(application = CourseSdkApp.class)
public class MyCacheActivityTest {

    @Test
    public void aDownloadedMaterialIsCached() throws Exception {
        CourseSdkApp.login("rk-13800000001");
        MyCacheActivity before = Robolectric.buildActivity(MyCacheActivity.class).setup().get();
        assertEquals(View.VISIBLE, before.cacheFragment.nocache.getVisibility());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterialActivity.class)
                .putExtra("courseSample", "{\"id\":\"1014\",\"course_id\":\"101\",\"name\":\"言语理解讲义\",\"lesson_type\":\"9\","
                        + "\"material_type\":\"txt\",\"material_size\":\"156\",\"inPack\":\"0\"}")
                .putExtra("course_id", "101").putExtra("title", "2023省考行测系统班").putExtra("price", "199.00").putExtra("image", "");
        MaterialActivity material = Robolectric.buildActivity(MaterialActivity.class, intent).setup().get();
        waitFor(() -> material.btn_download.isClickable()); // the lesson's info came
        material.btn_download.performClick();
        waitFor(() -> material.downEntity != null && "complete".equals(material.downEntity.getDownload_status())
                && material.jindutiaolinearlayout.getVisibility() == View.GONE);
        assertEquals("complete", material.downEntity.getDownload_status());
        assertEquals(View.GONE, material.jindutiaolinearlayout.getVisibility());
        String text = new String(Files.readAllBytes(new File(material.downEntity.getM3u8Path()).toPath()), StandardCharsets.UTF_8);
        assertTrue(text.startsWith("行测言语理解讲义"));

        MyCacheActivity cache = Robolectric.buildActivity(MyCacheActivity.class).setup().get();
        assertEquals(View.GONE, cache.cacheFragment.nocache.getVisibility());
        assertEquals(1, cache.cacheFragment.courseItems.size());
        CourseItemBeanGen course = cache.cacheFragment.courseItems.get(0);
        assertEquals("2023省考行测系统班", course.getTitle());
        assertEquals(1, course.getDown_num());
    }
}
