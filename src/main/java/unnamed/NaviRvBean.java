/*
 * Holds one node of a navigation tree with an id, position, depth, title, subtitle, an untyped url
 * and a list of child nodes of the same type, shaped like a Kotlin data class. There are two
 * constructor families: the full one assigns every field as given, and the masked one swaps chosen
 * arguments for defaults before delegating to it. Copying follows the same pattern. equals,
 * hashCode and toString all cover the seven fields, with children compared and hashed through the
 * list and so recursively through each child.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NaviRvBean {
    /**
     * id is a primitive, so unlike the other fields it cannot be null; the masked constructor's
     * default for it is -1.
     */
    public int id;

    @Nullable
    public Integer position;

    @Nullable
    public String titleName;

    @Nullable
    public Integer depth;

    @Nullable
    public String subTitleName;

    @Nullable
    public Object url;

    @Nullable
    public List<NaviRvBean> children;

    public final void setId(int id) {
        this.id = id;
    }

    public final void setPosition(@Nullable Integer position) {
        this.position = position;
    }

    public final void setDepth(@Nullable Integer depth) {
        this.depth = depth;
    }

    public final void setTitleName(@Nullable String titleName) {
        this.titleName = titleName;
    }

    public final void setSubTitleName(@Nullable String subTitleName) {
        this.subTitleName = subTitleName;
    }

    public final void setUrl(@Nullable Object url) {
        this.url = url;
    }

    public final void setChildren(@Nullable List<NaviRvBean> children) {
        this.children = children;
    }

    public NaviRvBean(int id, @Nullable Integer position, @Nullable String titleName, @Nullable Integer depth, @Nullable String subTitleName, @Nullable Object url, @Nullable List<NaviRvBean> children) {
        this.id = id;
        this.position = position;
        this.titleName = titleName;
        this.depth = depth;
        this.subTitleName = subTitleName;
        this.url = url;
        this.children = children;
    }

    public NaviRvBean() {
        // Mask 127 sets all seven bits, so every passed argument is discarded: id becomes -1,
        // position and depth 0, both names empty, url a fresh Object and children a new ArrayList.
        // Because url defaults to a new Object compared by identity, two beans built this way are
        // not equal.
        this(0, null, null, null, null, null, null, 127, null);
    }

    // Constructor with default values: each set bit in mask selects the default for that argument
    public NaviRvBean(int id, Integer position, String titleName, Integer depth, String subTitleName, Object url, List children, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? -1 : id,
                (mask & 2) != 0 ? Integer.valueOf(0) : position,
                (mask & 4) != 0 ? "" : titleName,
                (mask & 8) != 0 ? Integer.valueOf(0) : depth,
                (mask & 16) != 0 ? "" : subTitleName,
                (mask & 32) != 0 ? new Object() : url,
                (mask & 64) != 0 ? new ArrayList() : children);
    }

    public final int component1() {
        return this.id;
    }

    @Nullable
    public final Integer component2() {
        return this.position;
    }

    @Nullable
    public final String component3() {
        return this.titleName;
    }

    @Nullable
    public final Integer component4() {
        return this.depth;
    }

    @Nullable
    public final String component5() {
        return this.subTitleName;
    }

    @Nullable
    public final Object component6() {
        return this.url;
    }

    @Nullable
    public final List<NaviRvBean> component7() {
        return this.children;
    }

    @NotNull
    public final NaviRvBean copy(int id, @Nullable Integer position, @Nullable String titleName, @Nullable Integer depth, @Nullable String subTitleName, @Nullable Object url, @Nullable List<NaviRvBean> children) {
        return new NaviRvBean(id, position, titleName, depth, subTitleName, url, children);
    }

    // Copy with default values: each set bit in mask keeps the value of the source bean
    public static NaviRvBean copy(NaviRvBean bean, int id, Integer position, String titleName, Integer depth, String subTitleName, Object url, List children, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = bean.id;
        }

        if ((mask & 2) != 0) {
            position = bean.position;
        }

        if ((mask & 4) != 0) {
            titleName = bean.titleName;
        }

        if ((mask & 8) != 0) {
            depth = bean.depth;
        }

        if ((mask & 16) != 0) {
            subTitleName = bean.subTitleName;
        }

        if ((mask & 32) != 0) {
            url = bean.url;
        }

        if ((mask & 64) != 0) {
            children = bean.children;
        }

        return bean.copy(id, position, titleName, depth, subTitleName, url, children);
    }

    @Override
    @NotNull
    public String toString() {
        return "NaviRVBean(id=" + this.id + ", position=" + this.position + ", titleName=" + this.titleName + ", depth=" + this.depth + ", subTitleName=" + this.subTitleName + ", url=" + this.url + ", children=" + this.children + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the usual multiply-by-31 step and counts a
        // null field as 0. Equal beans therefore hash alike, since equals compares the same seven
        // fields.
        int idHash = this.id * 31;
        Integer integerValue = this.position;
        int result = (idHash + (integerValue != null ? integerValue.hashCode() : 0)) * 31;
        String stringValue = this.titleName;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        integerValue = this.depth;
        result = (result + (integerValue != null ? integerValue.hashCode() : 0)) * 31;
        stringValue = this.subTitleName;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        Object urlValue = this.url;
        result = (result + (urlValue != null ? urlValue.hashCode() : 0)) * 31;
        List childList = this.children;
        return result + (childList != null ? childList.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The identity check comes first, so a bean equals itself without any field comparison.
        if (this != other) {
            if (other instanceof NaviRvBean) {
                NaviRvBean bean = (NaviRvBean)other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first value, so a null field never matches a non-null one.
                if (this.id == bean.id && kotlin.jvm.internal.Intrinsics.areEqual(this.position, bean.position) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.titleName, (Object) bean.titleName) && kotlin.jvm.internal.Intrinsics.areEqual(this.depth, bean.depth) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.subTitleName, (Object) bean.subTitleName) && kotlin.jvm.internal.Intrinsics.areEqual(this.url, bean.url) && kotlin.jvm.internal.Intrinsics.areEqual(this.children, bean.children)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final int getId() {
        return this.id;
    }

    @Nullable
    public final Integer getPosition() {
        return this.position;
    }

    @Nullable
    public final String getTitleName() {
        return this.titleName;
    }

    @Nullable
    public final Integer getDepth() {
        return this.depth;
    }

    @Nullable
    public final String getSubTitleName() {
        return this.subTitleName;
    }

    @Nullable
    public final Object getUrl() {
        return this.url;
    }

    @Nullable
    public final List<NaviRvBean> getChildren() {
        return this.children;
    }
}
