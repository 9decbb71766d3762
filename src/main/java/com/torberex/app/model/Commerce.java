/*
 * Holds one store product shown in a feed, filled in from a server JSON object by setModel and
 * then read through getters. setModel copies the plain fields and turns the one-letter type into a
 * CodeBook.PRODUCT_TYPE. It works out the available count, the sold-out flag, a combined hours
 * text and the video and options flags. Each nested cut, comment and option object is handed to
 * that class's own setModel. The feed-item methods identify the product by the fixed code "ST" and
 * its productId, and a few setters let the id, titles, bookmark and comment count change after
 * parsing.
 */
package com.torberex.app.model;

import android.util.Log;

import com.torberex.app.global.CodeBook;
import com.torberex.app.util.Util;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Commerce extends AbsFeedItem implements Serializable{

	/**
	 * Feed code for this item kind, returned by getCode.
	 */
	public static final String CODE = "ST";
	private static final String TAG = Commerce.class.getSimpleName();
	
	/**
	 * Stays -1 until setModel reads product_id; getId and getProductId both return it.
	 */
	private long productId = -1;
	private int categoryId = -1;
	private String categoryName = "";
	/**
	 * One-letter product kind from the server; setModel maps it to productType, and any letter it
	 * does not list, including the default "S", gives COMMON.
	 */
	private String type = "S";
	private CodeBook.PRODUCT_TYPE productType = CodeBook.PRODUCT_TYPE.COMMON;
	private String headTitle = "";
	private String title = "";
	private String translatedTitle = "";
	private int countryId;
	private String countryName = "";
	private int regionID;
	private String regionName = "";
	private String thumbnailURL = "";
	private String thumbnail1URL = "";
	private String pictureURL = "";
	private double originalPrice = 0;
	private double price = 0;
	private int maxPayablePointsRatio = 0;
	private int pointsPerUnitPrice = 0;
	private int maxUsablePoints = 0;
	private int stock = 0;
	private int sold = 0;
	private long eventId = 0;
	/**
	 * Derived as stock minus sold, so it can be negative when sold exceeds stock.
	 */
	private int availableCount = 0;
	private int maxPerOrder = 1;
	/**
	 * True when availableCount is zero or below.
	 */
	private boolean soldout = false;
	private int currencyId;
	private String currencyName = "";
	private String currencyCode = "";
	private String currencySign = "";
	private Date validFrom;
	private Date validTo;
	private Date createDate = null;
	private String tel = "";
	private String email = "";
	private String address = "";
	private double latitude = 0;
	private double longitude = 0;
	private boolean parking = false;
	private boolean reservation = false;
	private boolean alwasyOpen = false;
	/**
	 * Built in setModel from the opening and closing hours rather than read from a single key.
	 */
	private String hours = "";
	private String openingDays = "";
	private boolean youtube = false;
	private String youtubeId = "";
	private String youtubeTitle = "";
	/**
	 * Read from the favorited key; setBookmarked can change it locally afterward.
	 */
	private boolean bookmarked = false;
	private List<String> couponTypeList = new ArrayList<String>();
	private List<CommerceCut> cutsList = new ArrayList<CommerceCut>();
	private int commentsCount = 0;
	private List<Comment> commentsList = new ArrayList<Comment>();
	/**
	 * True only when the option array yields at least one entry.
	 */
	private boolean hasOptions = false;
	private ArrayList<CommerceItemOption> optionList = new ArrayList<CommerceItemOption>();
	private boolean needCustomerInfo = false;
	private boolean shipping = false;
	private boolean pointOnly = false;
	
	@Override
	public void setModel(JSONObject json)
	{
		// Any exception, such as a missing category object or an unparsable date, ends parsing at
		// that step: fields set before it keep their new values and later fields keep their
		// defaults.
		try {
			DateFormat dateFormat = Util.createDateFormatter();
			
			this.productId = json.optLong("product_id", -1);
			// The category object must be present; getJSONObject throws otherwise and the catch
			// below stops the rest of the parse.
			this.categoryId = json.getJSONObject("category").optInt("category_id", -1);
			this.categoryName = json.getJSONObject("category").optString("category_name");
			this.type = json.optString("type", "S");
			
			// The comparison ignores case, so "t" and "T" both give TICKET.
			if(type.equalsIgnoreCase("T"))
				productType = CodeBook.PRODUCT_TYPE.TICKET;
			else if(type.equalsIgnoreCase("C"))
				productType = CodeBook.PRODUCT_TYPE.CULTURELAND;
			else if(type.equalsIgnoreCase("G"))
				productType = CodeBook.PRODUCT_TYPE.GIFTISHOW;
			else if(type.equalsIgnoreCase("H"))
				productType = CodeBook.PRODUCT_TYPE.HAPPYMONEY;
			else if(type.equalsIgnoreCase("E"))
				productType = CodeBook.PRODUCT_TYPE.EVENT;
			else if(type.equalsIgnoreCase("D"))
				productType = CodeBook.PRODUCT_TYPE.DONATION;
			else if(type.equalsIgnoreCase("P"))
				productType = CodeBook.PRODUCT_TYPE.PAYPAL;
			else if(type.equalsIgnoreCase("O"))
				productType = CodeBook.PRODUCT_TYPE.OCOUPON;
			else
				productType = CodeBook.PRODUCT_TYPE.COMMON;
			
			// Each element is stored as its toString text and appended to the list created with
			// the object.
			if(json.has("coupon_type") && json.isNull("coupon_type") == false){
				JSONArray cTypeJsonArr = json.getJSONArray("coupon_type");
				int li = cTypeJsonArr.length();
				
				for(int i = 0; i < li; i++){
					couponTypeList.add(cTypeJsonArr.get(i).toString());
				}
			}
			
			this.headTitle = json.optString("title_head");
			this.title = json.optString("title");
			this.translatedTitle = json.optString("title_tr");
			this.countryId = json.optInt("country_id", -1);
			this.countryName = json.optString("country");
			this.regionID = json.optInt("region_id", -1);
			this.regionName = json.optString("region");
			this.thumbnailURL = json.optString("thumbnail_url");
			this.thumbnail1URL = json.optString("thumbnail1_url");
			this.pictureURL = json.optString("picture_url");
			this.originalPrice = json.optDouble("org_price", 0);

			this.price = json.optDouble("price", 0);
			this.maxPayablePointsRatio = json.optInt("point_max_pay_ratio", 0);
			this.maxUsablePoints = json.optInt("max_pay_points", 0);
			this.pointsPerUnitPrice = json.optInt("points_ratio", 0);
			this.maxPerOrder = json.optInt("max_per_order", 1);
			this.stock = json.optInt("stock", 0);
			this.sold = json.optInt("sold", 0);
			// Example: stock 10 and sold 7 give 3 available; stock 5 and sold 5 give 0, which
			// marks the product sold out.
			this.availableCount = this.stock - this.sold;
			this.soldout = this.availableCount <= 0;
			this.currencyId = json.optInt("currency_id", -1);
			this.currencyName = json.optString("currency");
			this.currencyCode = json.optString("currency_code");
			this.currencySign = json.optString("currency_sign");
			// optString gives an empty string for a missing key, and DateFormat.parse throws
			// ParseException on it, so each of these three dates must be present and match the
			// formatter's pattern for parsing to reach the fields after them.
			this.validFrom = dateFormat.parse(json.optString("valid_from"));
			this.validTo = dateFormat.parse(json.optString("valid_to"));
			this.createDate = dateFormat.parse(json.optString("create_date"));
			this.tel = json.optString("tel");
			this.email = json.optString("email");
			this.address = json.optString("address");
			this.latitude = json.optDouble("latitude", 0);
			this.longitude = json.optDouble("longitude", 0);
			this.bookmarked = json.optBoolean("favorited", false);
			// Only the text "Y", in any case, counts as true for these flags; a missing key gives
			// false.
			this.parking = json.optString("parking").equalsIgnoreCase("Y");
			this.reservation = json.optString("reservation").equalsIgnoreCase("Y");
			
			// Example: opening "09:00" and closing "18:00" make hours "09:00 ~ 18:00"; only a
			// closing hour gives "18:00"; neither leaves hours as it was.
			String openingHour = json.optString("opening_hour");
			String closingHour = json.optString("closing_hour");
			if (openingHour != null && openingHour.length() > 0)
				hours = openingHour;
			if (closingHour != null && closingHour.length() > 0)
			{
				if (hours != null && hours.length() > 0)
					hours += " ~ ";
				hours += closingHour;
			}
			
			this.alwasyOpen = json.optString("always_open").equalsIgnoreCase("Y");
			this.openingDays = json.optString("opening_days");
			this.needCustomerInfo = json.optString("need_info").equalsIgnoreCase("Y");
			this.shipping = json.optString("shipping").equalsIgnoreCase("Y");
			this.pointOnly = json.optString("point_only").equalsIgnoreCase("Y");
			// The video id and title are read only when youtube_id is present and not JSON null;
			// otherwise both keep their empty defaults.
			if(!json.isNull("youtube_id")){
				this.youtubeId = json.optString("youtube_id");
				this.youtubeTitle = json.optString("youtube_title");
			}
			// A missing event_id gives 0.
			this.eventId = json.optLong("event_id");
			
			// hasYoutube depends on this: any non-empty id counts as a video.
			if(this.youtubeId.length() > 0)
				this.youtube = true;
			
			// A fresh list replaces the old one, and each array element is parsed by
			// CommerceCut.setModel.
			if(json.has("cut") && json.isNull("cut") == false){
				cutsList = new ArrayList<CommerceCut>();
				
				JSONArray jsonCutsArray = json.getJSONArray("cut");
				for(int i = 0; i < jsonCutsArray.length(); i++){
					JSONObject jsonCutObject = jsonCutsArray.getJSONObject(i);
					
					CommerceCut newCut = new CommerceCut();
					newCut.setModel(jsonCutObject);
					cutsList.add(newCut);
				}
			}
			
			// The total comes from the comments key while commentsList holds only the comment
			// objects sent under comment, so the two can differ.
			this.commentsCount = json.optInt("comments", 0);
			if(json.has("comment") && json.isNull("comment") == false){
				commentsList = new ArrayList<Comment>();
				
				JSONArray jsonCommentsArray = json.getJSONArray("comment");
				for(int i = 0; i < jsonCommentsArray.length(); i++){
					JSONObject jsonCommentObject = jsonCommentsArray.getJSONObject(i);
					
					Comment newComment = new Comment();
					// Comments of a product are parsed under the DEALS feed kind.
					newComment.setModel(CodeBook.NEWSFEED.DEALS, jsonCommentObject);
					commentsList.add(newComment);
				}
			}

			// Parsed options are appended to the list created with the object.
			if(json.has("option") && json.isNull("option") == false){
				JSONArray jsonOptionArray = json.getJSONArray("option");
				
				for(int i = 0; i < jsonOptionArray.length(); i++){
					JSONObject jsonOptionObject = jsonOptionArray.getJSONObject(i);
					
					CommerceItemOption option = new CommerceItemOption();
					option.setModel(jsonOptionObject);
					optionList.add(option);
				}
				
				if(optionList.size() > 0)
				{
					hasOptions = true;
				}
			}
		} catch (Exception e) {
			// The error is only logged; the caller gets no signal that parsing stopped early.
			Log.e("torberex", "CommerceItem, setModel / Exception: " + e);
		}
	}
	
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
		// Returns a fixed 0 for products.
		return 0;
	}
	
	@Override
	public int getCommentCnt() {
		// Returns a fixed 0; the product's comment total is kept in commentsCount and read through
		// getCommentsCount.
		return 0;
	}
	
	public long getProductId()
	{
		return this.productId;
	}

	public void setProductId(long productId)
	{
		this.productId = productId;
	}
	
	public int getCategoryId() {
		return categoryId;
	}
	
	public String getCategoryName() {
		return categoryName;
	}
	
	public String getType() {
		return type;
	}
	
	public List<String> getCouponTypeList() {
		return couponTypeList;
	}

	public CodeBook.PRODUCT_TYPE getProductType() {
		return productType;
	}
	
	/**
	 * Enum constants are compared by identity.
	 */
	public boolean isType(CodeBook.PRODUCT_TYPE productType) {
		return this.productType == productType;
	}
	
	public String getHeadTitle() {
		return headTitle;
	}
	
	public String getTranslatedTitleIfExists() {
		// Falls back to the plain title when the translated title is null, empty or the literal
		// text "null", which is how a JSON null can come through optString.
		if(this.translatedTitle != null && this.translatedTitle.equalsIgnoreCase("null") == false && this.translatedTitle.length() > 0)
			return this.translatedTitle;
		else
			return this.title;
	}
	
	public void setTranslatedTitle(String translatedTitle)
	{
		this.translatedTitle = translatedTitle;
	}
	
	public void setTitle(String title)
	{
		this.title = title;
	}
	
	public String getTitle() {
		return title;
	}

	public int getCountryId() {
		return countryId;
	}
	
	public String getCountryName() {
		return countryName;
	}
	
	public int getRegionID()
	{
		return regionID;
	}
	
	public String getRegionName() {
		return regionName;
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
	
	public double getOriginalPrice() {
		return originalPrice;
	}
	
	public double getPrice() {
		return price;
	}
	
	public int getMaxPayablePointsRatio() {
		return maxPayablePointsRatio;
	}
	
	public int getPointsPerUnitPrice() {
		return pointsPerUnitPrice;
	}
	
	public int getMaxUsablePoints() {
		return maxUsablePoints;
	}
	
	public int getStock() {
		return stock;
	}
	
	public int getSold() {
		return sold;
	}
	
	public int getAvailableCount() {
		return availableCount;
	}
	
	public boolean isSoldout() {
		return soldout;
	}
	
	public int getCurrencyId() {
		return currencyId;
	}
	
	public String getCurrencyName() {
		return currencyName;
	}
	
	public String getCurrencyCode() {
		return currencyCode;
	}
	
	public String getCurrencySign() {
		return currencySign;
	}
	
	public Date getValidFrom() {
		return validFrom;
	}
	
	public Date getValidTo() {
		return validTo;
	}
	
	public Date getCreateDate() {
		return createDate;
	}
	
	public String getAddress() {
		return address;
	}
	
	public String getTel() {
		return tel;
	}
	
	public double getLatitude() {
		return latitude;
	}
	
	public double getLongitude() {
		return longitude;
	}
	
	public boolean getParking() {
		return parking;
	}
	
	public boolean getReservation() {
		return reservation;
	}
	
	public String getHours() {
		return hours;
	}
	
	public boolean getAlwaysOpen() {
		return alwasyOpen;
	}
	
	public String getOpeningDays() {
		return openingDays;
	}
	
	public boolean getBookmarked() {
		return bookmarked;
	}
	
	public void setBookmarked(boolean flag) {
		bookmarked = flag;
	}

	public List<CommerceCut> getCutsList() {
		return cutsList;
	}
	
	public int getCommentsCount() {
		return commentsCount;
	}
	
	public void setCommentsCount(int commentsCount)
	{
		this.commentsCount = commentsCount;
	}
	
	/**
	 * The delta may be negative: a count of 4 plus -1 gives 3.
	 */
	public void addCommentsCount(int deltacommentsCount)
	{
		this.commentsCount = this.commentsCount + deltacommentsCount;
	}
	
	public List<Comment> getCommentsList() {
		return commentsList;
	}

	public ArrayList<CommerceItemOption> getOptionList() {
		return optionList;
	}
	
	public boolean isNeedCustomerInfo() {
		return needCustomerInfo;
	}

	public boolean isShipping() {
		return shipping;
	}

	public boolean isPointOnly() {
		return pointOnly;
	}
	
	public boolean hasOptions() {
		return hasOptions;
	}
	
	public int getMaxPerOrder() {
		return maxPerOrder;
	}

	public String getEmail() {
		return email;
	}

	public String getYoutubeTitle() {
		return youtubeTitle;
	}
	
	public boolean hasYoutube() {
		return youtube;
	}
	
	public String getYoutubeId() {
		return youtubeId;
	}
	
	public long getEventId() {
		return eventId;
	}
}
