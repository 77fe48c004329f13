package com.dalrotia.onlinesdk.examinfo.bean

/** 学校、专业搜索结果 */
data class SearchNameBean(var id: String = "", var name: String = "")
