/*
 * Domain model for notification restrictions: an etiquette flag, start and end strings, and a
 * daily limit.
 */
package com.torberex.domain.model.settings

import com.torberex.domain.enums.DailyNotificationLimit
import com.torberex.domain.model.DomainModel

data class NotificationRestrictionSetting(
    val enableEtiquette: Boolean, //매너 시간 활성화 여부
    val start: String,
    val end: String,
    val dailyMaxCount: DailyNotificationLimit
) : DomainModel
