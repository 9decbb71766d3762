/*
 * Base for the section headers of a pro profile, identified by one of seven int title ids. Two
 * headers with the same id count as equal, and the hash is the id itself. getTitle turns the id
 * into localized text from StringCache. Subclasses supply init and may use the shared date
 * pattern.
 */
package com.torberex.app.data.remote.model;

import com.torberex.core.cache.StringCache;

public abstract class StickyHeader {
    /**
     * Title ids, used by equals, hashCode and getTitle.
     */
    public static final int SPECIALITY = 0;
    public static final int DAILY_CAPACITY = 1;
    public static final int CERTIFICATION = 2;
    public static final int ABROAD = 3;
    public static final int EDUCATION = 4;
    public static final int SKILL = 5;
    public static final int EXPERIENCE = 6;

    /**
     * Shared date pattern for subclasses; for example 2020-03-05 renders as "2020 / 03 / 05".
     */
    protected static final String DATE_FORMAT = "yyyy / MM / dd";

    private String title;
    private final int titleId;
    private boolean isInput;

    public StickyHeader(int titleId) {
        this.titleId = titleId;
        this.isInput = false;
    }

    public StickyHeader(int titleId, boolean isInput) {
        this.titleId = titleId;
        this.isInput = isInput;
    }

    /**
     * Equality depends on titleId alone, so headers of different subclasses with the same id are
     * equal; hashCode returns the same id to match.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof StickyHeader) {
            return ((StickyHeader) o).titleId == this.titleId;
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return titleId;
    }

    public abstract void init(boolean b);

    /**
     * Each id maps to a StringCache key. EXPERIENCE and any id outside 0–6 both fall through to
     * the work-experience text.
     */
    public String getTitle() {
        switch (titleId) {
            case SPECIALITY:
                return StringCache.INSTANCE.get("spcls");
            case DAILY_CAPACITY:
                return StringCache.INSTANCE.get("daily_capacity");
            case CERTIFICATION:
                return StringCache.INSTANCE.get("cert_and_scores");
            case ABROAD:
                return StringCache.INSTANCE.get("overseas_exp");
            case EDUCATION:
                return StringCache.INSTANCE.get("education");
            case SKILL:
                return StringCache.INSTANCE.get("skills");
            case EXPERIENCE:
            default:
                return StringCache.INSTANCE.get("work_experience");
        }
    }

    public long getTitleId() {
        return titleId;
    }

    public boolean isInput() {
        return isInput;
    }

    public void setInput(boolean isInput) {
        this.isInput = isInput;
    }
}
