/*
 * Shows the user's native language and list of selected languages, and turns taps, menu clicks and
 * dialog answers into intents for the view model. An Initialize intent is dispatched once on
 * creation and again on every event-bus emission. Each received state rebuilds the whole language
 * list. Each effect from the view model either opens a deep link, shows a dialog, or navigates
 * within the graph. The language-change dialog closes the loop by sending ChangeConfirmed back
 * when the user accepts.
 */
package com.torberex.presentation.mypage.language.setting

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.alertDialogSpec
import com.torberex.presentation.common.PhoneNumberValidationSpec
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.colorOf
import com.torberex.presentation.common.ext.lazyColor
import com.torberex.presentation.common.ext.layoutInflater
import com.torberex.presentation.common.ext.navOptions
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateTo
import com.torberex.presentation.common.ext.setDrawables
import com.torberex.presentation.common.ext.setupMenu
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.mypage.R
import com.torberex.presentation.mypage.databinding.FragmentLanguageSettingBinding
import com.torberex.presentation.mypage.databinding.ItemLanguageSettingBinding
import dagger.hilt.android.AndroidEntryPoint
import deeplink.DeepLink
import dialog.showDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import mapper.LanguageUiMapper
import model.LanguageSettingUiModel
import span.SpanUtil
import com.torberex.design.system.R as DesignSystemR

@AndroidEntryPoint
class LanguageSetting : MVIFragment<FragmentLanguageSettingBinding, LanguageSettingIntent, LanguageSettingState, LanguageSettingEffect>(FragmentLanguageSettingBinding::inflate) {

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Read from LangSet once, when the fragment instance is constructed, so a later language
     * change does not update this value on the same instance.
     */
    override val title: String = LangSet["selected_language"]

    override val viewModel: LanguageSettingViewModel by viewModels()

    /**
     * Used only to tint the language name inside the change-confirmation dialog title.
     */
    private val systemBlueColor by lazyColor(DesignSystemR.color.system_blue)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dispatchEvent(LanguageSettingIntent.Initialize)
        // The collector lives in lifecycleScope and is cancelled with the fragment. Every bus
        // event re-sends Initialize so the screen reloads its data.
        lifecycleScope.launch {
            eventBus.subscribe {
                dispatchEvent(LanguageSettingIntent.Initialize)
            }
        }
    }

    override fun initView() {
        binding {
            // The menu lambda returns true for every item, so clicks are reported as handled even
            // when the item is not menu_edit.
            setupMenu(R.menu.menu_language_setting) {
                if (itemId == R.id.menu_edit) {
                    sendEvent(LanguageSettingIntent.EditClicked)
                }
                true
            }
            tvNativeTitle.text = LangSet["native_language"]
            tvNativeDescription.text = LangSet["not_change_native"]
            tvLanguageTitle.text = LangSet["selected_language"]
            tvSelectLanguage.text = LangSet["not_sel_lang_yet"]
            // The guide text is two LangSet entries joined by a single space.
            tvAddLanguageDescription.text = LangSet["add_lang_guide"] + " " + LangSet["add_lang_guide_2"]
            btnAddLanguage.text = LangSet["add_langs"]
            layoutNativeLanguage.setOnClickListener { sendEvent(LanguageSettingIntent.NativeLanguageClicked) }
            layoutAddLanguage.setOnClickListener { sendEvent(LanguageSettingIntent.AddLanguageClicked) }
        }
    }

    /**
     * Written as an expression, so the when must cover every effect and each branch must yield
     * Unit.
     */
    override fun processEffect(effect: LanguageSettingEffect) =
        when (effect) {
            is LanguageSettingEffect.ShowUserInfo -> {
                navigateTo(
                    DeepLink.UserInfo(effect.url, LangSet["user_lang_info"]),
                    navOptions()
                )
            }

            is LanguageSettingEffect.ShowEmailRequired -> {
                // Only the positive button gets a listener here, and it opens email verification
                // for the address carried by the effect.
                showDialog(
                    alertDialogSpec {
                        message = LangSet["req_email_val"]
                        positiveText = LangSet["open"]
                        positiveClickListener = DialogButtonClickListener {
                            navigateTo(
                                DeepLink.VerifyEmail(effect.email),
                                navOptions()
                            )
                        }
                        negativeText = LangSet["cancel"]
                    }
                )
            }

            LanguageSettingEffect.ShowVerifyPhone -> {
                showDialog(
                    alertDialogSpec {
                        message = LangSet["val_mn_desc"]
                        positiveText = LangSet["confirm"]
                        positiveClickListener = DialogButtonClickListener {
                            // Unlike the other deep links in this method, this call passes no
                            // navOptions.
                            navigateTo(DeepLink.VerifyPhone(PhoneNumberValidationSpec.VerifyPhone))
                        }
                        negativeText = LangSet["cancel"]
                    }
                )
            }

            is LanguageSettingEffect.ConfirmLanguageChange -> {
                // "%%1" in the template marks where the language name goes. The name is supplied
                // with a blue foreground span so it stands out in the message.
                val title = SpanUtil.replace(
                    LangSet["confirm_change_lang"],
                    "%%1",
                    effect.languageName.toString(),
                    ForegroundColorSpan(systemBlueColor)
                )
                showDialog(
                    alertDialogSpec {
                        message = title
                        positiveText = LangSet["confirm"]
                        positiveClickListener = DialogButtonClickListener {
                            // The confirmed choice sends the effect's language object back, not
                            // the display name shown in the title.
                            sendEvent(LanguageSettingIntent.ChangeConfirmed(effect.language))
                        }
                        negativeText = LangSet["cancel"]
                    }
                )
            }

            is LanguageSettingEffect.NavigateToLanguage -> navigate(
                LanguageSettingDirections.actionToLanguageSelect(
                    effect.languageId
                )
            )

            LanguageSettingEffect.Close -> {
                findNavController().navigateUp()
                // navigateUp returns a Boolean, so an explicit Unit keeps this branch's type
                // consistent with the rest of the expression.
                Unit
            }
        }

    override fun processState(state: LanguageSettingState) {
        binding {
            // Edit mode comes from state, so toggling it redraws every row with the other set of
            // controls.
            renderLanguage(state.languages, state.isEditMode)
        }
    }

    private fun renderLanguage(
        languageList: List<LanguageSettingUiModel>,
        isEditMode: Boolean
    ) {
        val layoutLanguage = binding { layoutLanguage }
        // Rows are appended below, so clearing first is what stops each new state from stacking
        // duplicate rows.
        layoutLanguage.removeAllViews()

        // requireContext throws if the fragment is not attached, so this must only run while a
        // binding exists.
        val context = requireContext()
        val layoutInflater = context.layoutInflater
        languageList.forEachIndexed { i, it ->
            val languageUi = LanguageUiMapper.map(it)
            // Each row is inflated without a parent and attached at the end of the block, after
            // all fields and listeners are set.
            with(ItemLanguageSettingBinding.inflate(layoutInflater)) {
                tvLanguageName.text = languageUi.displayName
                tvLevel.text = languageUi.levelText
                tvLevel.setTextColor(context.colorOf(languageUi.levelColorRes))
                tvLevel.setBackgroundResource(languageUi.levelBackgroundRes)
                tvLevel.setDrawables(end = languageUi.levelIconRes)
                // The arrow and the delete icon are mutually exclusive. The arrow shows in normal
                // mode and the delete icon shows in edit mode.
                ivArrow.isVisible = isEditMode.not()
                ivDelete.isVisible = isEditMode
                btnTest.setText(LangSet["vw_lv_test"])
                // The test button needs both normal mode and a model that reports a test is
                // available.
                btnTest.isVisible = isEditMode.not() && it.isTestAvailable
                // The row click is captured with the isEditMode value of this render. In edit mode
                // it asks to delete the raw model; otherwise it opens the detail screen with name,
                // id, level and a true flag.
                root.setOnClickListener { _ ->
                    if (isEditMode) {
                        sendEvent(LanguageSettingIntent.LanguageDeleteClicked(it))
                    } else {
                        navigate(
                            LanguageSettingDirections.actionToLanguageDetail(
                                it.name,
                                it.id,
                                it.level,
                                true
                            )
                        )
                    }
                }
                // The listener is set even when the button is hidden. The TestClicked intent
                // carries the same model as the row.
                btnTest.setOnClickListener { _ ->
                    sendEvent(LanguageSettingIntent.TestClicked(it))
                }
                // The separator is hidden under the last row only
                divider.separator.isVisible = (i < languageList.lastIndex)
                // The row joins the container in list order. For a three-item list, lastIndex is
                // 2, so rows 0 and 1 keep their separator.
                layoutLanguage.addView(root)
            }
        }
    }
}
