/*
 * Runs the filter screen for arcade history. Four radio groups pick a date, status, card type and
 * content type, and each pick goes to the view model as an intent. The view model's state then
 * decides which buttons are checked. initView sets the toolbar, labels and listeners before
 * sending SetUp with the options passed in by navigation. When the view model emits the navigate
 * effect, those options go back to the previous screen as a fragment result and this screen
 * closes.
 */
package com.torberex.presentation.arcade.screen.filter

import com.torberex.core.mvi.MVIFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.domain.enums.ArcadeContentType
import com.torberex.domain.enums.ArcadeDateFilter
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.domain.model.arcade.ArcadeCardTypeEntity
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.databinding.FragmentArcadeHistoryFilterBinding
import com.torberex.presentation.arcade.util.ext.i18n
import com.torberex.presentation.common.ext.foregroundColor
import com.torberex.presentation.common.ext.getColorByResource
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.AndroidEntryPoint
import com.torberex.design.system.R as DesignR

/**
 * Hilt generates the Hilt_ base class, which extends MVIFragment, so the type parameters and the
 * binding inflater are passed through it.
 */
@AndroidEntryPoint(MVIFragment::class)
class ArcadeHistoryFilterFragment :
    Hilt_ArcadeHistoryFilterFragment<
        FragmentArcadeHistoryFilterBinding,
        ArcadeHistoryFilterIntent,
        ArcadeHistoryFilterState,
        ArcadeHistoryFilterEffect>(
        FragmentArcadeHistoryFilterBinding::inflate
    ) {

    override val viewModel: ArcadeHistoryFilterViewModel by viewModels()
    private val args: ArcadeHistoryFilterFragmentArgs by navArgs()

    override fun initView() {
        with(binding.toolbar) {
            title = LangSet["filter"]
            // The safe calls leave the reset title unchanged if the toolbar has no menu or no
            // reset item.
            menu?.findItem(R.id.reset)?.title =
                LangSet["pro_refresh_select"].foregroundColor(
                    requireContext().getColorByResource(DesignR.color.system_blue)
                )
            setNavigationOnClickListener { navPopBack() }
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.reset -> {
                        setIntent(ArcadeHistoryFilterIntent.ResetClicked)
                        // Returning true consumes the reset click, while false leaves every other
                        // menu item to default handling.
                        return@setOnMenuItemClickListener true
                    }

                    else -> return@setOnMenuItemClickListener false
                }
            }
        }

        initLangSet()
        initListener()
        // SetUp is sent only after the listeners exist, so the first state rendered by
        // processState already has its group listeners attached.
        setInitialIntent(ArcadeHistoryFilterIntent.SetUp(args.options))
    }

    private fun initLangSet() {
        with(binding) {
            tvDateTitle.text = LangSet["select_period"]
            rbDateAll.text = ArcadeDateFilter.All.i18n()
            rbDateToday.text = ArcadeDateFilter.Today.i18n()

            tvStatusTitle.text = LangSet["status_select"]
            rbStatusAll.text = ArcadeStatus.None.i18n()
            rbStatusPending.text = ArcadeStatus.Pending.i18n()
            rbStatusPass.text = ArcadeStatus.Pass.i18n()
            rbStatusFail.text = ArcadeStatus.Fail.i18n()
            rbStatusObjection.text = ArcadeStatus.Objection.i18n()

            tvTypeTitle.text = LangSet["select_activity"]
            rbTypeAll.text = ArcadeCardTypeEntity.Undefined.i18n()
            rbTypeDictation.text = ArcadeCardTypeEntity.Dictation.i18n()
            rbTypeTranslation.text = ArcadeCardTypeEntity.Translate.i18n()
            rbTypeQc.text = ArcadeCardTypeEntity.QC.i18n()
            rbTypeChat.text = ArcadeCardTypeEntity.Chat.i18n()
            rbTypeImageCollect.text = ArcadeCardTypeEntity.ImageCollect.i18n()

            tvRequestTypeTitle.text = LangSet["select_type"]
            rbRequestAll.text = ArcadeContentType.Undefined.i18n()
            rbRequestText.text = ArcadeContentType.Text.i18n()
            rbRequestVideo.text = ArcadeContentType.Video.i18n()
            rbRequestImage.text = ArcadeContentType.Image.i18n()
            rbRequestChat.text = ArcadeContentType.Chat.i18n()

            btnApply.text = LangSet["apply_filter"]
        }
    }

    private fun initListener() {
        with(binding) {
            // processState also calls check on these groups, so a state change fires these
            // listeners and sends the same id back as a selection intent. RadioGroup.check ignores
            // an id that is already checked, so this echo stops after one round.
            rgDateGroup.setOnCheckedChangeListener { _, checkedId ->
                setIntent(ArcadeHistoryFilterIntent.DateSelected(checkedId))
            }
            rgStatusGroup.setOnCheckedChangeListener { _, checkedId ->
                setIntent(ArcadeHistoryFilterIntent.StatusSelected(checkedId))
            }
            rgTypeGroup.setOnCheckedChangeListener { _, checkedId ->
                setIntent(ArcadeHistoryFilterIntent.CardTypeSelected(checkedId))
            }
            rgRequestType.setOnCheckedChangeListener { _, checkedId ->
                setIntent(ArcadeHistoryFilterIntent.ContentTypeSelected(checkedId))
            }
            btnApply.setOnClickListener {
                setIntent(ArcadeHistoryFilterIntent.ApplyClicked)
            }
        }
    }

    /**
     * The date and card type ids are always applied. The status and content type ids are nullable
     * and are applied only when present.
     */
    override fun processState(state: ArcadeHistoryFilterState) {
        binding {
            rgDateGroup.check(state.dateId)
            // A null statusId does not clear the group, so whatever button was checked before
            // stays checked.
            state.statusId?.run { rgStatusGroup.check(this) }
            rgTypeGroup.check(state.cardTypeId)
            state.contentTypeId?.run { rgRequestType.check(this) }
        }
    }

    override fun processEffect(effect: ArcadeHistoryFilterEffect) {
        when (effect) {
            is ArcadeHistoryFilterEffect.NavigateToArcadeHistory -> {
                // The result key and the "filter" bundle key must match the names the listening
                // history screen reads, or the options are never delivered.
                setFragmentResult(
                    "ARCADE_HISTORY_FILTER_KEY",
                    bundleOf(
                        "filter" to effect.options
                    )
                )

                // The result is set before popping, so the previous screen finds it waiting when
                // it becomes active again.
                navPopBack()
            }
        }
    }

}
