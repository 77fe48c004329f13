/*
 * Sale ordering message carrying an ordered list of string entries.
 */
package com.pelvavex.live.bean;

import java.util.List;

/**
 * 售卖排序
 */
public class ZGLMqttSaleSortBean {
    public List<String> dataInfo;
}
