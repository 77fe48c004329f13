/*
 * One static string shared across the process; readers see whatever was written last, or null if
 * nothing was written yet.
 */
package com.dalrotia.tikulib.beans.searchresult;

/**
 * 拍照搜题结果，在识别页和结果页之间传递
 */
public class SearchResult {

    public static String imageSearchResultData;
}
