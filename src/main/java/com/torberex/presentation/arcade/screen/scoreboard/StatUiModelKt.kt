/*
 * Builds the current user's three stat tiles for earned points, completed QCs and passes. Each
 * tile pairs a drawable icon with a LangSet label, the value formatted by toDecimal, and its
 * StatType.
 */
package com.torberex.presentation.arcade.screen.scoreboard

import com.torberex.design.resource.R
import com.torberex.domain.model.arcade.ScoreboardMeEntity
import com.torberex.presentation.common.ext.toDecimal
import com.torberex.presentation.common.langset.LangSet

fun ScoreboardMeEntity.toUiModels(): List<StatUiModel> {
    // The list order is fixed: earned points first, then QC done, then pass.
    return listOf(
        StatUiModel(
            R.drawable.ic_point_tscore,
            LangSet["e_earned_points"],
            points.toDecimal(),
            StatType.EARNED_POINTS
        ),
        StatUiModel(
            R.drawable.ic_proof_tscore,
            LangSet["e_qc_done"],
            completed.toDecimal(),
            StatType.QC_DONE
        ),
        StatUiModel(
            R.drawable.ic_check_tscore,
            LangSet["e_pass"],
            passed.toDecimal(),
            StatType.PASS
        )
    )
}
