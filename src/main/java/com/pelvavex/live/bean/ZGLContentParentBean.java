/*
 * Implements Serializable; serializing it also needs the content list and its elements to be
 * serializable.
 */
package com.pelvavex.live.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 带内容列表的消息父类
 */
public class ZGLContentParentBean implements Serializable {
    public String id;
    public List<ZGLMqttContentDataBean> content;
}
