/*
 * Holds a top-level constant, and @file:JvmName fixes the generated Java class name.
 */
@file:JvmName("RequestApiV3Kt")

package com.torberex.data.remote.v3

const val FREE_TYPE_MONTHLY = "M"
