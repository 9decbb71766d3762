/*
 * Sets app-wide Glide defaults. Images decode as RGB_565 on devices the system marks as low-RAM
 * and as ARGB_8888 elsewhere. Hardware bitmaps are disallowed, and the disk cache lives in the
 * app's internal cache directory.
 */
package com.torberex.core

import android.app.ActivityManager
import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

@com.bumptech.glide.annotation.GlideModule
internal class GlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDefaultRequestOptions(
            RequestOptions()
                .format(
                    if (context.isLowMemoryDevice()) DecodeFormat.PREFER_RGB_565
                    else DecodeFormat.PREFER_ARGB_8888
                )
                .disallowHardwareConfig()
        )
        builder.setDiskCache(InternalCacheDiskCacheFactory(context))
    }

    /**
     * Turns off Glide's scan of the manifest for older module declarations.
     */
    override fun isManifestParsingEnabled(): Boolean = false

    private fun Context.isLowMemoryDevice(): Boolean {
        // A failed cast or a missing service counts as not low-memory.
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        return activityManager?.isLowRamDevice ?: false
    }
}
