/*
 * Shows an event information screen that forwards the user's clicks, and the results returned by
 * the selection screens, to a view model as intents. It then draws the state the view model emits
 * and carries out its one-off navigation effects. initView wires the click handlers and registers
 * the result listeners for the gender/age and region keys before it sends Setup. processState
 * updates the labels, the region row's visibility and the enabled flag, and processEffect turns
 * each effect into a navigation call.
 */
package com.torberex.presentation.event.meta

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.torberex.core.mvi.MVIFragment
import com.torberex.domain.enums.Ages
import com.torberex.domain.enums.Gender
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.eventbus.EventBusEvent
import com.torberex.presentation.common.ext.navigateDeepLink
import com.torberex.presentation.common.ext.navigateTo
import com.torberex.presentation.common.ext.navigateToTarget
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.event.databinding.FragmentEventMetaBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import deeplink.DeepLink

@AndroidEntryPoint
internal class EventMeta : MVIFragment<FragmentEventMetaBinding, EventMetaIntent, EventMetaState, EventMetaEffect>(FragmentEventMetaBinding::inflate) {

    override val viewModel: EventMetaViewModel by viewModels()

    @Inject
    lateinit var eventBus: EventBus

    /**
     * The initializer runs once, when the fragment is created, so a later language change does not
     * update this title.
     */
    override val title: String = LangSet.of("arcade_user_setting")

    override fun initView() = withBinding {
        initLangSet()
        l.b.setOnClickListener { sendIntent(EventMetaIntent.ClickGenderAge) }
        k.b.setOnClickListener { sendIntent(EventMetaIntent.ClickCountryRegion) }
        c.setOnClickListener { sendIntent(EventMetaIntent.ClickNext) }
        b.setOnClickListener { sendIntent(EventMetaIntent.NavigateToEventList) }

        // Both values are read with a safe cast, so a missing or wrongly typed value becomes
        // Gender.NONE or Ages.None instead of throwing.
        setFragmentResultListener("GENDER_AGE_SELECTED_KEY") { _, bundle ->
            val selectedGender = bundle.get("gender") as? Gender ?: Gender.NONE
            val selectedAge = bundle.get("age") as? Ages ?: Ages.None
            sendIntent(EventMetaIntent.ChangeGenderAge(selectedGender, selectedAge))
        }

        setFragmentResultListener("REGION_SELECTED_KEY") { _, bundle ->
            val selectedCountryRegion = bundle.get("selected_region") as? Int
            // A missing or non-Int "selected_region" is sent on as region id -1.
            sendIntent(EventMetaIntent.ChangeCountryRegion(selectedCountryRegion ?: -1))
        }

        // Setup is sent only after every click handler and result listener has been registered.
        dispatchIntent(EventMetaIntent.Setup)
    }

    private fun initLangSet() = withBinding {
        p.text = LangSet.of("event_information")
        r.text = LangSet.of("arcade_user_info")
        l.d.text = LangSet.of("select_gender_age")
        k.d.text = LangSet.of("country_accent")
        q.text = LangSet.of("terms_agreement")
        c.text = LangSet.of("event_note")

        b.text = LangSet.of("done")
    }

    override fun processEffect(effect: EventMetaEffect) {
        when (effect) {

            EventMetaEffect.EventListNavigation -> {
                // Refresh is posted before the navigation starts.
                eventBus.post(EventBusEvent.Event.Refresh)
                navigateTo(ArcadeNavigationTarget.eventList()) {
                    // Remove this screen from the back stack before showing the event list
                    popUpTo(com.torberex.presentation.event.R.id.eventMeta) { inclusive = true }
                    // Going forward, the list slides in with enter while this screen stays. Going
                    // back, the list leaves with exit while the screen beneath it stays.
                    anim {
                        enter = com.torberex.design.system.R.anim.enter
                        exit = com.torberex.design.system.R.anim.stay
                        popEnter = com.torberex.design.system.R.anim.stay
                        popExit = com.torberex.design.system.R.anim.exit
                    }
                }
            }

            is EventMetaEffect.GenderAgeNavigation -> {
                navigateDeepLink(DeepLink.GenderAge(effect.gender, effect.ages))
            }

            is EventMetaEffect.CountryRegionNavigation -> {
                navigateToTarget(ArcadeNavigationTarget.countryRegion(effect.regionId))
            }
        }
    }

    override fun processState(state: EventMetaState) = withBinding {
        l.c.text = state.genderAgeText
        k.c.text = state.selectedRegion.name
        // GONE removes the row from the layout, so it takes up no space while it is hidden.
        k.root.visibility = if (state.isRegionVisible) View.VISIBLE else View.GONE
        b.isEnabled = state.isNextEnabled
    }


}
