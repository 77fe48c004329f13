// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, a customised copy), not served by Maven Central: only the members this app calls.
package com.shuyu.gsyvideoplayer.event;

/** Posted on the EventBus while playing, with the play position in ms. */
public class ProgressTimeEvent {
    private final int currentTime;

    public ProgressTimeEvent(int currentTime) {
        this.currentTime = currentTime;
    }

    public int getCurrentTime() {
        return currentTime;
    }
}
