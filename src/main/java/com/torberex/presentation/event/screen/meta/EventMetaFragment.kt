/*
 * Screen where the user picks gender and age, optionally a country region, and ticks a terms
 * checkbox before starting an event. Clicks and the results returned by the selector screens
 * become intents passed to setIntent for EventMetaViewModel. The view model answers with states,
 * drawn in processState, and one-off effects, handled in processEffect. The effects open the
 * gender/age selector, the region selector or the event list.
 */
package com.torberex.presentation.event.screen.meta

import android.os.Build
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.torberex.domain.enums.Ages
import com.torberex.domain.enums.Gender
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.event.R
import com.torberex.presentation.event.databinding.FragmentEventMetaBinding
import com.torberex.presentation.event.model.Region
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.torberex.design.system.R as DesignSystemR

@AndroidEntryPoint
class EventMetaFragment : Hilt_EventMetaFragment<FragmentEventMetaBinding, EventMetaIntent, EventMetaState, EventMetaEffect>(FragmentEventMetaBinding::inflate) {

    @Inject
    lateinit var eventBus: EventBus

    override val viewModel: EventMetaViewModel by viewModels()

    override fun initView() {
        initLangSet()
        initListener()
    }

    /**
     * Every label comes from LangSet lookups by key, not from string resources. The toolbar's
     * navigation icon pops the back stack.
     */
    private fun initLangSet() = binding.apply {
        toolbar.run {
            title = LangSet.get("arcade_user_setting")
            setNavigationOnClickListener {
                navPopBack()
            }
        }
        tvNotice.text = LangSet.get("event_information")
        tvUserInfo.text = LangSet.get("arcade_user_info")
        layoutGenderAge.tvSelectTitle.text = LangSet.get("select_gender_age")
        layoutCountryRegion.tvSelectTitle.text = LangSet.get("country_accent")
        tvTerms.text = LangSet.get("terms_agreement")
        cbTerms.text = LangSet.get("event_note")
        btnComplete.text = LangSet.get("done")
    }

    private fun initListener() = binding.apply {
        layoutGenderAge.container.setOnClickListener {
            setIntent(EventMetaIntent.OnClickGenderAge)
        }
        layoutCountryRegion.container.setOnClickListener {
            setIntent(EventMetaIntent.OnClickCountryRegion)
        }
        // The checkbox has already toggled when its click listener runs, so isChecked is the new
        // value sent to the view model.
        cbTerms.setOnClickListener {
            setIntent(EventMetaIntent.OnClickTermsCheckbox(cbTerms.isChecked))
        }
        btnComplete.setOnClickListener {
            setIntent(EventMetaIntent.OnClickPlayStart)
        }

        viewNetworkError.setOnRetryClickListener {
            setIntent(EventMetaIntent.OnRefresh)
        }

        // This key must match the one the gender/age selector uses when it sets its result. A
        // missing or wrong-typed value falls back to Gender.NONE or Ages.None, so the intent never
        // carries null.
        setFragmentResultListener("GENDER_AGE_SELECTED_KEY") { _, bundle ->
            // The typed getSerializable overload is only available from API 33
            val gender = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("gender", Gender::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("gender") as? Gender
            } ?: Gender.NONE
            val age = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("age", Ages::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("age") as? Ages
            } ?: Ages.None

            setIntent(EventMetaIntent.OnChangedGenderAge(gender, age))
        }

        // Unlike gender and age, there is no default here: a missing region reaches
        // OnChangedCountryRegion as null.
        setFragmentResultListener("REGION_SELECTED_KEY") { _, bundle ->
            val region = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("selected_region", Region::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Region>("selected_region")
            }
            setIntent(EventMetaIntent.OnChangedCountryRegion(region))
        }
    }

    override fun processState(state: EventMetaState) {
        renderInitializeState(state)

        // Only Success fills the fields. Loading and Error just switch containers in
        // renderInitializeState.
        if(state is EventMetaState.Success) {
            val genderText = when(state.eventUserMetaData.gender) {
                "M" -> LangSet.get("male")
                "F" -> LangSet.get("female")
                else -> ""
            }
            // Only the exact decade values 10 to 50 are labelled. For example, age 20 with gender
            // "M" gives "<male> / <age_20s>", while age 35 or gender "X" gives an empty string.
            val ageText = when(state.eventUserMetaData.age) {
                10 -> LangSet.get("age_10s")
                20 -> LangSet.get("age_20s")
                30 -> LangSet.get("age_30s")
                40 -> LangSet.get("age_40s")
                50 -> LangSet.get("age_50s")
                else -> ""
            }
            // The summary shows only when both parts resolved. An empty summary also keeps
            // btnComplete disabled below.
            val userInfoText = if(genderText.isNotEmpty() && ageText.isNotEmpty()) {
                "$genderText / $ageText"
            } else {
                ""
            }
            binding.layoutGenderAge.tvSelectResult.text = userInfoText
            binding.layoutCountryRegion.tvSelectResult.text = state.eventUserMetaData.countryRegion?.regionName

            // The region row is shown only when the metadata says a country region applies to this
            // user.
            binding.layoutCountryRegion.root.isVisible = state.eventUserMetaData.isCountryRegionSelected

            // This reads the visibility set just above, so the two statements must stay in this
            // order. With the region row shown, a chosen region is also required. Otherwise a
            // valid gender/age and the ticked terms are enough.
            binding.btnComplete.isEnabled = if(binding.layoutCountryRegion.root.isVisible) {
                userInfoText.isNotEmpty() && state.isTermCheck && state.eventUserMetaData.countryRegion != null
            } else {
                userInfoText.isNotEmpty() && state.isTermCheck
            }
        }
    }

    /**
     * Each of the three known states shows its own container and hides the other two.
     */
    private fun renderInitializeState(state: EventMetaState) = binding.run {
        nsvEventMeta.isVisible = (state is EventMetaState.Success)
        pbLoading.isVisible = (state is EventMetaState.Loading)
        viewNetworkError.isVisible = (state is EventMetaState.Error)
    }

    override fun processEffect(effect: EventMetaEffect) {
        when(effect) {
            is EventMetaEffect.NavigateToUserGenderAge -> {
                // The selector is reached by deep link with the current choices. Its answer comes
                // back through the GENDER_AGE_SELECTED_KEY listener.
                deepLink(DeepLink.GenderAgeSelector(
                    effect.gender,
                    effect.age
                ))
            }
            is EventMetaEffect.NavigateToCountryRegion -> {
                // The current region id is passed so the selector can start from it. Its result
                // returns through REGION_SELECTED_KEY.
                navigate(EventMetaFragmentDirections.actionEventMetaToCountryRegionSelector(effect.regionId))
            }
            is EventMetaEffect.NavigateToEventList -> {
                navigate(EventMetaFragmentDirections.actionEventMetaToEventList()) {
                    // The inclusive popUpTo removes this screen from the back stack, so going back
                    // from the event list does not return here.
                    popUpTo(R.id.eventMeta) { inclusive = true }
                    anim {
                        enter = DesignSystemR.anim.move_in_enter
                        exit = DesignSystemR.anim.none
                        popEnter = DesignSystemR.anim.none
                        popExit = DesignSystemR.anim.move_out_exit
                    }
                }
            }
        }
    }
}
