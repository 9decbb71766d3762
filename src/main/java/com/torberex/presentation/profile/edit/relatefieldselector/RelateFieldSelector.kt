/*
 * Shows a list of specialty fields and hands the chosen ones back to the previous screen. The
 * starting selection comes from the navigation arguments and is passed to the view model once, in
 * initView. Row taps, the refresh menu item and the use button are all turned into intents for the
 * view model. Each new state shows or hides the progress bar and gives loaded fields to the
 * adapter. A ReturnResult effect publishes the fields as a fragment result under RELATE_FIELD_KEY,
 * then leaves the screen.
 */
package com.torberex.presentation.profile.edit.relatefieldselector

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.core.mvi.MVIFragment
import com.torberex.presentation.common.decorator.DividerDecoration
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.colorOf
import com.torberex.presentation.common.ext.popBackStack
import com.torberex.presentation.common.ext.setTextColor
import com.torberex.presentation.common.ext.setupMenu
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.profile.R
import com.torberex.presentation.profile.databinding.FragmentRelateFieldBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RelateFieldSelector :
    MVIFragment<FragmentRelateFieldBinding, RelateFieldSelectorIntent, RelateFieldSelectorState, RelateFieldSelectorEffect>(
        FragmentRelateFieldBinding::inflate
    ) {

    @Inject
    lateinit var eventBus: EventBus

    override val title: String = LangSet["spcls"]

    override val titleDrawableRes: Int = com.torberex.design.resource.R.drawable.ic_specialty

    private val args: RelateFieldSelectorArgs by navArgs()

    /**
     * Lazy, so one adapter instance serves the fragment; each tapped row becomes a SelectField
     * intent.
     */
    private val adapter by lazy {
        RelateFieldAdapter(
            { item -> sendIntent(RelateFieldSelectorIntent.SelectField(item)) }
        )
    }


    companion object {
        /**
         * The calling screen must listen for a fragment result under this key; the bundle stores
         * the list under "data".
         */
        const val RELATE_FIELD_KEY = "relateFieldKey"
    }

    override val viewModel: RelateFieldSelectorViewModel by viewModels()

    override fun initView() = withBinding {
        setupMenu(
            menuId = R.menu.menu_relate_field,
            onInflate = { menu, inflater ->
                inflater.inflate(R.menu.menu_relate_field, menu)
                menu.findItem(R.id.menu_refresh)?.let {
                    // The refresh item's title is recolored with the design system's primary
                    // color.
                    it.title = LangSet["pro_refresh_select"].setTextColor(
                        requireContext().colorOf(
                            com.torberex.design.system.R.color.primary
                        )
                    )
                }
            },
            onItemSelected = {
                when (itemId) {
                    R.id.menu_refresh -> {
                        sendIntent(RelateFieldSelectorIntent.Refresh)
                    }
                }
                return@setupMenu true
            }
        )
        rvSpecialty.adapter = adapter
        rvSpecialty.addItemDecoration(
            DividerDecoration()
        )
        btnUse.text = LangSet["use"]
        btnUse.setOnClickListener {
            sendIntent(RelateFieldSelectorIntent.ClickUse)
        }
        // Sent after the list and button are wired, with the argument array converted to a list.
        dispatchIntent(
            RelateFieldSelectorIntent.Initialize(args.selectedFields.toList())
        )
    }

    override fun processState(state: RelateFieldSelectorState) = withBinding {
        // Runs for every state, so loading is shown or hidden even when no list arrives.
        pbLoading.isVisible = state.isLoading
        when (state) {
            is RelateFieldSelectorState.Loaded -> {
                // Only Loaded replaces the items; other states keep the list already shown.
                adapter.submitList(state.fields)
            }

            else -> {}
        }
    }

    override fun handleEffect(effect: RelateFieldSelectorEffect) {
        when (effect) {
            is RelateFieldSelectorEffect.ReturnResult -> {
                val data = bundleOf()
                // The fields are copied into an ArrayList because putParcelableArrayList accepts
                // only that type.
                data.putParcelableArrayList("data", ArrayList(effect.fields))
                setFragmentResult(
                    RELATE_FIELD_KEY,
                    data
                )
                // The result is set before popping, so the caller can read it when it returns.
                popBackStack()
            }
        }
    }
}
