/*
 * Turns card intents into state changes, arcade events or one-shot effects. SetUp builds the whole
 * state from a DicImage, while typing and Cancel change only footer.inputText. Report, Skip and
 * Submit read the current state and send an arcade event carrying its cardId, and an image click
 * emits a navigation effect. Intents handled before SetUp act on the default state, so their
 * events would carry cardId -1.
 */
package com.torberex.presentation.arcade.screen.play.image.dic

import com.torberex.presentation.arcade.model.DicImage
import com.torberex.presentation.arcade.model.footer.TextSubmitFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardViewModel
import com.torberex.presentation.arcade.screen.play.ArcadeEvent
import com.torberex.presentation.common.langset.LangSet

class DicImageCardViewModel : ArcadeCardViewModel<DicImageCardIntent, DicImageCardState, DicImageCardEffect>() {

    override fun createInitialState(): DicImageCardState {
        return DicImageCardState()
    }

    override suspend fun processIntent(intent: DicImageCardIntent) {
        when (intent) {
            is DicImageCardIntent.SetUp -> setUp(intent.card)
            is DicImageCardIntent.InputChanged -> {
                setState { copy(footer = footer.copy(inputText = intent.text)) }
            }

            DicImageCardIntent.ImageClicked -> onImageClicked()
            DicImageCardIntent.ReportClicked -> report()
            DicImageCardIntent.SkipClicked -> skip()
            DicImageCardIntent.SubmitClicked -> submit()
            DicImageCardIntent.CancelClicked -> {
                setState { copy(footer = footer.copy(inputText = "")) }
            }
        }
    }

    /**
     * Builds a fresh state instead of copying the old one, so any text typed for a previous card
     * is dropped; the footer hint comes from LangSet and the source language name from the card.
     */
    private fun setUp(card: DicImage) {
        setState {
            DicImageCardState(
                cardId = card.cardId,
                cardLanguage = card.cardLanguage,
                pointInfo = card.pointInfo,
                content = card.contentText,
                visibleReportBtn = card.canReport,
                image = card.image,
                footer = TextSubmitFooter(
                    hint = LangSet.get("image_tscrip_inputbox"),
                    srcLanguageName = card.cardLanguage.srcName
                )
            )
        }
    }

    private suspend fun report() {
        val state = state.value
        setArcadeEvent {
            ArcadeEvent.Report(state.cardId)
        }
    }

    private suspend fun skip() {
        val state = state.value
        setArcadeEvent {
            ArcadeEvent.Skip(state.cardId)
        }
    }

    /**
     * Sends the footer text exactly as typed, including an empty string, together with the card's
     * point value.
     */
    private suspend fun submit() {
        val state = state.value
        setArcadeEvent {
            ArcadeEvent.SubmitText(
                cardId = state.cardId,
                points = state.pointInfo.point,
                submission = state.footer.inputText
            )
        }
    }

    private fun onImageClicked() {
        val state = state.value
        setEffect {
            DicImageCardEffect.NavigateToImageViewer(state.image)
        }
    }
}
