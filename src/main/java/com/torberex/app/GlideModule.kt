package com.torberex.app

/**
 * Declares no overrides, so Glide's default configuration stays in effect.
 */
@com.torberex.app.GlideModule
class GlideModule : com.bumptech.glide.module.AppGlideModule()
