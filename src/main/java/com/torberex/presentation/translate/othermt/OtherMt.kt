/*
 * Hosts an MVI screen that turns view clicks into OtherMtEvent values for OtherMtViewModel, draws
 * each emitted OtherMtState into a list, and carries out one-off OtherMtEffect values. The effects
 * cover closing, dialogs, navigation, copying text and text-to-speech. onCreate registers the
 * playback-completion callback and then sends Init with the navigation payload, so the view model
 * starts from the arguments this screen was opened with. Playback runs on an injected TtsPlayer
 * whose completion is reported back as PlayCompleted.
 */
package com.torberex.presentation.translate.othermt

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.resource.R
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.presentation.common.decorator.ListItemDecoration
import com.torberex.presentation.common.ext.closeScreen
import com.torberex.presentation.common.ext.copyText
import com.torberex.presentation.common.ext.defaultNavOptions
import com.torberex.presentation.common.ext.fillArgs
import com.torberex.presentation.common.ext.navigateTo
import com.torberex.presentation.common.ext.navigateWith
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.tts.TtsPlayer
import com.torberex.presentation.translate.databinding.FragmentOtherMtBinding
import com.torberex.presentation.translate.model.TranslateDestination
import dagger.hilt.android.AndroidEntryPoint
import deeplink.DeepLink
import dialog.showDialog
import navigation.ArcadeNavigationTarget
import javax.inject.Inject

/**
 * Hilt generates Hilt_OtherMt on top of MVIFragment and injects fields before onCreate runs, so
 * ttsPlayer is ready there.
 */
@AndroidEntryPoint(MVIFragment::class)
class OtherMt : Hilt_OtherMt<FragmentOtherMtBinding, OtherMtEvent, OtherMtState, OtherMtEffect>(FragmentOtherMtBinding::inflate) {

    override val viewModel: OtherMtViewModel by viewModels()
    override val title = LangSet.get("ai_compare")
    override val titleDrawableRes = R.drawable.ic_ai_compare

    private val args: OtherMtArgs by navArgs()
    /**
     * Lazy, so one adapter serves both initView and processState; each row callback forwards only
     * the clicked item's content.
     */
    private val adapter by lazy {
        OtherMtAdapter(
            onGuideClick = {
                sendEvent(OtherMtEvent.ItemGuideClick(it.content))
            },
            onRequestClick = {
                sendEvent(OtherMtEvent.ItemRequestClick(it.content))
            }
        )
    }

    /**
     * Field-injected by Hilt; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var ttsPlayer: TtsPlayer

    override fun initView() = withBinding {
        layRequest.run {
            tvLeft.text = LangSet.get("lite_ask_3m_A")
            tvRight.text = LangSet.get("lite_ask_crowd_A")
            btnClick.setOnClickListener {
                sendEvent(OtherMtEvent.ClickLiteAsk)
            }
        }

        tvOriginal.text = LangSet.get("original")
        btnPlayOriginal.setOnClickListener {
            sendEvent(OtherMtEvent.ClickOriginal)
        }
        btnGuide.setOnClickListener {
            sendEvent(OtherMtEvent.ClickGuide)
        }
        btnCustomRequest.setOnClickListener {
            sendEvent(OtherMtEvent.ClickRequest)
        }

        rvList.apply {
            addItemDecoration(ListItemDecoration())
            // Qualified because inside apply a bare adapter would name the RecyclerView's own
            // property.
            adapter = this@OtherMt.adapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Turns the end of playback into an event so the view model, not the view, decides what
        // changes when speech stops.
        ttsPlayer.setOnCompletion {
            sendEvent(OtherMtEvent.PlayCompleted)
        }

        // Runs after the callback is set, so any playback the Init event starts can already report
        // completion.
        sendInitEvent(OtherMtEvent.Init(args.payload))
    }

    override fun processEffect(effect: OtherMtEffect) {
        when (effect) {
            OtherMtEffect.Close -> closeScreen()
            OtherMtEffect.OpenLiteGuide -> {
                navigateTo(DeepLink.LiteGuide, defaultNavOptions())
            }
            OtherMtEffect.ShowChineseError -> {
                showDialog(Builder().apply {
                    setTitle(LangSet.get("Lite_chinese_error"))
                    setPositiveButton(LangSet.get("confirm"))
                }.build())
            }
            is OtherMtEffect.NoTranslatorApp -> {
                showDialog(Builder().apply {
                    // fillArgs puts fromLang and toLang into the localized title template.
                    setTitle(LangSet.get("no_translator_app") fillArgs arrayOf(effect.fromLang, effect.toLang))
                    setPositiveButton(LangSet.get("request"))
                    // Only the positive button sends ClickTranslatorRequest; cancel sends no
                    // event.
                    setPositiveListener(DialogButtonClickListener {
                        sendEvent(OtherMtEvent.ClickTranslatorRequest)
                    })
                    setNegativeButton(LangSet.get("cancel"))
                }.build())
            }
            is OtherMtEffect.NavigateRequest -> {
                // Only these two destinations navigate; any other value is ignored.
                when (effect.destination) {
                    TranslateDestination.LITE_REQUEST_GUIDE -> {
                        navigateWith(OtherMtDirections.liteRequestGuide(effect.payload)) {
                            // Pops the back stack to the target built from the same payload as
                            // part of the navigation.
                            popUpTo(ArcadeNavigationTarget(effect.payload))
                        }
                    }
                    TranslateDestination.REQUEST -> {
                        navigateWith(OtherMtDirections.request(effect.payload)) {
                            popUpTo(ArcadeNavigationTarget(effect.payload))
                        }
                    }
                    else -> Unit
                }
            }
            is OtherMtEffect.CopyText -> {
                requireContext().copyText(effect.text)
            }
            is OtherMtEffect.Play -> {
                // Plays the text in the given language code; the completion callback set in
                // onCreate then fires PlayCompleted.
                ttsPlayer.play(effect.text, effect.langCode)
            }
            OtherMtEffect.Stop -> {
                ttsPlayer.stop()
            }
        }
    }

    override fun processState(state: OtherMtState) = withBinding {
        // Each state replaces the whole list through submitList; the fragment's lazy adapter is
        // named explicitly inside the binding scope.
        this@OtherMt.adapter.submitList(state.items)
    }
}
