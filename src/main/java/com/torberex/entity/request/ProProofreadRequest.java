/*
 * Describes a proofreading request on the Pro path. The Pro superclass holds the shared request
 * fields, and this class adds the language, assigned proofreader, language id, sentence list and
 * cancel code under Gson keys. Through Proofread it exposes getLanguage, so it can be handled
 * alongside ProofreadRequest. It also derives the joined sentence text and whether a proofreader
 * with a user is assigned.
 */
package com.torberex.entity.request;

import com.torberex.entity.RelatedField;
import com.torberex.core.data.remote.model.SimpleUser;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class ProProofreadRequest extends Pro implements Proofread {

    @SerializedName("lang")
    private final Language language;

    @SerializedName("proofreader")
    private final Proofreader proofreader;

    /**
     * Boxed Integer, so it can hold null; the mask constructor sets it to null when bit 0x100000
     * is on.
     */
    @SerializedName("lang_id")
    private final Integer langId;

    @SerializedName("sentence_list")
    private final List<Sentence> sentences;

    @SerializedName("cancel_code")
    private final String cancelCode;

    public ProProofreadRequest(long id, SimpleUser user, String createDate, RelatedField field, String memo,
            String status, String detailStatus, String contentType, String dueDate, List<Assignee> assignees,
            Phase phase, PaymentInfo paymentInfo, int quantity, List<AttachmentFile> files, String title,
            int unitCount, String reference, String paymentDueDate, Language language, Proofreader proofreader,
            Integer langId, List<Sentence> sentences, String cancelCode) {
        super(id, user, createDate, field, memo, status, detailStatus, contentType, dueDate, assignees, phase,
                paymentInfo, quantity, files, title, unitCount, reference, paymentDueDate);
        this.language = language;
        this.proofreader = proofreader;
        this.langId = langId;
        this.sentences = sentences;
        this.cancelCode = cancelCode;
    }

    // Default-argument constructor: bit 0x100000 omits langId
    public ProProofreadRequest(long id, SimpleUser user, String createDate, RelatedField field, String memo,
            String status, String detailStatus, String contentType, String dueDate, List<Assignee> assignees,
            Phase phase, PaymentInfo paymentInfo, int quantity, List<AttachmentFile> files, String title,
            int unitCount, String reference, String paymentDueDate, Language language, Proofreader proofreader,
            Integer langId, List<Sentence> sentences, String cancelCode, int mask, DefaultConstructorMarker marker) {
        // 0x100000 is 1 << 20, which matches langId as the parameter at zero-based index 20. Every
        // other argument passes through unchanged whatever the mask holds.
        this(id, user, createDate, field, memo, status, detailStatus, contentType, dueDate, assignees, phase,
                paymentInfo, quantity, files, title, unitCount, reference, paymentDueDate, language, proofreader,
                (mask & 0x100000) != 0 ? null : langId, sentences, cancelCode);
    }

    @Override
    public Language getLanguage() {
        return language;
    }

    public final Proofreader getProofreader() {
        return proofreader;
    }

    public final Integer getLangId() {
        return langId;
    }

    public final List<Sentence> getSentences() {
        return sentences;
    }

    public final String getCancelCode() {
        return cancelCode;
    }

    /**
     * Joins each sentence's content in list order with no separator, so "Hi." and " Bye." give
     * "Hi. Bye.". An empty list gives "", and a null list throws NullPointerException in the loop.
     */
    public final String getSentencesContent() {
        StringBuilder builder = new StringBuilder();
        for (Sentence sentence : sentences) {
            builder.append(sentence.getContent());
        }
        return builder.toString();
    }

    /**
     * True only when a proofreader is present and its user is non-null; a proofreader without a
     * user counts as unmatched.
     */
    public final boolean isMatched() {
        Proofreader proofreader = this.proofreader;
        return (proofreader != null ? proofreader.getUser() : null) != null;
    }
}
