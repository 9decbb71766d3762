package com.torberex.presentation.common.util

import com.torberex.presentation.common.BuildConfig

object BuildUtil {
    /**
     * The match is case-insensitive and on a substring, so any build type containing "debug"
     * counts.
     */
    fun isDebugBuildType(): Boolean = BuildConfig.BUILD_TYPE.contains("debug", true)
}
