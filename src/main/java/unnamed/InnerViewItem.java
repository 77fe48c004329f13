/*
 * Immutable value object for one link item: an id, name, image, a url of any object type, three
 * integer link fields and link content text. It follows the Kotlin data-class pattern with
 * componentN accessors, a copy factory, and equals, hashCode and toString. All of these cover the
 * same eight fields, so two items built from the same values are equal and hash alike.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class InnerViewItem {

    public final int id;
    @NotNull
    public final String name;
    @NotNull
    public final String img;
    @NotNull
    public final Object url;
    public final int internalLink;
    public final int linkType;
    public final int jumpType;
    @NotNull
    public final String linkContent;

    /**
     * Parameter names are snake_case while fields are camelCase; each reference argument is
     * checked, and a null throws before any field is set, so the reference fields are never null.
     */
    public InnerViewItem(int id, @NotNull String name, @NotNull String img, @NotNull Object url, int internal_link, int link_type, int jump_type, @NotNull String link_content) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(img, "img");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(link_content, "link_content");
        this.id = id;
        this.name = name;
        this.img = img;
        this.url = url;
        this.internalLink = internal_link;
        this.linkType = link_type;
        this.jumpType = jump_type;
        this.linkContent = link_content;
    }

    public final int getId() {
        return id;
    }

    @NotNull
    public final String getImg() {
        return img;
    }

    public final int getInternalLink() {
        return internalLink;
    }

    public final int getJumpType() {
        return jumpType;
    }

    @NotNull
    public final String getLinkContent() {
        return linkContent;
    }

    public final int getLinkType() {
        return linkType;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    @NotNull
    public final Object getUrl() {
        return url;
    }

    /**
     * Copy helper driven by a bit mask: each set bit keeps the source's field and each clear bit
     * takes the argument, from 0x1 for id through 0x80 for linkContent in constructor order.
     * Example: mask 0x82 keeps the source's name and linkContent and takes the other six values
     * from the arguments.
     */
    public static InnerViewItem copy(InnerViewItem source, int id, String name, String img, Object url, int internal_link, int link_type,
                                     int jump_type, String link_content, int mask, Object obj) {
        return source.copy((mask & 0x1) != 0 ? source.id : id, (mask & 2) != 0 ? source.name : name, (mask & 4) != 0 ? source.img : img,
                (mask & 8) != 0 ? source.url : url, (mask & 0x10) != 0 ? source.internalLink : internal_link, (mask & 0x20) != 0 ? source.linkType : link_type, (mask & 0x40) != 0 ? source.jumpType : jump_type, (mask & 0x80) != 0 ? source.linkContent : link_content);
    }

    /**
     * component1 to component8 return the fields in constructor order, id first and linkContent
     * last.
     */
    public final int component1() {
        return id;
    }

    /**
     * Builds through the constructor, so the same null checks apply to the new item.
     */
    @NotNull
    public final InnerViewItem copy(int id, @NotNull String name, @NotNull String img, @NotNull Object url, int internal_link,
                                    int link_type, int jump_type, @NotNull String link_content) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(img, "img");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(link_content, "link_content");
        return new InnerViewItem(id, name, img, url, internal_link, link_type, jump_type, link_content);
    }

    @NotNull
    public final String component2() {
        return name;
    }

    @NotNull
    public final String component3() {
        return img;
    }

    @NotNull
    public final Object component4() {
        return url;
    }

    public final int component5() {
        return internalLink;
    }

    /**
     * The same reference returns true at once; otherwise the other object must be an InnerViewItem
     * with equal ints, equal strings and a url equal by its own equals.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof InnerViewItem) {
                InnerViewItem inner = (InnerViewItem) obj;
                if (id == inner.id && Intrinsics.areEqual((Object) name, (Object) inner.name) && Intrinsics.areEqual((Object) img, (Object) inner.img) &&
                        Intrinsics.areEqual(url, inner.url) && internalLink == inner.internalLink && linkType == inner.linkType && jumpType == inner.jumpType &&
                        Intrinsics.areEqual((Object) linkContent, (Object) inner.linkContent)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int component6() {
        return linkType;
    }

    public final int component7() {
        return jumpType;
    }

    @NotNull
    public final String component8() {
        return linkContent;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold: starting from id*31, each field's hash is added and the
        // total multiplied by 31 before the next field, ending with linkContent added
        // unmultiplied; int overflow simply wraps.
        int id = this.id * 31;
        String name = this.name;
        int result = (id + (name != null ? name.hashCode() : 0)) * 31;
        String img = this.img;
        result = (result + (img != null ? img.hashCode() : 0)) * 31;
        Object url = this.url;
        result = (result + (url != null ? url.hashCode() : 0)) * 31;
        result = (((((result + this.internalLink) * 31 + this.linkType) * 31) + this.jumpType) * 31);
        String linkContent = this.linkContent;
        return result + (linkContent != null ? linkContent.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // Labels use the snake_case constructor names rather than the field names.
        return "InnerViewItem(id=" + id + ", name=" + name + ", img=" + img + ", url=" + url + ", internal_link=" + internalLink +
                ", link_type=" + linkType + ", jump_type=" + jumpType + ", link_content=" + linkContent + ")";
    }
}
