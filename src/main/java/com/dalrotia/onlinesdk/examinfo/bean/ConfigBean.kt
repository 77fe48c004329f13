package com.dalrotia.onlinesdk.examinfo.bean

/** 档案配置项：字段名、填写选项、所属模块 */
data class ConfigBean(var field_name: String? = null, var option: Int = 0, var type: Int = 0)
