/*
 * Collects a translator profile read by Gson: scalar fields plus four entry lists (careers,
 * certificates, education, abroad) that the constructor creates empty. Entries go in through
 * addData and removeData, which pick the list by runtime type, or through setAbroad, setCareer,
 * setCertification and setEducation, which replace the entry with the same id or append. The
 * getAbroad, getCareer, getCertification and getEducation lookups scan a list for an exact match
 * on three text values. The raw skill, workType and workUnit fields are mirrored into proSkill and
 * dailyCapacity: their getters push the raw field into the holder and read it back, and the holder
 * setters copy values out into the raw fields.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProTranslator {

    @SerializedName("work_unit")
    private int workUnit;

    @SerializedName("satisfaction_avg")
    private float satisfactionAvg;

    @SerializedName("skill")
    private String skill;

    @SerializedName("valid")
    private String valid;

    @SerializedName("work_type")
    private String workType;

    @SerializedName("currency_id")
    private long currencyId;

    @SerializedName("grade")
    private float grade;

    @SerializedName("dt_user_id")
    private long directUserId;

    @SerializedName("following")
    private String following;

    @SerializedName("pay_account_id")
    private String payAccountId;

    @SerializedName("pay_account_type")
    private String payAccountType;

    @SerializedName("pay_account_name")
    private String payAccountName;

    @SerializedName("terms_agreement")
    private final String termsAgreement;

    @SerializedName("pledge")
    private final String pledge;

    private ProDailyCapacity dailyCapacity;

    private ProSkill proSkill;

    @SerializedName("careers")
    private final ArrayList<ProCareer> careers;

    @SerializedName("certificates")
    private final ArrayList<ProCertification> certifications;

    @SerializedName("education")
    private final ArrayList<ProEducation> educations;

    @SerializedName("abroad")
    private final ArrayList<ProAbroad> abroads;

    /**
     * Creating every list here lets the add, remove, lookup and set methods run without null
     * checks on an object built by this constructor.
     */
    public ProTranslator() {
        this.termsAgreement = "n";
        this.pledge = "n";
        this.dailyCapacity = new ProDailyCapacity();
        this.proSkill = new ProSkill();
        this.careers = new ArrayList<>();
        this.certifications = new ArrayList<>();
        this.educations = new ArrayList<>();
        this.abroads = new ArrayList<>();
    }

    /**
     * An argument of none of the four types, null included, matches no branch and is ignored
     * without notice.
     */
    public void addData(StickyHeader data) {
        if (data instanceof ProCertification) {
            certifications.add((ProCertification) data);
        } else if (data instanceof  ProAbroad) {
            abroads.add((ProAbroad) data);
        } else if (data instanceof ProEducation) {
            educations.add((ProEducation) data);
        } else if (data instanceof ProCareer) {
            careers.add((ProCareer) data);
        }
    }

    /**
     * List.remove(Object) removes only the first element that equals data, and nothing is reported
     * when none is found.
     */
    public void removeData(StickyHeader data) {
        if (data instanceof ProCertification) {
            certifications.remove(data);
        } else if (data instanceof  ProAbroad) {
            abroads.remove(data);
        } else if (data instanceof ProEducation) {
            educations.remove(data);
        } else if (data instanceof ProCareer) {
            careers.remove(data);
        }
    }

    /**
     * Linear scan that returns the first entry whose country and both date strings equal the
     * arguments exactly, or null when none does.
     */
    public ProAbroad getAbroad(String country, CharSequence fromDate, CharSequence toDate) {
        for (ProAbroad item : abroads) {
            if (item.getCountry().equals(country) &&
                    item.getFromDateString().equals(fromDate) &&
                    item.getToDateString().equals(toDate)) {
                return item;
            }
        }

        return null;
    }

    public ArrayList<ProAbroad> getAbroads() {
        return abroads;
    }

    public ProCareer getCareer(String project, String employer, String detail) {
        for (ProCareer item : careers) {
            if (item.getProjectName().equals(project) &&
                    item.getEmployer().equals(employer) &&
                    item.getDetail().equals(detail)) {
                return item;
            }
        }

        return null;
    }

    public ArrayList<ProCareer> getCareers() {
        return careers;
    }

    /**
     * Same exact-match scan as the other lookups, here on name, issuer and grade.
     */
    public ProCertification getCertification(String name, String issuer, String grade) {
        for (ProCertification item : certifications) {
            if (item.getName().equals(name) &&
                    item.getIssuer().equals(issuer) &&
                    item.getGrade().equals(grade)) {
                return item;
            }
        }

        return null;
    }

    public ArrayList<ProCertification> getCertifications() {
        return certifications;
    }

    public long getCurrencyId() {
        return currencyId;
    }

    public ProDailyCapacity getDailyCapacity() {
        return dailyCapacity;
    }

    public long getDirectUserId() {
        return directUserId;
    }

    public ProEducation getEducation(String schoolName, String major, String minor) {
        for (ProEducation item : educations) {
            if (item.getSchoolName().equals(schoolName) &&
                    item.getMajor().equals(major) &&
                    item.getMinor().equals(minor)) {
                return item;
            }
        }

        return null;
    }

    public ArrayList<ProEducation> getEducations() {
        return educations;
    }

    public float getGrade() {
        return grade;
    }

    public String getPayAccountId() {
        return payAccountId;
    }

    public String getPayAccountName() {
        return payAccountName;
    }

    public String getPayAccountType() {
        return payAccountType;
    }

    public ProSkill getProSkill() {
        return proSkill;
    }

    public float getSatisfactionAvg() {
        return satisfactionAvg;
    }

    /**
     * Pushes the raw skill field into proSkill before reading it, so a value set directly on
     * getProSkill() is overwritten by the raw field on the next call. The read-back also stores
     * proSkill's nullToEmpty result in the raw field.
     */
    public String getSkill() {
        setSkill(skill);
        return proSkill.getSkill();
    }

    public String getValid() {
        return valid;
    }

    /**
     * As with getSkill, the raw workType wins: it is written into dailyCapacity first, so a change
     * made on the object from getDailyCapacity is replaced before it is read back.
     */
    public String getWorkType() {
        dailyCapacity.setWorkType(workType);
        return dailyCapacity.getWorkType();
    }

    public int getWorkUnit() {
        dailyCapacity.setWorkUnit(workUnit);
        return dailyCapacity.getWorkUnit();
    }

    /**
     * True for Y or TRUE in any letter case; null or any other value gives false. setFollow writes
     * Y or N, so values it sets round-trip.
     */
    public boolean isFollow() {
        return following != null && (following.equalsIgnoreCase("Y") || following.equalsIgnoreCase("TRUE"));
    }

    public boolean isPledge() {
        return false;
    }

    public boolean isTermsAgreement() {
        return false;
    }

    /**
     * Upsert by id: with entries whose ids are 3 and 7, an item with id 7 replaces index 1 in
     * place and keeps the order, while an item with id 9 is appended at the end.
     */
    public void setAbroad(ProAbroad item) {
        for (int i = 0; i < abroads.size(); i++) {
            ProAbroad data = abroads.get(i);
            if (data.getId() == item.getId()) {
                abroads.set(i, item);
                return;
            }
        }

        abroads.add(item);
    }

    /**
     * Matches on getCareerId rather than getId, unlike the other upsert methods.
     */
    public void setCareer(ProCareer item) {
        for (int i = 0; i < careers.size(); i++) {
            ProCareer data = careers.get(i);
            if (data.getCareerId() == item.getCareerId()) {
                careers.set(i, item);
                return;
            }
        }

        careers.add(item);
    }

    public void setCertification(ProCertification item) {
        for (int i = 0; i < certifications.size(); i++) {
            ProCertification data = certifications.get(i);
            if (data.getId() == item.getId()) {
                certifications.set(i, item);
                return;
            }
        }

        certifications.add(item);
    }

    /**
     * Copies workType and workUnit out of the new object because getWorkType and getWorkUnit push
     * the raw fields back into dailyCapacity; without this copy they would reset it to the old
     * values. A null argument throws NullPointerException.
     */
    public void setDailyCapacity(ProDailyCapacity dailyCapacity) {
        this.dailyCapacity = dailyCapacity;
        this.workType = dailyCapacity.getWorkType();
        this.workUnit = dailyCapacity.getWorkUnit();
    }

    /**
     * A ProEducation made by the no-argument constructor or reset by init has id 0, so it replaces
     * whichever entry already has id 0 instead of being appended.
     */
    public void setEducation(ProEducation item) {
        for (int i = 0; i < educations.size(); i++) {
            if (educations.get(i).getId() == item.getId()) {
                educations.set(i, item);
                return;
            }
        }

        educations.add(item);
    }

    public void setFollow(boolean follow) {
        this.following = follow ? "Y" : "N";
    }

    /**
     * Copies the skill into the raw field for the same reason as setDailyCapacity, since getSkill
     * writes the raw field back into proSkill.
     */
    public void setProSkill(ProSkill proSkill) {
        this.proSkill = proSkill;
        this.skill = proSkill.getSkill();
    }

    /**
     * Reads the value back from proSkill, so for a null argument the raw field holds the
     * nullToEmpty result.
     */
    public void setSkill(String skill) {
        this.proSkill.setSkill(skill);
        this.skill = this.proSkill.getSkill();
    }
}
