package com.dalrotia.facetoface.bean

/** 扫码签到结果：status 0 成功，1050 非本班，1051 未到时间，1052 已签到，1053 失败；bc_name 为班级名 */
data class FaceCodeBean(var status: Int = 0, var bc_name: String = "")
