/*
 * Immutable restriction settings; start, end and the daily maximum stay as raw strings and are not
 * parsed here.
 */
package com.torberex.domain.model.settings

import com.torberex.domain.model.DomainModel

data class NotificationRestrictionSettingEntity(
    val enableEtiquette: Boolean,
    val start: String,
    val end: String,
    val dailyMaxCount: String
) : DomainModel
