package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class StatusBean(
    val button: String,//按钮显示内容
    val count: Int,//正常登录探索次数
    val quota: Int,//每日金币探索抽奖次数
    val rate: Int,//读取服务器金币收益率（只读）
    val leftCount: Int,//剩余探索次数
    val total: Int,//当天总走路步数
    val tip: String,//常登录提示文本
    val completed: Int,//完成正常登录探索次数
    val done: Int,//已开宝箱数
    val now_time: Long,//服务器当前时间
    val double_flag: Boolean,//金币双倍开关
    val start_hour: String,//开宝箱开始时间
    val wait_seconds: Int,//距离下个开始时间的秒数
    val rewards: RewardsItemBean,//探索金币抽奖结果及权重
    val withdrawInfo: WithdrawInfo,// 钱包数据
    val withdrawn: Map<String, Any>?,// 提现列表
)
