/*
 * Holds a start and end index pair; the constructor only stores both values.
 */
package com.pelvavex.live.imcskit.bean;

public class EmotionInfoBean 
{
    public int startIndex;
    public int endIndex;

    public EmotionInfoBean(int startIndex,int endIndex)
    {
        this.startIndex = startIndex;
        this.endIndex=endIndex;
    }
}
