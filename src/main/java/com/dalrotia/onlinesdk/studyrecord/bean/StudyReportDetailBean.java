/*
 * Holds one learner's study report for a course as a tree of plain beans. The root carries user
 * info, the course name and course totals, plus nested beans for video, playback, live and
 * homework figures. Every leaf value is a String, so any arithmetic needs parsing first, and
 * non-numeric text makes Integer.parseInt throw NumberFormatException. Each field is public and
 * also has a getter and setter that read or write it directly, with no checks or defaults.
 */
package com.dalrotia.onlinesdk.studyrecord.bean;

/**
 * Nested beans stay null until set, so a reader must check each of user_info, course_total, video,
 * playback, live and homework before reaching into it.
 */
public class StudyReportDetailBean {

    public UserInfoBean user_info;
    /**
     * course_name is a flat String on the root rather than being wrapped in a nested bean like the
     * other sections.
     */
    public String course_name;
    public CourseTotalBean course_total;
    public VideoBean video;
    public PlaybackBean playback;
    public LiveBean live;
    public HomeworkBean homework;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public CourseTotalBean getCourse_total() {
        return course_total;
    }

    public void setCourse_total(CourseTotalBean course_total) {
        this.course_total = course_total;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public PlaybackBean getPlayback() {
        return playback;
    }

    public void setPlayback(PlaybackBean playback) {
        this.playback = playback;
    }

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public HomeworkBean getHomework() {
        return homework;
    }

    public void setHomework(HomeworkBean homework) {
        this.homework = homework;
    }

    /**
     * Two Strings for the user, head_portrait and name; either stays null when never set.
     */
    public static class UserInfoBean {

        public String head_portrait;
        public String name;

        public String getHead_portrait() {
            return head_portrait;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Three course-wide totals kept as Strings with no unit or format enforced, so a caller
     * formatting study_duration_total must know what form the value arrives in.
     */
    public static class CourseTotalBean {

        public String study_day_total;
        public String course_finish_total;
        public String study_duration_total;

        public String getStudy_day_total() {
            return study_day_total;
        }

        public void setStudy_day_total(String study_day_total) {
            this.study_day_total = study_day_total;
        }

        public String getCourse_finish_total() {
            return course_finish_total;
        }

        public void setCourse_finish_total(String course_finish_total) {
            this.course_finish_total = course_finish_total;
        }

        public String getStudy_duration_total() {
            return study_duration_total;
        }

        public void setStudy_duration_total(String study_duration_total) {
            this.study_duration_total = study_duration_total;
        }
    }

    /**
     * Holds only a duration String; VideoBean and PlaybackBean have the same shape but are
     * separate types, so one cannot be passed where the other is expected.
     */
    public static class VideoBean {

        public String duration;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }

    public static class PlaybackBean {

        public String duration;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }

    /**
     * Groups three pairs, each a value with its total; a ratio such as 3 of 4 needs both Strings
     * parsed, and a total of "0" must be handled before dividing.
     */
    public static class LiveBean {

        public AttendanceBean attendance;
        public EffectiveAttendanceBean effective_attendance;
        public EffectiveWatchBean effective_watch;

        public AttendanceBean getAttendance() {
            return attendance;
        }

        public void setAttendance(AttendanceBean attendance) {
            this.attendance = attendance;
        }

        public EffectiveAttendanceBean getEffective_attendance() {
            return effective_attendance;
        }

        public void setEffective_attendance(EffectiveAttendanceBean effective_attendance) {
            this.effective_attendance = effective_attendance;
        }

        public EffectiveWatchBean getEffective_watch() {
            return effective_watch;
        }

        public void setEffective_watch(EffectiveWatchBean effective_watch) {
            this.effective_watch = effective_watch;
        }

        /**
         * attendance pairs with total; for attendance "3" and total "4", parsing both and dividing
         * gives 0.75.
         */
        public static class AttendanceBean {

            public String attendance;
            public String total;

            public String getAttendance() {
                return attendance;
            }

            public void setAttendance(String attendance) {
                this.attendance = attendance;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }

        /**
         * Uses the same pairing as AttendanceBean, but the value field is named
         * effective_attendance, so the getters differ between the two types.
         */
        public static class EffectiveAttendanceBean {

            public String effective_attendance;
            public String total;

            public String getEffective_attendance() {
                return effective_attendance;
            }

            public void setEffective_attendance(String effective_attendance) {
                this.effective_attendance = effective_attendance;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }

        /**
         * Declares total before effective_watch, the reverse of the two sibling beans; field order
         * has no effect on the accessors.
         */
        public static class EffectiveWatchBean {

            public String total;
            public String effective_watch;

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getEffective_watch() {
                return effective_watch;
            }

            public void setEffective_watch(String effective_watch) {
                this.effective_watch = effective_watch;
            }
        }
    }

    /**
     * rate is a single String with no format enforced, so a caller parsing it must handle text
     * that is not a plain number.
     */
    public static class HomeworkBean {

        public String rate;

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}
