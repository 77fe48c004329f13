/*
 * Turns catalog lesson records into what a course outline shows for each row: an icon resource for
 * the lesson's type code, a one-line description, and whether the row passes the chosen filter.
 * All three functions sit in the companion object, so callers need no instance and nothing is
 * shared between calls. Type codes arrive as numeric strings, and both the icon lookup and the
 * filter compare them against the same codes 1, 2, 3, 7, 8 and 9.
 */
package com.pelvavex.zhibo.aboutcourse.catalog

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.pelvavex.course_details.R
import com.pelvavex.course_details.bean.CourseMuluLessonsBean
import com.pelvavex.course_details.utils.DateUtils2

class CourseCatalogUtils {
    companion object{

        /**
         * 根据资料类型返回目录图标，未知类型返回0
         */
        fun getLessonTypeIcon(materialtype: String): Int {
            // Empty or non-digit strings return 0 before toInt runs, so for example "1a" gives 0
            // instead of throwing.
            return if (TextUtils.isEmpty(materialtype)|| !TextUtils.isDigitsOnly(
                    materialtype
                )
            ) {
                0
            } else {
                when (materialtype.toInt()) {
                    // Codes 3 and 8 share one drawable, and any other code falls to 0, so callers
                    // must treat 0 as "no icon".
                    1 -> R.drawable.course_details_catalogue_video
                    2 -> R.drawable.course_details_catalogue_live
                    3 -> R.drawable.course_details_catalogue_test
                    7 -> R.drawable.course_details_catalogue_article
                    8 -> R.drawable.course_details_catalogue_test
                    9 -> R.drawable.course_details_catalogue_file
                    else -> 0
                }
            }
        }

        /**
         * Builds the secondary text for a row: the length for type 1, a time range for type 2, the
         * material type plus size for type 9, and an empty string otherwise.
         */
        fun getLessonDesc(muluData: CourseMuluLessonsBean): String {
            return if (TextUtils.isEmpty(muluData.lesson_type)) {
                ""
            } else {
                when (muluData.lesson_type.toInt()) {
                    1 -> {   //视频
                        if (TextUtils.isEmpty(muluData.video_length)) {
                            // This return leaves the whole function with an empty string, not just
                            // this branch of the when.
                            return ""
                        }
                        muluData.video_length
                    }
                    2 -> {
                        if (!TextUtils.isEmpty(muluData.live_start_time) && TextUtils.isDigitsOnly(muluData.live_start_time)) {
                            val formatDateTime =
                                DateUtils2.formatDateTime(muluData.live_start_time.toLong() * 1000)
                            // Drops the first five characters of the formatted text before the end
                            // time is appended.
                            val substring = formatDateTime.substring(5)
                            if (TextUtils.isDigitsOnly(muluData.live_end_time)) {
                                substring + "-" + DateUtils2.formatTimestampHourMinute(muluData.live_end_time)
                            } else {
                                substring
                            }
                        } else {
                            // When the start time is empty or not numeric, the app name is shown in place
                            // of a time range.
                            com.blankj.utilcode.util.AppUtils.getAppName()
                        }
                    }
                    9 -> {
                        if (TextUtils.isEmpty(muluData.material_size) ||
                            !TextUtils.isDigitsOnly(muluData.material_size)
                        ) {
                            return ""
                        }
                        // Integer division truncates: 3145728 bytes is above 1048576 and gives
                        // "3M", while 500000 gives "488K", and exactly 1048576 takes the K branch
                        // and gives "1024K".
                        val size = if (muluData.material_size.toInt() > 1024 * 1024) {
                            (muluData.material_size.toInt() / 1024 / 1024).toString() + "M"
                        } else {
                            (muluData.material_size.toInt() / 1024).toString() + "K"
                        }
                        muluData.material_type + " " + size
                    }
                    else -> ""
                }
            }
        }

        /**
         * Only appends, and never removes or reorders, so the list keeps the order in which beans
         * are passed in.
         */
        fun filterData(
            bean: CourseMuluLessonsBean,
            adddatalist: ArrayList<CourseMuluLessonsBean?>,
            selectFilter: String?
        ) {
            // A null, empty or "全部" filter keeps every bean.
            if (!TextUtils.isEmpty(selectFilter) && !TextUtils.equals(selectFilter, "全部")) {
                // 非课时条目（如章节）始终保留
                if (!TextUtils.equals(bean.type, "lesson")) {
                    adddatalist.add(bean)
                    return
                }
                // Live lessons (type "2") are split by replay: "回放" needs replay other than "0",
                // and "直播" needs replay exactly "0". A filter label not listed here matches no
                // lesson, so only non-lesson rows survive it.
                if (TextUtils.equals(selectFilter, "回放") && TextUtils.equals(
                        bean.lesson_type,
                        "2"
                    ) && !TextUtils.equals("0", bean.replay)
                    || TextUtils.equals(selectFilter, "视频") && TextUtils.equals(bean.lesson_type, "1")
                    || TextUtils.equals(selectFilter, "直播") && TextUtils.equals(
                        bean.lesson_type,
                        "2"
                    ) && TextUtils.equals("0", bean.replay)
                    || TextUtils.equals(selectFilter, "试卷") && TextUtils.equals(bean.lesson_type, "3")
                    || TextUtils.equals(selectFilter, "文章") && TextUtils.equals(bean.lesson_type, "7")
                    || TextUtils.equals(selectFilter, "组卷") && TextUtils.equals(bean.lesson_type, "8")
                    || TextUtils.equals(selectFilter, "资料") && TextUtils.equals(bean.lesson_type, "9")
                ) {
                    adddatalist.add(bean)
                }
            } else {
                adddatalist.add(bean)
            }
        }

    }
}
