package com.dalrotia.onlinesdk.examinfo.bean

/** 档案配置数据：可选地区、资格证书 */
data class CredentialBean(var area: List<String>? = null, var certificate: List<CredentialBeanItem>? = null)
