package com.torberex.presentation.common.util

import com.torberex.presentation.common.BuildConfig

object BuildUtil {
    /**
     * The match is case-insensitive and on a substring, so any build type containing "debug"
     * counts.
     */
    fun isDebugBuildType(): Boolean = BuildConfig.BUILD_TYPE.contains("debug", true)

    /**
     * True for the China version of the app, which uses other hosts, help addresses and sign-ins.
     */
    fun isChina(): Boolean = BuildConfig.FLAVOR.contains("china", true)
}
