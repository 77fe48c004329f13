/*
 * Holds one product of a product component, filled from the component's JSON for display and
 * clicks. The string fields default to empty and the lists start empty and are never replaced, so
 * views can read them without null checks. A few derived flags are set by explicit calls rather
 * than computed on read.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One product of a product component, built from the component JSON for display and clicks.
 */
public class BookCatalogInfo {
    public String pictures = "";
    public String productDetailUrl = "";
    public String name = "";
    public String shareUrl = "";
    public String consultUrl = "";
    public int goodsType;
    public String spuId = "";
    public String buyerSumMerge = "";
    public String classDate = "";
    public String courseDuration = "";
    public String description = "";
    /**
     * The buy button is shown by default; updateDisplayState turns it off for bought products.
     */
    public boolean isShowBuyBtn = true;
    public boolean isShowConsult;
    public boolean isFree;
    public boolean hasSpec;
    public boolean isBought;
    public boolean hasActivity;
    public boolean rangePrice;
    public String priceText = "";
    public String priceRange = "";
    public String activityTitle = "";
    public String activityMessage = "";
    public String buyNumber = "";
    public final ArrayList<String> sellPointList = new ArrayList<>();
    public final ArrayList<TeacherEntity> teachers = new ArrayList<>();
    public final ArrayList<MarkEntity> erpAreas = new ArrayList<>();
    /**
     * Created together with the product, so button settings can be written into it without
     * checking for null.
     */
    public final ButtonConfig extraInfo = new ButtonConfig();

    /**
     * The white-paper course a bought product opens; with none of its ids set the product is
     * opened directly.
     */
    public static class ButtonConfig {
        public String mbId = "";
        public String zjId = "";
        public String coding = "";
        public String title2 = "";

        /**
         * True only when all three ids are empty; any one id that is set sends the product to the
         * course it names instead of opening it directly.
         */
        public boolean isDirectJump() {
            return mbId.isEmpty() && zjId.isEmpty() && coding.isEmpty();
        }

        public void setMbId(String mbId) {
            this.mbId = mbId;
        }

        public void setZjId(String zjId) {
            this.zjId = zjId;
        }

        public void setCoding(String coding) {
            this.coding = coding;
        }

        public void setTitle2(String title2) {
            this.title2 = title2;
        }
    }

    /** Products with specifications show a price range. */
    public boolean isPriceRange() {
        // The answer comes from hasSpec, not from the rangePrice field.
        return hasSpec;
    }

    public void setRangePrice(boolean rangePrice) {
        this.rangePrice = rangePrice;
    }

    /**
     * Returns the range text as stored, with no formatting applied.
     */
    public String getPriceRaw() {
        return priceRange;
    }

    /** Bought products no longer offer the buy button. */
    public void updateDisplayState() {
        // This must be called after isBought is set; the flag is not recomputed on its own.
        isShowBuyBtn = !isBought;
    }

    public String getItemId() {
        return spuId;
    }

    public String getSpuId() {
        return spuId;
    }

    public String getConsultUrl() {
        return consultUrl;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setProductDetailUrl(String productDetailUrl) {
        this.productDetailUrl = productDetailUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setConsultUrl(String consultUrl) {
        this.consultUrl = consultUrl;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setBuyerSumMerge(String buyerSumMerge) {
        this.buyerSumMerge = buyerSumMerge;
    }

    public void setClassDate(String classDate) {
        this.classDate = classDate;
    }

    public void setCourseDuration(String courseDuration) {
        this.courseDuration = courseDuration;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
