/*
 * Carries a proofreading submission as a Gson-mapped request id, sentence list and memo.
 * toEditPayload reuses these values together with a response id to build the edit variant.
 */
package com.torberex.entity.payload;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public class SubmitProofreadPayload {

    @SerializedName("req_id")
    private final long requestId;
    @SerializedName("sentence_list")
    private final List<SentencePayload> sentences;
    @SerializedName("memo")
    private final String memo;

    public SubmitProofreadPayload(long requestId, List<SentencePayload> sentences, String memo) {
        this.requestId = requestId;
        this.sentences = sentences;
        this.memo = memo;
    }

    // Default-argument constructor: bit 2 omits the sentence list, bit 4 the memo
    public SubmitProofreadPayload(long requestId, List<SentencePayload> sentences, String memo, int mask,
            DefaultConstructorMarker marker) {
        // Only bits 2 and 4 are read. Mask 6 nulls both optional values, and any other bits set in
        // the mask have no effect.
        this(requestId, (mask & 2) != 0 ? null : sentences, (mask & 4) != 0 ? null : memo);
    }

    public final long getRequestId() {
        return requestId;
    }

    public final List<SentencePayload> getSentences() {
        return sentences;
    }

    public final String getMemo() {
        return memo;
    }

    /**
     * Passes the same sentence list reference rather than a copy, so later changes to that list
     * show in both payloads.
     */
    public final EditProofreadPayload toEditPayload(long responseId) {
        return new EditProofreadPayload(
            responseId,
            requestId,
            sentences,
            memo
        );
    }
}
