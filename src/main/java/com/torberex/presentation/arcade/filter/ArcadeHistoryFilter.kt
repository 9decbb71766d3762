/*
 * Shows a filter screen for arcade history with four radio groups: period, status, activity and
 * content type. Each selection change becomes an intent to the view model, and `processState`
 * re-checks the groups from the state it emits. `initView` sets up the menu first, then the labels
 * and listeners, and sends the seeding intent built from the navigation args last. When the view
 * model emits `ApplyState`, the filter is handed back as a fragment result and this screen pops
 * itself.
 */
package com.torberex.presentation.arcade.filter

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import arcadelabel.cardTypeLabel
import arcadelabel.contentTypeLabel
import arcadelabel.dateLabel
import arcadelabel.statusLabel
import com.torberex.core.mvi.MVIFragment
import com.torberex.domain.enums.ArcadeContentType
import com.torberex.domain.enums.ArcadeDateFilter
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.domain.model.arcade.ArcadeCardType
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.databinding.FragmentArcadeHistoryFilterBinding
import com.torberex.presentation.common.ext.colorize
import com.torberex.presentation.common.ext.getColorCompat
import com.torberex.presentation.common.ext.popBackStack
import com.torberex.presentation.common.ext.setupMenu
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.AndroidEntryPoint
import com.torberex.design.resource.R as ResourceR
import com.torberex.design.system.R as DesignSystemR

@AndroidEntryPoint
class ArcadeHistoryFilter : MVIFragment<
        FragmentArcadeHistoryFilterBinding,
        ArcadeHistoryFilterIntent,
        ArcadeHistoryFilterState,
        ArcadeHistoryFilterEffect
        >(FragmentArcadeHistoryFilterBinding::inflate) {

    // Holds the filter passed in by the caller; it is only read once, to build the `SetUp` intent.
    private val args: ArcadeHistoryFilterArgs by navArgs()

    override val title: String = LangSet["filter"]

    override val titleDrawableRes: Int = ResourceR.drawable.ic_filter

    override fun initView() {
        binding {
            setupMenu(
                R.menu.menu_refresh,
                { menu, inflater ->
                    inflater.inflate(R.menu.menu_refresh, menu)
                    // `findItem` is null-safe, so if the inflated menu lacks this id the title is
                    // simply left unchanged.
                    menu.findItem(R.id.menu_refresh)?.title =
                        LangSet["pro_refresh_select"].colorize(
                            requireContext().getColorCompat(DesignSystemR.color.menu_highlight)
                        )
                },
                {
                    // Only the refresh item resets the filter; the reset values come from the view
                    // model, not from this fragment.
                    if (itemId == R.id.menu_refresh) {
                        processIntent(ArcadeHistoryFilterIntent.Reset)
                    }
                    // The click is reported as handled for every item, including ones other than
                    // refresh.
                    true
                }
            )

            initLangSet()

            // The checked button's view id is forwarded unchanged, and the state carries the same
            // kind of id, since `processState` passes it straight back to `check`.
            date.setOnCheckedChangeListener { _, checkedId ->
                processIntent(
                    ArcadeHistoryFilterIntent.SetDateType(checkedId)
                )
            }

            rgStatusGroup.setOnCheckedChangeListener { _, checkedId ->
                processIntent(
                    ArcadeHistoryFilterIntent.SetStatusType(checkedId)
                )
            }

            type.setOnCheckedChangeListener { _, checkedId ->
                processIntent(
                    ArcadeHistoryFilterIntent.SetCardType(checkedId)
                )
            }

            rgRequestType.setOnCheckedChangeListener { _, checkedId ->
                processIntent(
                    ArcadeHistoryFilterIntent.SetContentType(checkedId)
                )
            }

            applyBtn.setOnClickListener {
                processIntent(ArcadeHistoryFilterIntent.ApplyClicked)
            }

            // Sent after all listeners are attached, so the resulting state is rendered with them
            // in place. When `check` in `processState` changes a selection, the listener fires
            // again and echoes that id back as an intent.
            processInitialIntent(
                ArcadeHistoryFilterIntent.SetUp(args.filter)
            )
        }
    }

    override val viewModel: ArcadeHistoryFilterViewModel by viewModels()

    private fun initLangSet() {
        binding {
            selectPeriod.text = LangSet["select_period"]
            dateAll.text = ArcadeDateFilter.All.dateLabel()
            dateToday.text = ArcadeDateFilter.Today.dateLabel()

            selectStatus.text = LangSet["status_select"]
            none.text = ArcadeStatus.None.statusLabel()
            pending.text = ArcadeStatus.Pending.statusLabel()
            pass.text = ArcadeStatus.Pass.statusLabel()
            fail.text = ArcadeStatus.Fail.statusLabel()
            objection.text = ArcadeStatus.Objection.statusLabel()

            selectActivity.text = LangSet["select_activity"]
            activityNone.text = ArcadeCardType.Undefined.cardTypeLabel()
            activityDictation.text = ArcadeCardType.Dictation.cardTypeLabel()
            activityStt.text = ArcadeCardType.Translate.cardTypeLabel()
            activityQc.text = ArcadeCardType.QC.cardTypeLabel()
            activityReview.text = ArcadeCardType.Chat.cardTypeLabel()

            selectType.text = LangSet["select_type"]
            typeAll.text = ArcadeContentType.Undefined.contentTypeLabel()
            typeText.text = ArcadeContentType.Text.contentTypeLabel()
            typeVideo.text = ArcadeContentType.Video.contentTypeLabel()
            typeImage.text = ArcadeContentType.Image.contentTypeLabel()
            typeChat.text = ArcadeContentType.Chat.contentTypeLabel()

            applyBtn.text = LangSet["apply_filter"]
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun handleEffect(effect: ArcadeHistoryFilterEffect) {
        when (effect) {
            is ArcadeHistoryFilterEffect.ApplyState -> {
                // A receiver must listen on "ARCADE_HISTORY_FILTER_KEY" and read the parcelable
                // under "filter"; changing either string breaks the hand-off.
                bundleOf().apply {
                    putParcelable("filter", effect.args)
                    setFragmentResult("ARCADE_HISTORY_FILTER_KEY", this)
                }
                // The result is set before popping, so it is already stored when the previous
                // screen's listener runs.
                popBackStack()
            }
        }
    }

    override fun processState(state: ArcadeHistoryFilterState) {
        binding {
            // Date and activity are always checked from state, but status and content type are
            // nullable. When one of them is null its group is left alone, so the previously
            // checked button stays selected rather than being cleared.
            date.check(state.dateType)

            state.statusType?.let { rgStatusGroup.check(it) }

            type.check(state.cardType)

            state.contentType?.let { rgRequestType.check(it) }
        }
    }
}
