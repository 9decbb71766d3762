/*
 * Declares the app's Glide module through Glide's annotation, using default settings.
 */
package com.torberex.app

@com.bumptech.glide.annotation.GlideModule
class GlideModule : com.bumptech.glide.module.AppGlideModule()
