/*
 * Wraps one signed URL string, read from the signed_url key; SignedFile extends it.
 */
package com.torberex.entity.request;

import com.google.gson.annotations.SerializedName;

public class SignedUrl {
    @SerializedName("signed_url")
    private final String signedUrl;

    public SignedUrl(String signedUrl) {
        this.signedUrl = signedUrl;
    }

    public final String getSignedUrl() {
        return signedUrl;
    }
}
