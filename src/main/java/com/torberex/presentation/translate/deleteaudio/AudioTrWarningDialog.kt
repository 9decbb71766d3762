/*
 * Shows a confirmation dialog whose texts depend on the Purpose stored in its arguments, and sends
 * button and checkbox clicks to the view model as intents. The view model replies with an
 * OnDismiss effect, and the dialog then runs the caller's listener and closes. Set the listener
 * with setConfirmClickListener on the instance from newInstance before that effect arrives, or
 * confirming only closes the dialog.
 */
package com.torberex.presentation.translate.deleteaudio

import android.os.Build
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.translate.databinding.DialogDeleteAudioBinding
import com.torberex.presentation.home.news.BaseVMDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMDialog::class)
class AudioTrWarningDialog :
    Hilt_AudioTrWarningDialog<DialogDeleteAudioBinding, AudioTrWarningDialogIntent, AudioTrWarningDialogState, AudioTrWarningDialogEffect>(
        DialogDeleteAudioBinding::inflate
    ) {

    companion object {
        /**
         * Stores the purpose under the "data" key, which initView reads back with getSerializable.
         */
        fun newInstance(purpose: Purpose) = AudioTrWarningDialog().apply {
            arguments = bundleOf("data" to purpose)
        }
    }

    override val viewModel: AudioTrWarningDialogViewModel by viewModels()

    private var onConfirmClickListener: (() -> Unit)? = null

    override fun initView() {
        binding {
            // The typed getSerializable overload is only available from API 33
            val purpose = if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getSerializable("data", Purpose::class.java)
            } else {
                arguments?.getSerializable("data") as? Purpose
            }
            // Any purpose other than DeleteAudio gets the voice edit texts, and so does a missing
            // one.
            if (purpose == Purpose.DeleteAudio) {
                tvTitle.text = LangSet["voice_will_gone"]
                tvDescription.text = LangSet["voice_guide_2"]
                btnPositive.text = LangSet["confirm"]
                btnNegative.text = LangSet["cancel"]
            } else {
                tvTitle.text = LangSet["flt_req_voice_edit_mdl_ttl"]
                tvDescription.text = LangSet["flt_req_voice_edit_mdl_des"]
                btnPositive.text = LangSet["flt_req_voice_edit_mdl_btn"]
                btnNegative.text = LangSet["cancel"]
            }
            btnPositive.setOnClickListener {
                // With no purpose in the arguments, the confirm button sends nothing and the
                // dialog stays open.
                purpose?.let {
                    setIntent(AudioTrWarningDialogIntent.ConfirmClicked(it))
                }
            }
            btnNegative.setOnClickListener {
                dismiss()
            }

            // Copies the activity window's text direction so the description and the checkbox
            // follow the host screen in right-to-left languages.
            tvDescription.textDirection = requireActivity().window.decorView.textDirection
            cbNotAgain.apply {
                text = LangSet["dont_see_again"]
                textDirection = requireActivity().window.decorView.textDirection
                setOnClickListener {
                    setIntent(AudioTrWarningDialogIntent.CheckboxNotAgainToggled)
                }
            }
        }
    }

    override fun processState(state: AudioTrWarningDialogState) = binding {

    }

    override fun processEffect(effect: AudioTrWarningDialogEffect) = when (effect) {
        AudioTrWarningDialogEffect.OnDismiss -> {
            // The listener runs before dismiss, and if no listener is set the effect only closes
            // the dialog.
            onConfirmClickListener?.invoke()
            dismiss()
        }
    }

    fun setConfirmClickListener(listener: () -> Unit) {
        onConfirmClickListener = listener
    }
}
