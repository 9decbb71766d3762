/*
 * Wraps one skill string read from the skill key; getSkill passes it through
 * StringUtils.nullToEmpty, and init sets it to an empty string without using its input argument.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.StringUtils;
import com.google.gson.annotations.SerializedName;

public class ProSkill extends StickyHeader {
    public ProSkill() {
        super(5);
    }

    @SerializedName("skill")
    private String skill;

    public String getSkill() {
        return StringUtils.nullToEmpty(skill);
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    @Override
    public void init(boolean input) {
        this.skill = "";
    }

}
