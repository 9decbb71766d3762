/*
 * Carries the signed form fields for a browser-style POST upload to an Amazon S3 bucket, decoded
 * from JSON by kotlinx.serialization.
 */
package com.torberex.data.model.remote.common

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageUploadFile(
    @SerialName("Content-Type")
    val contentType: String,
    @SerialName("Tagging")
    val tagging: String,
    @SerialName("acl")
    val acl: String,
    @SerialName("Content-Disposition")
    val contentDisposition: String,
    @SerialName("bucket")
    val bucket: String,
    @SerialName("X-Amz-Algorithm")
    val amazonAlgorithm: String,
    @SerialName("X-Amz-Credential")
    val amazonCredential: String,
    @SerialName("X-Amz-Date")
    val amazonDate: String,
    @SerialName("X-Amz-Signature")
    val amazonSignature: String,
    @SerialName("X-Amz-Security-Token")
    val amazonSecurityToken: String? = null,
    @SerialName("key")
    val key: String,
    @SerialName("Policy")
    val policy: String,
) : DataModel
