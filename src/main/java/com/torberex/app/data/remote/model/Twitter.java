/*
 * Builds a social account feed item from a server JSONObject and exposes it through getters and
 * setters. setModel reads each key with a default, parses nested Board and ImageItem objects,
 * collects tags into a parallel id array and name list, and then fills the socialMediaAccounts bit
 * mask from either the comma-separated sns_type or the name_on_* keys. RegionPolicy is read both
 * while parsing and in getName: inside China only the Weibo and Torberex bits are set and the
 * Chinese or English name is preferred. An exception in setModel is printed and ends parsing,
 * leaving the fields read so far in place.
 */
package com.torberex.app.data.remote.model;

import com.torberex.app.util.DateFormatter;
import com.torberex.app.util.RegionPolicy;
import com.torberex.app.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import constants.SnsProvider;

public class Twitter extends BaseFeedItem {
    public static final String CODE = "TW";
    /**
     * Log tag used when setSocialMediaAccounts(JSONObject) catches an exception.
     */
    private final static String TAG = Twitter.class.getSimpleName();

    private long twitterId;
    private String twitterName;
    private String enName;
    private String chName;
    private String nameOnSocialMedia;
    private boolean valid;
    private String country;
    private String profileUrl;
    private ImageItem profileItem;
    private String description;
    private String location;
    private int followers;
    private boolean following;
    /**
     * Parallel to tagNameList within one parse: tagId[i] and the i-th name come from the same tag
     * entry; stays null when the JSON has no tags.
     */
    private int[] tagId;
    private int groupId;
    private int posts;
    private String secureImageURL;

    private Board boardItem;

    /**
     * Bit mask built by ORing SnsProvider codes; existSocial tests it and the setModel paths only
     * add bits to it.
     */
    private int socialMediaAccounts;
    /**
     * Starts empty and setModel appends to it without clearing, so parsing twice into one object
     * adds the names again while tagId is replaced.
     */
    private List<String> tagNameList = new ArrayList<>();

    /**
     * Time of the last post, or the time of parsing when last_post is missing or null.
     */
    private Date postDate;

    public Twitter(JSONObject data) {
        setModel(data);
    }

    /**
     * Leaves every field at its default for callers that fill the item through the setters.
     */
    public Twitter() {

    }

    /**
     * Keys are read in order and a thrown exception skips the rest, so a malformed board or tag
     * entry leaves posts, postDate and the account mask unset.
     */
    public void setModel(JSONObject data) {
        try {
            // A missing key gives -1, and so does a missing group_id.
            this.twitterId = data.optLong("twitter_id", -1);
            this.twitterName = data.optString("twitter_name");
            this.enName = data.optString("english_name");
            this.chName = data.optString("chinese_name");
            this.valid = data.optString("valid").equals("Y");
            this.country = data.optString("country");
            this.groupId = data.optInt("group_id", -1);
            // isNull is true for a missing key as well as a JSON null, so only one of profileItem
            // and profileUrl is set from this object.
            if (!data.isNull("profile_image")) {
                profileItem = new ImageItem();
                profileItem.setModel(data.getJSONObject("profile_image"));
            } else {
                this.profileUrl = data.optString("profile_image_url");
            }
            this.secureImageURL = data.optString("profile_image_https");

            this.description = data.optString("description");
            this.location = data.optString("location");

            // Y or TRUE in any case gives true; the default N, or any other text, gives false.
            String following = data.optString("following", "N");
            this.following = following.equalsIgnoreCase("Y") || following.equalsIgnoreCase("TRUE");

            this.followers = data.optInt("followers_torberex", 0);

            if (!data.isNull("board")) {
                Board bTemp = new Board();
                bTemp.setModel(data.getJSONObject("board"));
                // A board is kept only when its id is positive, so boardItem may stay null and
                // isTrEvent() then returns false.
                if (bTemp.getId() > 0) {
                    setBoardItem(bTemp);
                }
            }

            if (!data.isNull("tag")) {
                // getJSONArray and getJSONObject throw on a wrong type, which ends setModel
                // through the catch below.
                JSONArray tagArray = data.getJSONArray("tag");
                if (tagArray != null && tagArray.length() > 0) {
                    int size = tagArray.length();
                    tagId = new int[size];
                    JSONObject jObj;
                    String tagTemp;
                    for (int i = 0; i < size; i++) {
                        jObj = tagArray.getJSONObject(i);
                        // A missing tag_id gives -1 and a missing tag_name an empty string, so
                        // each entry adds to both lists and their lengths match.
                        tagId[i] = jObj.optInt("tag_id", -1);
                        tagTemp = jObj.optString("tag_name", "");
                        tagNameList.add(tagTemp);
                    }
                }
            }
            posts = data.optInt("total_post", 0);

            if (!data.isNull("last_post")) {
                postDate = DateFormatter.toDate(data.optString("last_post"));
            } else {
                postDate = new Date();
            }

            // A non-null sns_type wins; only without it are the name_on_* keys read, and only that
            // path sets nameOnSocialMedia.
            if (!data.isNull("sns_type")) {
                setSocialMediaAccounts(data.optString("sns_type"));
            } else {
                setSocialMediaAccounts(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getTwitterId() {
        return twitterId;
    }

    public String getTwitterName() {
        return twitterName;
    }

    public String getNameOnSocialMedia() {
        return nameOnSocialMedia;
    }

    public boolean isValid() {
        return valid;
    }

    public String getCountry() {
        return country;
    }

    public String getImageUrl() {
        return profileUrl;
    }

    public ImageItem getProfileItem() {
        return profileItem;
    }

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }

    public int getFollowers() {
        return followers;
    }

    public boolean getFollowing() {
        return following;
    }

    public boolean isFollowing() {
        return following;
    }

    public int[] getTagID() {
        return tagId;
    }

    public int[] getTagId() {
        return tagId;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getPosts() {
        return posts;
    }

    public String getSecureImageURL() {
        return secureImageURL;
    }

    public int getSocialMediaAccounts() {
        return socialMediaAccounts;
    }

    public List<String> getTagNameList() {
        return tagNameList;
    }

    public Date getPostDate() {
        return postDate;
    }

    /**
     * True only when every bit of the provider's code is set; with WEIBO and TORBEREX ORed in,
     * existSocial(WEIBO) is true and existSocial(TWITTER) false.
     */
    public boolean existSocial(SnsProvider snsProvider) {
        return (socialMediaAccounts & snsProvider.getCode()) == snsProvider.getCode();
    }

    public void setBoardItem(Board boardItem) {
        this.boardItem = boardItem;
    }

    public Board getBoardItem() {
        return boardItem;
    }

    @Override
    public String getCode() {
        return CODE;
    }

    public void setFollowing(boolean isFollowing) {
        this.following = isFollowing;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    /**
     * Replaces the whole mask, dropping any bits set during parsing.
     */
    public void setSocialMediaAccounts(int socialMediaAccounts) {
        this.socialMediaAccounts = socialMediaAccounts;
    }

    public void setProfileItem(ImageItem profileItem) {
        this.profileItem = profileItem;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public void setSecureImageURL(String secureURL) {
        this.secureImageURL = secureURL;
    }

    public void setTagID(int[] tagID) {
        this.tagId = tagID;
    }

    /**
     * False when no board with a positive id was parsed and none was set.
     */
    public boolean isTrEvent() {
        return boardItem != null && boardItem.isTrEvent();
    }

    public void setNameOnSocialMedia(String nameOnSocialMedia) {
        this.nameOnSocialMedia = nameOnSocialMedia;
    }

    public void setTagNameList(List<String> tagNameList) {
        this.tagNameList = tagNameList;
    }

    /**
     * Returns twitterId, so an item parsed without twitter_id reports -1.
     */
    @Override
    public long getId() {
        return twitterId;
    }

    @Override
    public long getSubId() {
        return 0;
    }

    /**
     * Outside China this returns twitterName. Inside China chName wins when non-empty and not the
     * text null; otherwise enName unless it is null or the text null; otherwise twitterName. For
     * example, chName empty and enName "null" gives twitterName.
     */
    public String getName() {
        return RegionPolicy.getInstance().isChina() ?
                (!StringUtils.isEmpty(this.chName) && !chName.equals("null") ? chName : (enName == null || enName.equals("null") ? twitterName : enName)) : twitterName;
    }

    public void setTwitterId(long id) {
        this.twitterId = id;
    }

    public void setTwitterName(String name) {
        this.twitterName = name;
    }


    /**
     * Checks six keys in a fixed order; each usable name, meaning non-empty and not the text null,
     * overwrites nameOnSocialMedia, so the last one present wins and a Twitter name, checked last,
     * takes priority. The name is stored even in China, where that provider's bit is skipped.
     */
    private void setSocialMediaAccounts(JSONObject data) {
        String socialMediaName;
        try {
            socialMediaName = data.optString("name_on_me2day");
            if (socialMediaName != null && socialMediaName.length() > 0
                    && !socialMediaName.equals("null")) {
                nameOnSocialMedia = socialMediaName;
                if (!RegionPolicy.getInstance().isChina()) {
                    socialMediaAccounts |= SnsProvider.ME2DAY.getCode();
                }
            }

            socialMediaName = data.optString("name_on_weibo");
            if (socialMediaName != null && socialMediaName.length() > 0
                    && !socialMediaName.equals("null")) {
                nameOnSocialMedia = socialMediaName;
                // Weibo and Torberex bits are set in every region. The other providers are set only
                // outside China.
                socialMediaAccounts |= SnsProvider.WEIBO.getCode();
            }

            socialMediaName = data.optString("name_on_instagram");
            if (socialMediaName != null && socialMediaName.length() > 0
                    && !socialMediaName.equals("null")) {
                nameOnSocialMedia = socialMediaName;
                if (!RegionPolicy.getInstance().isChina()) {
                    socialMediaAccounts |= SnsProvider.INSTAGRAM.getCode();
                }
            }

            socialMediaName = data.optString("name_on_facebook");
            if (socialMediaName != null && socialMediaName.length() > 0
                    && !socialMediaName.equals("null")) {
                nameOnSocialMedia = socialMediaName;
                if (!RegionPolicy.getInstance().isChina()) {
                    socialMediaAccounts |= SnsProvider.FACEBOOK.getCode();
                }
            }

            socialMediaName = data.optString("name_on_torberex");
            if (socialMediaName != null && socialMediaName.length() > 0
                    && !socialMediaName.equals("null")) {
                nameOnSocialMedia = socialMediaName;
                socialMediaAccounts |= SnsProvider.TORBEREX.getCode();
            }

            socialMediaName = data.optString("name_on_twitter");
            if (socialMediaName != null && socialMediaName.length() > 0
                    && !socialMediaName.equals("null")) {
                nameOnSocialMedia = socialMediaName;
                // Adds an @ prefix unless one appears anywhere in the name, so bob becomes @bob
                // while a@b stays as it is.
                if (!socialMediaName.contains("@")) {
                    nameOnSocialMedia = "@" + nameOnSocialMedia;
                }
                if (!RegionPolicy.getInstance().isChina()) {
                    socialMediaAccounts |= SnsProvider.TWITTER.getCode();
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }

    /**
     * Splits on commas and sets a bit for each known letter: t, i and f only outside China, w and
     * l in every region. Letters match ignoring case but are not trimmed, so "t,w" sets two bits
     * while "t, w" matches only t. Unknown letters are ignored and no bit is ever cleared.
     */
    private void setSocialMediaAccounts(String sns_type) {
        String[] sns = sns_type.split(",");
        for (String s : sns) {
            if (s.equalsIgnoreCase("t") && !RegionPolicy.getInstance().isChina()) {
                socialMediaAccounts |= SnsProvider.TWITTER.getCode();
            } else if (s.equalsIgnoreCase("w")) {
                socialMediaAccounts |= SnsProvider.WEIBO.getCode();
            } else if (s.equalsIgnoreCase("i") && !RegionPolicy.getInstance().isChina()) {
                socialMediaAccounts |= SnsProvider.INSTAGRAM.getCode();
            } else if (s.equalsIgnoreCase("f") && !RegionPolicy.getInstance().isChina()) {
                socialMediaAccounts |= SnsProvider.FACEBOOK.getCode();
            } else if (s.equalsIgnoreCase("l")) {
                socialMediaAccounts |= SnsProvider.TORBEREX.getCode();
            }
        }
    }
}
