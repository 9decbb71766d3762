/*
 * Builds a news feed entry from one JSON object and exposes it through getters for feed screens.
 * setModel is the only parser and fills the fields in one pass. It turns the optional cover image
 * into both imageItem and mediaItem, collects detail media into detailImages, and maps the
 * two-letter target_type into a CodeBook.NEWSFEED value. The feed identity is newsId through
 * getId, with getSubId fixed at zero, and getCode returns CODE. Parse errors are logged rather
 * than thrown, so a half-filled object can result.
 */
package com.torberex.app.model;

import com.torberex.app.global.CodeBook;
import com.torberex.app.model.media.ImageItem;
import com.torberex.app.model.media.MediaItem;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Used for json result of news
 */
public class News extends BaseFeedItem {
    private static final String TAG = News.class.getSimpleName();
    public static final String CODE = "NW";
    private long newsId;
    /**
     * Starts non-null, so getLanguage returns an object even before setModel runs; setModel
     * replaces it with a fresh one.
     */
    private Language language = new Language();
    private String title;
    private String content = "";
    private String pictureUrl = "";
    private String targetUrl = "";
    private Date createDate;
    /**
     * This is the value when target_type is missing or not recognized, and setModel sets it back
     * to NEWS in that case too.
     */
    private CodeBook.NEWSFEED targetType = CodeBook.NEWSFEED.NEWS;
    private int targetId;
    /**
     * Shares its object with imageItem when the JSON has an image. setMediaItem can replace it on
     * its own, after which the two no longer match.
     */
    private MediaItem mediaItem;
    private boolean useComment;
    private int commentCount = 0;
    private ImageItem imageItem;
    /**
     * Each setModel call that gets past the cover image creates this list anew, so it is empty
     * rather than null when detail_list is absent.
     */
    private ArrayList<MediaItem> detailImages;
    private boolean useDetail;
    private boolean isTop = false;
    private String showCondition;

    /**
     * Reads fields in a fixed order inside one try block. If a step throws, such as getJSONObject
     * on an image value that is not an object, the fields set before it keep their new values,
     * later ones keep their old values, and the error only goes to LogUtil. The opt reads do not
     * throw: news_id falls back to -1, lang_id and comments fall back to 0, and missing strings
     * become empty text.
     */
    @Override
    public void setModel(JSONObject newsJO) {
        try {
            newsId = newsJO.optLong("news_id", -1);
            language = new Language();
            language.setId(newsJO.optInt("lang_id", 0));
            title = newsJO.optString("title");
            content = newsJO.optString("content");
            pictureUrl = newsJO.optString("picture_url");
            
            // isNull is true both when the key is absent and when it holds JSON null, so a missing
            // image leaves imageItem and mediaItem as they were.
            if (!newsJO.isNull("image")) {
                imageItem = new ImageItem();
                imageItem.setModel(newsJO.getJSONObject("image"));
                mediaItem = imageItem;
            }

            // Only an exact uppercase Y turns detail on; a lowercase y or a missing key gives
            // false.
            useDetail = newsJO.optString("use_detail").equals("Y");
            detailImages = new ArrayList<>();
            if (!newsJO.isNull("detail_list")) {
                JSONArray detailJA = newsJO.getJSONArray("detail_list");
                MediaItem detail_mediaItem;
                // This local shadows the imageItem field, so detail images parsed in the loop do
                // not replace the cover image.
                ImageItem imageItem;
                for (int i = 0; i < detailJA.length(); i++) {
                    // Maps the entry's type text to 0 for image and 1 for movie. Any other text
                    // keeps -1, reaches the default branch and is skipped.
                    int detailTypeCode = -1;
                    String type = detailJA.getJSONObject(i).optString("type");
                    String url = detailJA.getJSONObject(i).optString("url");
                    switch (type) {
                        case "image":
                            detailTypeCode = 0;
                            break;
                        case "movie":
                            detailTypeCode = 1;
                            break;
                    }
                    switch (detailTypeCode) {
                        case 0:
                            imageItem = new ImageItem();
                            // The whole detail entry is handed to ImageItem, not only its url.
                            imageItem.setModel(detailJA.getJSONObject(i));
                            detail_mediaItem = imageItem;
                            break;
                        case 1:
                            // only YouTube links are accepted as videos
                            if (url.contains("://www.youtube.com/watch?v=") || url.contains("://youtu.be/")) {
                                detail_mediaItem = new MediaItem(MediaItem.MEDIA_TYPE.VIDEO, url);
                            } else {
                                // continue inside the switch moves on to the next loop pass, so a
                                // rejected video adds nothing. For example, entries image, movie
                                // with a youtu.be link, and movie from another host give two
                                // detail items.
                                continue;
                            }
                            break;
                        default:
                            continue;
                    }
                    // Only the image branch and the accepted-video branch reach this line, so
                    // detail_mediaItem is always assigned here.
                    detailImages.add(detail_mediaItem);
                }
            }

            // A missing create_date passes empty text to TimeUtils.getDate.
            createDate = TimeUtils.getDate(newsJO.optString("create_date"));
            useComment = newsJO.optString("use_comment").equals("Y");
            commentCount = newsJO.optInt("comments", 0);
            // Unlike the Y flags above, always_top is compared against T without regard to case.
            isTop = newsJO.optString("always_top").equalsIgnoreCase("T");
            // Works in two steps: the code text becomes an index, then the index picks the enum.
            // For example, EV gives 8 and then EVENT, while an empty or unknown code stays at -1
            // and falls to NEWS.
            int targetTypeCode = -1;
            String type = newsJO.optString("target_type");
            switch (type) {
                case "TR":
                    targetTypeCode = 0;
                    break;
                case "TQ":
                    targetTypeCode = 1;
                    break;
                case "SO":
                    targetTypeCode = 2;
                    break;
                case "TW":
                    targetTypeCode = 3;
                    break;
                case "CO":
                    targetTypeCode = 4;
                    break;
                case "CU":
                    targetTypeCode = 5;
                    break;
                case "ST":
                    targetTypeCode = 6;
                    break;
                case "LN":
                    targetTypeCode = 7;
                    break;
                case "EV":
                    targetTypeCode = 8;
                    break;
                case "BR":
                    targetTypeCode = 9;
                    break;
                case "BD":
                    targetTypeCode = 10;
                    break;
                case "GA":
                    targetTypeCode = 11;
                    break;
            }
            switch (targetTypeCode) {
                case 0:
                    targetType = CodeBook.NEWSFEED.TR_RECEIVE;
                    break;
                case 1:
                    targetType = CodeBook.NEWSFEED.TR_REQUEST;
                    break;
                case 2:
                    targetType = CodeBook.NEWSFEED.SOCIALMEDIA;
                    break;
                case 3:
                    targetType = CodeBook.NEWSFEED.TWITTER;
                    break;
                case 4:
                    targetType = CodeBook.NEWSFEED.CONTENT;
                    break;
                case 5:
                    targetType = CodeBook.NEWSFEED.CURATOR;
                    break;
                case 6:
                    targetType = CodeBook.NEWSFEED.STORE;
                    break;
                case 7:
                    targetType = CodeBook.NEWSFEED.LINK;
                    break;
                case 8:
                    targetType = CodeBook.NEWSFEED.EVENT;
                    break;
                case 9:
                    targetType = CodeBook.NEWSFEED.BROWSER;
                    break;
                case 10:
                    targetType = CodeBook.NEWSFEED.BOARD;
                    break;
                case 11:
                    targetType = CodeBook.NEWSFEED.GALLERY;
                    break;
                default:
                    targetType = CodeBook.NEWSFEED.NEWS;
                    break;
            }

            // Falls back to -1 when target_id is missing or not numeric.
            targetId = newsJO.optInt("target_id", -1);
            targetUrl = newsJO.optString("target_url");
            // Changes a value that reads as the text null into empty text, so callers can test
            // targetUrl with isEmpty.
            if (targetUrl.equalsIgnoreCase("null")) {
                targetUrl = "";
            }
            showCondition = newsJO.optString("show_condition");
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    @Override
    public String getCode() {
        return CODE;
    }

    /**
     * Replaces only mediaItem; imageItem keeps the cover that setModel parsed.
     */
    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public long getNewsId() {
        return newsId;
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

    public CodeBook.NEWSFEED getTargetType() {
        return targetType;
    }

    public int getTargetId() {
        return targetId;
    }

    @Override
    public long getId() {
        return newsId;
    }

    @Override
    public long getSubId() {
        // Always zero for news, so getId alone carries the identity.
        return 0;
    }

    public MediaItem getMediaItem() {
        return mediaItem;
    }

    public boolean isUseComment() {
        return useComment;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public ImageItem getImageItem() {
        return imageItem;
    }

    public boolean isUseDetail() {
        return useDetail;
    }

    public ArrayList<MediaItem> getDetailImages() {
        // Returns the list itself, so a caller that changes it changes this item's details.
        return detailImages;
    }

    public boolean isTop() {
        return isTop;
    }

    public String getShowCondition() {
        return showCondition;
    }

    @Override
    public String toString() {
        // Shows only some fields; useComment, imageItem, detailImages, useDetail, isTop and
        // showCondition are left out.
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
