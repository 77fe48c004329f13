/*
 * Generic page wrapper holding the current and last page numbers plus the items, which may be
 * null.
 */
package com.pelvavex.live.bean;

import java.util.List;

/**
 * 分页
 */
public class ZGLPageBean<T> {
    public int current_page;
    public int last_page;
    public List<T> data;
}
