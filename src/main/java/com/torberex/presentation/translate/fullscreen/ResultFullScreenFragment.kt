/*
 * Shows one translation full screen in an MVI loop. Navigation arguments seed a Setup intent for
 * ResultFullScreenViewModel. Button taps and TTS playback changes are turned into intents.
 * processState paints the translation text and its color. processEffect hands speech requests to
 * the injected TtsPlayer and share requests to the system share helper.
 */
package com.torberex.presentation.translate.fullscreen

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.share
import com.torberex.presentation.common.tts.TtsPlayer
import com.torberex.presentation.translate.databinding.FragmentTranslateResultFullscreenBinding
import com.torberex.core.mvi.MVIFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(MVIFragment::class)
class ResultFullScreenFragment :
    Hilt_ResultFullScreenFragment<FragmentTranslateResultFullscreenBinding, ResultFullScreenIntent, ResultFullScreenState, ResultFullScreenEffect>(
        FragmentTranslateResultFullscreenBinding::inflate
    ) {

    override val viewModel: ResultFullScreenViewModel by viewModels()
    private val args: ResultFullScreenFragmentArgs by navArgs()
    @Inject
    lateinit var ttsPlayer: TtsPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passes both language ids, the source content and the translation from the navigation
        // arguments to the view model.
        setInitialIntent(ResultFullScreenIntent.Setup(args.fromLangId, args.toLangId, args.content, args.translation))

        // Reports every playing or stopped change back as an intent, so the view model's state can
        // follow playback.
        ttsPlayer.setOnStateChangeListener { isPlaying -> setIntent(ResultFullScreenIntent.TTSStateChanged(isPlaying)) }
    }

    /**
     * Copy, speech and share taps only send intents. The view model decides what follows, such as
     * a speech or share effect.
     */
    override fun initView() {
        binding.toolbar.setNavigationOnClickListener {
            navPopBack()
        }

        binding.ivCopy.setOnClickListener {
            setIntent(ResultFullScreenIntent.CopyClicked)
        }
        binding.ivSpeech.setOnClickListener {
            setIntent(ResultFullScreenIntent.SpeechClicked)
        }
        binding.ivShare.setOnClickListener {
            setIntent(ResultFullScreenIntent.ShareClicked)
        }
    }

    override fun processState(state: ResultFullScreenState) {
        // textColorRes is a color resource id, resolved against the current context. The same
        // color tints the speech icon so it matches the text.
        val textColor = ContextCompat.getColor(requireContext(), state.textColorRes)

        binding.tvTranslation.run {
            setTextColor(textColor)
            text = state.translation
        }

        binding.ivSpeech.run {
            setColorFilter(textColor)
        }
    }

    override fun processEffect(effect: ResultFullScreenEffect) {
        // Each branch handles one ResultFullScreenEffect type. A new effect type needs its own
        // branch here.
        when (effect) {
            is ResultFullScreenEffect.SpeechEffect -> {
                ttsPlayer.speak(effect.text, effect.languageCode)
            }
            is ResultFullScreenEffect.ShareEffect -> {
                requireContext().share(effect.translation)
            }
        }
    }
}
