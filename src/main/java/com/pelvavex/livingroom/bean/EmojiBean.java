package com.pelvavex.livingroom.bean;

/**
 * One chat emoji: the tag typed in the text and the asset folder of its animation frames.
 */
public class EmojiBean {

    public String Tag;
    public String File;
}
