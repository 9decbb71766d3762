/*
 * Parses one news entry from a JSON object into a feed item whose code is NW and whose id is the
 * news id. setModel reads each field in turn, builds image and YouTube video media items for the
 * detail list, and maps the two-letter target type onto FeedTargetType. Any exception is logged
 * and stops parsing, so fields read before the failure hold new values and later fields keep their
 * earlier ones.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.DateUtils;
import com.torberex.app.constants.FeedTargetType;

import java.util.ArrayList;
import java.util.Date;

import logging.core.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class News extends BaseFeedItem {
    /**
     * Returned by getCode as this item's feed code.
     */
    public static final String CODE = "NW";

	private static final String TAG = News.class.getSimpleName();

	private long newsId;
	private Language language = new Language();
	private String title;
	/**
	 * Content and both URLs start empty rather than null, and keep that value if setModel is never
	 * called.
	 */
	private String content = "";
	private String pictureUrl = "";
	private String targetUrl = "";
	private Date createDate;
	/**
	 * Remains NEWS unless setModel finds a known target_type code.
	 */
	private FeedTargetType targetType = FeedTargetType.NEWS;
	private int targetId;
	private int commentCount = 0;
	private boolean isTop = false;
	private ImageItem imageItem;
	private MediaItem mediaItem;
    private ArrayList<MediaItem> detailImages;
    private boolean useDetail;
	private boolean useComment;
    private String showCondition;
	
	/**
	 * Leaves every field at its declared default until setModel is called.
	 */
	public News() {

	}

	public News(JSONObject jsonObject) {
		setModel(jsonObject);
	}

	public long getNewsId() {
        return newsId;
    }

    @Override
    public String getCode() {
        return CODE;
    }

    @Override
    public long getId() {
        return newsId;
    }

    @Override
    public long getSubId() {
        // News entries have no secondary id, so this is always 0.
        return 0;
    }

    public Language getLanguage() {
		return language;
	}
	public String getTitle() {
		return title;
	}
	public String getContent() {
		return content;
	}
	public String getPictureUrl() {
		return pictureUrl;
	}
	public String getTargetUrl() {
		return targetUrl;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public FeedTargetType getTargetType() {
		return targetType;
	}
	public int getTargetId() {
		return targetId;
	}
    
    public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int comments) {
		this.commentCount = comments;
	}

    public ArrayList<MediaItem> getDetailImages() {
        return detailImages;
    }
	
	public boolean isTop() {
		return isTop;
	}
	
	public MediaItem getMediaItem() {
		return mediaItem;
	}

    public ImageItem getImageItem() {
        return imageItem;
    }
	
	public void setMediaItem(MediaItem mediaItem) {
		this.mediaItem = mediaItem;
	}

    /**
     * Missing keys fall back to defaults: news_id to -1, lang_id to 0, strings to optString's
     * fallback.
     */
    public void setModel(JSONObject json) {
        try {
            newsId = json.optLong("news_id", -1);
            language = new Language();
            language.setId(json.optInt("lang_id", 0));
            title = json.optString("title");
            content = json.optString("content");
            pictureUrl = json.optString("picture_url");

            // The parsed image also becomes mediaItem, so with no image both keep whatever values
            // they held before.
            if(!json.isNull("image")){
                imageItem = new ImageItem();
                imageItem.setModel(json.getJSONObject("image"));
                mediaItem = imageItem;
            }

            // Only an exact upper-case Y counts; y or any other value gives false.
            useDetail = json.optString("use_detail").equals("Y");
            // Replaced with a fresh list on each call, so a reparse never appends to old detail
            // items.
            detailImages = new ArrayList<MediaItem>();
            if (!json.isNull("detail_list")) {
                JSONArray detailList = json.getJSONArray("detail_list");
                for (int i = 0; i < detailList.length(); i++) {
                    MediaItem detailItem = null;
                    String detailType = detailList.getJSONObject(i).optString("type");
                    String url = detailList.getJSONObject(i).optString("url");
                    // Entries whose type is neither image nor movie produce no item and are
                    // skipped.
                    switch (detailType) {
                        case "image":
                            ImageItem imageDetail = new ImageItem();
                            detailItem = imageDetail;
                            imageDetail.setModel(detailList.getJSONObject(i));
                            break;
                        case "movie":
                            // only YouTube links are accepted as videos
                            if (url.contains("://www.youtube.com/watch?v=") || url.contains("://youtu.be/")) {
                                detailItem = new MediaItem(MediaItem.MEDIA_TYPE.VIDEO, url);
                            }
                            break;
                    }

                    if(detailItem != null) detailImages.add(detailItem);
                }
            }

            createDate = DateUtils.parseDate(json.optString("create_date"));
            useComment = json.optString("use_comment").equals("Y");
            commentCount = json.optInt("comments", 0);
            // Unlike the Y flags above, this one accepts T in either case.
            isTop = json.optString("always_top").equalsIgnoreCase("T");

            // Unknown, empty or missing codes fall through to NEWS.
            switch (json.optString("target_type")) {
                case "LN":
                    targetType = FeedTargetType.LINK;
                    break;
                case "SO":
                    targetType = FeedTargetType.SOCIALMEDIA;
                    break;
                case "CO":
                    targetType = FeedTargetType.CONTENT;
                    break;
                case "BR":
                    targetType = FeedTargetType.BROWSER;
                    break;
                case "ST":
                    targetType = FeedTargetType.STORE;
                    break;
                case "BD":
                    targetType = FeedTargetType.BOARD;
                    break;
                case "TQ":
                    targetType = FeedTargetType.TR_REQUEST;
                    break;
                case "TR":
                    targetType = FeedTargetType.TR_RECEIVE;
                    break;
                case "EV":
                    targetType = FeedTargetType.EVENT;
                    break;
                case "CU":
                    targetType = FeedTargetType.CURATOR;
                    break;
                case "TW":
                    targetType = FeedTargetType.TWITTER;
                    break;
                default:
                    targetType = FeedTargetType.NEWS;
                    break;
            }

            // A missing target_id gives -1, which marks an absent target.
            targetId = json.optInt("target_id", -1);
            targetUrl = json.optString("target_url");
            // A target_url whose text is null in any letter case becomes an empty string, so
            // callers can test for emptiness alone.
            if (targetUrl.equalsIgnoreCase("null")) {
                targetUrl = "";
            }

            showCondition = json.optString("show_condition");
        } catch (Exception e) {
            Logger.error(e);
        }
    }

	public String getShowCondition() {
		return showCondition;
	}

	public boolean isUseComment() {
		return useComment;
	}

	public boolean isUseDetail() { return useDetail; }

	/**
	 * Leaves out imageItem, detailImages, showCondition and the use flags.
	 */
	@Override
	public String toString() {
		return "News{" +
                "newsId=" + newsId +
                ", language=" + language +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", pictureUrl='" + pictureUrl + '\'' +
                ", targetUrl='" + targetUrl + '\'' +
                ", createDate=" + createDate +
                ", targetType=" + targetType +
                ", targetId=" + targetId +
                ", mediaItem=" + mediaItem +
                ", commentCount=" + commentCount +
                '}';
	}
}
