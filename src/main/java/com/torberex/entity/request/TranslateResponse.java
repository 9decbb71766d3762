/*
 * Represents one translation response and adds nothing to Response. It serves as the response type
 * in TranslateRequest's Crowd<TranslateResponse>, with all data held in Response.
 */
package com.torberex.entity.request;

import com.torberex.entity.CrowdParticipant;

public final class TranslateResponse extends Response {

    public TranslateResponse(long id, String createdDate, String updateDate, CrowdParticipant user, String content,
            String memo, String selected, int score, String blinded, String blindMsg,
            Response.Permissions permissions) {
        super(id, createdDate, updateDate, user, content, memo, selected, score, blinded, blindMsg, permissions);
    }
}
