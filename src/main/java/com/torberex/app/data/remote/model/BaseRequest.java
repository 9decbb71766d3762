/*
 * Declares, as abstract accessors, everything a request feed item exposes, such as ids, points,
 * status, languages, translations, permissions and report or block state, and fixes identity for
 * every subclass. Two requests are equal when getId matches, and hashCode is derived from that
 * same id, so hash-based collections and equals agree.
 */
package com.torberex.app.data.remote.model;

import java.util.Date;
import java.util.List;

public abstract class BaseRequest extends BaseFeedItem {

    /**
     * The single value that equals and hashCode rely on, so implementations must keep it stable
     * while the object sits in a hash-based collection.
     */
    public abstract long getId();

    public abstract long getReqId();

    public abstract int getPoints();

    public abstract boolean isFreeReq();

    public abstract boolean isCompleted();

    public abstract void setPoints(int pPoint);

    public abstract boolean shouldSelect();

    public abstract void setReportStatus(boolean pIsReported, int pReportCnt);

    public abstract int getBlockIndex();

    public abstract String getCancelReason();

    public abstract String getContent();

    public abstract String getContentType();

    public abstract String getContentUrl();

    public abstract Date getCreatedDate();

    public abstract long getFieldId();

    public abstract String getFieldName();

    public abstract Language getFromLangItem();

    public abstract int getImageHeight();

    public abstract int getImageWidth();

    public abstract LongTrBlockLink getLongTrBlockLink();

    public abstract String getMemo();

    public abstract Translation getMyTranslation();

    public abstract int getReportCount();

    public abstract String getRequestStatus();

    public abstract int getResCount();

    public abstract Language getToLangItem();

    public abstract User getUserItem();

    public abstract boolean isLongTr();

    public abstract boolean isNoTranslation();

    public abstract void setBlockIndex(int pBlockIndex);

    public abstract void setFromLangItem(Language pFromLangItem);

    public abstract void setMyTranslation(Translation pMyTranslation);

    public abstract void setRequestStatus(String pRequestStatus);

    public abstract void setToLangItem(Language pToLangItem);

    public abstract TrRequest.Options getOptions();

    public abstract Permissions getPermissions();

    public abstract Translation getTranslationById(long id);

    public abstract Translation getMySelectedTranslation();
    public abstract Translation getSelectedTranslation();

    public abstract boolean isBlinded();
    public abstract boolean isReported();
    public abstract boolean isMyRequest();
    public abstract boolean isResent();
    public abstract List<Translation> getTranslationItems();

    public abstract void setTranslations(List<Translation> translations);

    public abstract String getPointsDesc();

    public abstract void setUserItem(User userItem);

    /**
     * Any two BaseRequest instances, even of different subclasses, are equal when getId returns
     * the same value; for any other object the check falls back to super.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof BaseRequest) {
            return getId() == ((BaseRequest) o).getId();
        } else {
            return super.equals(o);
        }
    }

    /**
     * Folds the 64-bit id into 32 bits by XORing its high half into its low half, as Long.hashCode
     * does; for example id 4294967298 (0x100000002) has high half 1 and low half 2, giving 1 ^ 2 =
     * 3.
     */
    @Override
    public int hashCode() {
        long id = getId();
        return (int) (id ^ (id >>> 32));
    }
}
