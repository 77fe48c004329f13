/*
 * Records a selected position together with a score section id; the constructor sets both, and the
 * setters change the same object, so every holder of the reference sees the update.
 */
package com.dalrotia.practice.event;

public class HFJGFlagSelectedEvent {
    public int whichPosition;
    public String score_section_id;

    public HFJGFlagSelectedEvent(int whichPosition, String score_section_id) {
        this.whichPosition = whichPosition;
        this.score_section_id = score_section_id;
    }

    public String getScore_section_id() {
        return score_section_id;
    }

    public int getWhichPosition() {
        return whichPosition;
    }

    public void setScore_section_id(String score_section_id) {
        this.score_section_id = score_section_id;
    }

    public void setWhichPosition(int whichPosition) {
        this.whichPosition = whichPosition;
    }
}
