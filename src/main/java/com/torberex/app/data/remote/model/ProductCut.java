/*
 * Models one cut of a product, with its image, HTML variant and translations, shown in the feed
 * under the code "PC". Its id is the product id and its sub id is the cut id, so the pair
 * identifies it. The translation list is ordered with the entry in use first: getTranslation reads
 * index 0, and setMyFeedTranslation puts the user's own translation in place or at the front.
 * clone is Object's shallow copy, so clones share the list.
 */
package com.torberex.app.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductCut extends BaseFeedItem implements Cloneable {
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

  @SerializedName("langs")
  private List<com.torberex.core.domain.model.Language> translatedLanguages;

  @SerializedName("total_cut_tr")
  private int totalTranslatedCutCount;

  @SerializedName("cut_tr")
  private List<FeedTranslation> translations;

  @Override
  public String getCode() {
    return CODE;
  }

  @Override
  public long getId() {
    return productId;
  }

  @Override
  public long getSubId() {
    return cutId;
  }

  public long getProductId() {
    return productId;
  }

  public long getCutId() {
    return cutId;
  }

  public FeedTranslation getTranslation() {
    // An empty list yields null through the caught IndexOutOfBoundsException. A null list still
    // throws NullPointerException, because only the index error is caught.
    try {
      return translations.get(0);
    } catch (IndexOutOfBoundsException exp) {
      return null;
    }
  }

  public void initOriginal() {
    // Clears the list in place, so every clone sharing it sees it empty too.
    // totalTranslatedCutCount is left unchanged.
    translations.clear();
  }

  public List<FeedTranslation> getFeedTranslations() {
    return translations;
  }

  public ImageItem getImage() {
    return imageItem;
  }

  public boolean isNoText() {
    return isNoText;
  }

  public boolean isHtml() {
    // Needs the "is_html" key; a null field throws NullPointerException.
    return isHtml.equalsIgnoreCase("y");
  }

  public List<com.torberex.core.domain.model.Language> getTranslatedLanguages() {
    return translatedLanguages;
  }

  public String getHtmlURL() {
    return htmlURL;
  }

  public void setProductId(long productId) {
    this.productId = productId;
  }

  public void setMyFeedTranslation(FeedTranslation feedTranslation) {
    // Replaces the first entry marked as the user's own; otherwise adds it at the front (starting
    // a new list if there is none) and counts it.
    if ((translations == null) || (translations.size() <= 0)) {
      // translation list 가 없을 경우
      this.translations = new ArrayList<>();
    } else {
      // Translation list 에 translation 이 있을 경우
      int originalListSize = translations.size();
      // Replacing an existing own entry returns early and leaves totalTranslatedCutCount
      // unchanged.
      for (int i = 0; i < originalListSize; ++i) {
        if (translations.get(i).isMyResItem()) {
          translations.set(i, feedTranslation);
          return;
        }
      }
    }
    // For example, [A, B] with a count of 5 becomes [new, A, B] with a count of 6, and
    // getTranslation now returns the new entry.
    this.translations.add(0, feedTranslation);
    ++totalTranslatedCutCount;
  }

  //------------------------------------------------------------------------------------------
  // Clone method
  //------------------------------------------------------------------------------------------
  @Override public Object clone() throws CloneNotSupportedException {
    // This is Object.clone, so fields are copied by reference; translations and imageItem are
    // shared with the original.
    return super.clone();
  }

  //------------------------------------------------------------------------------------------
  // toString
  //------------------------------------------------------------------------------------------
  @Override public String toString() {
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
}
