/*
 * Holds the state of a three-level area picker: a list of candidates for each of country, province
 * and city, the current choice at each level, and a nested map from country to its provinces to
 * each province's cities. Every field is public and also has a plain get/set pair with no checks,
 * so both routes change the same state. Nothing here keeps the choices consistent with the lists
 * or the map; callers must do that.
 */
package com.pelvavex.module_address.bean;

import com.pelvavex.module_order.bean.AreaBean;

import java.util.List;
import java.util.Map;

import unnamed.PinyinComparator2;

/**
 * 描述：商品地址地区选择支持实体类
 */
public class GoodsAddressAreaBean {
    public List<AreaBean> countryList;  //国家列表
    public List<AreaBean> proList;     //省份列表
    public List<AreaBean> cityList;    //城市列表
    public AreaBean country;           //选中的国家
    public AreaBean pro;               //选中的省份
    public AreaBean city;              //选中的城市
    /**
     * Lookups in this map depend on how AreaBean defines equality and hashing, since AreaBean
     * objects are the keys at both levels.
     */
    public Map<AreaBean, Map<AreaBean, List<AreaBean>>> areaData;  //地区数据与(省份+城市)映射

    /**
     * Created when the object is built, so it is non-null unless a caller passes null to
     * setComparator.
     */
    public PinyinComparator2 comparator = new PinyinComparator2();


    public Map<AreaBean, Map<AreaBean, List<AreaBean>>> getAreaData() {
        return areaData;
    }

    public AreaBean getCity() {
        return city;
    }

    public List<AreaBean> getCityList() {
        return cityList;
    }

    public PinyinComparator2 getComparator() {
        return comparator;
    }

    public AreaBean getCountry() {
        return country;
    }

    public List<AreaBean> getCountryList() {
        return countryList;
    }

    public AreaBean getPro() {
        return pro;
    }

    public List<AreaBean> getProList() {
        return proList;
    }

    /**
     * Stores the caller's map reference itself, so later changes the caller makes to that map show
     * up here.
     */
    public void setAreaData(Map<AreaBean, Map<AreaBean, List<AreaBean>>> areaData) {
        this.areaData = areaData;
    }

    public void setCity(AreaBean city) {
        this.city = city;
    }

    public void setCityList(List<AreaBean> cityList) {
        this.cityList = cityList;
    }

    public void setComparator(PinyinComparator2 comparator) {
        this.comparator = comparator;
    }

    public void setCountry(AreaBean country) {
        this.country = country;
    }

    public void setCountryList(List<AreaBean> countryList) {
        this.countryList = countryList;
    }

    public void setPro(AreaBean pro) {
        this.pro = pro;
    }

    public void setProList(List<AreaBean> proList) {
        this.proList = proList;
    }
}
