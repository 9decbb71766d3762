/*
 * Describes a crowd proofreading request. Crowd, typed with ProofreadResponse, holds the shared
 * request data and the list of responses, and this class adds the language and sentence list under
 * Gson keys. It implements Proofread, like ProProofreadRequest, and is Serializable so instances
 * can go wherever Java serialization is required.
 */
package com.torberex.entity.request;

import com.torberex.entity.RelatedField;
import com.torberex.core.data.remote.model.SimpleUser;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class ProofreadRequest extends Crowd<ProofreadResponse> implements Proofread, Serializable {

    @SerializedName("lang")
    private final Language language;

    /**
     * Uses the same sentence_list key as ProProofreadRequest and ProofreadResponse, so all three
     * read sentences from identically named JSON fields.
     */
    @SerializedName("sentence_list")
    private final List<Sentence> sentences;

    public ProofreadRequest(long id, SimpleUser user, String createDate, RelatedField field, String memo,
            String status, int quantity, String contentType, String title, int unitCount,
            List<ProofreadResponse> responses, RequestOptions options, String selected, int priority, String blinded,
            String freeRequest, String reference, Crowd.Permissions permissions, Language language,
            List<Sentence> sentences) {
        super(id, user, createDate, field, memo, status, quantity, contentType, title, unitCount, responses, options,
                selected, priority, blinded, freeRequest, reference, permissions);
        this.language = language;
        this.sentences = sentences;
    }

    @Override
    public Language getLanguage() {
        return language;
    }

    public final List<Sentence> getSentences() {
        return sentences;
    }
}
