/*
 * Wraps the single JSON exists flag as isExist, which defaults to false.
 */
package com.torberex.entity.auth

import com.google.gson.annotations.SerializedName

data class ExistResult(@SerializedName("exists")
                  val isExist: Boolean = false)
