/*
 * Wraps one mutable list of WithdrawBean entries under the daily field.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class WithdrawInfo(
    val daily: ArrayList<WithdrawBean>
)
