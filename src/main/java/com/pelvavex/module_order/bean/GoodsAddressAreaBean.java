/*
 * Holds a three-level map of AreaBean values together with three list-and-selection pairs
 * (proList/pro, cityList/city, countryList/country) and a PinyinComparator2. All fields are public
 * with plain getters and setters. Nothing here keeps the lists or selections consistent with
 * areaData, so callers have to update them together.
 */
package com.pelvavex.module_order.bean;

import java.util.List;
import java.util.Map;

import unnamed.PinyinComparator2;

public class GoodsAddressAreaBean {
   /**
    * Outer keys map to an inner map whose keys map to a list, giving three levels that all use
    * AreaBean.
    */
   public Map<AreaBean, Map<AreaBean, List<AreaBean>>> areaData;
    /**
     * A new comparator is created for every instance at construction; setComparator can replace
     * it, including with null.
     */
    public PinyinComparator2 comparator = new PinyinComparator2();

    public List<AreaBean> proList;
    /**
     * The lists and selections start as null until a setter or direct assignment fills them.
     */
    public AreaBean pro;

    public List<AreaBean> cityList;
    public AreaBean city;

    public List<AreaBean> countryList;
    public AreaBean country;

    public Map<AreaBean, Map<AreaBean, List<AreaBean>>> getAreaData() {
        return areaData;
    }

    public void setAreaData(Map<AreaBean, Map<AreaBean, List<AreaBean>>> areaData) {
        this.areaData = areaData;
    }

    public PinyinComparator2 getComparator() {
        return comparator;
    }

    public void setComparator(PinyinComparator2 comparator) {
        this.comparator = comparator;
    }

    public List<AreaBean> getProList() {
        return proList;
    }

    public void setProList(List<AreaBean> proList) {
        this.proList = proList;
    }

    public AreaBean getPro() {
        return pro;
    }

    public void setPro(AreaBean pro) {
        this.pro = pro;
    }

    public List<AreaBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<AreaBean> cityList) {
        this.cityList = cityList;
    }

    public AreaBean getCity() {
        return city;
    }

    public void setCity(AreaBean city) {
        this.city = city;
    }

    public List<AreaBean> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<AreaBean> countryList) {
        this.countryList = countryList;
    }

    public AreaBean getCountry() {
        return country;
    }

    public void setCountry(AreaBean country) {
        this.country = country;
    }
}
