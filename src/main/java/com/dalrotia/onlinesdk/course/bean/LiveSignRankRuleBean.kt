/*
 * Holds rule text plus an optional reward; hasReWard is true exactly when reward is non-null.
 */
package com.dalrotia.onlinesdk.course.bean

/**
 * 签到排行的规则（/api/v3/signIn/rule）：说明文字，及有奖励时的奖励说明。
 */
class LiveSignRankRuleBean(val description: String?, val reward: Reward?) {

    fun hasReWard(): Boolean = reward != null

    class Reward(val rileStr: String?)
}
