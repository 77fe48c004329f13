/*
 * Read-only holder of a link's id, type, URL and title. It has only getters and no constructor
 * that takes values.
 */
package unnamed;

/**
 * 组件里的链接：id、类型、地址、标题。
 */
public class ComponentLinkBean {
    private String linkId;
    private int linkType;
    private String linkUrl;
    private String linkTitle;

    public String getLinkId() {
        return linkId;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLinkTitle() {
        return linkTitle;
    }
}
