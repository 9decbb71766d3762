/*
 * Turns one JSON record for a social account into a feed item, keyed by twitter_id, with a profile
 * image, an optional board, tags, a post count and a bitmask of linked networks. setModel fills
 * the fields in one pass, and the first exception ends that pass, so later fields keep their prior
 * values. One of two private parsers builds the network bitmask, chosen by whether sns_type is
 * present, and both OR bits in rather than replacing them. getName and both parsers read
 * BaseApplication.isChinaMode, so the same record can give different names and bits depending on
 * that flag.
 */
package com.torberex.app.model;

import android.content.Context;

import com.torberex.app.BaseApplication;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.media.ImageItem;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Twitter extends BaseFeedItem {

    private static final String TAG = Twitter.class.getSimpleName();

    public static final String CODE = "TW";

    private long twitterId;
    private String twitterName;

    private String chName;
    private String enName;

    private boolean valid;
    private String country;
    private int groupId;

    private String profileUrl;
    private String secureImageURL;
    private ImageItem profileItem;
    private String description;
    private String location;
    private boolean following;
    private int followers;


    private Date postDate;

    private Board boardItem;

    /**
     * Tag ids in the same order as tagNameList; null until a non-empty tag array is parsed.
     */
    private int[] tagId;
    private List<String> tagNameList = new ArrayList<>();

    private int posts;
    private String nameOnSocialMedia;
    /**
     * Bitmask of CodeBook.SNS_TYPE codes. The parsers OR bits onto it, while the public int setter
     * replaces it whole.
     */
    private int socialMediaAccounts;

    @Override
    public long getId() {
        return twitterId;
    }

    @Override
    public long getSubId() {
        return 0;
    }


    @Override
    public void setModel(JSONObject twitterJO) {
        try {
            // A missing twitter_id gives -1, which getId then returns.
            twitterId = twitterJO.optLong("twitter_id", -1);
            twitterName = twitterJO.optString("twitter_name");

            enName = twitterJO.optString("english_name");
            chName = twitterJO.optString("chinese_name");

            // Only the exact text Y counts as valid; a lowercase y, a missing key or a JSON null
            // all give false.
            valid = twitterJO.optString("valid").equals("Y");
            country = twitterJO.optString("country");

            groupId = twitterJO.optInt("group_id", -1);
            // The nested image object and the plain URL are alternatives. When profile_image is
            // present, profileUrl is not assigned here, so getImageUrl returns whatever it held
            // before, which is null on a fresh object.
            if (!twitterJO.isNull("profile_image")) {
                profileItem = new ImageItem();
                profileItem.setModel(twitterJO.getJSONObject("profile_image"));
            } else {
                profileUrl = twitterJO.optString("profile_image_url");
            }
            // The https URL is read in both cases, whichever image form was used.
            secureImageURL = twitterJO.optString("profile_image_https");
            description = twitterJO.optString("description");
            location = twitterJO.optString("location");
            following = twitterJO.optBoolean("following", false);
            // The follower count is read from the followers_torberex key and defaults to 0.
            followers = twitterJO.optInt("followers_torberex", 0);

            if (!twitterJO.isNull("board")) {
                // This local shadows the field, and only setBoardItem stores it. When board is
                // absent or null the field is left as it was, which isTrEvent reads as false on a
                // fresh object.
                Board boardItem = new Board();
                boardItem.setModel(twitterJO.getJSONObject("board"));
                setBoardItem(boardItem);
            }

            if (!twitterJO.isNull("tag")) {
                JSONArray tagJA = twitterJO.getJSONArray("tag");

                if (tagJA != null && tagJA.length() > 0) {

                    int tagsLength = tagJA.length();
                    // tagId is sized to the array and filled by index, while names are appended.
                    // On a fresh object, tagId[i] and tagNameList.get(i) therefore describe the
                    // same tag.
                    tagId = new int[tagsLength];

                    for (int i = 0; i < tagsLength; i++) {
                        // A tag entry that is not a JSON object throws here and ends the whole
                        // parse. A missing tag_id gives -1 and a missing tag_name gives an empty
                        // string.
                        JSONObject jsonTag = tagJA.getJSONObject(i);
                        tagId[i] = jsonTag.optInt("tag_id", -1);
                        String tag = jsonTag.optString("tag_name", "");
                        tagNameList.add(tag);
                    }
                }
            }
            posts = twitterJO.optInt("total_post", 0);
            // A missing or null last_post falls back to the moment of parsing, so that branch
            // never leaves postDate null.
            if (!twitterJO.isNull("last_post")) {
                postDate = TimeUtils.getDate(twitterJO.optString("last_post"));
            } else {
                Date now = new Date();
                postDate = now;
            }
            // sns_type takes priority. Only the per-network name path sets nameOnSocialMedia, so
            // when sns_type is present the name stays unset.
            if (!twitterJO.isNull("sns_type")) {
                setSocialMediaAccounts(twitterJO.optString("sns_type"));
            } else {
                setSocialMediaAccounts(twitterJO);
            }
        } catch (Exception e) {
            // Errors are only printed and the caller gets no signal. The object keeps whatever was
            // parsed before the failure.
            e.printStackTrace();
        }
    }

    @Override
    public String getCode() {
        return CODE;
    }

    public long getTwitterId() {
        return twitterId;
    }

    public void setTwitterId(long twitterId) {
        this.twitterId = twitterId;
    }

    public String getTwitterName() {
        return twitterName;
    }

    public void setTwitterName(String twitterName) {
        this.twitterName = twitterName;
    }

    public String getNameOnSocialMedia() {
        return nameOnSocialMedia;
    }

    public void setNameOnSocialMedia(String nameOnSocialMedia) {
        this.nameOnSocialMedia = nameOnSocialMedia;
    }

    public int getSocialMediaAccounts() {
        return socialMediaAccounts;
    }

    public void setSocialMediaAccounts(int socialMediaAccounts) {
        this.socialMediaAccounts = socialMediaAccounts;
    }

    public String getImageUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public String getSecureImageURL() {
        return secureImageURL;
    }

    public void setSecureImageURL(String secureImageURL) {
        this.secureImageURL = secureImageURL;
    }

    /**
     * Reads the same field as isFollowing.
     */
    public boolean getFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    /**
     * Returns the stored array itself, the same one getTagId returns, so edits through it change
     * this item.
     */
    public int[] getTagID() {
        return tagId;
    }

    public void setTagID(int[] tagID) {
        this.tagId = tagID;
    }

    /**
     * Returns the live list, so adding to it changes this item.
     */
    public List<String> getTagNameList() {
        return tagNameList;
    }

    public void setTagNameList(List<String> tagNameList) {
        this.tagNameList = tagNameList;
    }

    /**
     * In China mode, chName wins when CharUtil.isValidString accepts it and it is not the text
     * null. Next comes a non-empty enName that is not the text null, and otherwise twitterName.
     * Outside China mode twitterName is returned unchanged. For example, in China mode with chName
     * rejected and enName equal to "null", the result is twitterName.
     */
    public String getName(Context context) {
        if (BaseApplication.isChinaMode) {
            if (CharUtil.isValidString(chName)) {
                return chName == null ?
                        twitterName : chName.equals("null") ? twitterName : chName;
            } else {
                return enName == null || enName.isEmpty() ? twitterName : enName.equals("null") ? twitterName : enName;
            }
        } else {
            return twitterName;
        }
    }

    public boolean isValid() {
        return valid;
    }

    public String getCountry() {
        return country;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }

    public boolean isFollowing() {
        return following;
    }

    public int[] getTagId() {
        return tagId;
    }

    public int getPosts() {
        return posts;
    }

    public Date getPostDate() {
        return postDate;
    }

    public ImageItem getProfileItem() {
        return profileItem;
    }

    public void setProfileItem(ImageItem profileItem) {
        this.profileItem = profileItem;
    }

    public Board getBoardItem() {
        return boardItem;
    }

    public void setBoardItem(Board boardItem) {
        this.boardItem = boardItem;
    }

    /**
     * False when no board was parsed.
     */
    public boolean isTrEvent() {
        return boardItem != null && boardItem.isTrEvent();
    }

    /**
     * Parses a comma list of one-letter codes, compared case-insensitively: t, w, i, f, l. Unknown
     * codes are ignored. Tokens are not trimmed, so in "t, w" only t matches. Bits are ORed onto
     * the current value and never cleared. For example, "T,w" outside China mode gives the TWITTER
     * and WEIBO bits. In China mode only the WEIBO and TORBEREX bits are set.
     */
    private void setSocialMediaAccounts(String snsStr) {
        // String.split drops trailing empty strings, so "t,w," reads as t and w. An empty sns_type
        // yields one empty token that matches no code.
        List<String> snsList = Arrays.asList(snsStr.split(","));

        for (String sns : snsList) {
            if (sns.equalsIgnoreCase("t")) {
                if (!BaseApplication.isChinaMode) {
                    socialMediaAccounts |= CodeBook.SNS_TYPE.TWITTER.getCode();
                }
            } else if (sns.equalsIgnoreCase("w")) {
                socialMediaAccounts |= CodeBook.SNS_TYPE.WEIBO.getCode();
            } else if (sns.equalsIgnoreCase("i")) {
                if (!BaseApplication.isChinaMode) {
                    socialMediaAccounts |= CodeBook.SNS_TYPE.INSTAGRAM.getCode();
                }
            } else if (sns.equalsIgnoreCase("f")) {
                if (!BaseApplication.isChinaMode) {
                    socialMediaAccounts |= CodeBook.SNS_TYPE.FACEBOOK.getCode();
                }
            } else if (sns.equalsIgnoreCase("l")) {
                socialMediaAccounts |= CodeBook.SNS_TYPE.TORBEREX.getCode();
            }
        }
    }

    /**
     * Used when sns_type is absent: one name_on_* key per network. Each non-empty name overwrites
     * nameOnSocialMedia, so the last match in this order wins: twitter over torberex over facebook
     * over instagram over weibo over me2day. In China mode the name is still kept even when its
     * bit is not set.
     */
    private void setSocialMediaAccounts(JSONObject jsonObject) {
        try {
            String name = jsonObject.optString("name_on_me2day");
            // optString returns an empty string for a missing key and the text null for a JSON
            // null. Both checks are needed to skip absent names.
            if (name != null && name.length() > 0 && !name.equals("null")) {
                nameOnSocialMedia = name;
                if (!BaseApplication.isChinaMode) {
                    socialMediaAccounts |= CodeBook.SNS_TYPE.ME2DAY.getCode();
                }
            }

            name = jsonObject.optString("name_on_weibo");
            if (name != null && name.length() > 0 && !name.equals("null")) {
                nameOnSocialMedia = name;
                socialMediaAccounts |= CodeBook.SNS_TYPE.WEIBO.getCode();
            }

            name = jsonObject.optString("name_on_instagram");
            if (name != null && name.length() > 0 && !name.equals("null")) {
                nameOnSocialMedia = name;
                if (!BaseApplication.isChinaMode) {
                    socialMediaAccounts |= CodeBook.SNS_TYPE.INSTAGRAM.getCode();
                }
            }

            name = jsonObject.optString("name_on_facebook");
            if (name != null && name.length() > 0 && !name.equals("null")) {
                nameOnSocialMedia = name;
                if (!BaseApplication.isChinaMode) {
                    socialMediaAccounts |= CodeBook.SNS_TYPE.FACEBOOK.getCode();
                }
            }

            name = jsonObject.optString("name_on_torberex");
            if (name != null && name.length() > 0 && !name.equals("null")) {
                nameOnSocialMedia = name;
                socialMediaAccounts |= CodeBook.SNS_TYPE.TORBEREX.getCode();
            }

            name = jsonObject.optString("name_on_twitter");
            if (name != null && name.length() > 0 && !name.equals("null")) {
                nameOnSocialMedia = name;
                // The @ prefix is added only to the twitter name, and only when the name contains
                // no @ anywhere. For example, bob becomes @bob, while a@b is kept as is.
                if (!nameOnSocialMedia.contains("@")) {
                    nameOnSocialMedia = "@" + nameOnSocialMedia;
                }
                if (!BaseApplication.isChinaMode) {
                    socialMediaAccounts |= CodeBook.SNS_TYPE.TWITTER.getCode();
                }
            }

        } catch (Exception e) {
            // A failure here is logged and swallowed. Because this is the last step of setModel,
            // that method returns normally with the bits set so far.
            LogUtil.e(TAG, e);
        }
    }
}
