/*
 * Carries one phrase question with its answers, the index of the right answer, the blank positions
 * and a list item type, and can be passed between Android components as a Parcelable.
 */
package com.weldeza.pharse.bean

import android.os.Parcelable
import androidx.annotation.Keep
import app.autostart.StringHelper
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class PhraseBean(
    val question: List<String>? = null,
    val answers: List<String>? = null,
    val right_index: Int = -1,
    val type: Int = -1,
    val blank_index: List<Int>? = null,
    override val itemType: Int = 1
) : MultiItemEntity, Parcelable {
    /**
     * Declared in the class body, so it starts null and is left out of the generated equals,
     * hashCode and copy, and out of the Parcelize parcel.
     */
    var user: RoboUserBean? = null

    override fun toString(): String {
        return StringHelper.decodeString("") + question +
                StringHelper.decodeString("") + answers +
                StringHelper.decodeString("") + right_index +
                StringHelper.decodeString("") + type +
                StringHelper.decodeString("") + blank_index +
                StringHelper.decodeString("") + itemType + ")"
    }
}
