package com.dalrotia.cp_filter.entity;

import java.util.ArrayList;

/**
 * A cascading filter: its top-level items and how many levels the cascade has.
 */
public class DirectFilterBean {
    public int id;
    public String specifi_name = "";
    public int items_depth = 1;
    public final ArrayList<DirectFilterItemBean> items = new ArrayList<>();
}
