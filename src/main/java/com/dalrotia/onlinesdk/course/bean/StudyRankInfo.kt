package com.dalrotia.onlinesdk.course.bean

import com.google.gson.annotations.SerializedName

/**
 * 勤奋榜上的一位学员：名次、姓名、勤奋值（显示用的文字）、头像。
 */
class StudyRankInfo(
    val rank: Int,
    val name: String?,
    val diligence_2: String?,
    @SerializedName("head_portrait") val headPortrait: String
)

/** 勤奋榜（/api/v3/businessClass/rank）：按名次排好的学员。 */
class StudyRankListBean(val list: List<StudyRankInfo>?)
