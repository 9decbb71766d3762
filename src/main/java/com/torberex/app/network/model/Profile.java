/*
 * Holds a user profile that Gson fills from the JSON keys named in SerializedName, and serves it
 * as a feed item with code "DT" whose id is the user id. Professional translator details (abroad,
 * career, certification, education, daily capacity and skills) live in a ProTranslator. The
 * setters create that object on first use and forward to it, while the getters and
 * addData/removeData return null or do nothing when it is absent. Specialty fields are held both
 * in fieldItems and in a ProSpeciality, which getFields and setFields bring into line. isPro
 * checks both the translator record and the proofreader record.
 */
package com.torberex.app.network.model;

import com.torberex.core.data.remote.model.profile.LanguageInfo;
import com.torberex.core.data.remote.model.profile.NativeLanguageInfo;
import com.torberex.core.data.remote.model.profile.Phone;
import com.torberex.core.data.remote.model.profile.TranslateLanguageInfo;
import com.torberex.core.data.remote.model.request.ProProofreader;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Profile extends BaseFeedItem implements Serializable {
    public static final String CODE = "DT";

    @SerializedName("user_id")
    private long userId;
    @SerializedName("username")
    private String username;
    @SerializedName("native_language")
    private Language nativeLanguage;
    @SerializedName("langs")
    private final List<Language> languages = new ArrayList<>();
    @SerializedName("self_description")
    private String selfDesc;
    @SerializedName("country_id")
    private int countryId;
    @SerializedName("country")
    private String countryName;
    @SerializedName("system_language")
    private Language systemLanguage;
    @SerializedName("photo_url")
    private String photoUrl;
    @SerializedName("photo_cn")
    private String photoChinaUrl;
    @SerializedName("phone")
    private Phone phone;
    @SerializedName("lang_pairs")
    private TranslateLanguageInfo langPairs;
    @SerializedName("native_language_info")
    private NativeLanguageInfo nativeLanguageInfo;
    @SerializedName("language_info")
    private LanguageInfo languageInfo;

    @SerializedName("pro_proofreader")
    private ProProofreader proProofreader;

    // Translator에 대한 정보
    @SerializedName("pro_translator")
    private ProTranslator proTranslator;

    // 전문분야에 대한 정보
    @SerializedName("ones_fields")
    private ArrayList<Field> fieldItems = new ArrayList<>();
    /**
     * Final and created with the profile; its field list follows fieldItems only after getFields
     * or setFields runs, so getSpeciality alone can show stale fields.
     */
    private final ProSpeciality speciality = new ProSpeciality();

    /**
     * Forwards only when a translator already exists; unlike the setters, this never creates a
     * ProTranslator, so the call has no effect on a profile without translator data.
     */
    public void addData(StickyHeader item) {
        if (proTranslator != null) proTranslator.addData(item);
    }

    /**
     * Uses the argument only as a key: its country and from/to date strings are passed to the
     * translator's lookup. Returns null when either the translator or the argument is missing.
     */
    public ProAbroad getAbroad(ProAbroad item) {
        if (proTranslator == null || item == null) return null;
        return proTranslator.getAbroad(item.getCountry(), item.getFromDateString(), item.getToDateString());
    }

    /**
     * Same pattern as getAbroad, keyed by project name, employer and detail.
     */
    public ProCareer getCareer(ProCareer item) {
        if (proTranslator == null || item == null) return null;
        return proTranslator.getCareer(item.getProjectName(), item.getEmployer(), item.getDetail());
    }

    /**
     * Keyed by name, issuer and grade; null when the translator or the argument is absent.
     */
    public ProCertification getCertification(ProCertification item) {
        if (proTranslator == null || item == null)
            return null;
        return proTranslator.getCertification(item.getName(), item.getIssuer(), item.getGrade());
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    /**
     * Null when there is no translator record.
     */
    public ProDailyCapacity getDailyCapacity() {
        return proTranslator != null ? proTranslator.getDailyCapacity() : null;
    }

    /**
     * Keyed by school name, major and minor.
     */
    public ProEducation getEducation(ProEducation item) {
        if (proTranslator == null || item == null) return null;
        return proTranslator.getEducation(item.getSchoolName(), item.getMajor(), item.getMinor());
    }

    /**
     * Pushes the current fieldItems into speciality before reading them back, so the result
     * reflects whatever ProSpeciality does with that list.
     */
    public ArrayList<Field> getFields() {
        speciality.setFieldItems(fieldItems);
        return speciality.getFieldItems();
    }

    /**
     * The feed identity of this item is the user id; getSubId is always 0 and getCode is "DT".
     */
    @Override
    public long getId() {
        return userId;
    }

    public TranslateLanguageInfo getLangPairs() {
        return langPairs;
    }

    public LanguageInfo getLanguageInfo() {
        return languageInfo;
    }

    public List<Language> getLanguages() {
        return languages;
    }

    public Language getNativeLanguage() {
        return nativeLanguage;
    }

    public NativeLanguageInfo getNativeLanguageInfo() {
        return nativeLanguageInfo;
    }

    public Phone getPhone() {
        return phone;
    }

    public String getPhotoChinaUrl() {
        return photoChinaUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public ProProofreader getProProofreader() {
        return proProofreader;
    }

    public ProTranslator getProTranslator() {
        return proTranslator;
    }

    public String getSelfDesc() {
        return selfDesc;
    }

    public ProSpeciality getSpeciality() {
        return speciality;
    }

    public Language getSystemLanguage() {
        return systemLanguage;
    }

    @Override
    public long getSubId() {
        return 0;
    }

    @Override
    public String getCode() {
        return CODE;
    }

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    /**
     * True if either role is present with a positive id. For example, a translator with direct
     * user id 0 and a proofreader with id 12 still counts as pro, while both being null gives
     * false.
     */
    public boolean isPro() {
        return (proTranslator != null && proTranslator.getDirectUserId() > 0L) ||
                (proProofreader != null && proProofreader.getId() > 0);
    }

    /**
     * Like addData, this does nothing unless a translator already exists.
     */
    public void removeData(StickyHeader item) {
        if (proTranslator != null) proTranslator.removeData(item);
    }

    /**
     * Creates an empty ProTranslator on the first call so that the matching getters stop returning
     * null; the other translator setters below use the same lazy creation.
     */
    public void setAbroad(ProAbroad item) {
        if (proTranslator == null)
            proTranslator = new ProTranslator();
        proTranslator.setAbroad(item);
    }

    public void setCareer(ProCareer item) {
        if (proTranslator == null)
            proTranslator = new ProTranslator();
        proTranslator.setCareer(item);
    }

    public void setCertification(ProCertification item) {
        if (proTranslator == null)
            proTranslator = new ProTranslator();
        proTranslator.setCertification(item);
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDailyCapacity(ProDailyCapacity item) {
        if (proTranslator == null)
            proTranslator = new ProTranslator();
        proTranslator.setDailyCapacity(item);
    }

    public void setEducation(ProEducation item) {
        if (proTranslator == null)
            proTranslator = new ProTranslator();
        proTranslator.setEducation(item);
    }

    /**
     * Keeps both copies in step; assigning only fieldItems would leave speciality stale until the
     * next getFields.
     */
    public void setFields(ArrayList<Field> fieldItems) {
        this.fieldItems = fieldItems;
        speciality.setFieldItems(fieldItems);
    }

    public void setNativeLanguage(Language nativeLanguage) {
        this.nativeLanguage = nativeLanguage;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setProSkill(ProSkill item) {
        if (proTranslator == null)
            proTranslator = new ProTranslator();
        proTranslator.setProSkill(item);
    }

    /**
     * Replaces the whole translator record, so entries added earlier through the individual
     * setters are no longer reachable from this profile.
     */
    public void setProTranslator(ProTranslator proTranslator) {
        this.proTranslator = proTranslator;
    }

    public void setSelfDesc(String selfDesc) {
        this.selfDesc = selfDesc;
    }

    public void setSkill(String item) {
        if (proTranslator == null)
            proTranslator = new ProTranslator();
        proTranslator.setSkill(item);
    }

    public void setSystemLanguage(Language systemLanguage) {
        this.systemLanguage = systemLanguage;
    }
}
