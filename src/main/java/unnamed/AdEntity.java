/*
 * Holds one advertisement record as an immutable value: an integer id, an image URL string, a
 * daily popup count and a link entity. The main constructor rejects a null image or link. The mask
 * constructor lets callers leave out fields, which become 0, an empty string or a default link,
 * and copy$default uses the same bit scheme to keep fields from an existing instance. equals,
 * hashCode and toString all use the four fields, so two instances with equal values compare equal
 * and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdEntity
{
    public final int adId;
    @NotNull
    public final String imageUrl;
    /**
     * Per-day popup limit as supplied by the caller; this class only stores it and applies no
     * range check.
     */
    public final int popupMaxDayTimes;
    @NotNull
    public final AdUrlEntity linkUrl;

    public AdEntity(int id, @NotNull String img, int popupMaxDayTimes, @NotNull AdUrlEntity url) {
        Intrinsics.checkNotNullParameter(img, "img");
        Intrinsics.checkNotNullParameter(url, "url");
        this.adId = id;
        this.imageUrl = img;
        this.popupMaxDayTimes = popupMaxDayTimes;
        this.linkUrl = url;
    }

    /**
     * The getXxx2 accessors return the same fields as the plain getters further down, so either
     * form gives the same value.
     */
    public final int getAdId2() {
        return this.adId;
    }

    @NotNull
    public final String getImageUrl2() {
        return this.imageUrl;
    }

    public final int getPopupMaxDayTimes2() {
        return this.popupMaxDayTimes;
    }

    @NotNull
    public final AdUrlEntity getLinkUrl2() {
        return this.linkUrl;
    }

    /**
     * Bit 1 defaults the id, 2 the image, 4 the popup count and 8 the link; for example mask 5
     * keeps img and url but sets id and popupMaxDayTimes to 0. The default link is built with mask
     * 32767, the low fifteen bits set, so none of its own arguments are used.
     */
    public AdEntity(int id, String img, int popupMaxDayTimes, AdUrlEntity url, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : img, (mask & 4) != 0 ? 0 : popupMaxDayTimes, (mask & 8) != 0 ? new AdUrlEntity(0, 0, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, 32767, null) : url);
    }

    public AdEntity() {
        // Mask 15 sets all four bits, so the nulls passed here are never used and the result has
        // id 0, an empty image, count 0 and a default link.
        this(0, (String) null, 0, (AdUrlEntity) null, 15, (DefaultConstructorMarker) null);
    }

    /**
     * A set bit means keep the value from entity; for example mask 14 with id 7 gives a copy with
     * adId 7 and the other three fields unchanged. The result goes through copy, so any supplied
     * image or link is still null-checked.
     */
    public static AdEntity copy$default(AdEntity entity, int id, String img, int popupMaxDayTimes, AdUrlEntity url, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = entity.adId;
        }

        if ((mask & 2) != 0) {
            img = entity.imageUrl;
        }

        if ((mask & 4) != 0) {
            popupMaxDayTimes = entity.popupMaxDayTimes;
        }

        if ((mask & 8) != 0) {
            url = entity.linkUrl;
        }

        return entity.copy(id, img, popupMaxDayTimes, url);
    }

    public final int getAdId() {
        return this.adId;
    }

    @NotNull
    public final AdEntity copy(int id, @NotNull String img, int popupMaxDayTimes, @NotNull AdUrlEntity url) {
        Intrinsics.checkNotNullParameter(img, "img");
        Intrinsics.checkNotNullParameter(url, "url");
        return new AdEntity(id, img, popupMaxDayTimes, url);
    }

    @NotNull
    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final int getPopupMaxDayTimes() {
        return this.popupMaxDayTimes;
    }

    @NotNull
    public final AdUrlEntity getLinkUrl() {
        return this.linkUrl;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof AdEntity) {
                AdEntity adEntity = (AdEntity)o;
                // All four fields must match; the string and the link are compared with equals
                // through Intrinsics.areEqual, not by reference.
                if (this.adId != adEntity.adId || !Intrinsics.areEqual((Object)this.imageUrl, (Object)adEntity.imageUrl) || this.popupMaxDayTimes != adEntity.popupMaxDayTimes || !Intrinsics.areEqual((Object)this.linkUrl, (Object)adEntity.linkUrl)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = this.adId * 31;
        String imageUrl = this.imageUrl;
        // Standard 31-multiplier fold: ((adId*31 + imageHash)*31 + count)*31 + linkHash. The null
        // branches cannot be taken for values set by the constructors, which reject null.
        int hashBeforeLink = ((hash + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31 + this.popupMaxDayTimes) * 31;
        AdUrlEntity linkUrl = this.linkUrl;
        return hashBeforeLink + (linkUrl != null ? linkUrl.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "AdEntity(id=" + this.adId + ", img=" + this.imageUrl + ", popup_maxdaytimes=" + this.popupMaxDayTimes + ", url=" + this.linkUrl + ")";
    }
}
