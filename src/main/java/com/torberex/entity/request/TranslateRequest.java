/*
 * Describes a crowd translation request whose responses are TranslateResponse objects. Crowd holds
 * the shared data, and this class adds the languages, a content URL, a long-request id, a block id
 * and an audio transcription. It implements Translate and derives whether the request is long text
 * and which URL to show for audio or image content.
 */
package com.torberex.entity.request;

import com.torberex.entity.RelatedField;
import com.torberex.core.data.remote.model.SimpleUser;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TranslateRequest extends Crowd<TranslateResponse> implements Translate {

    @SerializedName("src_lang")
    private final Language fromLanguage;
    @SerializedName("dst_lang")
    private final Language toLanguage;
    @SerializedName("content_url")
    private final String contentUrl;
    /**
     * Boxed Long, so the value can be null; isLongTextType treats null the same as non-positive
     * values.
     */
    @SerializedName("long_req_id")
    private final Long longReqId;
    @SerializedName("block_id")
    private final long blockId;
    @SerializedName("audio_transcription")
    private final AudioTranscription audioTranscription;

    public TranslateRequest(long id, SimpleUser user, String createDate, RelatedField field, String memo,
            String status, int quantity, String contentType, String title, int unitCount,
            List<TranslateResponse> responses, RequestOptions options, String selected, int priority, String blinded,
            String freeRequest, String reference, Crowd.Permissions permissions, Language fromLanguage,
            Language toLanguage, String contentUrl, Long longReqId, long blockId,
            AudioTranscription audioTranscription) {
        super(id, user, createDate, field, memo, status, quantity, contentType, title, unitCount, responses, options,
                selected, priority, blinded, freeRequest, reference, permissions);
        this.fromLanguage = fromLanguage;
        this.toLanguage = toLanguage;
        this.contentUrl = contentUrl;
        this.longReqId = longReqId;
        this.blockId = blockId;
        this.audioTranscription = audioTranscription;
    }

    @Override
    public Language getFromLanguage() {
        return fromLanguage;
    }

    @Override
    public Language getToLanguage() {
        return toLanguage;
    }

    public final String getContentUrl() {
        return contentUrl;
    }

    public final Long getLongReqId() {
        return longReqId;
    }

    public final long getBlockId() {
        return blockId;
    }

    public final AudioTranscription getAudioTranscription() {
        return audioTranscription;
    }

    /**
     * longReqId is checked for null before unboxing, so null and 0 give false while 12 gives true.
     */
    public final boolean isLongTextType() {
        Long longReqId = this.longReqId;
        return longReqId != null && longReqId > 0L;
    }

    /**
     * Returns contentUrl only for AUDIO content with a non-null URL and the empty string
     * otherwise, so callers never receive null. An IMAGE request that has a URL still gets "".
     */
    public final String getAudioContentUrl() {
        if (getContentKind() == Crowd.ContentType.AUDIO && this.contentUrl != null) {
            return this.contentUrl;
        }

        return "";
    }

    /**
     * Works like getAudioContentUrl but for IMAGE content, also falling back to "" rather than
     * null.
     */
    public final String getImageContentUrl() {
        if (getContentKind() == Crowd.ContentType.IMAGE && this.contentUrl != null) {
            return this.contentUrl;
        }

        return "";
    }
}
