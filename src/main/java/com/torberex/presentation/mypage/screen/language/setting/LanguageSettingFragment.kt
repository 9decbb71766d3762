/*
 * Renders the screen listing the user's native language and chosen languages, using an MVI loop.
 * Taps are turned into LanguageSettingIntent values through setIntent, and the view model answers
 * in two ways: with LanguageSettingState objects, which processState draws, and with one-shot
 * LanguageSettingEffect values, which processEffect turns into dialogs, web pages or navigation.
 * An EventBus collector started in onCreate sends a refresh intent whenever the used language
 * changes elsewhere. Each Success state rebuilds the language rows from scratch, and edit mode
 * switches a row tap from opening the level selector to asking for deletion.
 */
package com.torberex.presentation.mypage.screen.language.setting

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.domain.model.language.UsingLanguageEntity
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.addHttpsIfNotExist
import com.torberex.presentation.common.ext.color
import com.torberex.presentation.common.ext.createEmailPlatformAddressForChina
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.getColorByResource
import com.torberex.presentation.common.ext.getInflater
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.setDrawable
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.common.util.TextUtil
import com.torberex.presentation.mypage.R
import com.torberex.presentation.mypage.databinding.FragmentLanguageSettingBinding
import com.torberex.presentation.mypage.databinding.LayoutUsingLanguageSettingBinding
import com.torberex.core.mvi.MVIFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Hilt generates the Hilt_LanguageSettingFragment base class; its type arguments fix the binding,
 * intent, state and effect types that processState and processEffect receive.
 */
@AndroidEntryPoint(MVIFragment::class)
class LanguageSettingFragment :
    Hilt_LanguageSettingFragment<FragmentLanguageSettingBinding, LanguageSettingIntent, LanguageSettingState, LanguageSettingEffect>(
        FragmentLanguageSettingBinding::inflate
    ) {
    /**
     * Hilt injects this before onCreate's body runs, so the collector launched there can use it.
     */
    @Inject
    lateinit var eventBus: EventBus

    override val viewModel: LanguageSettingViewModel by viewModels()

    /**
     * Converted with toInt when it colors the count in the delete-confirmation message.
     */
    private val systemBlueColor by color(com.torberex.design.system.R.color.system_blue)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in the fragment's lifecycleScope rather than the view's, so collection continues
        // across view recreation until the fragment is destroyed.
        lifecycleScope.launch {
            eventBus.collect {
                when (it) {
                    is Event.UserInfo.UsingLanguageChanged -> {
                        // Only UsingLanguageChanged matters here; every other bus event falls into
                        // the empty else branch and is ignored.
                        setIntent(LanguageSettingIntent.OnRefresh)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Sets the static texts from LangSet keys and wires each control to an intent; apart from back
     * navigation, nothing here acts directly.
     */
    override fun initView() {
        with(binding) {
            toolbar.title = LangSet["selected_language"]
            toolbar.setNavigationOnClickListener {
                navPopBack()
            }
            // Returning true consumes the info item's click; other menu ids return false so they
            // are not treated as handled.
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_info -> {
                        setIntent(LanguageSettingIntent.GuideClicked)
                        true
                    }
                    else -> false
                }
            }

            tvNativeLanguageTitle.text = LangSet["native_language"]
            tvNativeLanguageDesc.text = LangSet["not_change_native"]
            tvUsingLanguageTitle.text = LangSet["selected_language"]
            tvEmptyLanguage.text = LangSet["not_sel_lang_yet"]
            // Two separate guide strings are joined with a single space into one paragraph.
            tvDesc.text = "${LangSet["add_lang_guide"]} ${LangSet["add_lang_guide_2"]}"
            tvAddLanguage.text = LangSet["add_langs"]

            btnEdit.setOnClickListener {
                setIntent(LanguageSettingIntent.EditClicked)
            }
            layAddLanguage.setOnClickListener {
                setIntent(LanguageSettingIntent.AddLanguageClicked)
            }
            viewNetworkError.setOnRetryClickListener {
                setIntent(LanguageSettingIntent.OnRefresh)
            }
        }
    }

    /**
     * Loading and Error only toggle visibility and hide the container, leaving earlier content in
     * place; only Success fills in the texts and rows.
     */
    override fun processState(state: LanguageSettingState) {
        renderInitializeState(state)
        binding.run {
            container.isVisible = state is LanguageSettingState.Success
            pbLoading.isVisible = state is LanguageSettingState.Loading

            if (state is LanguageSettingState.Success) {
                val editButtonTextColor = requireContext().getColorByResource(state.editButtonTextColor)
                tvNativeLanguage.text = state.nativeLanguageName
                // The edit button appears only when at least one language exists, so with an empty
                // list the empty-state text shows instead.
                btnEdit.isVisible = state.languageList.isNotEmpty()
                btnEdit.text = state.editButtonText
                btnEdit.setTextColor(editButtonTextColor)

                renderLanguage(
                    state.languageList,
                    state.isEditMode
                )
                tvEmptyLanguage.isVisible = state.languageList.isEmpty()
                layAddLanguage.isVisible = state.visibleAddLanguageButton
            }
        }
    }

    /**
     * Shows the loading and error views so that exactly the one matching the state type is
     * visible.
     */
    private fun renderInitializeState(state: LanguageSettingState) {
        with(binding) {
            pbLoading.isVisible = state is LanguageSettingState.Loading
            viewNetworkError.isVisible = state is LanguageSettingState.Error
        }
    }

    /**
     * Removes every row and inflates a fresh one per entry on each call, so the rows always match
     * the latest list and edit mode.
     */
    private fun renderLanguage(languageList: List<UsingLanguageEntity>, isEditMode: Boolean) {
        binding.layoutLanguage.removeAllViews()
        languageList.withIndex().forEach { (idx, usingLanguage) ->
            val languageUiModel = usingLanguage.toUiModel()
            // Inflated without a parent and attached later with addView on layoutLanguage.
            val languageBinding = LayoutUsingLanguageSettingBinding.inflate(requireContext().getInflater())
            val levelColor = requireContext().getColorByResource(languageUiModel.levelColor)

            with(languageBinding) {
                tvLanguage.text = languageUiModel.origin
                tvLevel.run {
                    text = languageUiModel.levelName
                    setTextColor(levelColor)
                    setBackgroundResource(languageUiModel.levelBackgroundRes)
                    setDrawable(drawableStart = languageUiModel.smallIconDrawableId)
                }
                // In edit mode the arrow gives way to the delete icon; outside it the reverse
                // holds.
                ivArrow.isVisible = !isEditMode
                ivDelete.isVisible = isEditMode

                btnTest.run {
                    text = LangSet["vw_lv_test"]
                    // Shown only outside edit mode and only for entries whose testRequired is
                    // true.
                    isVisible = !isEditMode && usingLanguage.testRequired
                    setOnClickListener {
                        setIntent(LanguageSettingIntent.TestLanguageClicked(usingLanguage))
                    }
                }

                // In edit mode a tap only reports the deletion request, and the view model decides
                // whether to emit the confirm dialog; otherwise the tap goes to the level selector
                // with the entry's langId, id and current level, plus a true flag.
                root.setOnClickListener {
                    if (isEditMode) {
                        setIntent(LanguageSettingIntent.DeleteLanguageClicked(usingLanguage))
                    } else {
                        val action = LanguageSettingFragmentDirections.actionUsingLanguageToLanguageLevelSelector(
                            usingLanguage.langId,
                            usingLanguage.id,
                            usingLanguage.level,
                            true
                        )
                        navigate(action)
                    }
                }

                // Hides the separator on the last row; for three languages, rows 0 and 1 show it
                // and row 2 does not.
                divider.separator.isVisible = idx != languageList.lastIndex

                binding.layoutLanguage.addView(languageBinding.root)
            }
        }
    }

    /**
     * Handles one-shot outputs that should not be replayed the way state is.
     */
    override fun processEffect(effect: LanguageSettingEffect) {
        when (effect) {
            is LanguageSettingEffect.ShowLanguageGuideEffect -> {
                // Opens the guide URL supplied by the view model in the in-app web view, titled
                // with a LangSet string and using the in/out animation option.
                deepLink(
                    DeepLink.WebView(
                        url = effect.webUrl,
                        title = LangSet["user_lang_info"]
                    ),
                    moveInOutOption
                )
            }
            is LanguageSettingEffect.ShowEmailVerifyDialogEffect -> {
                build {
                    message = LangSet["req_email_val"]
                    positiveText = LangSet["open"]
                    positiveClicked = DialogButtonClickListener {
                        // If converting the email to a platform address yields null, the safe
                        // calls skip the web view and the tap does nothing.
                        effect.email.createEmailPlatformAddressForChina()?.addHttpsIfNotExist()?.run {
                            deepLink(DeepLink.WebView(this), moveInOutOption)
                        }
                    }
                    negativeText = LangSet["cancel"]
                }.also {
                    showAlert(it)
                }
            }
            is LanguageSettingEffect.ShowConfirmDeleteDialogEffect -> {
                // Swaps the "%%1" placeholder for addableCount; with a count of 2, the text shows
                // "2" styled with the blue span.
                val message = TextUtil.replaceAndBuildSpannedLangSet(
                    LangSet["confirm_change_lang"],
                    "%%1",
                    effect.addableCount.toString(),
                    ForegroundColorSpan(systemBlueColor.toInt())
                )
                build {
                    // The qualified receiver is needed because the local val named message would
                    // otherwise shadow the builder's property.
                    this@build.message = message
                    positiveText = LangSet["confirm"]
                    positiveClicked = DialogButtonClickListener {
                        // Confirming sends the same entity back as DeleteLanguageConfirm; the
                        // negative button sets no listener.
                        setIntent(LanguageSettingIntent.DeleteLanguageConfirm(effect.usingLanguageEntity))
                    }
                    negativeText = LangSet["cancel"]
                }.also { showAlert(it) }
            }
            is LanguageSettingEffect.NavigateLanguageTest -> {
                // Passes the language id and the test state from the effect as named navigation
                // arguments.
                val action = LanguageSettingFragmentDirections.actionUsingLanguageToLanguageTest(
                    languageId = effect.languageId,
                    languageTestState = effect.applyLanguageTest
                )
                navigate(action)
            }
            // NavigateAddLanguage is a singleton, so it is matched by value without is.
            LanguageSettingEffect.NavigateAddLanguage -> {
                val action = LanguageSettingFragmentDirections.actionUsingLanguageToUsingLanguageSelector()
                navigate(action)
            }
        }
    }
}
