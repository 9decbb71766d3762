/*
 * Holds a user profile read from JSON through Gson and returned as a feed item under the code
 * "DT". Professional translator details live in a nested ProTranslator. The section setters create
 * that ProTranslator on first use, while the lookups and the header add/remove calls return null
 * or do nothing until one exists. The field list is kept twice, in fieldItems and in the
 * speciality object, and getFields and setFields copy it between them. isPro decides pro status
 * from the translator and proofreader ids together.
 */
package com.torberex.app.data.remote.model;

import com.torberex.core.data.remote.model.profile.LanguageInfo;
import com.torberex.core.data.remote.model.profile.NativeLanguageInfo;
import com.torberex.core.data.remote.model.profile.Phone;
import com.torberex.core.data.remote.model.profile.TranslateLanguageInfo;
import com.torberex.core.data.remote.model.request.ProProofreader;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Profile extends BaseFeedItem {

    /**
     * Feed-item code returned by getCode; QNAItem uses "QA" and RequestTwitter uses "RT".
     */
    public final static String CODE = "DT";
    @SerializedName("user_id")
    private long userId;
    @SerializedName("username")
    private String username;
    @SerializedName("phone")
    private Phone phone;
    @SerializedName("country_id")
    private int countryId;
    @SerializedName("country")
    private String countryName;
    @SerializedName("photo_url")
    private String photoUrl;
    @SerializedName("self_description")
    private String selfDesc;
    @SerializedName("lang_pairs")
    private TranslateLanguageInfo langPairs;
    /**
     * Created empty here, and getLanguages hands out this same list, so changes a caller makes to
     * the returned list show up in the profile.
     */
    @SerializedName("langs")
    private final List<Language> languages = new ArrayList<Language>();
    @SerializedName("native_language")
    private Language nativeLanguage;
    @SerializedName("native_language_info")
    private NativeLanguageInfo nativeLanguageInfo;
    @SerializedName("system_language")
    private Language systemLanguage;
    @SerializedName("language_info")
    private LanguageInfo languageInfo;
    @SerializedName("pro_translator")
    private ProTranslator proTranslator;
    @SerializedName("pro_proofreader")
    private ProProofreader proProofreader;
    @SerializedName("photo_cn")
    private String photoChinaUrl;
    /**
     * Has no serialized name of its own; its field list is refreshed from fieldItems by getFields
     * and setFields rather than read separately.
     */
    private final ProSpeciality speciality = new ProSpeciality();
    @SerializedName("ones_fields")
    private ArrayList<Field> fieldItems = new ArrayList<Field>();

    /**
     * Passes the header to the translator; with no translator the call does nothing, and
     * removeData below behaves the same way.
     */
    public void addData(StickyHeader header) {
        if (proTranslator != null) {
            proTranslator.addData(header);
        }
    }

    /**
     * Looks up the translator's entry matching the given entry's country and from/to date strings;
     * returns null when the profile has no translator or the argument is null.
     */
    public ProAbroad getAbroad(ProAbroad proAbroad) {
        if (proTranslator != null && proAbroad != null) {
            return proTranslator.getAbroad(proAbroad.getCountry(), proAbroad.getFromDateString(), proAbroad.getToDateString());
        } else {
            return null;
        }
    }

    /**
     * Matches on project name, employer and detail; null when there is no translator or no
     * argument.
     */
    public ProCareer getCareer(ProCareer proCareer) {
        if (proTranslator != null && proCareer != null) {
            return proTranslator.getCareer(proCareer.getProjectName(), proCareer.getEmployer(), proCareer.getDetail());
        } else {
            return null;
        }
    }

    /**
     * Matches on name, issuer and grade; null when there is no translator or no argument.
     */
    public ProCertification getCertification(ProCertification certification) {
        if (proTranslator != null && certification != null) {
            return proTranslator.getCertification(certification.getName(), certification.getIssuer(), certification.getGrade());
        } else {
            return null;
        }

    }

    @Override
    public String getCode() {
        return CODE;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public ProDailyCapacity getDailyCapacity() {
        if (proTranslator != null) {
            return proTranslator.getDailyCapacity();
        } else {
            return null;
        }
    }

    /**
     * Matches on school name, major and minor; null when there is no translator or no argument.
     */
    public ProEducation getEducation(ProEducation proEducation) {
        if (proTranslator != null && proEducation != null) {
            return proTranslator.getEducation(proEducation.getSchoolName(), proEducation.getMajor(), proEducation.getMinor());
        } else {
            return null;
        }
    }

    /**
     * Copies fieldItems into speciality before reading them back, so a list Gson filled directly
     * still reaches speciality.
     */
    public ArrayList<Field> getFields() {
        speciality.setFieldItems(this.fieldItems);
        return speciality.getFieldItems();
    }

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

    /**
     * Profiles have no sub-item, so the sub id is always 0; getId returns userId.
     */
    @Override
    public long getSubId() {
        return 0;
    }

    public Language getSystemLanguage() {
        return systemLanguage;
    }

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    /**
     * True when the translator has a direct user id above 0 or the proofreader has an id above 0.
     * Example: no translator and proofreader id 5 gives true; translator direct id 0 and no
     * proofreader gives false.
     */
    public boolean isPro() {
        if ((proTranslator == null || proTranslator.getDirectUserId() <= 0) && (proProofreader == null || proProofreader.getId() <= 0)) {
            return false;
        } else {
            return true;
        }
    }

    public void removeData(StickyHeader header) {
        if (proTranslator != null) {
            proTranslator.removeData(header);
        }
    }

    /**
     * Creates an empty ProTranslator on first use so a section can be stored before any translator
     * data exists; the other section setters below do the same.
     */
    public void setAbroad(ProAbroad abroad) {
        if (proTranslator == null) {
            proTranslator = new ProTranslator();
        }
        proTranslator.setAbroad(abroad);
    }

    public void setCareer(ProCareer proCareer) {
        if (proTranslator == null) {
            proTranslator = new ProTranslator();
        }
        proTranslator.setCareer(proCareer);
    }

    public void setCertification(ProCertification certification) {
        if (proTranslator == null) {
            proTranslator = new ProTranslator();
        }
        proTranslator.setCertification(certification);
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDailyCapacity(ProDailyCapacity proDailyCapacity) {
        if (proTranslator == null) {
            proTranslator = new ProTranslator();
        }
        proTranslator.setDailyCapacity(proDailyCapacity);
    }

    public void setEducation(ProEducation proEducation) {
        if (proTranslator == null) {
            proTranslator = new ProTranslator();
        }
        proTranslator.setEducation(proEducation);
    }

    /**
     * Stores the list in both places so getFields and getSpeciality agree.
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

    public void setProSkill(ProSkill proSkill) {
        if (proTranslator == null) {
            proTranslator = new ProTranslator();
        }
        proTranslator.setProSkill(proSkill);
    }

    /**
     * Replaces the translator outright; after passing null, the lookups return null again and the
     * next section setter creates a fresh ProTranslator.
     */
    public void setProTranslator(ProTranslator proTranslator) {
        this.proTranslator = proTranslator;
    }

    public void setSelfDesc(String selfDesc) {
        this.selfDesc = selfDesc;
    }

    public void setSkill(String skill) {
        if (proTranslator == null) {
            proTranslator = new ProTranslator();
        }
        proTranslator.setSkill(skill);
    }

    public void setSystemLanguage(Language systemLanguage) {
        this.systemLanguage = systemLanguage;
    }
}
