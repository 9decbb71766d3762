/*
 * Lets the user pick one of four proficiency levels for a language and confirm it. Taps become
 * intents sent through setIntent, and the view model answers with states drawn by processState and
 * effects handled by processEffect. Loading, Success and Error each show their own view, and only
 * Success fills the title and checks a button. After the update-complete effect, the change is
 * broadcast on the event bus and navigation returns to the using-language screen.
 */
package com.torberex.presentation.mypage.screen.language.level

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.color
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.TextUtil
import com.torberex.presentation.mypage.R
import com.torberex.presentation.mypage.databinding.FragmentLanguageLevelSelectorBinding
import com.torberex.core.mvi.MVIFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(MVIFragment::class)
class LanguageLevelSelectorFragment : Hilt_LanguageLevelSelectorFragment<
        FragmentLanguageLevelSelectorBinding,
        LanguageLevelSelectorIntent,
        LanguageLevelSelectorState,
        LanguageLevelSelectorEffect>(FragmentLanguageLevelSelectorBinding::inflate) {

    /**
     * Hilt injects this bus, which is used to broadcast the language change after an update.
     */
    @Inject
    lateinit var eventBus: EventBus

    override val viewModel: LanguageLevelSelectorViewModel by viewModels()

    private val systemBlueColor by color(com.torberex.design.system.R.color.system_blue)

    /**
     * Built on first access and then reused: the localized confirm text, colored system blue.
     */
    private val menuConfirmTitle by lazy {
        SpannedString(SpannableStringBuilder().color(systemBlueColor) {
            append(LangSet["confirm"])
        })
    }

    override fun initView() {
        binding.run {
            toolbar.run {
                // Confirm sends ConfirmClicked; any other item returns false, leaving the click
                // unconsumed.
                menu.findItem(R.id.confirm).title = menuConfirmTitle
                setNavigationOnClickListener { navPopBack() }
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.confirm -> {
                            setIntent(LanguageLevelSelectorIntent.ConfirmClicked)
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
            }

            rbLevelLow.text = LangSet["lev_tag_beginner"]
            rbLevelMid.text = LangSet["lev_tag_intermediate"]
            rbLevelHigh.text = LangSet["lev_tag_advanced"]
            rbLevelFluent.text = LangSet["lev_tag_fluent"]

            // Maps the checked button to a level from 1 (beginner) to 4 (fluent); any other id,
            // such as -1 when the group is cleared, falls back to 1.
            rgLevel.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_level_low -> 1
                    R.id.rb_level_mid -> 2
                    R.id.rb_level_high -> 3
                    R.id.rb_level_fluent -> 4
                    else -> 1
                }.let {
                    setIntent(LanguageLevelSelectorIntent.LevelSelected(it))
                }
            }

            viewNetworkError.setOnRetryClickListener {
                setIntent(LanguageLevelSelectorIntent.OnRefresh)
            }
        }
    }

    override fun processState(state: LanguageLevelSelectorState) {
        // Visibility is set for every state before the Success-only content.
        renderInitializeState(state)

        binding.run {
            if (state is LanguageLevelSelectorState.Success) {
                // Puts the language name, colored system blue, in place of %%1 in the localized
                // template.
                tvLanguageTitle.text = TextUtil.replaceAndBuildSpannedLangSet(
                    LangSet["my_lang_level"],
                    "%%1",
                    state.languageName,
                    ForegroundColorSpan(systemBlueColor)
                )
                // A changed selection fires the group listener, so this also sends LevelSelected
                // with the restored level.
                rgLevel.check(state.getSelectedViewId())
            }
        }
    }

    private fun renderInitializeState(state: LanguageLevelSelectorState) {
        binding.run {
            scrollview.isVisible = state is LanguageLevelSelectorState.Success
            pbLoading.isVisible = state is LanguageLevelSelectorState.Loading
            viewNetworkError.isVisible = state is LanguageLevelSelectorState.Error
        }
    }

    override fun processEffect(effect: LanguageLevelSelectorEffect) {
        when (effect) {
            LanguageLevelSelectorEffect.UpdateCompleteEffect -> {
                // Broadcasts first, then pops back to usingLanguage without removing that
                // destination.
                eventBus.publishEvent(Event.UserInfo.UsingLanguageChanged)
                navPopBack(R.id.usingLanguage, false)
            }
        }
    }
}
