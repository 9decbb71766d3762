package com.torberex.data.util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Turns paths and content URIs into files the API layer can upload.
 */
class FileUtil @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * A plain path is used as it is; a content or file URI is copied into the cache folder first.
     */
    fun from(pathOrUri: String): File {
        val uri = Uri.parse(pathOrUri)
        return when (uri.scheme) {
            null -> File(pathOrUri)
            "file" -> File(requireNotNull(uri.path))
            else -> from(uri)
        }
    }

    fun from(uri: Uri): File {
        if (uri.scheme == "file") return File(requireNotNull(uri.path))
        val file = File(context.cacheDir, fileName(uri))
        requireNotNull(context.contentResolver.openInputStream(uri)) { "cannot open $uri" }.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return file
    }

    /**
     * One form-data part named [key], holding the file behind [uri] with the type [reqBody].
     */
    fun getFixedMultiPartRequestBody(key: String, uri: Uri, reqBody: MediaType): MultipartBody.Part {
        val file = from(uri)
        return MultipartBody.Part.createFormData(key, file.name, file.asRequestBody(reqBody))
    }

    private fun fileName(uri: Uri): String {
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
        val candidate = (name ?: uri.lastPathSegment)?.substringAfterLast('/')
        return candidate?.takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: "file_${System.currentTimeMillis()}"
    }
}
