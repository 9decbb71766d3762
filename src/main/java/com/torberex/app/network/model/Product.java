/*
 * Describes one store product as Gson maps it from the keys shown: pricing, points, stock,
 * currency, validity, contact and media details, plus a nested category and lists of cuts, options
 * and coupon types. As a BaseFeedItem it reports code ST, its productId as id and 0 as sub id.
 * Most members are plain getters. The shipping and memo text flags are compared to Y only when
 * read, and commentItems has no JSON key annotation and is set through setComments.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a Product also writes its non-transient object fields, so the
 * ProductCategory, ProductCut, ProductOption and Comment values held here must be serializable
 * too, or writing throws NotSerializableException.
 */
public class Product extends BaseFeedItem implements Serializable{
    private static final String TAG = Product.class.getSimpleName();

    /**
     * getCode returns this constant for every Product; ProductCut and ProductOrder use PC and PO.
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

    /**
     * originalPrice has no getter and, within this class, is read only by toString; getPrice
     * returns price.
     */
    @SerializedName("org_price")
    private double originalPrice;

    @SerializedName("price")
    private double price;

    @SerializedName("point")
    private int points;

    /**
     * pointsPerUnitPrice and maxPayablePointsRatio likewise appear here only in toString, while
     * maxPayPoints has its own getter.
     */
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
     * Nothing in this class sets soldout; it appears only in toString.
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
     * The favorited key maps to bookmarked, and no getter exposes it here.
     */
    @SerializedName("favorited")
    private boolean bookmarked;

    @SerializedName("youtube_id")
    private String youtubeId;

    @SerializedName("youtube_title")
    private String youtubeTitle;

    @SerializedName("coupon_type")
    private List<String> couponTypeList;

    @SerializedName("cut")
    private List<ProductCut> productCutItems;

    /**
     * commentsCount holds the comments key as a number, separate from commentItems, and has no
     * getter.
     */
    @SerializedName("comments")
    private int commentsCount;

    @SerializedName("option")
    private List<ProductOption> options;

    /**
     * needCustomerInfo is kept as raw text with no accessor, whereas shipping and need_memo are
     * read as Y flags by hasShippingCost and isNeededMemo.
     */
    @SerializedName("need_info")
    private String needCustomerInfo;

    @SerializedName("shipping")
    private String hasShippingCost;

    @SerializedName("need_memo")
    private String isNeededMemo;

    @SerializedName("checksum")
    private String checkSum;

    /**
     * Set through setComments, which stores the caller's list itself.
     */
    private List<Comment> commentItems;


    public String getAddress() {
        return address;
    }

    /**
     * Needs a category in the data, since getName is called on productCategory directly.
     */
    public String getCategoryName() {
        return productCategory.getName();
    }

    public String getCheckSum() {
        return checkSum;
    }

    public List<Comment> getCommentItems() {
        return commentItems;
    }

    public int getCountryId() {
        return countryId;
    }

    public List<String> getCouponTypeList() {
        return couponTypeList;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadTitle() {
        return headTitle;
    }

    /**
     * Same value as getProductId; BaseFeedItem callers get the product id here and 0 from
     * getSubId.
     */
    @Override
    public long getId() {
        return productId;
    }

    public int getMaxPayPoints() {
        return maxPayPoints;
    }

    public int getMaxPerOrder() {
        return maxPerOrder;
    }

    public List<ProductOption> getOptions() {
        return options;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public int getPoints() {
        return points;
    }

    public double getPrice() {
        return price;
    }

    public ProductCategory getProductCategory() {
        return productCategory;
    }

    public List<ProductCut> getProductCuts() {
        return productCutItems;
    }

    public long getProductId() {
        return productId;
    }

    public int getSold() {
        return sold;
    }

    public int getStock() {
        return stock;
    }

    public String getTel() {
        return tel;
    }

    public String getThumbnail1URL() {
        return thumbnail1URL;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public String getTitle() {
        return title;
    }

    public String getTranslatedTitle() {
        return translatedTitle;
    }

    public String getType() {
        return type;
    }

    public String getValidFromDate() {
        return validFromDate;
    }

    public String getValidToDate() {
        return validToDate;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    /**
     * True only for Y in any letter case; any other text gives false. The shipping value must be
     * present, since equalsIgnoreCase is called on it.
     */
    public boolean hasShippingCost() {
        return hasShippingCost.equalsIgnoreCase("Y");
    }

    /**
     * Same rule as hasShippingCost, applied to the need_memo text.
     */
    public boolean isNeededMemo() {
        return isNeededMemo.equalsIgnoreCase("Y");
    }

    public void setComments(List<Comment> commentItems) {
        this.commentItems = commentItems;
    }

    /**
     * Lists every field except checkSum, with nested objects and lists printed by their own
     * toString.
     */
    @Override
    public String toString() {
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

    @Override
    public String getCode() {
        return CODE;
    }

    /**
     * A Product has no sub-item, so the sub id is fixed at 0; ProductCut returns its cut id here.
     */
    @Override
    public long getSubId() {
        return 0;
    }
}
