/*
 * Holds a translator's profile as read from JSON: payment account, ratings, status flags and four
 * lists of professional records (careers, certificates, education, stays abroad), plus a daily
 * capacity and a skill object. Skill, work type and work unit live in two places: the raw
 * serialized fields and the ProSkill/ProDailyCapacity helpers. Getters push the raw field into the
 * helper and read the value back. Setters copy the helper's value into the raw field, so the two
 * copies stay in step. Each record list has a lookup by content, an upsert by id, and
 * type-dispatched add and remove.
 */
package com.torberex.app.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProTranslator {

  /* Basic */
  @SerializedName("pay_account_id") private String payAccountId;
  @SerializedName("pay_account_type") private String payAccountType;
  @SerializedName("pay_account_name") private String payAccountName;
  @SerializedName("currency_id") private long currencyId;

  /* Self */
  @SerializedName("satisfaction_avg") private float satisfactionAvg;
  @SerializedName("grade") private float grade;
  @SerializedName("skill") private String skill;
  @SerializedName("work_type") private String workType;
  @SerializedName("work_unit") private int workUnit;

  /* User Status */
  @SerializedName("dt_user_id") private long directUserId;
  /**
   * Both default to "n", so a key missing from the JSON reads as false in isTermsAgreement and
   * isPledge rather than as null.
   */
  @SerializedName("terms_agreement") private String termsAgreement = "n";
  @SerializedName("pledge") private String pledge = "n";
  @SerializedName("valid") private String valid;
  @SerializedName("following") private String following;

  /* Professional */
  @SerializedName("careers") private final ArrayList<ProCareer> careers;
  @SerializedName("certificates") private final ArrayList<ProCertification> certifications;
  @SerializedName("education") private final ArrayList<ProEducation> educations;
  @SerializedName("abroad") private final ArrayList<ProAbroad> abroads;
  /**
   * Neither field has a SerializedName key; their values are fed from workType, workUnit and skill
   * by the getters below.
   */
  private ProDailyCapacity dailyCapacity;
  private ProSkill proSkill;

  {
    // Runs in the implicit no-arg constructor, before any getter can be called. The lists
    // therefore start empty rather than null, and getSkill, getWorkType and getWorkUnit always
    // have a helper object to call into.
    careers = new ArrayList<>();
    certifications = new ArrayList<>();
    educations = new ArrayList<>();
    abroads = new ArrayList<>();

    dailyCapacity = new ProDailyCapacity();
    proSkill = new ProSkill();
  }

  public long getCurrencyId() {
    return currencyId;
  }

  public String getPayAccountId() {
    return payAccountId;
  }

  public String getPayAccountType() {
    return payAccountType;
  }

  public String getPayAccountName() {
    return payAccountName;
  }

  public float getSatisfactionAvg() {
    return satisfactionAvg;
  }

  public float getGrade() {
    return grade;
  }

  public String getSkill() {
    // Writes the raw field into proSkill and copies back whatever proSkill then reports. Any
    // change ProSkill.setSkill makes to the value also lands in the skill field.
    setSkill(skill);
    return proSkill.getSkill();
  }

  public String getWorkType() {
    // Unlike getSkill, this does not copy the helper's value back into workType; the raw field is
    // left as it was.
    dailyCapacity.setWorkType(workType);
    return dailyCapacity.getWorkType();
  }

  public int getWorkUnit() {
    dailyCapacity.setWorkUnit(workUnit);
    return dailyCapacity.getWorkUnit();
  }

  public long getDirectUserId() {
    return directUserId;
  }

  public boolean isTermsAgreement() {
    return termsAgreement.equalsIgnoreCase("y");
  }

  public boolean isPledge() {
    return pledge.equalsIgnoreCase("y");
  }

  /**
   * Null-safe, and accepts either "y" or "true" in any case. setFollow always writes "Y" or "N",
   * so a value it sets reads back correctly here.
   */
  public boolean isFollow() {
    return following != null &&
        (following.equalsIgnoreCase("y") || following.equalsIgnoreCase("true"));
  }

  public String getValid() {
    return valid;
  }

  public ArrayList<ProCareer> getCareers() {
    return careers;
  }

  public ArrayList<ProCertification> getCertifications() {
    return certifications;
  }

  public ArrayList<ProEducation> getEducations() {
    return educations;
  }

  public ArrayList<ProAbroad> getAbroads() {
    return abroads;
  }

  public ProDailyCapacity getDailyCapacity() {
    return dailyCapacity;
  }

  public ProSkill getProSkill() {
    return proSkill;
  }

  /**
   * The values are copied back so that a later getWorkType or getWorkUnit does not push the old
   * raw fields into the new object and overwrite its values. A null argument throws
   * NullPointerException.
   */
  public void setDailyCapacity(ProDailyCapacity dailyCapacity) {
    this.dailyCapacity = dailyCapacity;
    this.workType = this.dailyCapacity.getWorkType();
    this.workUnit = this.dailyCapacity.getWorkUnit();
  }

  public void setProSkill(ProSkill proSkill) {
    // For the same reason as setDailyCapacity: otherwise getSkill would write the stale skill into
    // the new proSkill.
    this.proSkill = proSkill;
    this.skill = proSkill.getSkill();
  }

  public void setSkill(String skill) {
    proSkill.setSkill(skill);
    this.skill = proSkill.getSkill();
  }

  public void setFollow(boolean follow) {
    following = follow ? "Y" : "N";
  }

  /**
   * Linear search that returns the first record matching all three fields, or null. The dates are
   * compared with String.equals, which is false for any argument that is not a String, so passing
   * a StringBuilder never matches.
   */
  public ProAbroad getAbroad(String country, CharSequence fromDate, CharSequence toDate) {
    for (ProAbroad abroad : abroads) {
      if (abroad.getCountry().equals(country) &&
          abroad.getFromDateString().equals(fromDate) &&
          abroad.getToDateString().equals(toDate)) {
        return abroad;
      }
    }
    return null;
  }

  public void setAbroad(ProAbroad abroad) {
    // Replaces the first record with the same id, or appends one if no record matches. For
    // example, with ids [3, 7], setting a record with id 7 replaces the second entry and leaves
    // the list length at 2.
    for (int i = 0; i < abroads.size(); i++) {
      if (abroads.get(i).getId() == abroad.getId()) {
        abroads.set(i, abroad);
        return;
      }
    }
    abroads.add(abroad);
  }

  public ProCareer getCareer(String projectName, String employer, String detail) {
    for (ProCareer career : careers) {
      if (career.getProjectName().equals(projectName) &&
          career.getEmployer().equals(employer) &&
          career.getDetail().equals(detail)) {
        return career;
      }
    }
    return null;
  }

  public void setCareer(ProCareer career) {
    for (int i = 0; i < careers.size(); i++) {
      if (careers.get(i).getCareerId() == career.getCareerId()) {
        careers.set(i, career);
        return;
      }
    }
    careers.add(career);
  }

  public ProCertification getCertification(String name, String issuer, String grade) {
    for (ProCertification certification : certifications) {
      if (certification.getName().equals(name) &&
          certification.getIssuer().equals(issuer) &&
          certification.getGrade().equals(grade)) {
        return certification;
      }
    }
    return null;
  }

  public void setCertification(ProCertification certification) {
    for (int i = 0; i < certifications.size(); i++) {
      if (certifications.get(i).getId() == certification.getId()) {
        certifications.set(i, certification);
        return;
      }
    }
    certifications.add(certification);
  }

  public ProEducation getEducation(String schoolName, String major, String minor) {
    for (ProEducation education : educations) {
      if (education.getSchoolName().equals(schoolName) &&
          education.getMajor().equals(major) &&
          education.getMinor().equals(minor)) {
        return education;
      }
    }
    return null;
  }

  public void setEducation(ProEducation education) {
    for (int i = 0; i < educations.size(); i++) {
      if (educations.get(i).getId() == education.getId()) {
        educations.set(i, education);
        return;
      }
    }
    educations.add(education);
  }

  /**
   * Appends without the id check that setAbroad and its siblings perform, so the same record can
   * be added twice. Any StickyHeader of another subtype is ignored.
   */
  public void addData(StickyHeader data) {
    if (data instanceof ProCertification) {
      certifications.add((ProCertification) data);
    } else if (data instanceof ProAbroad) {
      abroads.add((ProAbroad) data);
    } else if (data instanceof ProEducation) {
      educations.add((ProEducation) data);
    } else if (data instanceof ProCareer) {
      careers.add((ProCareer) data);
    }
  }

  /**
   * Removal relies on each record type's equals and drops only the first equal entry.
   */
  public void removeData(StickyHeader data) {
    if (data instanceof ProCertification) {
      certifications.remove(data);
    } else if (data instanceof ProAbroad) {
      abroads.remove(data);
    } else if (data instanceof ProEducation) {
      educations.remove(data);
    } else if (data instanceof ProCareer) {
      careers.remove(data);
    }
  }
}
