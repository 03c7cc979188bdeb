/*
 * Holds an integer rate, withdrawal info and a nullable string-keyed map of withdrawn entries.
 */
package com.weldeza.stepcount.mine.bean

import androidx.annotation.Keep
import com.weldeza.bridge.coin.WithdrawInfo

@Keep
data class WithdrawStatus(
    val rate:Int,
    val withdrawInfo:WithdrawInfo,
    val withdrawn:Map<String,Any>?
)
