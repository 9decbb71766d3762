/*
 * Describes a translation request on the Pro path, adding source and target languages, the
 * assigned translator and video details to the shared Pro fields. It implements Translate, so it
 * can be used alongside TranslateRequest. It derives whether a translator is matched, whether the
 * caption-file flag is set and whether its content kind is YouTube.
 */
package com.torberex.entity.request;

import com.torberex.entity.RelatedField;
import com.torberex.core.data.remote.model.SimpleUser;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ProTranslateRequest extends Pro implements Translate {

    @SerializedName("src_lang")
    private final Language fromLanguage;
    @SerializedName("dst_lang")
    private final Language toLanguage;
    @SerializedName("translator")
    private final Translator translator;
    @SerializedName("video_info")
    private final ProVideoInfo videoInfo;

    public ProTranslateRequest(long id, SimpleUser user, String createDate, RelatedField field, String memo,
            String status, String detailStatus, String contentType, String dueDate, List<Assignee> assignees,
            Phase phase, PaymentInfo paymentInfo, int quantity, List<AttachmentFile> files, String title,
            int unitCount, String reference, String paymentDueDate, Language fromLanguage, Language toLanguage,
            Translator translator, ProVideoInfo videoInfo) {
        super(id, user, createDate, field, memo, status, detailStatus, contentType, dueDate, assignees, phase,
                paymentInfo, quantity, files, title, unitCount, reference, paymentDueDate);
        this.fromLanguage = fromLanguage;
        this.toLanguage = toLanguage;
        this.translator = translator;
        this.videoInfo = videoInfo;
    }

    @Override
    public Language getFromLanguage() {
        return fromLanguage;
    }

    @Override
    public Language getToLanguage() {
        return toLanguage;
    }

    public final Translator getTranslator() {
        return translator;
    }

    public final ProVideoInfo getVideoInfo() {
        return videoInfo;
    }

    /**
     * Matched requires both a translator and that translator's user; if either is null the result
     * is false.
     */
    public final boolean isMatched() {
        Translator translator = this.translator;
        return (translator != null ? translator.getUser() : null) != null;
    }

    /**
     * Returns false when there is no video info or no caption flag; otherwise the result of
     * comparing the flag with "Y".
     */
    public final boolean hasTimeCodeOption() {
        ProVideoInfo videoInfo = this.videoInfo;
        if (videoInfo != null) {
            String hasCaptionFile = videoInfo.getHasCaptionFile();
            if (hasCaptionFile != null) {
                // The comparison is case-sensitive because ignoreCase is false, so "y" or "yes"
                // give false.
                return kotlin.text.StringsKt.equals(hasCaptionFile, "Y", false);
            }
        }
        return false;
    }


    /**
     * Relies on getContentKind from the Pro superclass and compares it with the YOUTUBE constant
     * by reference using ==.
     */
    public final boolean isForYoutube() {
        return getContentKind() == Pro.ContentType.YOUTUBE;
    }
}
