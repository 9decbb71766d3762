/*
 * Gson model holding one boolean read from the JSON exists key.
 */
package com.torberex.core.data.remote.model.auth

import com.google.gson.annotations.SerializedName

/**
 * If the exists key is absent, isExist ends up false.
 */
data class ExistResult(
    @SerializedName("exists")
    val isExist: Boolean = false
)
