package com.pelvavex.mini.model.data;

import java.io.Serializable;

/**
 * A course as the course-info answer gives it: its name, the class's start and end times, and its
 * real and original prices.
 */
public class CourseInfoEntity implements Serializable {
    private String courseName;
    private long teamStartTime;
    private long teamEndTime;
    private double realPrice;
    private double originalPrice;

    public String getCourseName() {
        return courseName;
    }

    public long getTeamStartTime() {
        return teamStartTime;
    }

    public long getTeamEndTime() {
        return teamEndTime;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }
}
