/*
 * Represents one response to a proofreading request. The Response superclass keeps the shared
 * response data, and this class adds the proofread sentences read from sentence_list.
 * ProofreadRequest holds these objects as its responses.
 */
package com.torberex.entity.request;

import com.torberex.entity.CrowdParticipant;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ProofreadResponse extends Response {

    @SerializedName("sentence_list")
    private final List<Sentence> sentences;

    public ProofreadResponse(long id, String createdDate, String updateDate, CrowdParticipant user, String content,
            String memo, String selected, int score, String blinded, String blindMsg, List<Sentence> sentences,
            Response.Permissions permissions) {
        super(id, createdDate, updateDate, user, content, memo, selected, score, blinded, blindMsg, permissions);
        this.sentences = sentences;
    }

    public final List<Sentence> getSentences() {
        return sentences;
    }
}
