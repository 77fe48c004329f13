/*
 * Holds the three values an exchange dialog is set up with: a coin count as text, a title, and a
 * virtual-item flag.
 */
package com.pelvavex.course_details.bean;

public class ExchangeDialogParamsBean {

    public String coinCount;
    public String title;
    /**
     * Starts as true, so a caller that never calls setVirtrual gets the virtual case.
     */
    public boolean isVirtrual=true;

    public String getCoinCount() {
        return coinCount;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVirtrual() {
        return isVirtrual;
    }

    public void setCoinCount(String coinCount) {
        this.coinCount = coinCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVirtrual(boolean virtrual) {
        isVirtrual = virtrual;
    }
}
