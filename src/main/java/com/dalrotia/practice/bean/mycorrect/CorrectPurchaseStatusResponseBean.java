/*
 * Carries a purchase status reply whose field names match the keys in the sample comment below.
 * Values are kept as they arrive, with no checks or conversion.
 */
package com.dalrotia.practice.bean.mycorrect;

import java.util.List;

public class CorrectPurchaseStatusResponseBean {

    /**
     * spu_id : RW13211T2
     * status : 0
     * sold_num : 0
     * enabled_type : ["0","1"]
     */

    public String spu_id;
    public int status;
    public int sold_num;
    /**
     * 支持的批改方式( 0 = 老师，1 = AI)
     */
    public List<String> enabled_type;

    /**
     * Entries are strings, as in the sample ["0","1"], so tests for a correction mode must compare
     * against "0" or "1" rather than ints. The list is null if never set.
     */
    public List<String> getEnabled_type() {
        return enabled_type;
    }

    public int getSold_num() {
        return sold_num;
    }

    public String getSpu_id() {
        return spu_id;
    }

    public int getStatus() {
        return status;
    }

    public void setEnabled_type(List<String> enabled_type) {
        this.enabled_type = enabled_type;
    }

    public void setSold_num(int sold_num) {
        this.sold_num = sold_num;
    }

    public void setSpu_id(String spu_id) {
        this.spu_id = spu_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
