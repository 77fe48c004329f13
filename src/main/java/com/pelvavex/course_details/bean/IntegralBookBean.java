/*
 * Maps one book entry from JSON through Gson annotations. Each annotated field reads from its
 * primary key or from the listed alternate key, and writing always uses the primary key. Flags are
 * plain ints, and the two constants give the values used for the exchange state.
 */
package com.pelvavex.course_details.bean;

import com.google.gson.annotations.SerializedName;

public class IntegralBookBean {

    /**
     * Intended to be compared with isExchange, since they match the 0/1 values described on that
     * field.
     */
    public static final int EXCHANGE_STATUS_UNEXCHANGE = 0;
    public static final int EXCHANGE_STATUS_EXCHANGED = 1;

    /**
     * Gson fills id from either "id" or "book_id". If both keys appear in one object, the later
     * one in the JSON wins.
     */
    @SerializedName(value = "id",alternate = "book_id")
    public String id;
    public String title;
    @SerializedName(value = "images",alternate = "cover_image")
    public String image;
    /**
     * The count arrives as "coin_count" or "score" and must be an integer in the JSON to bind to
     * this int.
     */
    @SerializedName(value = "coin_count",alternate = "score")
    public int coinCount;
    /**
     * Money values are floats, so amounts like 0.1 are not exact. Format them for display instead
     * of comparing them for equality.
     */
    public float preferential;
    public float price;
    /**
     * Defaults to 1 because Gson runs the implicit no-arg constructor. A reply without
     * "is_has_book" therefore leaves this at 1 rather than 0.
     */
    @SerializedName("is_has_book")
    public int hasBook=1;
    //电子书介绍 0或null为没有此项
    @SerializedName("book_catalog")
    public String bookCatalog;
    //是否兑换过，0,没兑换过, 1兑换过
    @SerializedName("is_exchange")
    public int isExchange;

    //兑换记录 0或null为没有
    @SerializedName("has_record")
    public int hasRecord;

    @SerializedName("is_win")
    public int isWin;

    public String getBookCatalog() {
        return bookCatalog;
    }

    public int getCoinCount() {
        return coinCount;
    }

    public int getHasBook() {
        return hasBook;
    }

    public int getHasRecord() {
        return hasRecord;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIsExchange() {
        return isExchange;
    }

    public int getIsWin() {
        return isWin;
    }

    public float getPreferential() {
        return preferential;
    }

    public float getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public void setBookCatalog(String bookCatalog) {
        this.bookCatalog = bookCatalog;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public void setHasBook(int hasBook) {
        this.hasBook = hasBook;
    }

    public void setHasRecord(int hasRecord) {
        this.hasRecord = hasRecord;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsExchange(int isExchange) {
        this.isExchange = isExchange;
    }

    public void setIsWin(int isWin) {
        this.isWin = isWin;
    }

    public void setPreferential(float preferential) {
        this.preferential = preferential;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
