/*
 * Screen for entering gender and age, study language and terms agreement, built on the
 * intent/state/effect pattern. Taps and results from child screens become intents for the view
 * model, and each new state redraws the detail texts and the complete button. Effects open the
 * child screens or, on completion, publish an event and close the screen. Results come back
 * through fragment result keys that must match the strings the child screens use.
 */
package com.torberex.presentation.arcade.screen.usermetadata

import com.torberex.core.mvi.MVIFragment
import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.torberex.domain.enums.Ages
import com.torberex.domain.enums.Gender
import com.torberex.presentation.arcade.databinding.FragmentArcadeUserMetadataBinding
import com.torberex.presentation.arcade.screen.usermetadata.languageSelector.ArcadeLanguageUiModel
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates the Hilt_ArcadeUserMetadataFragment base, which extends MVIFragment and injects
 * the fields below.
 */
@AndroidEntryPoint(MVIFragment::class)
class ArcadeUserMetadataFragment :
    Hilt_ArcadeUserMetadataFragment<FragmentArcadeUserMetadataBinding ,ArcadeUserMetadataIntent, ArcadeUserMetadataState, ArcadeUserMetadataEffect>(
    FragmentArcadeUserMetadataBinding::inflate
) {

    /**
     * Scoped to this fragment, so selections are kept while a child screen sits on top of it.
     */
    override val viewModel: ArcadeUserMetadataViewModel by viewModels()

    /**
     * Used only when the Complete effect arrives.
     */
    @Inject
    lateinit var eventBus: EventBus

    override fun initView() = with(binding) {
        toolbar.run {
            title = LangSet["arcade_user_setting"]
            setNavigationOnClickListener {
                navPopBack()
            }
        }

        tvInfo.text = LangSet["arcade_plz_fill_info"]
        tvGenderAgeTitle.text = LangSet["arcade_user_info"]
        tvGenderAgeDetail.text = LangSet["select_gender_age"]
        tvStudyLanguageDetail.text = LangSet["sel_lang_bt"]
        tvTerms.text = LangSet["terms_agreement"]
        cbTerms.text = LangSet["arcade_note"]
        btnComplete.text = LangSet["done"]

        // Taps never change views directly; each becomes an intent, and the view model decides the
        // outcome.
        tvGenderAgeDetail.setOnClickListener {
            setIntent(ArcadeUserMetadataIntent.OnClickGenderAge)
        }

        tvStudyLanguageDetail.setOnClickListener {
            setIntent(ArcadeUserMetadataIntent.OnClickStudyLanguage)
        }

        cbTerms.setOnClickListener {
            setIntent(ArcadeUserMetadataIntent.OnToggledTermsCheckbox)
        }

        btnComplete.setOnClickListener {
            setIntent(ArcadeUserMetadataIntent.OnClickComplete)
        }

        // If gender or age is missing or of the wrong type, it falls back to NONE or None, so an
        // intent is still sent.
        setFragmentResultListener("GENDER_AGE_SELECTED_KEY") { _, bundle ->
            val gender = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("gender", Gender::class.java) ?: Gender.NONE
            } else {
                bundle.getSerializable("gender") as? Gender ?: Gender.NONE
            }

            val age = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("age", Ages::class.java) ?: Ages.None
            } else {
                bundle.getSerializable("age") as? Ages ?: Ages.None
            }

            setIntent(ArcadeUserMetadataIntent.OnChangedGenderAge(gender, age))
        }

        // A missing or wrong-typed language sends no intent, so the earlier selection stays.
        setFragmentResultListener("ARCADE_LANGUAGE_SELECTION_KEY") { _, bundle ->
            val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("selected_language", ArcadeLanguageUiModel::class.java)
            } else {
                bundle.getParcelable<Parcelable>("selected_language") as? ArcadeLanguageUiModel
            }

            model?.let {
                setIntent(ArcadeUserMetadataIntent.OnChangedStudyLanguage(it))
            }
        }
    }

    /**
     * Every state sets all three views, so each redraw shows the full current input.
     */
    override fun processState(state: ArcadeUserMetadataState) = binding {
        tvGenderAgeDetail.text = state.getGenderAndAge()
        tvStudyLanguageDetail.text = state.getLanguageText()
        // The complete button stays disabled until isInputComplete reports true.
        btnComplete.isEnabled = state.isInputComplete()
    }

    override fun processEffect(effect: ArcadeUserMetadataEffect) {
        when (effect) {
            is ArcadeUserMetadataEffect.Complete -> {
                // The event is published before leaving, so listeners learn of the registration
                // even though this screen is closed.
                eventBus.publishEvent(Event.Arcade.UserBasicInfoRegistered)
                navPopBack()
            }
            is ArcadeUserMetadataEffect.NavigateToUserGenderAge -> {
                // Opens the gender/age screen with the current gender and age as arguments, using
                // the slide-in/out options.
                navigate(
                    ArcadeUserMetadataFragmentDirections.actionArcadeUserMetadataToUserGenderAge(
                        gender = effect.gender,
                        age = effect.age
                    ),
                    moveInOutOption
                )
            }

            is ArcadeUserMetadataEffect.NavigateToUserStudyLanguage -> {
                // Opens the language selector with the current language id as its argument.
                navigate(
                    direction = ArcadeUserMetadataFragmentDirections.actionArcadeUserMetadataToArcadeLanguageSelector(
                        languageId = effect.languageId
                    ),
                    navOption = moveInOutOption
                )
            }
        }
    }
}
