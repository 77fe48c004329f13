package com.dalrotia.onlinesdk.examinfo.bean

/** 个人信息：sex_2 1 男 2 女；retired/projectStudent 1 是 2 否；identity_2 1 社会在职 2 待业 3 在校生 */
data class PersonalInfoBean(
    var phone: String? = null, var realName: String? = null, var sex_2: Int? = null, var identityNumber: String? = null,
    var emergencyPhone: String? = null, var identity_2: Int? = null, var workPlaceName: String? = null,
    var basicWorkExperienceName: String? = null, var retired: Int? = null, var projectStudent: Int? = null,
    var eduBackgroundName: String? = null, var eduExperience: MutableList<EduExpBean>? = null, var certificate: MutableList<String>? = null
)
