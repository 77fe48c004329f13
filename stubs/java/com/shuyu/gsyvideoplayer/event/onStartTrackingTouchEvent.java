// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, a customised copy), not served by Maven Central: only the members this app calls.
package com.shuyu.gsyvideoplayer.event;

/** Posted on the EventBus when the user starts dragging the seek bar. */
public class onStartTrackingTouchEvent {
}
