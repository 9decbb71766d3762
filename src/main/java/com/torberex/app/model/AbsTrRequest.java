/*
 * Abstract contract for a translation request shown in the feed. As an AbsFeedItem, a subclass
 * parses itself through setModel. This type adds accessors for content, media, language pair,
 * field, responses, author, points, report, resend and status. TranslationListAdapter passes the
 * request to each row view and calls setReqStatus with COMPLETED when a row reports a changed
 * translation.
 */
package com.torberex.app.model;

import com.torberex.app.global.CodeBook;
import com.torberex.app.model.media.MediaItem;

import java.util.ArrayList;
import java.util.Date;

public abstract class AbsTrRequest extends AbsFeedItem {
    public abstract long getReqId();

    public abstract String getContent();

    public abstract MediaItem getMediaItem();

    public abstract Language getFromLangItem();

    public abstract Language getToLangItem();

    public abstract Field getFieldItem();

    public abstract Translation getLastResponseItem();
    public abstract Translation getSelectedResponseItem();

    public abstract TrBlockLink getTrRequestLink();

    /**
     * Paired with the getter, so the link can be replaced after parsing.
     */
    public abstract void setTrRequestLink(TrBlockLink link);

    public abstract Date getCreatedDate();

    public abstract String getMemo();

    public abstract int getResCount();

    public abstract boolean isBlinded();

    /**
     * Updates the blinded flag and the report count together in one call.
     */
    public abstract void setReportStatus(boolean blinded, int reportCount);

    public abstract boolean isResended();

    /**
     * Takes no argument, and this type offers no way to clear the mark, so through this type a
     * resend is one-way.
     */
    public abstract void setResended();

    public abstract CodeBook.TR_CANCEL_REASON getCancelReason();

    public abstract String getContentUrl();

    public abstract void setToLangItem(Language toLangItem);

    public abstract void setFromLangItem(Language fromLangItem);

    public abstract void setMemo(String memo);

    public abstract void setReqStatus(CodeBook.TR_REQUEST_STATUS state);

    public abstract boolean hasNoTranslation();

    public abstract ArrayList<Translation> getResItems();

    public abstract User getUserItem();
    public abstract void setUserItem(User userItem);

    public abstract CodeBook.SOCIAL_MEDIA_TYPE getReqMediaType();

    public abstract CodeBook.TR_REQUEST_STATUS getReqState();

    /**
     * Whether the select button should be shown.
     */
    public abstract boolean shouldSelect();

    /**
     * Whether the resend button should be shown.
     */
    public abstract boolean shouldResend();

    public abstract boolean isLongTr();
    public abstract boolean isReqCompleted();

    public abstract int getReportCount();
    public abstract int getPoints();
    public abstract void setPoints(int points);
}
