/*
 * Declares, with no implementation, the full read and write contract of a request feed item: its
 * id, status, text, languages, points, translations, report state and flags. It extends
 * BaseFeedItem, so a concrete subclass must also supply setModel, getCode, getId and getSubId. The
 * JSON parsing and every value returned here therefore live entirely in subclasses.
 */
package com.torberex.app.model;

import com.torberex.app.global.CodeBook;
import com.torberex.app.model.media.MediaItem;

import java.util.Date;
import java.util.List;

public abstract class BaseRequest extends BaseFeedItem {
    /*****************************
     getters
     *****************************/
    public abstract long getReqId();

    public abstract Date getCreatedDate();

    public abstract CodeBook.TR_REQUEST_STATUS getReqState();

    public abstract CodeBook.TR_CANCEL_REASON getCancelReason();

    public abstract String getContent();

    public abstract CodeBook.SOCIAL_MEDIA_TYPE getReqMediaType();

    public abstract String getContentUrl();

    public abstract User getUserItem();

    public abstract MediaItem getMediaItem();

    public abstract String getPointsDesc();

    public abstract int getPoints();

    public abstract int getTranslationCount();

    public abstract boolean isNoTranslation();

    public abstract Translation getMyTranslation();

    public abstract Translation getSelectedTranslation();

    public abstract Translation getMySelectedTranslation();

    public abstract Language getFromLangItem();

    public abstract Language getToLangItem();

    public abstract boolean isMyRequest();

    public abstract boolean isLongTr();

    public abstract boolean isFreeReq();

    public abstract boolean shouldSelect();

    public abstract boolean isSecret();

    public abstract boolean isResent();

    public abstract boolean isReported();

    public abstract int getReportCount();

    public abstract boolean isBlinded();

    public abstract List<Translation> getTraslationItems();

    public abstract TrBlockLink getTrRequestLink();

    public abstract Field getFieldItem();

    public abstract boolean isCompleted();

    public abstract String getMemo();

    /*****************************
     setters
     *****************************/
    public abstract void setReqId(long rid);

    public abstract void setReqStatus(CodeBook.TR_REQUEST_STATUS status);

    public abstract void setUserItem(User user);

    public abstract void setFromLangItem(Language fromLangItem);

    public abstract void setToLangItem(Language toLangItem);

    public abstract void setMyTranslation(Translation item);

    public abstract void setTranslationItems(List<Translation> items);

    /**
     * Takes no argument, so this contract offers a way to mark a request as resent but none to
     * clear the mark.
     */
    public abstract void setResent();

    /**
     * The blind flag and report count are replaced together in one call, the same pairing
     * Comment.setReportStatus uses.
     */
    public abstract void setReportStatus(boolean blinded, int reportCount);

    public abstract void setPoints(int points);

    /**
     * A lookup rather than a setter, despite its place under this heading; what it returns when no
     * translation has the given id is left to each subclass.
     */
    public abstract Translation getTranslationById(long id);
}
