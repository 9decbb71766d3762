/*
 * Plays a video from an intent URL in a screen-filling black activity whose layout is built in
 * code. The player gets the screen size for both size arguments and is centered in a
 * RelativeLayout.
 */
package com.torberex.app.widgets

import android.graphics.Color
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.torberex.app.util.DensityUtil

class VideoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Create Layout
        val relative = RelativeLayout(this)
        relative.setBackgroundColor(Color.BLACK)
        relative.fitsSystemWindows = true

        // Create Video View
        val url = intent.extras?.getString("URL")
        val video = VideoPlayerView(this, url, DensityUtil.screenSize(this), DensityUtil.screenSize(this), true)

        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        video.layoutParams = params
        relative.addView(video)

        setContentView(relative)
    }
}
