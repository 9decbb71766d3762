/*
 * Models a store item read from JSON and shown in the feed under the code "ST". Its id is
 * product_id, and its sub id is always 0. Most members simply return a deserialized field. A few
 * derive a value: the translated title falls back to the plain title, "y"-style flag strings
 * become booleans, and the category name is read through the nested category. The comment list is
 * attached afterwards through setComments, while the count comes from the JSON.
 */
package com.torberex.app.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product extends BaseFeedItem {
  /**
   * Feed code returned by getCode; the sibling models use "PC" for a cut and "PO" for an order.
   */
  public static final String CODE = "ST";

  @SerializedName("product_id")
  private long productId;

  @SerializedName("category")
  private ProductCategory productCategory;

  @SerializedName("type")
  private String type;

  @SerializedName("title_head")
  private String headTitle;

  @SerializedName("title")
  private String title;

  @SerializedName("title_tr")
  private String translatedTitle;

  @SerializedName("country_id")
  private int countryId;

  @SerializedName("country")
  private String countryName;

  @SerializedName("region_id")
  private int regionID;

  @SerializedName("region")
  private String regionName;

  @SerializedName("thumbnail_url")
  private String thumbnailURL;

  @SerializedName("thumbnail1_url")
  private String thumbnail1URL;

  @SerializedName("picture_url")
  private String pictureURL;

  @SerializedName("org_price")
  private double originalPrice;

  @SerializedName("price")
  private double price;

  @SerializedName("point")
  private int points;

  @SerializedName("points_ratio")
  private int pointsPerUnitPrice;

  @SerializedName("point_max_pay_ratio")
  private int maxPayablePointsRatio;

  @SerializedName("max_pay_points")
  private int maxPayPoints;

  @SerializedName("stock")
  private int stock;

  @SerializedName("sold")
  private int sold;

  @SerializedName("max_per_order")
  private int maxPerOrder;

  /**
   * This field has no SerializedName, so Gson matches it by its own name, "soldout".
   */
  private boolean soldout;

  @SerializedName("currency_id")
  private int currencyId;

  @SerializedName("currency")
  private String currencyName;

  @SerializedName("currency_code")
  private String currencyCode;

  @SerializedName("currency_sign")
  private String currencySign;

  @SerializedName("valid_from")
  private String validFromDate;

  @SerializedName("valid_to")
  private String validToDate;

  @SerializedName("create_date")
  private String createdDate;

  @SerializedName("tel")
  private String tel;

  @SerializedName("email")
  private String email;

  @SerializedName("address")
  private String address;

  /**
   * Maps the JSON key "favorited".
   */
  @SerializedName("favorited")
  private boolean bookmarked;

  @SerializedName("youtube_id")
  private String youtubeId;

  @SerializedName("youtube_title")
  private String youtubeTitle;

  @SerializedName("checksum")
  private String checkSum;

  @SerializedName("coupon_type")
  private List<String> couponTypeList;

  /**
   * Has no SerializedName and is normally filled through setComments. commentsCount below is a
   * separate number from the "comments" key, and nothing here keeps it equal to this list's size.
   */
  private List<Comment> commentItems;

  @SerializedName("comments")
  private int commentsCount;

  @SerializedName("cut")
  private List<ProductCut> productCutItems;

  @SerializedName("option")
  private List<ProductOption> options;

  /**
   * These three flags arrive as strings. hasShippingCost() and isNeededMemo() treat only "y", in
   * any case, as true, and they need the key to be present: a null field throws
   * NullPointerException.
   */
  @SerializedName("need_info")
  private String needCustomerInfo;

  @SerializedName("shipping")
  private String hasShippingCost;

  @SerializedName("need_memo")
  private String isNeededMemo;

  @Override
  public String getCode() {
    return CODE;
  }

  @Override
  public long getId() {
    // Returns the raw id, so a missing id stays 0 here.
    return productId;
  }

  @Override
  public long getSubId() {
    // A product has no sub item. ProductCut returns its cut id here, and ProductOrder returns its
    // product id.
    return 0;
  }

  public long getProductId() {
    return productId;
  }

  public ProductCategory getProductCategory() {
    return productCategory;
  }

  public String getType() {
    return type;
  }

  public String getHeadTitle() {
    return headTitle;
  }

  public String getTitle() {
    return title;
  }

  public String getTranslatedTitle() {
    // Null and empty both fall back. For example, title "Tea" with title_tr "" returns "Tea",
    // while title_tr "Té" returns "Té".
    return translatedTitle != null && !translatedTitle.isEmpty() ? translatedTitle : title;
  }

  public int getCountryId() {
    return countryId;
  }

  public String getThumbnailURL() {
    return thumbnailURL;
  }

  public String getThumbnail1URL() {
    return thumbnail1URL;
  }

  public String getPictureURL() {
    return pictureURL;
  }

  public double getPrice() {
    return price;
  }

  public int getPoints() {
    return points;
  }

  public int getStock() {
    return stock;
  }

  public int getSold() {
    return sold;
  }

  public int getMaxPerOrder() {
    return maxPerOrder;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public String getCurrencySign() {
    return currencySign;
  }

  public int getMaxPayPoints() {
    return maxPayPoints;
  }

  public String getValidFromDate() {
    return validFromDate;
  }

  public String getValidToDate() {
    return validToDate;
  }

  public String getCreatedDate() {
    return createdDate;
  }

  public String getYoutubeId() {
    return youtubeId;
  }

  public String getCheckSum() {
    return checkSum;
  }

  public List<ProductCut> getProductCuts() {
    return productCutItems;
  }

  public List<String> getCouponTypeList() {
    return couponTypeList;
  }

  public List<Comment> getCommentItems() {
    return commentItems;
  }

  public List<ProductOption> getOptions() {
    return options;
  }

  public boolean hasShippingCost() {
    return hasShippingCost.equalsIgnoreCase("y");
  }

  public boolean isNeededMemo() {
    return isNeededMemo.equalsIgnoreCase("y");
  }

  public String getTel() {
    return tel;
  }

  public String getEmail() {
    return email;
  }

  public String getAddress() {
    return address;
  }

  public void setComments(List<Comment> comments) {
    this.commentItems = comments;
  }

  public String getCategoryName() {
    // Needs a non-null category; a product without one throws NullPointerException here.
    return productCategory.getName();
  }

  @Override
  public String toString() {
    // Lists every field, including nested lists and the comment list, so the output can be long
    // for a fully loaded product.
    return "Product{" +
        "productId=" + productId +
        ", productCategory=" + productCategory +
        ", type='" + type + '\'' +
        ", headTitle='" + headTitle + '\'' +
        ", title='" + title + '\'' +
        ", translatedTitle='" + translatedTitle + '\'' +
        ", countryId=" + countryId +
        ", countryName='" + countryName + '\'' +
        ", regionID=" + regionID +
        ", regionName='" + regionName + '\'' +
        ", thumbnailURL='" + thumbnailURL + '\'' +
        ", thumbnail1URL='" + thumbnail1URL + '\'' +
        ", pictureURL='" + pictureURL + '\'' +
        ", originalPrice=" + originalPrice +
        ", price=" + price +
        ", points=" + points +
        ", maxPayablePointsRatio=" + maxPayablePointsRatio +
        ", pointsPerUnitPrice=" + pointsPerUnitPrice +
        ", maxPayPoints=" + maxPayPoints +
        ", stock=" + stock +
        ", sold=" + sold +
        ", maxPerOrder=" + maxPerOrder +
        ", soldout=" + soldout +
        ", currencyId=" + currencyId +
        ", currencyName='" + currencyName + '\'' +
        ", currencyCode='" + currencyCode + '\'' +
        ", currencySign='" + currencySign + '\'' +
        ", validFromDate='" + validFromDate + '\'' +
        ", validToDate='" + validToDate + '\'' +
        ", createdDate='" + createdDate + '\'' +
        ", tel='" + tel + '\'' +
        ", email='" + email + '\'' +
        ", address='" + address + '\'' +
        ", bookmarked=" + bookmarked +
        ", youtubeId='" + youtubeId + '\'' +
        ", youtubeTitle='" + youtubeTitle + '\'' +
        ", couponTypeList=" + couponTypeList +
        ", productCutItems=" + productCutItems +
        ", commentsCount=" + commentsCount +
        ", options=" + options +
        ", needCustomerInfo='" + needCustomerInfo + '\'' +
        ", hasShippingCost='" + hasShippingCost + '\'' +
        ", isNeededMemo='" + isNeededMemo + '\'' +
        ", commentItems=" + commentItems +
        '}';
  }
}
