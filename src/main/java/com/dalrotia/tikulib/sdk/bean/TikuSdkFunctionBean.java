/*
 * Describes one function tile by an int type, an int image resource, a name and a description, all
 * filled together by the constructor and open to change through the public fields or setters. No
 * value is checked, so null strings and any int pass straight through.
 */
package com.dalrotia.tikulib.sdk.bean;

/**
 * Function : 题库sdk 功能板块数据结构
 */

public class TikuSdkFunctionBean {
    public int functionType;//功能类型
    /**
     * Stored as a plain int; nothing here checks that it refers to an existing resource.
     */
    public int functionImageResource;//功能图片
    public String functionName;//功能名称
    public String functionDescribe;//功能描述

    public TikuSdkFunctionBean(int functionType, int functionImageResource, String functionName, String functionDescribe) {
        this.functionType = functionType;
        this.functionImageResource = functionImageResource;
        this.functionName = functionName;
        this.functionDescribe = functionDescribe;
    }

    public String getFunctionDescribe() {
        return functionDescribe;
    }

    public int getFunctionImageResource() {
        return functionImageResource;
    }

    public String getFunctionName() {
        return functionName;
    }

    public int getFunctionType() {
        return functionType;
    }

    public void setFunctionDescribe(String functionDescribe) {
        this.functionDescribe = functionDescribe;
    }

    public void setFunctionImageResource(int functionImageResource) {
        this.functionImageResource = functionImageResource;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }
}
