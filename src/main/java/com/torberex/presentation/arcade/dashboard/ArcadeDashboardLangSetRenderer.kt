/*
 * Sets the dashboard's fixed titles, note and start button text from LangSet string keys. It reads
 * no screen state, so running it again just rewrites the same fourteen views.
 */
package com.torberex.presentation.arcade.dashboard

import com.torberex.presentation.arcade.databinding.FragmentArcadeDashboardBinding
import com.torberex.presentation.common.langset.LangSet

internal object ArcadeDashboardLangSetRenderer : Function1<FragmentArcadeDashboardBinding, Unit> {
    @Override
    public override fun invoke(binding: FragmentArcadeDashboardBinding) {
        // LangSet is a Kotlin object, so this refers to its single instance, and each key below is
        // passed to getString as written.
        val langSet = LangSet;
        binding.tvArcadeLangTitle.setText(langSet.getString("arcade_lang"));
        binding.tvStatsTitle.setText(langSet.getString("stats"));
        binding.tvReportCardTitle.setText(langSet.getString("arcade_report_card"));
        binding.tvParticipationTitle.setText(langSet.getString("arcade_participation_number"));
        binding.tvQcWaitTitle.setText(langSet.getString("e_qc_wait"));
        binding.tvQcDoneTitle.setText(langSet.getString("e_qc_done"));
        binding.tvAccuracyTitle.setText(langSet.getString("dt_accuracy"));
        binding.tvPassTitle.setText(langSet.getString("e_pass"));
        binding.tvIncorrectTitle.setText(langSet.getString("e_incorrect"));
        // The keys are plain string literals, so a key renamed elsewhere is not caught at compile
        // time and must be changed here by hand.
        binding.tvArcadeNote.setText(langSet.getString("arcade_note_2"));
        binding.tvPointsTitle.setText(langSet.getString("points"));
        binding.tvEarnedPointsTitle.setText(langSet.getString("arcade_earned_points"));
        binding.tvAttainablePointsTitle.setText(langSet.getString("e_attainable_points"));
        binding.btnGetStarted.setText(langSet.getString("get_started"));
    }

}
