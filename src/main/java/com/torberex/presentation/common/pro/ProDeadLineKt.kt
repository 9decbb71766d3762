/*
 * Builds the deadline display for a pro item. An unfinished item due soon gets the upcoming icon
 * and red text; otherwise it gets the normal icon and the secondary label color. The due date is
 * formatted in year-month-day style for the stamp's language and inserted into a localized
 * template.
 */
@file:JvmName("ProDeadLineKt")

package com.torberex.presentation.common.pro

import com.torberex.design.resource.R
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.pro.ProStatus
import com.torberex.presentation.common.Const
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.DateUtils

fun makeDeadLine(status: ProStatus, dueDate: LocalTimeStamp): ProDeadLine.DeadLine {
    // Less than one hour left before the due date
    val isUpcoming = !status.isCompleted &&
            dueDate.timeInMillis - System.currentTimeMillis() < Const.HOUR_MILLIS
    return ProDeadLine.DeadLine(
        icon = if (isUpcoming) {
            R.drawable.ic_calender_upcoming_16dp
        } else {
            R.drawable.ic_calender_normal_16dp
        },
        textColor = if (isUpcoming) {
            com.torberex.design.system.R.color.system_red
        } else {
            com.torberex.design.system.R.color.label_on_bg_secondary
        },
        date = LangSet["deadline_info_app"].replaceLangSet(
            DateUtils.getProDueDateString(
                dueDate.timeInMillis,
                dueDate.systemLangCode,
                DateUtils.LocalizationType.YMD
            )
        )
    )
}
