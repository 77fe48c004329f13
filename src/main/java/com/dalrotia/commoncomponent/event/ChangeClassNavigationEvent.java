package com.dalrotia.commoncomponent.event;

import com.dalrotia.data.bean.DefaultChildren;
import com.dalrotia.data.bean.DefaultHasSpecifiChildren;

/**
 * Sticky EventBus event asking the open-class page to show another navigation entry: hasSpecifi 1
 * selects the filter path (hasSpecifiChildren), 2 the navigation item (defaultChildren).
 */
public final class ChangeClassNavigationEvent {
    private final int hasSpecifi;
    private final DefaultChildren defaultChildren;
    private final DefaultHasSpecifiChildren hasSpecifiChildren;

    public ChangeClassNavigationEvent(int hasSpecifi, DefaultChildren defaultChildren, DefaultHasSpecifiChildren hasSpecifiChildren) {
        this.hasSpecifi = hasSpecifi;
        this.defaultChildren = defaultChildren;
        this.hasSpecifiChildren = hasSpecifiChildren;
    }

    public int getHasSpecifi() {
        return hasSpecifi;
    }

    public DefaultChildren getDefaultChildren() {
        return defaultChildren;
    }

    public DefaultHasSpecifiChildren getHasSpecifiChildren() {
        return hasSpecifiChildren;
    }
}
