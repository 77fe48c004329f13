/*
 * Holds a badge placement: an anchor from the badge API and an int offset, both readable and
 * writable through the setters or directly through the public fields.
 */
package unnamed;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;

/**
 * 添加徽标参数
 */
public class BadgePosition {
    public BadgeAnchor anchor;
    public int offset;

    public BadgePosition(BadgeAnchor anchor,int offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    public BadgeAnchor getAnchor() {
        return anchor;
    }

    public void setAnchor(BadgeAnchor anchor) {
        this.anchor = anchor;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
