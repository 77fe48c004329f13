/*
 * Mutable holder for one book name string, which is null until it is set.
 */
package com.dalrotia.tikulib.beans.youke;

public class OrderDetailBookBean {
    public String bookName;

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }
}
