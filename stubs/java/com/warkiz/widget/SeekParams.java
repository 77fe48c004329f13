// Stand-in for IndicatorSeekBar (com.warkiz.widget), not served by Maven Central: only the members this app calls.
package com.warkiz.widget;

/** State of a seek change. */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;
    /** Index of the tick the thumb is on. */
    public int thumbPosition;

    public SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
