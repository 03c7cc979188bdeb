/*
 * Holds one currency's counters under an integer type code, which AccountInfo matches against 1
 * and 3.
 */
package com.weldeza.bridge.mine.bean

import androidx.annotation.Keep
import app.autostart.StringHelper

@Keep
data class Currency(
    val type: Int,
    val total: Int,
    val grandTotal: Int,
    val useful: Int,
    val frozen: Int
) {
    /**
     * Joins decoded labels with each field value in declaration order, then closes with a
     * parenthesis.
     */
    override fun toString(): String {
        return StringHelper.decodeString("") + type +
                StringHelper.decodeString("") + total +
                StringHelper.decodeString("") + grandTotal +
                StringHelper.decodeString("") + useful +
                StringHelper.decodeString("") + frozen + ")"
    }
}
