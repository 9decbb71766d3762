/*
 * Abstract contract for request feed items. Subclasses expose the owner, languages, points, report
 * and status state, translations and long-translation block data, and this class fixes identity to
 * getId alone.
 */
package com.torberex.app.network.model;

import java.util.Date;
import java.util.List;

public abstract class BaseRequest extends BaseFeedItem {
    abstract public String getCancelReason();
    abstract public boolean isCompleted();
    abstract public boolean isReported();
    abstract public int getReportCount();
    @Override
    abstract public long getId();
    abstract public boolean isResent();
    abstract public boolean isMyRequest();
    abstract public TrRequest.Options getOptions();
    abstract public boolean isFreeReq();
    abstract public Permissions getPermissions();
    abstract public User getUserItem();
    abstract public long getReqId();
    abstract public int getImageWidth();
    abstract public int getImageHeight();
    abstract public String getContent();
    abstract public String getContentType();
    abstract public Date getCreatedDate();
    abstract public int getPoints();
    abstract public void setPoints(int points);
    abstract public String getMemo();
    abstract public String getContentUrl();
    abstract public int getResCount();
    abstract public void setReportStatus(boolean isReported, int reportCount);
    abstract public String getRequestStatus();
    abstract public void setRequestStatus(String status);
    abstract public boolean isNoTranslation();
    abstract public Language getFromLangItem();
    abstract public Language getToLangItem();
    abstract public int getBlockIndex();
    abstract public void setBlockIndex(int blockIndex);
    public abstract boolean isLongTr();
    public abstract LongTrBlockLink getLongTrBlockLink();
    public abstract String getPointsDesc();
    public abstract boolean shouldSelect();
    public abstract List<Translation> getTranslationItems();
    public abstract void setTranslations(List<Translation> list);
    public abstract void setMyTranslation(Translation translation);
    public abstract void setFromLangItem(Language fromLang);
    public abstract void setToLangItem(Language toLang);
    public abstract Translation getTranslationById(long translationId);
    public abstract boolean isBlinded();
    public abstract void setUserItem(User user);
    public abstract long getFieldId();
    public abstract String getFieldName();
    public abstract Translation getSelectedTranslation();
    public abstract Translation getMyTranslation();
    public abstract Translation getMySelectedTranslation();

    @Override
    public boolean equals(Object o) {
        // Unlike BaseFeedItem, the concrete class is not compared, so two different BaseRequest
        // subclasses with the same id are equal.
        if(o instanceof BaseRequest) {
            return this.getId() == ((BaseRequest) o).getId();
        }
        // A BaseFeedItem that is not a request gets false there because its class differs;
        // anything else reaches BaseModel's equals.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high half into its low half, which keeps
        // it consistent with equals' use of getId. For id 0x100000002, the high half 1 XOR the low
        // half 2 gives 3.
        long id = getId();
        return (int) (id ^ (id >>> 32));
    }
}
