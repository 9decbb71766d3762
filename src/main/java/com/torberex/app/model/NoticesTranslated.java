package com.torberex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Serializable, so every field, including language, has to be serializable for the object to be
 * written.
 */
public class NoticesTranslated implements Serializable {

	private int ntr_id;
    
    private Language language = new Language();
    
    private int notice_id;
    
    private String def;
    
    private String title;
    
    private String content;
    
    /**
     * @return the ntr_id
     */
	public int getNtr_id() {
		return ntr_id;
	}

	/**
	 * @param ntr_id the ntr_id to set
	 */
	public void setNtr_id(int ntr_id) {
		this.ntr_id = ntr_id;
	}

	/**
     * @return the notice_id
     */
    public int getNotice_id() {
        return notice_id;
    }

    /**
     * @param notice_id the notice_id to set
     */
    public void setNotice_id(int notice_id) {
        this.notice_id = notice_id;
    }

    /**
     * @return the def
     */
    public String getDef() {
        return def;
    }

    /**
     * @param def the def to set
     */
    public void setDef(String def) {
        this.def = def;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the content
     */
    public String getContent() {
        return content;
    }

    /**
     * @param content the content to set
     */
    public void setContent(String content) {
        this.content = content;
    }
    
    /**
     * Missing ids become 0 and missing strings become "". With no "lang_id", the language is set
     * from 0.
     */
    public void setModel(JSONObject jsonObject) {
        ntr_id = jsonObject.optInt("ntr_id");
        notice_id = jsonObject.optInt("notice_id");
        def = jsonObject.optString("def");
        title = jsonObject.optString("title");
        content = jsonObject.optString("content");
        int langID = jsonObject.optInt("lang_id");
        // The existing Language instance is updated in place, not replaced.
        language.setModel(langID);
    }

}
