/*
 * Extends the proofreading submission payload with the res_id of an existing response, so the same
 * sentences and memo can be sent as an edit.
 */
package com.torberex.entity.payload;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class EditProofreadPayload extends SubmitProofreadPayload {

    @SerializedName("res_id")
    private final long responseId;

    public EditProofreadPayload(long responseId, long reqId, List<SentencePayload> sentenceList, String memo) {
        super(reqId, sentenceList, memo);
        this.responseId = responseId;
    }

    // Default-argument constructor: bit 4 omits the sentence list, bit 8 the memo
    public EditProofreadPayload(long responseId, long reqId, List<SentencePayload> sentenceList, String memo,
            int mask, DefaultConstructorMarker marker) {
        // The mask bits sit one position higher than in SubmitProofreadPayload because responseId
        // comes first. Mask 12 sends null for both the list and the memo; mask 0 keeps both.
        this(responseId, reqId, (mask & 4) != 0 ? null : sentenceList, (mask & 8) != 0 ? null : memo);
    }

    public final long getResponseId() {
        return responseId;
    }
}
