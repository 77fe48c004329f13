/*
 * Runs CourseCatalogUtils' companion helpers on hand-built catalogue rows under plain Robolectric,
 * with no server. filterData appends a row to a list when it passes the named tab's filter, and
 * getLessonDesc turns a row's material type and byte size into its label.
 */
package com.pelvavex.zhibo.aboutcourse.catalog;

import android.app.Application;

import com.pelvavex.course_details.bean.CourseMuluLessonsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** The course catalogue: the type filter over its rows, and a material row's size text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CourseCatalogUtilsTest {

    /**
     * Only type, lesson_type and replay are set; every other field keeps its default.
     */
    static CourseMuluLessonsBean row(String type, String lessonType, String replay) {
        CourseMuluLessonsBean bean = new CourseMuluLessonsBean();
        bean.type = type;
        bean.lesson_type = lessonType;
        bean.replay = replay;
        return bean;
    }

    @Test
    public void replayFilterKeepsChaptersAndRecordedLivesOnly() {
        CourseMuluLessonsBean chapter = row("chapter", null, null);
        CourseMuluLessonsBean video = row("lesson", "1", "0");
        CourseMuluLessonsBean liveNotRecorded = row("lesson", "2", "0");
        CourseMuluLessonsBean liveRecorded = row("lesson", "2", "1");
        ArrayList<CourseMuluLessonsBean> kept = new ArrayList<>();
        // Rows go in one at a time in this order, so the order of kept checks that filterData
        // appends in input order.
        for (CourseMuluLessonsBean bean : new CourseMuluLessonsBean[]{chapter, video, liveNotRecorded, liveRecorded}) {
            CourseCatalogUtils.Companion.filterData(bean, (ArrayList) kept, "回放");
        }
        // Under 回放 the chapter and the lesson_type "2" row with replay "1" are kept; the
        // lesson_type "1" row and the unrecorded "2" row are dropped.
        assertEquals(2, kept.size());
        assertEquals(chapter, kept.get(0));
        assertEquals(liveRecorded, kept.get(1));

        kept.clear();
        // Under 全部 the same lesson_type "1" row that 回放 dropped is kept.
        CourseCatalogUtils.Companion.filterData(video, (ArrayList) kept, "全部");
        assertEquals(1, kept.size());
    }

    @Test
    public void materialSizeIsShownInWholeMegabytesOrKilobytes() {
        CourseMuluLessonsBean pdf = row("lesson", "9", null);
        pdf.material_type = "PDF";
        pdf.material_size = "3145728";
        // 3145728 bytes is 3 × 1048576, so the label reads PDF 3M.
        assertEquals("PDF 3M", CourseCatalogUtils.Companion.getLessonDesc(pdf));
        pdf.material_size = "512000";
        // 512000 bytes is 500 × 1024, under a megabyte, so the label falls back to kilobytes: PDF
        // 500K.
        assertEquals("PDF 500K", CourseCatalogUtils.Companion.getLessonDesc(pdf));
        pdf.material_size = "";
        // An empty size gives an empty label, with no type either.
        assertEquals("", CourseCatalogUtils.Companion.getLessonDesc(pdf));
    }
}
