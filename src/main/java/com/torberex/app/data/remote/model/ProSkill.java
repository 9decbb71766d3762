/*
 * One skill string in a profile, mapped by Gson from "skill". It passes 5 to StickyHeader and
 * reads a null skill as "".
 */
package com.torberex.app.data.remote.model;

import com.torberex.app.util.StringUtils;
import com.google.gson.annotations.SerializedName;

public class ProSkill extends StickyHeader {

    @SerializedName("skill")
    private String skill;

    public ProSkill() {
        super(5);
    }

    public String getSkill() {
        return StringUtils.nullToEmpty(skill);
    }

    /**
     * Only clears the skill; isInput is not applied.
     */
    @Override
    public void init(boolean isInput) {
        skill = "";
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

}
