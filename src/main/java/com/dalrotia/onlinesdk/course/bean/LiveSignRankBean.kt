/*
 * Holds sign-in ranking data; CurrentUserBean turns its raw rank and count into display text.
 */
package com.dalrotia.onlinesdk.course.bean

/**
 * 直播签到排行（/api/v3/signIn/rank）：榜单前几名与当前学员自己的名次。
 */
class LiveSignRankBean(val top: List<TopBean>?, val current_user: CurrentUserBean)

/** 榜单上的一位学员：名次、昵称、签到次数、头像。 */
class TopBean(val rank: Int, val username: String?, val signed_in_num: String?, val head_portrait: String)

/** 当前学员：名次为 0 表示未上榜。 */
class CurrentUserBean(val rank: Int, val username: String?, val signed_in_num: String?, val head_portrait: String) {

    /**
     * Any rank of 0 or below shows 未上榜; rank 3 shows "3".
     */
    fun currentUserRank(): String = if (rank > 0) rank.toString() else "未上榜"

    /**
     * A null count shows as "0".
     */
    fun currentUserSignInNum(): String = signed_in_num ?: "0"
}
