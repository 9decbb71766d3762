/*
 * Feed item that shows one of three guide cards: welcome, translator and request. The card's text
 * comes from localized strings rather than JSON. The constructor resolves the name, title and
 * subtitle for every card at once, and curType selects which card the getters return.
 */
package com.torberex.app.model;

import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;

import org.json.JSONObject;

public class Guide extends BaseFeedItem {

    private static final String TAG = Guide.class.getSimpleName();

    /**
     * getCode returns the ordinal, and that ordinal indexes the parallel arrays. The order of the
     * constants must therefore match the order of the array entries: WELCOME is 0, TRANSLATOR is 1
     * and REQUEST is 2.
     */
    public enum GUIDE_TYPE {
        WELCOME, TRANSLATOR, REQUEST;

        public int getCode(){
            return this.ordinal();
        }
    }

    private GUIDE_TYPE curType;
    private String[] name;
    private int[] imgRes;
    private String[] title;
    private String[] subtitle;

    public Guide() {
        name = new String[]{
                AppGlobalContainer.getLangSet("newsfeed"),
                AppGlobalContainer.getLangSet("translator"),
                AppGlobalContainer.getLangSet("request_translation")
        };

        imgRes = new int[3];

        // UserProfileModel.isTrained is read only here, when the object is built. If it changes
        // later, an existing Guide keeps the title and subtitle it already has.
        title = new String[]{
                AppGlobalContainer.getLangSet("welcome"),
                UserProfileModel.isTrained ? AppGlobalContainer.getLangSet("guide_trans2_title"):AppGlobalContainer.getLangSet("guide_trans_title"),
                AppGlobalContainer.getLangSet("guide_req")
        };

        subtitle = new String[]{
                AppGlobalContainer.getLangSet("guide_newsfeed_desc"),
                UserProfileModel.isTrained ? AppGlobalContainer.getLangSet("guide_trans2_desc"):AppGlobalContainer.getLangSet("guide_trans_desc"),
                AppGlobalContainer.getLangSet("guide_req_desc")
        };

        // The guide starts on the welcome card until setCurType selects another one.
        curType = GUIDE_TYPE.WELCOME;
    }


    public GUIDE_TYPE getCurType() { return curType; }

    public void setCurType(GUIDE_TYPE curType) { this.curType = curType; }

    /**
     * All four getters index their array by curType's ordinal. A null curType would throw when
     * getCode is called on it.
     */
    public String getName() { return name[curType.getCode()]; }

    public int getImgRes() { return imgRes[curType.getCode()]; }

    public String getTitle() { return title[curType.getCode()]; }

    public String getSubtitle() { return subtitle[curType.getCode()]; }

    @Override
    public String getCode() { return null; }

    @Override
    public long getId() { return 0; }

    @Override
    public long getSubId() { return 0; }

    @Override
    public void setModel(JSONObject jsonObject) {

    }
}
