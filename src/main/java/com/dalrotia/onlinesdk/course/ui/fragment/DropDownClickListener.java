/*
 * Drop-down listener for the filter button: expanding posts a new FilterClickEvent on the default
 * EventBus for any subscriber, and collapsing does nothing.
 */
package com.dalrotia.onlinesdk.course.ui.fragment;

import org.greenrobot.eventbus.EventBus;

import unnamed.FilterClickEvent;

public final class DropDownClickListener implements com.dalrotia.homework.widget.WorkHomeFilterButton.OnDropDownClickListener {
    
    @java.lang.Override()
    public void onExpand() {
        EventBus.getDefault().post(new FilterClickEvent());
    }
    
    @java.lang.Override()
    public void onCollapse() {
    }
    
    public DropDownClickListener() {
        super();
    }
}
