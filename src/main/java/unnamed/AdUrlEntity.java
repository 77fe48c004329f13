/*
 * Holds a flat record of five int and ten String fields, read and written through camel-case
 * getters and setters, positional component methods and a second set of snake-case getters. Every
 * construction path ends in the fifteen-argument constructor, which null-checks each String. The
 * no-arg and mask constructors first replace chosen arguments with 0 or the empty string and then
 * delegate to it. copy$default merges a source instance with new values by bit mask and passes the
 * result through copy, which reaches that same constructor. equals, hashCode and toString each
 * cover all fifteen fields in constructor order.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdUrlEntity {
    /**
     * The fields are public and mutable, so assigning a String field directly bypasses the
     * non-null checks that the setters and constructors apply.
     */
    public int goodsShopId;
    public int id;
    public int internalLink;
    public int jumpType;
    @NotNull
    public String linkContent;
    public int linkType;
    @NotNull
    public String spuId;
    @NotNull
    public String linkArticel;
    @NotNull
    public String linkGoods19;
    @NotNull
    public String linkWxgoods;
    @NotNull
    public String pageId;
    @NotNull
    public String pageType;
    @NotNull
    public String shopId;
    @NotNull
    public String stationId;
    @NotNull
    public String title;

    /**
     * Each camel-case getter returns the current field value as is, with no defaulting.
     */
    public final int getGoodsShopId() {
        return this.goodsShopId;
    }

    public final int getId() {
        return this.id;
    }

    public final int getInternalLink() {
        return this.internalLink;
    }

    public final int getJumpType() {
        return this.jumpType;
    }

    @NotNull
    public final String getLinkArticel() {
        return this.linkArticel;
    }

    @NotNull
    public final String getLinkContent() {
        return this.linkContent;
    }

    @NotNull
    public final String getLinkGoods19() {
        return this.linkGoods19;
    }

    public final int getLinkType() {
        return this.linkType;
    }

    @NotNull
    public final String getLinkWxgoods() {
        return this.linkWxgoods;
    }

    @NotNull
    public final String getPageId() {
        return this.pageId;
    }

    @NotNull
    public final String getPageType() {
        return this.pageType;
    }

    @NotNull
    public final String getShopId() {
        return this.shopId;
    }

    @NotNull
    public final String getSpuId() {
        return this.spuId;
    }

    @NotNull
    public final String getStationId() {
        return this.stationId;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    /**
     * The int setters accept any value, including zero and negatives; no range is enforced.
     */
    public final void setGoodsShopId(int value) {
        this.goodsShopId = value;
    }

    public final void setId(int value) {
        this.id = value;
    }

    public final void setInternalLink(int value) {
        this.internalLink = value;
    }

    public final void setJumpType(int value) {
        this.jumpType = value;
    }

    public final void setLinkArticel(@NotNull String value) {
        // The null check runs before the assignment, so a null argument throws and the field keeps
        // its old value; "<set-?>" is the parameter name reported in the error.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.linkArticel = value;
    }

    public final void setLinkContent(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.linkContent = value;
    }

    public final void setLinkGoods19(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.linkGoods19 = value;
    }

    public final void setLinkType(int value) {
        this.linkType = value;
    }

    public final void setLinkWxgoods(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.linkWxgoods = value;
    }

    public final void setPageId(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.pageId = value;
    }

    public final void setPageType(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.pageType = value;
    }

    public final void setShopId(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.shopId = value;
    }

    public final void setSpuId(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.spuId = value;
    }

    public final void setStationId(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.stationId = value;
    }

    public final void setTitle(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.title = value;
    }

    public AdUrlEntity(int goodsShopId, int id, int internalLink, int jumpType, @NotNull String linkContent, int linkType, @NotNull String spuId, @NotNull String linkArticel, @NotNull String linkGoods19, @NotNull String linkWxgoods, @NotNull String pageId, @NotNull String pageType, @NotNull String shopId, @NotNull String stationId, @NotNull String title) {
        // All ten String arguments are checked before any field is written, so a null in any of
        // them aborts construction before a partly filled object exists; the int parameters need
        // no check.
        Intrinsics.checkNotNullParameter(linkContent, "link_content");
        Intrinsics.checkNotNullParameter(spuId, "spu_id");
        Intrinsics.checkNotNullParameter(linkArticel, "link_articel");
        Intrinsics.checkNotNullParameter(linkGoods19, "link_goods19");
        Intrinsics.checkNotNullParameter(linkWxgoods, "link_wxgoods");
        Intrinsics.checkNotNullParameter(pageId, "page_id");
        Intrinsics.checkNotNullParameter(pageType, "page_type");
        Intrinsics.checkNotNullParameter(shopId, "shop_id");
        Intrinsics.checkNotNullParameter(stationId, "station_id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.goodsShopId = goodsShopId;
        this.id = id;
        this.internalLink = internalLink;
        this.jumpType = jumpType;
        this.linkContent = linkContent;
        this.linkType = linkType;
        this.spuId = spuId;
        this.linkArticel = linkArticel;
        this.linkGoods19 = linkGoods19;
        this.linkWxgoods = linkWxgoods;
        this.pageId = pageId;
        this.pageType = pageType;
        this.shopId = shopId;
        this.stationId = stationId;
        this.title = title;
    }

    /**
     * 32767 is 0x7FFF, the low fifteen bits all set, one bit per parameter. The mask constructor
     * therefore replaces every argument: the ints become 0 and the nulls passed here become empty
     * strings before the null checks see them.
     */
    public AdUrlEntity() {
        this(0, 0, 0, 0, (String)null, 0, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, 32767, (DefaultConstructorMarker)null);
    }

    /**
     * componentN returns the field at position N of the constructor, so component5 is linkContent
     * and component15 is title; this order must stay aligned with the constructor's parameter
     * order.
     */
    public final int component1() {
        return this.goodsShopId;
    }

    public final int component2() {
        return this.id;
    }

    public final int component3() {
        return this.internalLink;
    }

    public final int component4() {
        return this.jumpType;
    }

    @NotNull
    public final String component5() {
        return this.linkContent;
    }

    public final int component6() {
        return this.linkType;
    }

    @NotNull
    public final String component7() {
        return this.spuId;
    }

    @NotNull
    public final String component8() {
        return this.linkArticel;
    }

    @NotNull
    public final String component9() {
        return this.linkGoods19;
    }

    @NotNull
    public final String component10() {
        return this.linkWxgoods;
    }

    @NotNull
    public final String component11() {
        return this.pageId;
    }

    @NotNull
    public final String component12() {
        return this.pageType;
    }

    @NotNull
    public final String component13() {
        return this.shopId;
    }

    @NotNull
    public final String component14() {
        return this.stationId;
    }

    @NotNull
    public final String component15() {
        return this.title;
    }

    @NotNull
    public final AdUrlEntity copy(int goodsShopId, int id, int internalLink, int jumpType, @NotNull String linkContent, int linkType, @NotNull String spuId, @NotNull String linkArticel, @NotNull String linkGoods19, @NotNull String linkWxgoods, @NotNull String pageId, @NotNull String pageType, @NotNull String shopId, @NotNull String stationId, @NotNull String title) {
        // copy checks its own String arguments and builds a new instance through the full
        // constructor without reading the receiver's fields, so copy$default must supply any
        // values it keeps.
        Intrinsics.checkNotNullParameter(linkContent, "link_content");
        Intrinsics.checkNotNullParameter(spuId, "spu_id");
        Intrinsics.checkNotNullParameter(linkArticel, "link_articel");
        Intrinsics.checkNotNullParameter(linkGoods19, "link_goods19");
        Intrinsics.checkNotNullParameter(linkWxgoods, "link_wxgoods");
        Intrinsics.checkNotNullParameter(pageId, "page_id");
        Intrinsics.checkNotNullParameter(pageType, "page_type");
        Intrinsics.checkNotNullParameter(shopId, "shop_id");
        Intrinsics.checkNotNullParameter(stationId, "station_id");
        Intrinsics.checkNotNullParameter(title, "title");
        return new AdUrlEntity(goodsShopId, id, internalLink, jumpType, linkContent, linkType, spuId, linkArticel, linkGoods19, linkWxgoods, pageId, pageType, shopId, stationId, title);
    }

    // Each set bit in mask keeps the source's value for that parameter.
    public static AdUrlEntity copy$default(AdUrlEntity source, int goodsShopId, int id, int internalLink, int jumpType, String linkContent, int linkType, String spuId, String linkArticel, String linkGoods19, String linkWxgoods, String pageId, String pageType, String shopId, String stationId, String title, int mask, Object marker) {
        // Bit values 1 through 16384 map in order to the fifteen constructor parameters,
        // goodsShopId first and title last. For example, mask 16385 (16384 + 1) takes goodsShopId
        // and title from source and the other thirteen from the arguments. A String whose bit is
        // clear and whose argument is null fails the null check inside copy.
        if ((mask & 1) != 0) {
            goodsShopId = source.goodsShopId;
        }

        if ((mask & 2) != 0) {
            id = source.id;
        }

        if ((mask & 4) != 0) {
            internalLink = source.internalLink;
        }

        if ((mask & 8) != 0) {
            jumpType = source.jumpType;
        }

        if ((mask & 16) != 0) {
            linkContent = source.linkContent;
        }

        if ((mask & 32) != 0) {
            linkType = source.linkType;
        }

        if ((mask & 64) != 0) {
            spuId = source.spuId;
        }

        if ((mask & 128) != 0) {
            linkArticel = source.linkArticel;
        }

        if ((mask & 256) != 0) {
            linkGoods19 = source.linkGoods19;
        }

        if ((mask & 512) != 0) {
            linkWxgoods = source.linkWxgoods;
        }

        if ((mask & 1024) != 0) {
            pageId = source.pageId;
        }

        if ((mask & 2048) != 0) {
            pageType = source.pageType;
        }

        if ((mask & 4096) != 0) {
            shopId = source.shopId;
        }

        if ((mask & 8192) != 0) {
            stationId = source.stationId;
        }

        if ((mask & 16384) != 0) {
            title = source.title;
        }

        // Routing through copy keeps the merged values on the same null-checked construction path
        // as every other instance.
        return source.copy(goodsShopId, id, internalLink, jumpType, linkContent, linkType, spuId, linkArticel, linkGoods19, linkWxgoods, pageId, pageType, shopId, stationId, title);
    }

    @Override
    @NotNull
    public String toString() {
        // Labels use the snake_case key names rather than the Java field names, for example
        // link_content= for linkContent.
        return "AdUrlEntity(goods_shop_id=" + this.goodsShopId + ", id=" + this.id + ", internal_link=" + this.internalLink + ", jump_type=" + this.jumpType + ", link_content=" + this.linkContent + ", link_type=" + this.linkType + ", spu_id=" + this.spuId + ", link_articel=" + this.linkArticel + ", link_goods19=" + this.linkGoods19 + ", link_wxgoods=" + this.linkWxgoods + ", page_id=" + this.pageId + ", page_type=" + this.pageType + ", shop_id=" + this.shopId + ", station_id=" + this.stationId + ", title=" + this.title + ")";
    }

    @Override
    public int hashCode() {
        // Builds a 31-multiplier polynomial over the fields in constructor order. Int values are
        // used as they are, and each String contributes its hashCode, or 0 if null. Every field
        // that equals compares is included, so equal entities hash alike. A default-constructed
        // entity hashes to 0, because every int is 0 and the empty string's hashCode is 0.
        int result = this.goodsShopId;
        result = result * 31 + this.id;
        result = result * 31 + this.internalLink;
        // The trailing multiply by 31 prepares room for the next term, so each String line below
        // adds its hash and then multiplies again.
        result = (result * 31 + this.jumpType) * 31;
        String value = this.linkContent;
        // The title hash is held apart because it is the last term and is added without a further
        // multiply.
        int titleHash = 0;
        int result3 = ((result + (value != null ? value.hashCode() : 0)) * 31 + this.linkType) * 31;
        value = this.spuId;
        result3 = (result3 + (value != null ? value.hashCode() : 0)) * 31;
        value = this.linkArticel;
        result3 = (result3 + (value != null ? value.hashCode() : 0)) * 31;
        value = this.linkGoods19;
        result3 = (result3 + (value != null ? value.hashCode() : 0)) * 31;
        value = this.linkWxgoods;
        result3 = (result3 + (value != null ? value.hashCode() : 0)) * 31;
        value = this.pageId;
        result3 = (result3 + (value != null ? value.hashCode() : 0)) * 31;
        value = this.pageType;
        result3 = (result3 + (value != null ? value.hashCode() : 0)) * 31;
        value = this.shopId;
        result3 = (result3 + (value != null ? value.hashCode() : 0)) * 31;
        value = this.stationId;
        result3 = (result3 + (value != null ? value.hashCode() : 0)) * 31;
        value = this.title;
        if (value != null) {
            titleHash = value.hashCode();
        }

        return result3 + titleHash;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The identity check returns true at once. Otherwise other must be an AdUrlEntity, which
        // null fails, and all fifteen fields must match: ints by == and Strings through the
        // null-safe Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof AdUrlEntity) {
                AdUrlEntity entity = (AdUrlEntity)other;
                if (this.goodsShopId == entity.goodsShopId && this.id == entity.id && this.internalLink == entity.internalLink && this.jumpType == entity.jumpType && Intrinsics.areEqual(this.linkContent, entity.linkContent) && this.linkType == entity.linkType && Intrinsics.areEqual(this.spuId, entity.spuId) && Intrinsics.areEqual(this.linkArticel, entity.linkArticel) && Intrinsics.areEqual(this.linkGoods19, entity.linkGoods19) && Intrinsics.areEqual(this.linkWxgoods, entity.linkWxgoods) && Intrinsics.areEqual(this.pageId, entity.pageId) && Intrinsics.areEqual(this.pageType, entity.pageType) && Intrinsics.areEqual(this.shopId, entity.shopId) && Intrinsics.areEqual(this.stationId, entity.stationId) && Intrinsics.areEqual(this.title, entity.title)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    // Each set bit in mask selects the default value for that parameter.
    public AdUrlEntity(int goodsShopId, int id, int internalLink, int jumpType, String linkContent, int linkType, String spuId, String linkArticel, String linkGoods19, String linkWxgoods, String pageId, String pageType, String shopId, String stationId, String title, int mask, DefaultConstructorMarker marker) {
        // Defaults are chosen before delegating, so the fifteen-argument constructor's null checks
        // see "" instead of the nulls that callers such as the no-arg constructor pass. For
        // example, mask 16 on its own defaults only linkContent, and any other String argument
        // left null still fails its check.
        this((mask & 1) != 0 ? 0 : goodsShopId,
                (mask & 2) != 0 ? 0 : id,
                (mask & 4) != 0 ? 0 : internalLink,
                (mask & 8) != 0 ? 0 : jumpType,
                (mask & 16) != 0 ? "" : linkContent,
                (mask & 32) != 0 ? 0 : linkType,
                (mask & 64) != 0 ? "" : spuId,
                (mask & 128) != 0 ? "" : linkArticel,
                (mask & 256) != 0 ? "" : linkGoods19,
                (mask & 512) != 0 ? "" : linkWxgoods,
                (mask & 1024) != 0 ? "" : pageId,
                (mask & 2048) != 0 ? "" : pageType,
                (mask & 4096) != 0 ? "" : shopId,
                (mask & 8192) != 0 ? "" : stationId,
                (mask & 16384) != 0 ? "" : title);
    }

    /** The same link fields under the names of the JSON keys, as the hosts' link handlers read them. */
    public final int getGoods_shop_id() { return goodsShopId; }
    /**
     * Each of these returns the same field as its camel-case getter, with no conversion; id and
     * title have no snake-case variant here, as their key names contain no underscore.
     */
    public final int getInternal_link() { return internalLink; }
    public final int getJump_type() { return jumpType; }
    public final String getLink_content() { return linkContent; }
    public final int getLink_type() { return linkType; }
    public final String getSpu_id() { return spuId; }
    public final String getLink_articel() { return linkArticel; }
    public final String getLink_goods19() { return linkGoods19; }
    public final String getLink_wxgoods() { return linkWxgoods; }
    public final String getPage_id() { return pageId; }
    public final String getPage_type() { return pageType; }
    public final String getShop_id() { return shopId; }
    public final String getStation_id() { return stationId; }
}
