package com.pelvavex.live.bean;

import java.util.List;

/**
 * A playback video parsed from its m3u8 playlist: the room code and the segment URLs in play order.
 */
public class ZGLPlayBackVideoBean {

    public String code;

    public List<String> urls;
}
