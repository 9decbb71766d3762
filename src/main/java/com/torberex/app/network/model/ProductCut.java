/*
 * Represents one cut of a product as Gson maps it: an image, an optional HTML page and a list of
 * translations. It identifies itself to BaseFeedItem by code PC, with productId as id and cutId as
 * sub id. getTranslation reads the head of the translation list and initOriginal empties it.
 * setMyFeedTranslation puts the caller's own translation in its existing slot or at the head, and
 * raises totalTranslatedCutCount only when one is added.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductCut extends BaseFeedItem implements Cloneable {
    private static final String TAG = ProductCut.class.getSimpleName();

    public static final String CODE = "PC";

    @SerializedName("product_id")
    private long productId;

    @SerializedName("cut_id")
    private long cutId;

    @SerializedName("image")
    private ImageItem imageItem;

    @SerializedName("no_text")
    private boolean isNoText;

    @SerializedName("is_html")
    private String isHtml;

    @SerializedName("m_html_url")
    private String htmlURL;

    @SerializedName("total_cut_tr")
    private int totalTranslatedCutCount;

    @SerializedName("langs")
    private List<Language> translatedLanguages;

    @SerializedName("cut_tr")
    private List<FeedTranslation> translations;

    public long getCutId() {
        return cutId;
    }

    public List<FeedTranslation> getFeedTranslations() {
        return translations;
    }

    public String getHtmlURL() {
        return htmlURL;
    }

    @Override
    public long getId() {
        return productId;
    }

    public ImageItem getImage() {
        return imageItem;
    }

    public long getProductId() {
        return productId;
    }

    @Override
    public long getSubId() {
        return cutId;
    }

    public List<Language> getTranslatedLanguages() {
        return translatedLanguages;
    }

    /**
     * Returns the first translation, or null for an empty list by catching the
     * IndexOutOfBoundsException from get(0).
     */
    public FeedTranslation getTranslation() {
        try {
            return translations.get(0);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Clears the list in place, so every holder of the same list sees it empty;
     * totalTranslatedCutCount is left unchanged.
     */
    public void initOriginal() {
        translations.clear();
    }

    /**
     * True only for Y in any letter case; the is_html text must be present, since equalsIgnoreCase
     * is called on it.
     */
    public boolean isHtml() {
        return isHtml.equalsIgnoreCase("Y");
    }

    public boolean isNoText() {
        return isNoText;
    }

    /**
     * Replaces the first entry whose isMyResItem is true. If no entry is, this translation is
     * added at the front (starting a new list when there is none or it is empty) and
     * totalTranslatedCutCount is incremented.
     */
    public void setMyFeedTranslation(FeedTranslation feedTranslation) {

        // A null or empty list is replaced by a new list, and the search is skipped because no
        // entry could match.
        if (this.translations == null || this.translations.size() <= 0) {
            this.translations = new ArrayList<>();
        } else {
            int size = translations.size();

            for (int i = 0; i < size; i++) {
                final FeedTranslation translation = translations.get(i);
                if (translation.isMyResItem()) {
                    this.translations.set(i, feedTranslation);
                    return;
                }
            }
        }
        // Reached only when no entry was replaced. Example: with [A, B] where only B is the
        // caller's, B is swapped in place and the count stays the same. With [A] alone, the list
        // becomes [new, A], the count rises by one, and getTranslation now returns the new entry.
        this.translations.add(0, feedTranslation);
        this.totalTranslatedCutCount++;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    @Override
    public String toString() {
        return "ProductCut{" +
                "productId=" + productId +
                ", cutId=" + cutId +
                ", imageItem=" + imageItem +
                ", isNoText=" + isNoText +
                ", isHtml=" + isHtml +
                ", htmlURL='" + htmlURL + '\'' +
                ", totalTranslatedCutCount=" + totalTranslatedCutCount +
                ", translatedLanguages=" + translatedLanguages +
                ", translations=" + translations +
                '}';
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String getCode() {
        return CODE;
    }
}
