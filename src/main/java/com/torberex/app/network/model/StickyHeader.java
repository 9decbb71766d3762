/*
 * Base for the section headers of a professional profile, each identified by one of seven integer
 * ids; subclasses implement init. Equality and hashing use only titleId, so two headers with the
 * same id count as equal in collections. getTitle turns the id into a localized label through
 * LangSet.
 */
package com.torberex.app.network.model;

import com.torberex.app.network.model.global.LangSet;

public abstract class StickyHeader {
    public static final int SPECIALITY = 0;
    public static final int DAILY_CAPACITY = 1;
    public static final int CERTIFICATION = 2;
    public static final int ABROAD = 3;
    public static final int EDUCATION = 4;
    public static final int SKILL = 5;
    public static final int EXPERIENCE = 6;

    /**
     * Protected pattern that subclasses use for year-and-month dates.
     */
    protected static final String DATE_FORMAT = "yyyy / MM";

    private String title;
    private final int titleId;
    private boolean isInput;

    public StickyHeader(int titleId) {
        this.titleId = titleId;
        this.isInput = false;
    }

    @Override
    public boolean equals(Object header) {
        // Non-header arguments fall back to identity equality, and null gives false because it
        // fails the instanceof test.
        return (header instanceof StickyHeader) ? ((StickyHeader) header).titleId == titleId : super.equals(header);
    }

    @Override
    public int hashCode() {
        return titleId;
    }

    public String getTitle() {
        switch(titleId) {
            case SPECIALITY:
                return LangSet.INSTANCE.get("spcls");

            case DAILY_CAPACITY:
                return LangSet.INSTANCE.get("daily_capacity");

            case CERTIFICATION:
                return LangSet.INSTANCE.get("cert_and_scores");

            case ABROAD:
                return LangSet.INSTANCE.get("overseas_exp");

            case EDUCATION:
                return LangSet.INSTANCE.get("education");

            case SKILL:
                return LangSet.INSTANCE.get("skills");

            // Also reached for any id outside 0 to 5, so an unknown id shows the work experience
            // label.
            default:
                // EXPERIENCE case
                return LangSet.INSTANCE.get("work_experience");
        }
    }

    /**
     * Widens the int id to long.
     */
    public long getTitleId() {
        return titleId;
    }

    public abstract void init(boolean isOwner);

    public boolean isInput() {
        return isInput;
    }

    public void setInput(boolean input) {
        isInput = input;
    }

    public StickyHeader(int titleId, boolean isInputVisible) {
        this.titleId = titleId;
        this.isInput = isInputVisible;
    }
}
