/*
 * Parses one practice item from a server response into a flat set of fields shared by three
 * content kinds. setModel stores the Context, reads the "type" code and hands the "data" object to
 * the matching SO, TR or VA loader. Each loader sets practiceType first and then copies ids,
 * language ids and text into the fields. A loader returns false on missing required parts or a
 * JSONException, and setModel passes that false back to its caller. The VA loader uses the stored
 * Context, so it relies on being reached through setModel.
 */
package com.torberex.app.model;

import android.content.Context;
import android.widget.TextView;

import com.torberex.app.global.CodeBook;
import com.torberex.app.util.UrlParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Practice {
    /**
     * Content for the practice page.
     *
     * practiceType: SO, VA, TR
     *
     * srclangId: content language ID
     * dstLangId: validation language ID
     * contentTxt: SO(tweet_tr), VA(src content), TR(content)
     * contentImg: practice image
     * validationTxt: VA(tr_content)
     *
     **/

    private static final String TAG = "Practice";

    /**
     * Holds tweet_id for SO and VA items but req_id for TR items.
     */
    private long tweetId;
    private long twId;
    private CodeBook.PRACTICE_CONTENT_TYPE practiceType;
    private int srclangId;
    private int dstLangId;
    private String contentTxt = "";
    private String contentImg = "";
    private String contentAudio = "";
    private String validationTxt = "";
    private long trId;
    private int points = 0;
    private String pointDsc = "";
    /**
     * Read from recv_id, for TR items only.
     */
    private long revId;

    /**
     * Kept only so isNullContent can build a TextView; null until setModel runs.
     */
    private Context context;

    public Practice() {
    }

    /**
     * Returns false when type is absent or null, when data is missing, or when the chosen loader
     * fails. A type other than SO, TR or VA still returns true, with no field set apart from the
     * context.
     */
    public boolean setModel(Context context, JSONObject json) {

        this.context = context;

        try {
            /**
             * To practice
             * data.get(type) ex)(SO, VA, TR)
             */
            if(!json.isNull("type")) {
                String dataType = json.optString("type");
                JSONObject dataObj = json.getJSONObject("data");


                if(dataType.equals("SO")) {
                    if(!setSOContent(dataObj)) return false;
                }
                else if(dataType.equals("TR")) {
                    if(!setTRContent(dataObj)) return false;
                }
                else if(dataType.equals("VA")) {
                    if(!setVAContent(dataObj)) return false;
                }
            }
            else {
                return false;
            }


        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * SO item: needs a non-null tweet_tr array and a non-empty entity array, otherwise it returns
     * false. Only the first tweet_tr entry supplies the text, and an empty tweet_tr array throws
     * at index 0 and returns false. practiceType is set before parsing, so it stays SO even on
     * failure.
     */
    private boolean setSOContent(JSONObject dataObj) {
        /**
         * Set SO(Source) content to practice
         * dataObj = "data" value of json object
         */

        setPracticeType(CodeBook.PRACTICE_CONTENT_TYPE.SO);

        try {
            JSONObject obj;

            if(!dataObj.isNull("tweet_tr")) {
                setTwId(dataObj.optLong("twitter_id"));
                setTweetId(dataObj.optLong("tweet_id"));

                JSONArray tweetTrList = dataObj.getJSONArray("tweet_tr");
                obj = tweetTrList.getJSONObject(0);
                setContentTxt(obj.optString("tr_content"));

                obj = dataObj.getJSONObject("src_lang");
                setSrclangId(obj.optInt("lang_id"));

                obj = dataObj.getJSONObject("dst_lang");
                setDstLangId(obj.optInt("lang_id"));


                // Only the first entity is examined. When it is not a photo, contentImg stays
                // empty but the item is still accepted.
                if(!dataObj.isNull("entity") && 0 < (dataObj.getJSONArray("entity")).length() ) {
                    // only a photo entity is used as the practice image
                    JSONArray entityList = dataObj.getJSONArray("entity");
                    obj = entityList.getJSONObject(0);

                    if(obj.optString("type").equals("photo")) {
                        setContentImg(obj.optString("media_url"));
                    }
                }
                else {
                    return false;
                }
            }
            else {
                return false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * TR item: unlike the other loaders, this one is public and checks no content, so it fails
     * only when src_lang or dst_lang is missing. The request id goes into tweetId and recv_id goes
     * into revId.
     */
    public boolean setTRContent(JSONObject dataObj) {
        /**
         * Set TR(Translate) content to practice
         * dataObj = "data" value of json object
         */

        setPracticeType(CodeBook.PRACTICE_CONTENT_TYPE.TR);

        try {
            JSONObject obj;

            setTweetId(dataObj.optLong("req_id"));
            setPoints(dataObj.optInt("points"));
            setPointDsc(dataObj.optString("points_dsc"));
            setContentTxt(dataObj.optString("content"));

            obj = dataObj.getJSONObject("src_lang");
            setSrclangId(obj.optInt("lang_id"));

            obj = dataObj.getJSONObject("dst_lang");
            setDstLangId(obj.optInt("lang_id"));

            setRevId(dataObj.optLong("recv_id"));

        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * VA item: the source text comes from src, and the translated text to validate comes from dst,
     * which must be of type SO. The content check runs before the language read, so an item
     * rejected there leaves srclangId unchanged.
     */
    private boolean setVAContent(JSONObject dataObj) {
        /**
         * Set VA(Validation) content to practice
         * dataObj = "data" value of json object
         */

        setPracticeType(CodeBook.PRACTICE_CONTENT_TYPE.VA);

        try {
            JSONObject srcObj;
            srcObj = dataObj.getJSONObject("src");
            setContentTxt(srcObj.optString("content"));
            // Rejects the item when isNullContent finds nothing usable in the source text.
            if(isNullContent(contentTxt)) return false;
            JSONObject srcLangObj = srcObj.getJSONObject("lang");
            setSrclangId(srcLangObj.optInt("lang_id"));

            JSONObject dstObj;
            dstObj = dataObj.getJSONObject("dst");
            if(dstObj.optString("type").equals("SO")) {
                JSONObject dstLangObj = dstObj.getJSONObject("lang");
                setDstLangId(dstLangObj.optInt("lang_id"));
                setValidationTxt(dstObj.optString("tr_content"));
                setTwId(dstObj.optLong("twitter_id"));
                setTweetId(dstObj.optLong("tweet_id"));
                setTrId(dstObj.optLong("tr_id"));
            }
            else {
                return false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Wraps the text in a throwaway TextView for UrlParser. Returns true when parseUrlfromString
     * gives a zero-length result, which the VA loader treats as unusable content.
     */
    private boolean isNullContent(String contentTxt) {
        TextView contentTV = new TextView(context);
        contentTV.setText(contentTxt);
        UrlParser parser = new UrlParser(contentTV);
        if(parser.parseUrlfromString().length() <= 0) return true;
        return false;
    }

    public long getTweetId() {
        return tweetId;
    }

    public void setTweetId(long tweetId) {
        this.tweetId = tweetId;
    }

    public CodeBook.PRACTICE_CONTENT_TYPE getPracticeType() {
        return practiceType;
    }

    public long getTwId() {
        return twId;
    }

    public void setTwId(long twId) {
        this.twId = twId;
    }

    public void setPracticeType(CodeBook.PRACTICE_CONTENT_TYPE practiceType) {
        this.practiceType = practiceType;
    }

    public int getSrclangId() {
        return srclangId;
    }

    public void setSrclangId(int srclangId) {
        this.srclangId = srclangId;
    }

    public int getDstLangId() {
        return dstLangId;
    }

    public void setDstLangId(int dstLangId) {
        this.dstLangId = dstLangId;
    }

    public String getContentTxt() {
        return contentTxt;
    }

    public void setContentTxt(String contentTxt) {
        this.contentTxt = contentTxt;
    }

    public String getContentImg() {
        return contentImg;
    }

    public void setContentImg(String contentImg) {
        this.contentImg = contentImg;
    }

    public String getContentAudio() {
        return contentAudio;
    }

    public void setContentAudio(String contentAudio) {
        this.contentAudio = contentAudio;
    }

    public String getValidationTxt() {
        return validationTxt;
    }

    public void setValidationTxt(String validationTxt) {
        this.validationTxt = validationTxt;
    }

    public long getTrId() {
        return trId;
    }

    public void setTrId(long trId) {
        this.trId = trId;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getPointDsc() {
        return pointDsc;
    }

    public void setPointDsc(String pointDsc) {
        this.pointDsc = pointDsc;
    }

    public long getRevId() {
        return revId;
    }

    public void setRevId(long revId) {
        this.revId = revId;
    }
}
