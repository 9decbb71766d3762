/*
 * Shows an arcade content image with answer markings drawn onto it. createIntent puts the
 * ArcadeContent into the intent, and onCreate reads it back. onCreate then binds the layout to the
 * view model and starts loadImage. loadImage fetches the bitmap off the main thread, copies it,
 * lets drawAnswer paint on the copy with a black_low_alpha fill, and displays the result. The view
 * model's events close the screen or rotate the image.
 */
package com.torberex.app.ui.arcade.play

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import base.BaseBindingActivity
import com.bumptech.glide.load.DecodeFormat
import com.torberex.app.R
import com.torberex.app.ext.getViewModel
import com.torberex.app.ext.lazyColor
import com.torberex.app.ext.model.content
import com.torberex.app.ext.model.drawAnswer
import com.torberex.app.ext.withIO
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.arcade.play.viewmodels.ArcadeGalleryViewModel
import databinding.ActivityArcadeGalleryBinding
import glide.GlideApp
import kotlinx.coroutines.launch
import model.ArcadeContent

class ArcadeGalleryActivity : BaseBindingActivity<ActivityArcadeGalleryBinding>() {

    /**
     * Assigned only in onCreate after the null check, before loadImage reads it.
     */
    private lateinit var bundle: ArcadeContent

    private val blackLowAlphaColor by lazyColor(R.color.black_low_alpha)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = intent.getParcelableExtra<ArcadeContent>("arcade_content")
        // Without the extra the activity finishes before setup, so no binding or image load runs.
        if (content == null) {
            finish()
            return
        }
        bundle = content

        setup(R.layout.activity_arcade_gallery) {
            val vm = getViewModel<ArcadeGalleryViewModel>()
            observeLiveData(vm)
            setVm(vm)
        }
        loadImage()
    }

    private fun loadImage() {
        lifecycleScope.launch {
            val srcBitmap = withIO {
                // submit().get() blocks until the image is decoded, so it runs inside withIO.
                GlideApp.with(binding.imageView).asBitmap()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .load(bundle.imgUrl)
                    .submit()
                    .get()
            }

            // A decoded bitmap may be immutable, so drawing needs a mutable copy with the same
            // config.
            val bitmap = srcBitmap.copy(srcBitmap.config, true).apply {
                val paint = Paint().apply {
                    color = blackLowAlphaColor
                    style = Paint.Style.FILL
                }
                bundle.content.drawAnswer(this, paint)
            }

            binding.imageView.setImageBitmap(bitmap)
        }

    }

    private fun rotate() {
        with(binding) {
            imageView.rotate()
        }
    }

    private fun observeLiveData(vm: ArcadeGalleryViewModel) {
        val events = vm.events
        events.finishEvent.observe(this, ResultObserver { finish() })
        events.rotateEvent.observe(this, ResultObserver { rotate() })
    }

    companion object Launcher {
        fun createIntent(context: Context, bundle: ArcadeContent): Intent {
            return Intent(context, ArcadeGalleryActivity::class.java)
                .apply {
                    // This key must match the one onCreate reads.
                    putExtra("arcade_content", bundle)
                }
        }
    }
}
