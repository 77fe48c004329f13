/*
 * Value record whose fields are all final: two integers, a single-bar flag, two image URL strings
 * and a list of InnerViewItem entries. The constructor and copy reject a null string or list, and
 * copy$default fills unselected arguments from an existing bean before calling copy. equals,
 * hashCode and toString all cover the same six fields in declaration order, and two sets of
 * getters return the same fields under different names.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class FloatViewItemBean {
    public final int id;
    public final int index;
    public final boolean isSingleBar;
    @NotNull
    public final String defaultImgUrl;
    @NotNull
    public final String openImgUrl;
    @NotNull
    public final List<InnerViewItem> innerViewArray;

    @NotNull
    public final String getDefaultImgUrlValue () {
        return this.defaultImgUrl;
    }

    public final int getIdValue () {
        return this.id;
    }

    public final int getIndexValue () {
        return this.index;
    }

    @NotNull
    public final List<InnerViewItem> getInnerViewArrayValue () {
        return this.innerViewArray;
    }

    @NotNull
    public final String getOpenImgUrlValue () {
        return this.openImgUrl;
    }

    public final boolean isSingleBarFlag () {
        return this.isSingleBar;
    }

    @NotNull
    public final FloatViewItemBean copy (int id, int index, boolean isSingleBar, @NotNull String defaultImgUrl, @NotNull String openImgUrl, @NotNull List<InnerViewItem> innerViewArray) {
        Intrinsics.checkNotNullParameter(defaultImgUrl, "defaultImgUrl");
        Intrinsics.checkNotNullParameter(openImgUrl, "openImgUrl");
        Intrinsics.checkNotNullParameter(innerViewArray, "innerViewArray");
        return new FloatViewItemBean(id, index, isSingleBar, defaultImgUrl, openImgUrl, innerViewArray);
    }

    /**
     * Each set bit of mask replaces the matching argument with the bean's field, value 1 for id up
     * to 32 for innerViewArray. For example, mask 6 takes index and isSingleBar from bean and
     * keeps the passed id, URLs and list.
     */
    public static FloatViewItemBean copy$default (FloatViewItemBean bean, int id, int index, boolean isSingleBar, String defaultImgUrl, String openImgUrl, List innerViewArray, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = bean.id;
        }

        if ((mask & 2) != 0) {
            index = bean.index;
        }

        if ((mask & 4) != 0) {
            isSingleBar = bean.isSingleBar;
        }

        if ((mask & 8) != 0) {
            defaultImgUrl = bean.defaultImgUrl;
        }

        if ((mask & 16) != 0) {
            openImgUrl = bean.openImgUrl;
        }

        if ((mask & 32) != 0) {
            innerViewArray = bean.innerViewArray;
        }

        // The merged arguments go through copy, so a null string or list reaching here still fails
        // its null check.
        return bean.copy(id, index, isSingleBar, defaultImgUrl, openImgUrl, innerViewArray);
    }

    @Override
    @NotNull
    public String toString () {
        return "FloatViewItemBean(id=" + this.id + ", index=" + this.index + ", isSingleBar=" + this.isSingleBar + ", defaultImgUrl=" + this.defaultImgUrl + ", openImgUrl=" + this.openImgUrl + ", innerViewArray=" + this.innerViewArray + ")";
    }

    @Override
    public int hashCode () {
        // The running result is multiplied by 31 before each later field is added, with the flag
        // counted as 1 or 0. For id 1, index 2 and flag true, the value before the strings is
        // ((1*31+2)*31+1)*31 = 31744.
        int result = this.id;
        result = (result * 31 + this.index) * 31;
        int fieldHash = this.isSingleBar ? 1 : 0;
        String text = this.defaultImgUrl;
        int listHash = 0;
        result = (result + fieldHash) * 31;
        // These branches give 0 for null, but the constructor's checks keep both strings and the
        // list non-null.
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        text = this.openImgUrl;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        List<InnerViewItem> list = this.innerViewArray;
        if (list != null) {
            listHash = list.hashCode();
        }

        return result + listHash;
    }

    @Override
    public boolean equals (@Nullable Object other) {
        // An identity match returns true first. Otherwise the other object must be a
        // FloatViewItemBean with equal ints and flag, and with strings and list equal through
        // Intrinsics.areEqual, which uses equals and treats two nulls as equal.
        if (this != other) {
            if (other instanceof FloatViewItemBean) {
                FloatViewItemBean bean = (FloatViewItemBean) other;
                if (this.id == bean.id && this.index == bean.index && this.isSingleBar == bean.isSingleBar && Intrinsics.areEqual(this.defaultImgUrl, bean.defaultImgUrl) && Intrinsics.areEqual(this.openImgUrl, bean.openImgUrl) && Intrinsics.areEqual(this.innerViewArray, bean.innerViewArray)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * All null checks run before any field is assigned, so a bad argument throws before an
     * instance exists.
     */
    public FloatViewItemBean(int id, int index, boolean isSingleBar, @NotNull String defaultImgUrl, @NotNull String openImgUrl, @NotNull List<InnerViewItem> innerViewArray) {
        Intrinsics.checkNotNullParameter(defaultImgUrl, "defaultImgUrl");
        Intrinsics.checkNotNullParameter(openImgUrl, "openImgUrl");
        Intrinsics.checkNotNullParameter(innerViewArray, "innerViewArray");

        this.id = id;
        this.index = index;
        this.isSingleBar = isSingleBar;
        this.defaultImgUrl = defaultImgUrl;
        this.openImgUrl = openImgUrl;
        this.innerViewArray = innerViewArray;
    }

    public final int getId () {
        return this.id;
    }

    public final int getIndex () {
        return this.index;
    }

    public final boolean isSingleBar () {
        return this.isSingleBar;
    }

    @NotNull
    public final String getDefaultImgUrl () {
        return this.defaultImgUrl;
    }

    @NotNull
    public final String getOpenImgUrl () {
        return this.openImgUrl;
    }

    @NotNull
    public final List<InnerViewItem> getInnerViewArray () {
        return this.innerViewArray;
    }
}
