/*
 * Holds one content cut of a product, with its image or HTML link and the translations written for
 * it, filled from JSON by setModel. setModel builds the translation list, picks out the current
 * user's own translation, and takes the language and text of the first translation as the cut's
 * top content. It then reads the list of translated languages. Callers can update the count, the
 * lists, the language and the chosen translation afterward.
 */
package com.torberex.app.model;

import android.util.Log;

import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommerceCut{

	private int productID = -1;
	private int cutID = -1;
	private String imageURL = null;
	private boolean noText = true;
	private boolean isHtml = false;
	private String htmlURL;
	/**
	 * Set from the first translation in setModel, or by setLanguage.
	 */
	private Language language = null;
	private int translationsCount = 0;
	private String topContent = null;
	private List<Translation> translationsList = new ArrayList<Translation>();
	/**
	 * The translation whose author id matches UserProfileModel.userID, or null when none does.
	 */
	private Translation myTranslation = null;
	private List<Language> translatedLanguagesList = new ArrayList<Language>();
	
	public int getProductId() {
		return productID;
	}
	
	public int getCutId() {
		return cutID;
	}
	
	public String getImageURL() {
		return imageURL;
	}
	
	public boolean isNoText() {
		return noText;
	}
	
	public boolean isHtml() {
		return isHtml;
	}

	public String getHtmlURL() {
		return htmlURL;
	}
	
	
	public Language getLanguage() {
		return language;
	}
	
	public void setLanguage(Language _language) {
		language = _language;
	}
	
	/**
	 * Adds lang unless an entry with the same id is already present; the loop stops at the first
	 * match. Example: with ids 1 and 3 in the list, adding id 3 changes nothing and adding id 5
	 * appends it.
	 */
	public void addTranslatedLanguage(Language lang) {
		boolean flagDuplicated = false;
		for(int i = 0; flagDuplicated == false && i < translatedLanguagesList.size(); i++){
			Language currentLanguage = translatedLanguagesList.get(i);

			if(currentLanguage.getId() == lang.getId()){
				flagDuplicated = true;
			}else{
				flagDuplicated = false;
			}
		}
		
		if(flagDuplicated == false){
			translatedLanguagesList.add(lang);
		}
	}
	
	public int getTranslationsCount() {
		return translationsCount;
	}
	
	public void setTranslationsCount(int _translationsCount) {
		translationsCount = _translationsCount;
	}
	
	/**
	 * The delta may be negative: 2 plus -1 gives 1.
	 */
	public void addTranslationsCount(int deltaTranslationsCount) {
		this.translationsCount = this.translationsCount + deltaTranslationsCount;
	}
	
	public String getTopContent() {
		return topContent;
	}

	/**
	 * Never returns null: gives the first translation, or a new empty Translation when the list is
	 * null or empty.
	 */
	public Translation getTranslation() {
		Translation returnTranslation = new Translation();
		
		if(translationsList != null && translationsList.size() > 0)
			returnTranslation = translationsList.get(0);
			
		return returnTranslation;
	}
	
	public List<Translation> getTranslationsList() {
		return translationsList;
	}
	
	public void setTranslationsList(List<Translation> _translationsList) {
		translationsList = _translationsList;
	}
	
	// myTranslation is expected to be an element of translationsList
	public Translation getMyTranslation() {
		return myTranslation;
	}
	
	// myTranslation is expected to be an element of translationsList
	public void setMyTranslation(Translation _myTranslation) {
		myTranslation = _myTranslation;
	}
	
	public List<Language> getTranslatedLanguagesList() {
		return translatedLanguagesList;
	}
	
	public void setModel(JSONObject json)
	{
		// Any exception, including a missing image_url, which getString rejects, ends parsing at
		// that point and is only logged.
		try {
			this.productID = json.optInt("product_id", -1);
			this.cutID = json.optInt("cut_id", -1);
			this.imageURL = json.getString("image_url");
			this.noText = json.optBoolean("no_text", true);
			this.isHtml = json.optString("is_html").equalsIgnoreCase("Y");
			this.htmlURL = json.optString("m_html_url");
			this.translationsCount = json.optInt("total_cut_tr", 0);
			
			// isNull is also true for a missing key, so no cut_tr leaves the existing list alone.
			// productID and cutID are read above because each Translation is built with them.
			if(json.isNull("cut_tr") == false){
				translationsList = new ArrayList<Translation>();
				
				JSONArray jsonTranslationsArray = json.getJSONArray("cut_tr");
				for(int i = 0; i < jsonTranslationsArray.length(); i++){
					JSONObject jsonTranslationObject = jsonTranslationsArray.getJSONObject(i);
					
					Translation newTranslation = new Translation(CodeBook.NEWSFEED.DEALS, productID, cutID);
					newTranslation.setModel(jsonTranslationObject);
					translationsList.add(newTranslation);
					
					// If several translations match the user, the last one wins.
					if(UserProfileModel.userID == newTranslation.getUserItem().getId())
						myTranslation = newTranslation;

					// The first translation supplies the cut's language and top content.
					if (i == 0) {
						language = newTranslation.getLangItem();
						topContent = newTranslation.getContent();
					}
				}
			}
			
			if(json.has("langs") && json.isNull("langs") == false){
				translatedLanguagesList = new ArrayList<Language>();
				
				JSONArray jsonLanguagesArray = json.getJSONArray("langs");
				for(int i = 0; i < jsonLanguagesArray.length(); i++){
					JSONObject jsonLanguageObject = jsonLanguagesArray.getJSONObject(i);
					
					Language newLanguage = new Language();
					newLanguage.setModel(jsonLanguageObject);
					translatedLanguagesList.add(newLanguage);
				}
			}
		} catch (Exception e) {
			Log.e("torberex", "CommerceCut, setModel / Exception: " + e);
		}
	}
}
