/*
 * Signed URL paired with a file name and extension.
 */
package com.torberex.core.data.remote.model.request

class SignedFile(signedUrl: String, val fileName: String, val ext: String) :
    SignedUrl(signedUrl)
