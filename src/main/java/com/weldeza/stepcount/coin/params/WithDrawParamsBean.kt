/*
 * Carries the fields of a withdrawal request, where withdrawType defaults to 4 and btype to 1
 * unless the caller sets them.
 */
package com.weldeza.stepcount.coin.params

import androidx.annotation.Keep
import app.autostart.StringHelper

@Keep
data class WithDrawParamsBean(
    val withdrawName:String,
    val withdrawLevel:String,
    val withdrawType:Int = 4,
    val withdrawMobile:String,
    val withdrawCurrency:String = StringHelper.decodeString(""),
    val levelId:Int,
    val btype:Int = 1
)
