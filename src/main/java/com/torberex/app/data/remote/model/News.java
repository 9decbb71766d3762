/*
 * Holds one news feed entry read from a server JSON object; the JSON constructor or setModel fills
 * the fields, and the getters expose them. getId returns newsId, and getCode returns the fixed NW
 * code. Parsing stores the top-level image as both imageItem and mediaItem. It builds detailImages
 * from detail_list, keeping image entries and only those movie entries whose URLs are YouTube
 * links. It maps the two-letter target_type to a FeedTargetType, and turns Y or T flags into
 * booleans. An exception partway through parsing is caught, leaving earlier fields set and later
 * ones unchanged.
 */
package com.torberex.app.data.remote.model;

import com.torberex.app.feed.FeedTargetType;
import com.torberex.app.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;

import k.a.a;

import org.json.JSONArray;
import org.json.JSONObject;

public class News extends BaseFeedItem {
    public static final String CODE = "NW";
    private Date createDate;
    /**
     * Stays null until setModel runs; setModel always replaces it with a new list.
     */
    private ArrayList<MediaItem> detailImages;
    private ImageItem imageItem;
    private MediaItem mediaItem;
    private long newsId;
    private String showCondition;
    private int targetId;
    private String title;
    private boolean useComment;
    private boolean useDetail;
    /**
     * These defaults give a News built with the no-argument constructor non-null values for these
     * fields; setModel overwrites them.
     */
    private Language language = new Language();
    private String content = "";
    private String pictureUrl = "";
    private String targetUrl = "";
    private FeedTargetType targetType = FeedTargetType.NEWS;
    private int commentCount = 0;
    private boolean isTop = false;

    public News() {
    }

    public int getCommentCount() {
        return this.commentCount;
    }

    public String getContent() {
        return this.content;
    }

    public Date getCreateDate() {
        return this.createDate;
    }

    public ArrayList<MediaItem> getDetailImages() {
        return this.detailImages;
    }

    @Override // com.torberex.app.data.remote.model.BaseFeedItem
    public String getCode() {
        return CODE;
    }

    @Override // com.torberex.app.data.remote.model.BaseFeedItem
    public long getId() {
        return this.newsId;
    }

    public ImageItem getImageItem() {
        return this.imageItem;
    }

    public Language getLanguage() {
        return this.language;
    }

    public MediaItem getMediaItem() {
        return this.mediaItem;
    }

    public long getNewsId() {
        return this.newsId;
    }

    public String getPictureUrl() {
        return this.pictureUrl;
    }

    public String getShowCondition() {
        return this.showCondition;
    }

    @Override // com.torberex.app.data.remote.model.BaseFeedItem
    public long getSubId() {
        // A news entry has no sub-entry, so its sub id is fixed at 0.
        return 0L;
    }

    public int getTargetId() {
        return this.targetId;
    }

    public FeedTargetType getTargetType() {
        return this.targetType;
    }

    public String getTargetUrl() {
        return this.targetUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isTop() {
        return this.isTop;
    }

    public boolean isUseComment() {
        return this.useComment;
    }

    public boolean isUseDetail() {
        return this.useDetail;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public void setModel(JSONObject json) {
        try {
            int mediaTypeIndex;
            // A missing news_id gives -1, and a missing lang_id gives language id 0.
            this.newsId = json.optLong("news_id", -1L);
            this.language = new Language();
            this.language.setId(json.optInt("lang_id", 0));
            this.title = json.optString("title");
            this.content = json.optString("content");
            this.pictureUrl = json.optString("picture_url");
            // isNull is true both for a missing key and for a JSON null. Only a real image object
            // is parsed, and the same ImageItem object then serves as mediaItem.
            if (!json.isNull("image")) {
                this.imageItem = new ImageItem();
                this.imageItem.setModel(json.getJSONObject("image"));
                this.mediaItem = this.imageItem;
            }
            // Only the exact string Y enables detail; a missing value or a lowercase y gives
            // false.
            this.useDetail = json.optString("use_detail").equals("Y");
            // A fresh list on each call, so parsing again does not append to earlier entries.
            this.detailImages = new ArrayList<>();
            if (!json.isNull("detail_list")) {
                JSONArray detailList = json.getJSONArray("detail_list");
                for (int i = 0; i < detailList.length(); i++) {
                    String type = detailList.getJSONObject(i).optString("type");
                    String url = detailList.getJSONObject(i).optString("url");
                    MediaItem mediaItem = null;
                    // 100313435 is "image".hashCode(), 104087344 is "movie".hashCode()
                    int hashCode = type.hashCode();
                    // The hash check picks a candidate and equals confirms it, guarding against
                    // other strings with the same hash: image gives 0, movie gives 1, and anything
                    // else gives -1.
                    if (hashCode != 100313435) {
                        if (hashCode == 104087344 && type.equals("movie")) {
                            mediaTypeIndex = 1;
                        } else {
                            mediaTypeIndex = -1;
                        }
                    } else {
                        if (type.equals("image")) {
                            mediaTypeIndex = 0;
                        } else {
                            mediaTypeIndex = -1;
                        }
                    }
                    if (mediaTypeIndex != 0) {
                        if (mediaTypeIndex == 1 && (url.contains("://www.youtube.com/watch?v=") || url.contains("://youtu.be/"))) {
                            mediaItem = new MediaItem(MediaItem.MEDIA_TYPE.VIDEO, url);
                        }
                    } else {
                        // An image entry is parsed from the whole detail object, not only its url.
                        mediaItem = new ImageItem();
                        ((ImageItem) mediaItem).setModel(detailList.getJSONObject(i));
                    }
                    if (mediaItem != null) {
                        this.detailImages.add(mediaItem);
                    }
                }
            }
            this.createDate = DateUtils.parseDate(json.optString("create_date"));
            this.useComment = json.optString("use_comment").equals("Y");
            this.commentCount = json.optInt("comments", 0);
            // Compared ignoring case, so always_top of T or t marks the entry as top; anything
            // else leaves it false.
            this.isTop = json.optString("always_top").equalsIgnoreCase("T");
            // Unknown or missing codes fall to the default and leave the target type as NEWS.
            switch (json.optString("target_type")) {
                case "TR":
                    this.targetType = FeedTargetType.TR_RECEIVE;
                    break;
                case "BR":
                    this.targetType = FeedTargetType.BROWSER;
                    break;
                case "TW":
                    this.targetType = FeedTargetType.TWITTER;
                    break;
                case "SO":
                    this.targetType = FeedTargetType.SOCIALMEDIA;
                    break;
                case "LN":
                    this.targetType = FeedTargetType.LINK;
                    break;
                case "BD":
                    this.targetType = FeedTargetType.BOARD;
                    break;
                case "EV":
                    this.targetType = FeedTargetType.EVENT;
                    break;
                case "CU":
                    this.targetType = FeedTargetType.CURATOR;
                    break;
                case "CO":
                    this.targetType = FeedTargetType.CONTENT;
                    break;
                case "TQ":
                    this.targetType = FeedTargetType.TR_REQUEST;
                    break;
                case "ST":
                    this.targetType = FeedTargetType.STORE;
                    break;
                default:
                    this.targetType = FeedTargetType.NEWS;
                    break;
            }
            // A missing target_id gives -1.
            this.targetId = json.optInt("target_id", -1);
            this.targetUrl = json.optString("target_url");
            // optString turns a JSON null into the text null, so that text, in any case, is
            // cleared to an empty URL.
            if (this.targetUrl.equalsIgnoreCase("null")) {
                this.targetUrl = "";
            }
            this.showCondition = json.optString("show_condition");
        } catch (Exception e) {
            a.d(e);
        }
    }

    @Override
    public String toString() {
        // Meant for logging; detailImages, showCondition and the boolean flags are left out.
        return "News{newsId=" + this.newsId + ", language=" + this.language + ", title='" + this.title + "', content='" + this.content + "', pictureUrl='" + this.pictureUrl + "', targetUrl='" + this.targetUrl + "', createDate=" + this.createDate + ", targetType=" + this.targetType + ", targetId=" + this.targetId + ", mediaItem=" + this.mediaItem + ", commentCount=" + this.commentCount + '}';
    }

    /**
     * Parses at once. Because setModel catches its own errors, the object is returned even when
     * the JSON was only partly readable.
     */
    public News(JSONObject json) {
        setModel(json);
    }
}
