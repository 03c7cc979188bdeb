package com.weldeza.stepcount.coin.params

import androidx.annotation.Keep

/** The content of a relation-task submit (sent as JSON): the ad's value, its slot id, the key built from the value, and a withdraw or reward part. */
@Keep
data class SignTaskParamsContentBean(
    val ecpm: Double,
    val ritId: String?,
    val key: String,
    val withdraw: WithDrawParamsBean? = null,
    val reward: RewardParamsBean? = null,
    val extra: Any? = null
)
