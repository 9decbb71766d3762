/*
 * Holds one language's id, names, code and support flag, filled from a JSON object, from the
 * shared language list in AppGlobalContainer by id, or from fixed defaults. Equality and hashing
 * use only the id, so objects with differing names still match in sets and maps.
 */
package com.torberex.app.model;

import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.util.LogUtil;

import java.util.Iterator;

import org.json.JSONObject;

public class Language {
    private static final String TAG = Language.class.getSimpleName();
    public int id;
    public String name;
    public String origin;
    public String code;
    public boolean isSupported;

    /**
     * Ids of 0 or below never reach setModel here; they become id 17, so the zero and negative
     * branches of setModel are reached only by calling it directly.
     */
    public Language(int id) {
        // 유효한 언어 아이디
        if (id > 0)
            setModel(id);
        else
            setModel(17);
    }

    public Language() {
        // 영어가 디폴트.
        this(17);
    }

    public Language(int id, String name, String origin, String code, boolean isSupported) {
        this.id = id;
        this.name = name;
        this.origin = origin;
        this.code = code;
        this.isSupported = isSupported;
    }

    public Language(Language langItem) {
        this.id = langItem.getId();
        this.name = langItem.getName();
        this.origin = langItem.getOrigin();
        this.code = langItem.getCode();
        this.isSupported = langItem.isSupported();
    }

    @Override
    public Language clone() {
        // The no-arg constructor runs a lookup for id 17 in the shared list, after which every
        // field is overwritten by the copies below.
        Language newLangItem = new Language();
        newLangItem.setId(this.id);
        newLangItem.setName(this.name);
        newLangItem.setOrigin(this.origin);
        newLangItem.setCode(this.code);
        newLangItem.setSupported(this.isSupported);
        return newLangItem;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrigin() {
        // Writes the found value back into the field, so later calls skip the scan; the name is
        // used when no listed language with this id has an origin.
        if (origin == null || origin.length() <= 0) {
            // 언어 목록에서 확인
            for (Language langItem : AppGlobalContainer.getLangItems()) {
                if (langItem.id == this.id) {
                    origin = langItem.origin;
                    break;
                }
            }
        }
        // 그래도 모르겠다면, 기본의 영어이름
        if (origin == null || origin.length() <= 0)
            origin = name;
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSupported() {
        return isSupported;
    }

    public void setSupported(boolean supported) {
        isSupported = supported;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Language language = (Language) o;

        return id == language.id;

    }

    @Override
    public int hashCode() {
        return id;
    }

    public void setModel(JSONObject langJO) {
        try {
            // A missing id becomes -1 and missing strings become null; support_tr counts only when
            // present, non-null and equal to "y" in any case, so "Y" gives true while "n" or
            // absent gives false.
            id = langJO.optInt("lang_id", -1);
            name = langJO.optString("language", null);
            code = langJO.optString("lang_code", null);
            origin = langJO.optString("lang_org", null);
            isSupported = !langJO.isNull("support_tr") && langJO.optString("support_tr", "n").toLowerCase().equals("y");
        } catch (Exception e) {
            // On any exception, for example a null argument, fields reset to id 17 English;
            // isSupported keeps whatever it held.
            LogUtil.e(TAG, e);
            // 디폴트
            setDefaultModel();
        }
    }

    public void setModel(int langId) {
        id = langId;
        if (id > 0) {
            // A positive id not found in the list keeps its id but leaves name, code and origin as
            // they were, which is null in a new object.
            for (Language langItem : AppGlobalContainer.getLangItems()) {
                if (langItem.getId() == langId) {
                    this.name = langItem.getName();
                    this.code = langItem.getCode();
                    this.origin = langItem.getOrigin();
                    break;
                }
            }
        }
        if (id < 0) {
            this.name = "Unknown";
            this.code = "ZZ";
            this.origin = "Unknown";
        }
        if (id == 0) {
            this.name = "Original";
            this.code = "aa";
            this.origin = "Original";
        }
    }

    public void setDefaultModel() {
        id = 17;
        name = "English";
        code = "en";
        origin = "English";
    }

    public void setOriginal() {
        id = 0;
        name = "Original";
        code = "aa";
        origin = AppGlobalContainer.getLangSet("original");
    }

    /**
     * True for every id of 0 or below, so the -1 id from a JSON object with no lang_id also counts
     * as original.
     */
    public boolean isOriginal() {
        return id > 0 ? false : true;
    }

    @Override
    public String toString() {
        return "Language{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", origin='" + origin + '\'' +
                ", code='" + code + '\'' +
                ", isSupported=" + isSupported +
                '}';
    }
}
