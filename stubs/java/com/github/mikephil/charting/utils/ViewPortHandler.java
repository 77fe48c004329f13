// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not served by Maven Central: only the members this app calls.
package com.github.mikephil.charting.utils;

/** Scale of the chart's drawing area (1 = no zoom). */
public class ViewPortHandler {
    public float scaleX = 1f;
    public float scaleY = 1f;

    public void setZoom(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
