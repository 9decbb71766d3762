/*
 * Adds a file name and extension to a signed URL. Neither field has SerializedName, so under
 * Gson's default naming they use their Java field names as JSON keys.
 */
package com.torberex.entity.request;

public final class SignedFile extends SignedUrl {

    private final String fileName;
    private final String ext;

    public SignedFile(String signedUrl, String fileName, String ext) {
        super(signedUrl);
        this.fileName = fileName;
        this.ext = ext;
    }

    public final String getFileName() {
        return fileName;
    }

    public final String getExt() {
        return ext;
    }
}
