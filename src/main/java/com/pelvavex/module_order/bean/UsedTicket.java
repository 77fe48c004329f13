/*
 * Describes one ticket through fourteen fields: code, quota, parvalue, validity_s and validity_e,
 * name, jump_type, category and province ids with names, price_begin, scope and an isUserSelect
 * flag. It implements Serializable. Setters exist only for code, quota, parvalue, the two validity
 * fields, scope and the select flag; the other fields are reached through getters or direct
 * assignment.
 */
package com.pelvavex.module_order.bean;

import java.io.Serializable;

public class UsedTicket implements Serializable {
    /**
     * Java serialization checks this value against a serialized stream; changing it makes
     * previously stored tickets fail to load with InvalidClassException.
     */
    public static final long serialVersionUID = 5955015733834624549L;
    public String code;
    /**
     * quota, parvalue and price_begin are Strings, so comparing them as amounts needs parsing
     * first; for example "100" sorts before "20" as text.
     */
    public String quota;
    public String parvalue;
    public String validity_s;
    public String validity_e;
    public String name;

    /**
     * Reads jump_type, which is declared below; Java lets methods refer to fields declared later
     * in the class.
     */
    public String getJump_type() {
        return jump_type;
    }

    public String jump_type;
    public String category_pid;
    public String province;
    public String category_pid_name;
    public String province_name;
    public String price_begin;
    public String scope;
    /**
     * A primitive boolean defaulting to false and the only field that is not a String; it is
     * reached through getUserSelect and setUserSelect rather than an is-prefixed name.
     */
    public boolean isUserSelect;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getParvalue() {
        return parvalue;
    }

    public void setParvalue(String parvalue) {
        this.parvalue = parvalue;
    }

    public String getValidity_s() {
        return validity_s;
    }

    public void setValidity_s(String validity_s) {
        this.validity_s = validity_s;
    }

    public String getValidity_e() {
        return validity_e;
    }

    public void setValidity_e(String validity_e) {
        this.validity_e = validity_e;
    }

    public String getName() {
        return name;
    }


    public String getCategory_pid() {
        return category_pid;
    }

    public String getProvince() {
        return province;
    }

    public String getCategory_pid_name() {
        return category_pid_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getPrice_begin() {
        return price_begin;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public boolean getUserSelect() {
        return isUserSelect;
    }

    public void setUserSelect(boolean userSelect) {
        isUserSelect = userSelect;
    }

    @Override
    public String toString() {
        // Prints every field including isUserSelect, so two tickets that differ only in selection
        // give different strings.
        return "UsedTicket{" +
                "code='" + code + '\'' +
                ", quota='" + quota + '\'' +
                ", parvalue='" + parvalue + '\'' +
                ", validity_s='" + validity_s + '\'' +
                ", validity_e='" + validity_e + '\'' +
                ", name='" + name + '\'' +
                ", jump_type='" + jump_type + '\'' +
                ", category_pid='" + category_pid + '\'' +
                ", province='" + province + '\'' +
                ", category_pid_name='" + category_pid_name + '\'' +
                ", province_name='" + province_name + '\'' +
                ", price_begin='" + price_begin + '\'' +
                ", scope='" + scope + '\'' +
                ", isUserSelect=" + isUserSelect +
                '}';
    }
}
