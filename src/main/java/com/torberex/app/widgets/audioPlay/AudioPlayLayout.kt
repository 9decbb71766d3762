/*
 * A ConstraintLayout custom view with a title, a play button and a play-time label, which plays
 * audio through an AudioPlayViewModel. Clicking the button plays the URL set by setContentUrl;
 * below API 29 it first asks for storage write permission through Dexter, and a null or blank URL
 * shows a toast instead. The view model reports progress, play times and icon changes through
 * listeners, and each one switches to the main thread before it touches the views. Detaching from
 * the window releases the view model.
 */
package com.torberex.app.widgets.audioPlay

import android.Manifest
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import com.torberex.app.data.remote.model.LocalLangSet
import com.torberex.app.media.AudioSource
import com.torberex.core.cache.StringCache
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import databinding.AudioPlayLayoutBinding
import extensions.inflater
import extensions.show
import extensions.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AudioPlayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr:Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates into this view, because attachToParent is true, the first time it is read; the init
     * block reads it first.
     */
    private val binding by lazy {
        AudioPlayLayoutBinding.inflate(context.inflater, this, true)
    }

    /**
     * Created on first use in init, where its three listeners are registered once for the life of
     * the view.
     */
    private val viewModel by lazy { AudioPlayViewModel(AudioSource()) }

    init {
        binding.titleText.text = StringCache.get("audio")
        binding.audioPlayButton.setOnClickListener {
            // 안드로이드 버전 29이상부터는 storage permission 불필요
            if (Build.VERSION.SDK_INT >= 29) {
                val url = viewModel.currentUrl()
                if (!url.isNullOrBlank()) viewModel.play() else {
                    context.toast(StringCache.get("not_supported_audio"))
                }
            } else {
                Dexter.withContext(context).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(object : PermissionListener {
                        override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken?) {
                            // Continuing without a rationale goes straight to the system
                            // permission dialog.
                            token?.continuePermissionRequest()
                        }

                        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                            val url = viewModel.currentUrl()
                            if (!url.isNullOrBlank()) viewModel.play() else {
                                context.toast(StringCache.get("not_supported_audio"))
                            }
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                            context.toast(StringCache.get("not_grant_permission"))
                        }
                    }).onSameThread().check()
            }
        }

        viewModel.apply {
            setProgressListener { progress ->
                GlobalScope.launch(Dispatchers.Main) {
                    // Each progress value is applied to the button 50 ms after it is reported.
                    delay(50)
                    binding.audioPlayButton.progress = progress
                }
            }
            setPlayTimeListener { currentTime, totalTime ->
                GlobalScope.launch(Dispatchers.Main) {
                    updatePlayTimeText(currentTime, totalTime)
                }
            }
            setImageResListener { imageRes ->
                GlobalScope.launch(Dispatchers.Main) {
                    setAudioPlayImage(imageRes)
                }
            }
        }
    }

    private fun updatePlayTimeText(currentTime: Float, totalTime: Float) {
        binding.playTimeText.apply {
            // The label stays hidden until the first time update arrives after setContentUrl.
            if (isGone) this.show()
            // Uses the default locale, so for example 3.14 and 10.0 become "3.1 / 10.0 " followed
            // by the seconds label.
            val timeStr = String.format("%.1f / %.1f " + LocalLangSet.getSec(), currentTime, totalTime)
            text = timeStr
        }
    }

    private fun setAudioPlayImage(imageRes: Int) {
        binding.audioPlayButton.setImageResource(imageRes)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.release()
    }

    fun setContentUrl(contentUrl: String) {
        viewModel.setUrl(contentUrl)
        // Hides the previous track's times until new play-time updates come in.
        binding.playTimeText.visibility = View.GONE
    }
}
