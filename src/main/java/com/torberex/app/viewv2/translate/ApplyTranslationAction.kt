/*
 * Applies an AI translation to the translate screen. It first selects the translation's MT type on
 * the presenter, then places its content.
 */
package com.torberex.app.viewv2.translate

import android.view.View
import com.torberex.app.data.remote.model.AiTranslation
import databinding.ActivityTranslateBinding

class ApplyTranslationAction(
    private val aiTranslation: AiTranslation,
    private val activity: TranslateActivity,
    private val binding: ActivityTranslateBinding
) {
    operator fun invoke() {
        aiTranslation.mtType.let { activity.presenter.selectMtType(it) }
        val mtContent = aiTranslation.mtContent

        // When the translation card is visible, the submit button is hidden and the content is
        // shown as completed input; otherwise the content prefills the input field. Null content
        // leaves the text untouched in both branches.
        if (binding.translationCardView.visibility == View.VISIBLE) {
            activity.hideSubmitButton()
            mtContent?.let { activity.showCompletedInput(it) }
        } else {
            mtContent?.let { binding.inputTextLayout.setPrefilledText(it) }
        }
    }
}
