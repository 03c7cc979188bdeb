/*
 * Pairs a nickname with a picture string. PhraseBean can hold one as its user, and toString joins
 * both after decoded labels.
 */
package com.weldeza.pharse.bean

import android.os.Parcelable
import androidx.annotation.Keep
import app.autostart.StringHelper
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class RoboUserBean(val nickName: String, val pic: String) : Parcelable {
    override fun toString(): String {
        return StringHelper.decodeString("") + nickName +
                StringHelper.decodeString("") + pic + ")"
    }
}
