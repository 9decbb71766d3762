/*
 * Holds one store product parsed from a JSON object by setModel. Scalar fields are read with
 * fallbacks, the one-letter "type" is mapped onto the TYPE enum, and stock and sold give the
 * available count and sold-out flag. Nested arrays become ProductCut, Comment and
 * ProductItemOption lists. The lists start as empty ArrayLists, so their getters return a list
 * even when the JSON lacks the key or parsing stops early. Any exception is logged and leaves the
 * fields read so far in place. A few setters let callers update title, bookmark, cuts and comment
 * count afterwards.
 */
package com.torberex.app.model;

import com.torberex.app.util.CharUtil;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Product extends BaseFeedItem {
	private static final String TAG = Product.class.getSimpleName();
	public final static String CODE = "ST";

	/**
	 * Product kinds decoded from the "type" letter in setModel; COMMON covers "S", a missing key
	 * and any unknown letter.
	 */
	public enum TYPE {
		// getCode() returns the ordinal, so the order matters
		COMMON, TICKET, CULTURELAND, GIFTISHOW, HAPPYMONEY,
		EVENT, DONATION, PAYPAL, OTO_COUPON, NUMBER_COUPON;

		public int getCode() {
			return ordinal();
		}
	}

	// product information
	private long productId;
	private int categoryId;
	private String categoryName;
	/**
	 * Raw letter from the JSON, kept alongside productType; "S" is the default both here and in
	 * setModel.
	 */
	private String type = "S";
	/**
	 * Kept in step with type only by setModel, so it stays COMMON until that runs.
	 */
	private TYPE productType = TYPE.COMMON;
	private ArrayList<String> couponTypeList = new ArrayList<>();
	private String headTitle;
	private String title;
	private String translatedTitle;
	private int countryId;
	private String countryName;
	private int regionID;
	private String regionName;
	private String thumbnailURL;
	private String thumbnail1URL;
	private String pictureURL;
	private double originalPrice;
	private double price;
	private int maxPayablePointsRatio;
	private int maxPayPoints;
	private int pointsPerUnitPrice;
	private int maxPerOrder = 1;
	private int stock;
	private int sold;
	private int availableCount = 0;
	private boolean soldout;
	private int currencyId;
	private String currencyName;
	private String currencyCode;
	private String currencySign;
	private Date validFrom;
	private Date validTo;
	private Date createDate;
	private String tel;
	private String email;
	private String address;
	private boolean bookmarked;
	private boolean needCustomerInfo;    // N=false
	private boolean shipping;            // N=false
	private boolean pointOnly;            // N=false
	private int commentsCount;
	private boolean hasOptions;
	private ArrayList<ProductItemOption> optionList = new ArrayList<>();
	private ArrayList<ProductCut> productCutItems = new ArrayList<>();
	private ArrayList<Comment> commentItems = new ArrayList<>();
	private String youtubeId;
	private String youtubeTitle;
	private boolean youtube;
	private long eventId;            // -1 == NULL
	private boolean eventJoin;

	@Override
	public void setModel(JSONObject productJo) {
		try {

			// Read as a long; -1 when absent.
			productId = productJo.optLong("product_id", -1);
			// Without a "category" object, categoryId stays 0 and categoryName null; a category
			// lacking "category_id" gives -1 instead.
			if (!productJo.isNull("category")) {
				categoryId = productJo.getJSONObject("category").optInt("category_id", -1);
				categoryName = productJo.getJSONObject("category").optString("category_name");
			}
			// Letters compare case-insensitively, so "t" and "T" both give TICKET; any letter not
			// listed, including the default "S", falls through to COMMON.
			type = productJo.optString("type", "S");

			if (type.equalsIgnoreCase("T")) {
				productType = TYPE.TICKET;
			} else if (type.equalsIgnoreCase("C")) {
				productType = TYPE.CULTURELAND;
			} else if (type.equalsIgnoreCase("G")) {
				productType = TYPE.GIFTISHOW;
			} else if (type.equalsIgnoreCase("H")) {
				productType = TYPE.HAPPYMONEY;
			} else if (type.equalsIgnoreCase("E")) {
				productType = TYPE.EVENT;
			} else if (type.equalsIgnoreCase("D")) {
				productType = TYPE.DONATION;
			} else if (type.equalsIgnoreCase("P")) {
				productType = TYPE.PAYPAL;
			} else if (type.equalsIgnoreCase("O")) {
				productType = TYPE.OTO_COUPON;
			} else if (type.equalsIgnoreCase("N")) {
				productType = TYPE.NUMBER_COUPON;
			} else {
				productType = TYPE.COMMON;
			}

			// Each array element is stored through toString(), so numbers or nested values become
			// their text form; entries are appended to couponTypeList.
			if (productJo.has("coupon_type") && !productJo.isNull("coupon_type")) {
				JSONArray cTypeJsonArr = productJo.getJSONArray("coupon_type");
				int li = cTypeJsonArr.length();
				for (int i = 0; i < li; i++) {
					couponTypeList.add(cTypeJsonArr.get(i).toString());
				}
			}

			headTitle = productJo.optString("title_head");
			title = productJo.optString("title");
			translatedTitle = productJo.optString("title_tr");
			countryId = productJo.optInt("country_id", -1);
			countryName = productJo.optString("country");
			regionID = productJo.optInt("region_id", -1);
			regionName = productJo.optString("region");
			thumbnailURL = productJo.optString("thumbnail_url");
			thumbnail1URL = productJo.optString("thumbnail1_url");
			pictureURL = productJo.optString("picture_url");
			// Missing numeric keys fall back to 0, except maxPerOrder, which falls back to 1 as in
			// its initialiser.
			originalPrice = productJo.optDouble("org_price", 0);
			price = productJo.optDouble("price", 0);
			maxPayablePointsRatio = productJo.optInt("point_max_pay_ratio", 0);
			maxPayPoints = productJo.optInt("max_pay_points", 0);
			pointsPerUnitPrice = productJo.optInt("points_ratio", 0);
			maxPerOrder = productJo.optInt("max_per_order", 1);
			stock = productJo.optInt("stock", 0);
			sold = productJo.optInt("sold", 0);
			// Derived rather than read. Stock 10 and sold 7 give 3 available. Stock 10 and sold 10
			// give 0 and mark the product sold out. So does a product with neither key, since both
			// default to 0.
			availableCount = stock - sold;
			soldout = availableCount <= 0;
			currencyId = productJo.optInt("currency_id", -1);
			currencyName = productJo.optString("currency");
			currencyCode = productJo.optString("currency_code");
			currencySign = productJo.optString("currency_sign");
			// Unlike Poll, these dates are not null-checked first: TimeUtils.getDate receives the
			// optString result, which is empty when the key is absent.
			validFrom = TimeUtils.getDate(productJo.optString("valid_from"));
			validTo = TimeUtils.getDate(productJo.optString("valid_to"));
			createDate = TimeUtils.getDate(productJo.optString("create_date"));
			tel = productJo.optString("tel");
			email = productJo.optString("email");
			address = productJo.optString("address");
			bookmarked = productJo.optBoolean("favorited", false);
			// Y/N flags compare case-insensitively against "Y"; a missing key or any other value
			// gives false.
			needCustomerInfo = productJo.optString("need_info").equalsIgnoreCase("Y");
			shipping = productJo.optString("shipping").equalsIgnoreCase("Y");
			pointOnly = productJo.optString("point_only").equalsIgnoreCase("Y");
			youtubeId = productJo.optString("youtube_id", "");
			youtubeTitle = productJo.optString("youtube_title");
			eventId = productJo.optLong("event_id", -1);
			// Lower-casing makes "Y" and "y" both count as joined; the "n" fallback covers a
			// missing key.
			eventJoin = productJo.optString("event_joined", "n").toLowerCase().equals("y");

			// youtube is only ever set to true here and never reset, so it reflects whether
			// CharUtil.isValidString accepted the id.
			if (CharUtil.isValidString(youtubeId)) {
				youtube = true;
			}

			// product cut item
			if (productJo.has("cut") && !productJo.isNull("cut")) {
				// A new list replaces the default one only when "cut" is present. Each ProductCut
				// is built with the no-argument constructor and then filled by its own setModel.
				productCutItems = new ArrayList<>();
				JSONArray jsonCutsArray = productJo.getJSONArray("cut");
				for (int i = 0; i < jsonCutsArray.length(); i++) {
					JSONObject jsonCutObject = jsonCutsArray.getJSONObject(i);
					ProductCut newCut = new ProductCut();
					newCut.setModel(jsonCutObject);
					productCutItems.add(newCut);
				}
			}

			// comment
			commentsCount = productJo.optInt("comments", 0);
			if (productJo.has("comment") && !productJo.isNull("comment")) {
				commentItems = new ArrayList<>();
				JSONArray jsonCommentsArray = productJo.getJSONArray("comment");
				for (int i = 0; i < jsonCommentsArray.length(); i++) {
					JSONObject jsonCommentObject = jsonCommentsArray.getJSONObject(i);
					// Each Comment is created with this class's CODE, "ST", together with its JSON
					// object.
					Comment newComment = new Comment(CODE, jsonCommentObject);
					commentItems.add(newComment);
				}
			}

			// product option
			if (productJo.has("option") && !productJo.isNull("option")) {
				JSONArray jsonOptionArray = productJo.getJSONArray("option");

				for (int i = 0; i < jsonOptionArray.length(); i++) {
					JSONObject jsonOptionObject = jsonOptionArray.getJSONObject(i);
					ProductItemOption option = new ProductItemOption();
					option.setModel(jsonOptionObject);

					optionList.add(option);
				}

				// hasOptions follows the list size after the loop, so an empty "option" array
				// leaves it false.
				if (optionList.size() > 0) {
					hasOptions = true;
				}
			}

		} catch (Exception e) {
			LogUtil.e(TAG, e);
		}
	}

	public String getCode() {
		return CODE;
	}

	public long getProductId() {
		return productId;
	}

	public void setProductId(long product_id) {
		this.productId = product_id;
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

	public TYPE getProductType() {
		return productType;
	}

	/**
	 * Compares enum constants by identity, so isType(TYPE.TICKET) is true only after setModel
	 * mapped a "T" or "t" type.
	 */
	public boolean isType(TYPE type) {
		return productType == type;
	}

	public String getHeadTitle() {
		return headTitle;
	}

	/**
	 * Falls back to title when the translation is null, empty, or the literal text "null" in any
	 * case. For example, translatedTitle "NULL" with title "Tea" returns "Tea".
	 */
	public String getTranslatedTitleIfExists() {
		return translatedTitle == null || translatedTitle.equalsIgnoreCase("null") || translatedTitle.length() <= 0 ? title : translatedTitle;
	}

	public void setTranslatedTitle(String translatedTitle) {
		this.translatedTitle = translatedTitle;
	}

	public void setTitle(String title) {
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

	public int getRegionID() {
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

	public int getMaxPayPoints() {
		return maxPayPoints;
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

	public boolean getBookmarked() {
		return bookmarked;
	}

	public void setBookmarked(boolean bookmarked) {
		this.bookmarked = bookmarked;
	}

	public void setProductCutItems(ArrayList<ProductCut> items) {
		this.productCutItems = items;
	}

	public ArrayList<ProductCut> getProductCutItems() {
		return productCutItems;
	}

	public int getCommentsCount() {
		return commentsCount;
	}

	public void setCommentsCount(int comments_cnt) {
		this.commentsCount = comments_cnt;
	}

	/**
	 * Adds val to the stored count; a negative val lowers it, and no bound is applied.
	 */
	public void addCommentsCount(int val) {
		this.commentsCount += val;
	}

	public List<Comment> getCommentItems() {
		return commentItems;
	}

	public ArrayList<ProductItemOption> getOptionList() {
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

	public boolean isEventJoin() {
		return eventJoin;
	}

	/**
	 * A product's feed id is its productId; there is no sub-item, so getSubId returns 0.
	 */
	@Override
	public long getId() {
		return productId;
	}

	@Override
	public long getSubId() {
		return 0;
	}
}
