/*
 * Converts a badge statistics entity into its UI model. The level string picks a color and a grade
 * label. The type, together with whether a level is present, picks an icon. The name is looked up
 * through LangSet, and the rate becomes both an integer progress and a percent text.
 */
@file:JvmName("BadgeStatisticsUiModelKt")

package com.torberex.presentation.common.user

import com.torberex.design.system.R
import com.torberex.domain.model.user.BadgeStatisticsEntity
import com.torberex.presentation.common.Badge
import com.torberex.presentation.common.Levels
import com.torberex.presentation.common.langset.LangSet

fun BadgeStatisticsEntity.toUiModel(): BadgeStatisticsUiModel = this.let {
    // An empty or unrecognized level falls through to the system gray color.
    val color = when (it.level) {
        Badge.Level.Gold.level -> R.color.yellow_40
        Badge.Level.Silver.level -> R.color.gray_40
        Badge.Level.Bronze.level -> com.torberex.design.resource.R.color.bronze
        else -> com.torberex.design.system.R.color.system_gray3
    }
    // A non-blank level selects the filled icon for the type, and a blank level selects its
    // default variant; an unknown type gets the point default icon in both branches.
    val iconRes = if (it.level.isNotBlank()) {
        when (it.type) {
            Badge.Type.Req.type -> com.torberex.design.resource.R.drawable.ic_badge_point
            Badge.Type.Discovery.type -> com.torberex.design.resource.R.drawable.ic_badge_discovery
            Badge.Type.Selected.type -> com.torberex.design.resource.R.drawable.ic_badge_check
            Badge.Type.Donation.type -> com.torberex.design.resource.R.drawable.ic_badge_heart
            else -> com.torberex.design.resource.R.drawable.ic_badge_point_default
        }
    } else {
        when (it.type) {
            Badge.Type.Req.type -> com.torberex.design.resource.R.drawable.ic_badge_point_default
            Badge.Type.Discovery.type -> com.torberex.design.resource.R.drawable.ic_badge_discovery_default
            Badge.Type.Selected.type -> com.torberex.design.resource.R.drawable.ic_badge_check_default
            Badge.Type.Donation.type -> com.torberex.design.resource.R.drawable.ic_badge_heart_default
            else -> com.torberex.design.resource.R.drawable.ic_badge_point_default
        }
    }
    val name = LangSet.get(it.name)
    // Any level other than gold, silver or bronze shows "-" as its grade.
    val grade = when (it.level) {
        Badge.Level.Gold.level -> Levels.LevelGold.lvName
        Badge.Level.Silver.level -> Levels.LevelSilver.lvName
        Badge.Level.Bronze.level -> Levels.LevelBronze.lvName
        else -> "-"
    }
    // Progress is the Int conversion of the rate, while percent keeps the rate's own text followed
    // by a space and "%".
    val progress = it.rate.toInt()
    val percent = "${it.rate} %"
    BadgeStatisticsUiModel(it.id, color, iconRes, name, grade, progress, percent)
}
