package com.dalrotia.onlinesdk.course.ui.fragment;

import org.greenrobot.eventbus.EventBus;

import unnamed.FilterClickEvent;

public final class DropDownClickListener implements com.dalrotia.homework.widget.WorkHomeFilterButton.onFilterChangeListener {
    
    @java.lang.Override()
    public void onChangeList() {
        EventBus.getDefault().post(new FilterClickEvent());
    }
    
    @java.lang.Override()
    public void onDefaultList() {
    }
    
    public DropDownClickListener() {
        super();
    }
}
