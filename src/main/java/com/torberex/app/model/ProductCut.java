/*
 * Models one image cut of a product together with its translations. setModel reads the cut's ids
 * and flags, the optional image, the "cut_tr" translations and the "langs" list. The first
 * translation supplies langItem and topContent, and one written by the current user is tracked as
 * myFeedTranslation through setMyFeedTranslation. Later edits go through setMyFeedTranslation,
 * addTranslatedLanguage and the count methods.
 */
package com.torberex.app.model;

import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.media.ImageItem;
import com.torberex.app.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductCut extends BaseFeedItem implements Cloneable {
	private static final String TAG = ProductCut.class.getSimpleName();
	public static final String CODE = "PC";

	// cut information
	private long productId;
	private long cutId;
	private ImageItem imageItem;
	private boolean isNoText = true;
	private boolean isHtml = false;
	private String htmlURL;
	private Language langItem; // represented by translation
	private int tredCounts = 0;
	private List<Language> tredLangItems = new ArrayList<Language>();
	private String topContent; // represented by translation
	private List<FeedTranslation> tredItems = new ArrayList<FeedTranslation>();
	private FeedTranslation myFeedTranslation; // my translation

	@Override
	public void setModel(JSONObject productCutJo) {
		try {
			// productId and cutId must be read before the translation loop, because each
			// FeedTranslation is constructed with them.
			productId = productCutJo.optLong("product_id", -1);
			cutId = productCutJo.optLong("cut_id", -1);
			isNoText = productCutJo.optBoolean("no_text", true);
			isHtml = productCutJo.optString("is_html").equalsIgnoreCase("Y");
			htmlURL = productCutJo.optString("m_html_url");
			// tredCounts is the total from the JSON and is not recomputed from the length of the
			// "cut_tr" list.
			tredCounts = productCutJo.optInt("total_cut_tr", 0);
			// The image is created only when present, so imageItem stays null for a cut without
			// one.
			if (!productCutJo.isNull("image")) {
				imageItem = new ImageItem();
				imageItem.setModel(productCutJo.getJSONObject("image"));
			}

			if (!productCutJo.isNull("cut_tr")) {
				tredItems = new ArrayList<FeedTranslation>();
				JSONArray cutTredJA = productCutJo.getJSONArray("cut_tr");
				for (int i = 0; i < cutTredJA.length(); i++) {
					JSONObject jsonTranslationObject = cutTredJA.getJSONObject(i);
					FeedTranslation feedTranslationItem = new FeedTranslation(CODE, productId, cutId);
					feedTranslationItem.setModel(jsonTranslationObject);
					tredItems.add(feedTranslationItem);

					// The item is already in tredItems, so setMyFeedTranslation takes its
					// non-empty branch: it swaps the item in for the first one flagged isMyResItem
					// and keeps it as myFeedTranslation.
					if (UserProfileModel.userId ==  feedTranslationItem.getUserItem().getId()) {
						setMyFeedTranslation(feedTranslationItem);
					}

					// The first translation in the array, not the user's own, sets the displayed
					// language and top content.
					if (i == 0) {
						langItem = feedTranslationItem.getLangItem();
						topContent = feedTranslationItem.getContent();
					}
				}
			}

			// A missing "langs" key keeps the existing tredLangItems list.
			if (!productCutJo.isNull("langs")) {
				tredLangItems = new ArrayList<Language>();
				JSONArray jsonLanguagesArray = productCutJo.getJSONArray("langs");
				for (int i = 0; i < jsonLanguagesArray.length(); i++) {
					JSONObject jsonLanguageObject = jsonLanguagesArray.getJSONObject(i);
					Language newLanguage = new Language();
					newLanguage.setModel(jsonLanguageObject);
					tredLangItems.add(newLanguage);
				}
			}
		} catch (Exception e) {
			LogUtil.e(TAG, e);
		}
	}

	/**
	 * Delegates to super.clone() and copies nothing itself, so the clone shares tredItems,
	 * tredLangItems, imageItem and the other referenced objects with the original.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public long getProductId() {
		return productId;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}

	public long getCutId() {
		return cutId;
	}

	public ImageItem getImageItem() {
		return imageItem;
	}

	public boolean isNoText() {
		return isNoText;
	}

	public boolean isHtml() {
		return isHtml;
	}

	public String getHtmlURL() {
		return htmlURL;
	}

	public Language getLangItem() {
		return langItem;
	}

	public void setLangItem(Language lang) {
		this.langItem = lang;
	}

	/**
	 * Linear search by Language id that stops at the first match. The language is appended only
	 * when no entry has the same id, so ids stay unique through this method.
	 */
	public void addTranslatedLanguage(Language language) {

		boolean isLangFound = false;
		for (int i = 0; !isLangFound && i < tredLangItems.size(); i++) {
			Language targetLanguage = tredLangItems.get(i);
			if (targetLanguage.getId() == language.getId()) {
				isLangFound = true;
			} else {
				isLangFound = false;
			}
		}

		if (!isLangFound) {
			tredLangItems.add(language);
		}
	}

	public int getTredCounts() {
		return tredCounts;
	}

	public void setTredCounts(int count) {
		this.tredCounts = count;
	}

	public void addTranslationsCount(int amount) {
		this.tredCounts += amount;
	}

	public String getTopContent() {
		return topContent;
	}

	/**
	 * Returns the first translation, or null when the list is empty.
	 */
	public FeedTranslation getTranslation() {
		return tredItems.size() > 0 ? tredItems.get(0) : null;
	}

	public List<FeedTranslation> getTredItems() {
		return tredItems;
	}

	public FeedTranslation getMyFeedTranslation() {
		return myFeedTranslation;
	}

	public void setMyFeedTranslation(FeedTranslation feedTransItem) {
		myFeedTranslation = feedTransItem;
		// With translations present, replaces the first one flagged isMyResItem; if none is
		// flagged, it is added at the front and counted.
		if (tredItems != null && tredItems.size() > 0) {
			int li = tredItems.size();
			for (int i = 0; i < li; i++) {
				FeedTranslation translationItem = tredItems.get(i);
				if (translationItem.isMyResItem()) {
					tredItems.set(i, feedTransItem);
					// Replacing keeps the number of translations the same, so returning here skips
					// the tredCounts increment below.
					return;
				}
			}
		} else {
			// there are no translations yet, so this one becomes the first
			// With a null or empty list, a new list is started; this item becomes its only entry
			// and is counted below.
			tredItems = new ArrayList<FeedTranslation>();
		}
		tredItems.add(0, feedTransItem);
		tredCounts++;
	}

	public void setTredItems(List<FeedTranslation> tredItems) {
		this.tredItems = tredItems;
	}

	public void setTredLangItems(List<Language> tredLangItems) {
		this.tredLangItems = tredLangItems;
	}

	public List<Language> getTredLangItems() {
		return tredLangItems;
	}

	/**
	 * A cut is identified by productId plus cutId, returned as id and sub-id.
	 */
	@Override
	public long getId() {
		return productId;
	}

	@Override
	public long getSubId() {
		return cutId;
	}

	@Override
	public String getCode() {
		return CODE;
	}

	/**
	 * Clears the loaded translations and marks langItem as original; tredCounts, topContent and
	 * myFeedTranslation keep their values.
	 */
	public void initOriginal() {
		tredItems.clear();
		langItem = new Language();
		langItem.setOriginal();
	}
}
