package com.torberex.design.compose.component

/**
 * Lottie animations shipped in the app's assets, by asset path.
 */
enum class LottieFile(val path: String) {
    Fleet("torberex_loading.json")
}
