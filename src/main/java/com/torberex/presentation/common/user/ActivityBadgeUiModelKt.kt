/*
 * Converts a badge statistics entity into the display model. It picks the color, icon and grade
 * from the badge's level and type strings, and localizes the name through LangSet. Progress is
 * rate converted to Int, while percent shows rate as text followed by " %".
 */
package com.torberex.presentation.common.user

import com.torberex.design.system.R
import com.torberex.domain.model.user.BadgeStatisticsEntity
import com.torberex.presentation.common.Badge
import com.torberex.presentation.common.Levels
import com.torberex.presentation.common.langset.LangSet

fun BadgeStatisticsEntity.toUiModel(): ActivityBadgeUiModel {
    return ActivityBadgeUiModel(
        id = id,
        color = when (level) {
            // A level that matches none of the three known levels, blank ones included, gets the
            // gray color here and "-" as its grade below.
            Badge.Level.Gold.level -> R.color.yellow_40
            Badge.Level.Silver.level -> R.color.gray_40
            Badge.Level.Bronze.level -> com.torberex.design.resource.R.color.bronze
            else -> R.color.system_gray3
        },
        iconRes = if (this.level.isNotBlank()) {
            when (type) {
                Badge.Type.Req.type -> com.torberex.design.resource.R.drawable.ic_badge_point
                Badge.Type.Discovery.type -> com.torberex.design.resource.R.drawable.ic_badge_discovery
                Badge.Type.Selected.type -> com.torberex.design.resource.R.drawable.ic_badge_check
                Badge.Type.Donation.type -> com.torberex.design.resource.R.drawable.ic_badge_heart
                else -> com.torberex.design.resource.R.drawable.ic_badge_point_default
            }
        } else {
            when (type) {
                Badge.Type.Req.type -> com.torberex.design.resource.R.drawable.ic_badge_point_default
                Badge.Type.Discovery.type -> com.torberex.design.resource.R.drawable.ic_badge_discovery_default
                Badge.Type.Selected.type -> com.torberex.design.resource.R.drawable.ic_badge_check_default
                Badge.Type.Donation.type -> com.torberex.design.resource.R.drawable.ic_badge_heart_default
                else -> com.torberex.design.resource.R.drawable.ic_badge_point_default
            }
        },
        name = LangSet.get(name),
        grade = when (level) {
            Badge.Level.Gold.level -> Levels.LevelGold.lvName
            Badge.Level.Silver.level -> Levels.LevelSilver.lvName
            Badge.Level.Bronze.level -> Levels.LevelBronze.lvName
            else -> "-"
        },
        progress = rate.toInt(),
        percent = "$rate %"
    )
}
