package com.torberex.presentation.lite.ext

import com.torberex.domain.model.LocalTimeStamp
import com.torberex.presentation.common.Const

private const val EDITABLE_MINUTES = 4

/**
 * A result may be edited while no more than four whole minutes have passed since it was created.
 */
fun isEditable(createDate: LocalTimeStamp): Boolean {
    val diffMin = (System.currentTimeMillis() - createDate.timeInMillis) / Const.MINUTE_MILLIS
    return diffMin <= EDITABLE_MINUTES
}
