/*
 * Strips version strings to digits and dots, so "1.2-rc" becomes "1.2".
 */
@file:JvmName("AppModuleKt")

package com.torberex.app.di

internal fun String.refineVersionName(): String {
    return this.replace("[^0-9.]".toRegex(), "")
}
