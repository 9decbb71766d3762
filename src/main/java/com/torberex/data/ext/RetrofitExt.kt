/*
 * Extension helpers that wrap files and strings as OkHttp request bodies for multipart uploads.
 * Each file helper streams the file as the part body and builds a filename from the current time,
 * formatted down to milliseconds, so repeated uploads of one file get distinct names.
 */
package com.torberex.data.ext

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun File.toPartForImage(): MultipartBody.Part {
    // The original name keeps its extension, so photo.png is sent as photo.png_<timestamp>.jpg.
    val date = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(Date())
    val requestFile = this.asRequestBody(MultipartBody.FORM)

    return MultipartBody.Part.createFormData(
        "Filedata",
        "${name}_${date}.jpg",
        requestFile
    )
}

fun File.toPartForAudio(
    multipartName: String = "Filedata"
): MultipartBody.Part {
    // Here the timestamp comes before the name, so clip.m4a becomes <timestamp>_clip.m4a.
    val date = SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(Date())
    val requestFile = this.asRequestBody(MultipartBody.FORM)

    return MultipartBody.Part.createFormData(
        multipartName,
        "${date}_$name",
        requestFile
    )
}

fun File.toPartForSttAudio(): MultipartBody.Part {
    val date = SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(Date())
    // Unlike the other helpers, this part is typed audio/wave instead of multipart/form-data.
    val requestFile = this.asRequestBody(contentType = "audio/wave".toMediaType())

    return MultipartBody.Part.createFormData(
        "Filedata",
        "${date}_$name",
        requestFile
    )
}

fun String.toRequestBody(): RequestBody {
    return this.toRequestBody("text/plain".toMediaTypeOrNull())
}
