/*
 * Request data for a reward: a value, plus a type and expiry that default to 1 and 0.
 */
package com.weldeza.stepcount.coin.params

import androidx.annotation.Keep

@Keep
 data class RewardParamsBean(
    val value:Int,
    val type:Int = 1,
    val expire:Int = 0
)
