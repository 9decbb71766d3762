/*
 * A certification entry in a profile: name, issuer and grade with a server id, mapped by Gson and
 * editable through setters. It passes 2 to StickyHeader. The text getters turn null into "", so a
 * null passed to the four-argument constructor or a setter still reads as empty.
 */
package com.torberex.app.data.remote.model;

import com.torberex.app.util.StringUtils;
import com.google.gson.annotations.SerializedName;

public class ProCertification extends StickyHeader {

    @SerializedName("pt_cert_id")
    private long id;
    @SerializedName("cert_name")
    private String name = "";
    @SerializedName("issuer")
    private String issuer = "";
    @SerializedName("grade")
    private String grade = "";

    public ProCertification() {
        super(2);
    }

    public ProCertification(boolean forInput) {
        super(2, forInput);
    }

    public ProCertification(long id, String name, String issuer, String grade) {
        super(2);
        this.id = id;
        this.name = name;
        this.issuer = issuer;
        this.grade = grade;
    }

    public String getGrade() {
        return StringUtils.nullToEmpty(grade);
    }

    public long getId() {
        return id;
    }

    public String getIssuer() {
        return StringUtils.nullToEmpty(issuer);
    }

    public String getName() {
        return StringUtils.nullToEmpty(name);
    }

    /**
     * Sets the input flag first, then zeroes the id and blanks all three text fields.
     */
    @Override
    public void init(boolean isInput) {
        setInput(isInput);
        id = 0;
        name = "";
        issuer = "";
        grade = "";
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public void setName(String name) {
        this.name = name;
    }

}
