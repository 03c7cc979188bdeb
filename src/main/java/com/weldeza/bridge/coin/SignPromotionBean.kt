/*
 * Holds one sign-in promotion record as an immutable value, with counters, reward amounts, timing
 * values and a list of incentive items; being a data class, its equals, hashCode, copy and
 * componentN cover all twenty constructor properties.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

/**
 * Keep stops shrinking from removing or renaming this class and its members, so runtime lookup by
 * name still works.
 */
@Keep
data class SignPromotionBean(
    /**
     * 累连天数
     */
    val total: Int,
    /**
     * 签到id
     */
    val today: String,
    /**
     * 单个宫格基础金币
     */
    val quota: Int,
    /**
     * 配置完成天数
     */
    val count: Int,
    /**
     * 累计完成天数
     */
    val completed: Int,
    /**
     * 广告列表
     */
    val incentContents: ArrayList<IncentContentsItemBean>,
    val done: Int,
    /**
     * 连续的天数
     */
    val nextDate: Int,
    val hvcMultiple: Int,
    val type: Int,
    /**
     * 签到弹窗标题
     */
    val title: String,
    /**
     * 签到弹窗 跳转链接
     */
    val url: String,
    val doubleRewards: Double,
    val showInterval: Long,
    val doubleContent: String,
    val interval: Long,
    val showRewards: Boolean,
    val location: Int,
    val serverTime: Long,
    val id: Int
)
