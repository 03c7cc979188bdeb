/*
 * Holds a user account profile and an optional list of currencies, from which currencies are
 * looked up by their integer type code.
 */
package com.weldeza.bridge.mine.bean

import androidx.annotation.Keep
import app.autostart.StringHelper

/**
 * 3级为余额
 */
@Keep
data class AccountInfo(
    val uid: String?,
    val supaNo: String?,
    val nickName: String?,
    val mobile: String?,
    val openId: String?,
    val upic: String?,
    val isCheat: Boolean,
    val currencies: List<Currency>?
) {
    /**
     * Returns the first currency with type 1. Returns null when currencies is null or holds no
     * such entry.
     */
    fun getGold(): Currency? {
        return currencies?.find { it.type == 1 }
    }

    fun getBalance(): Currency? {
        return currencies?.find { it.type == 3 }
    }

    /**
     * True only when openId is neither null nor empty.
     */
    val isBindWechat: Boolean
        get() = !openId.isNullOrEmpty()

    override fun toString(): String {
        return StringHelper.decodeString("") + uid +
                StringHelper.decodeString("") + supaNo +
                StringHelper.decodeString("") + nickName +
                StringHelper.decodeString("") + mobile +
                StringHelper.decodeString("") + openId +
                StringHelper.decodeString("") + upic +
                StringHelper.decodeString("") + isCheat +
                StringHelper.decodeString("") + currencies + ")"
    }
}
