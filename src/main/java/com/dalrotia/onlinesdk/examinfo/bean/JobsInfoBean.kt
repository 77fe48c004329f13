package com.dalrotia.onlinesdk.examinfo.bean

/** 职位表中的岗位：职位代码、职位名称、招考人数 */
data class JobsInfoBean(var zhiwei_code: String? = null, var zhiwei_name: String? = null, var zkrs: Int = 0)
