/*
 * Holds a source and target language pair plus a joined flag, all read from one JSON object. Both
 * Language objects exist from construction, and setModel fills them by id.
 */
package com.torberex.app.model;

import android.util.Log;

import org.json.JSONObject;

public class JoinLanguage {
    private final static String TAG = "JoinLanguage";
    
    private Language srcLanguage;    //from_language
    private Language dstLanguage;
    private String joined = "N";    //Y: joined / N: not joined

    public JoinLanguage(){
        srcLanguage = new Language();
        dstLanguage = new Language();
    }

    public Language getFromLangItem(){ return srcLanguage; }
    public Language getToLangItem(){ return dstLanguage; }
    /**
     * True only for "Y" in any case. "N", the default, and any other value give false.
     */
    public boolean isJoined(){
        return joined.equalsIgnoreCase("Y") ? true : false;
    }

    public void setModel(JSONObject obj){
        try {
            // Both ids are read before either language is set. If either is missing, the exception
            // is logged, and both languages and joined keep their previous values.
            int srcLangID = obj.getInt("src_lang_id");
            int dstLangID = obj.getInt("dst_lang_id");
            srcLanguage.setModel(srcLangID);
            dstLanguage.setModel(dstLangID);
            joined = obj.optString("joined", "N");
        } catch (Exception e) {
            Log.e(TAG, "Event-Language, setModel / Exception: e"+e.toString());
        }                
    }
}
