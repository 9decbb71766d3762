/*
 * Fetches one notification by push ID and turns its first entry into a model: a tweet with its
 * translated languages, a received translation request, or a translation response. Each method
 * requests /noti/ plus the ID through requestImpl and parses the text at once, so it returns only
 * after the response is available. JSON errors are thrown to the caller.
 */
package com.torberex.app.api.controller;

import com.torberex.app.api.network.APIInfo;
import com.torberex.app.model.Language;
import com.torberex.app.model.TrReceive;
import com.torberex.app.model.TrRequest;
import com.torberex.app.model.Tweet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushController extends APIInfo{

    // 트윗 푸시 가져오기
    public static List<Object> getPushForTweet(int pushID) throws Exception {
        // Stays empty unless noti_list has an entry whose tweetItem array is non-empty.
        List<Object> result = new ArrayList<Object>();
        String url = "/noti/" + pushID;

        JSONObject jsonObject = new JSONObject(requestImpl(url));

        // Only the first notification is read, and only when noti_list exists, is not JSON null
        // and has entries.
        if (jsonObject.has("noti_list") && jsonObject.isNull("noti_list") == false && jsonObject.getJSONArray("noti_list").length() > 0) {
            JSONObject jsonPushObject = jsonObject.getJSONArray("noti_list").getJSONObject(0);

            if (jsonPushObject != null && jsonPushObject.has("tweetItem") && jsonPushObject.isNull("tweetItem") == false && jsonPushObject.getJSONArray("tweetItem").length() > 0){
                JSONObject jsonTweetObject = jsonPushObject.getJSONArray("tweetItem").getJSONObject(0);

                Tweet newTweet = new Tweet();
                newTweet.setModel(jsonTweetObject);

                // If langs is missing, the tweet is returned without translated languages.
                if (jsonPushObject.has("langs") && jsonPushObject.isNull("langs") == false) {
                    JSONArray jsonLanguagesArray = jsonPushObject.getJSONArray("langs");

                    for (int i = 0; i < jsonLanguagesArray.length(); i++)
                    {
                        Language newLanguage = new Language();
                        newLanguage.setModel(jsonLanguagesArray.getJSONObject(i));
                        newTweet.addTredLanguage(newLanguage);
                    }
                }

                // optInt yields -1 when lang_id is absent or not a number.
                int languageID = jsonPushObject.optInt("lang_id", -1);

                // Index 0 holds the language ID as a string and index 1 the Tweet; callers must
                // cast each element.
                result.add(Integer.toString(languageID));
                result.add(newTweet);
            }
        }

        return result;
    }

    // 받은번역요청 가져오기
    public static TrReceive getReceivedRequest(int pushID) throws Exception {
        // When the notification or req_tr_recv is missing, this unfilled instance is returned
        // instead of null.
        TrReceive received = new TrReceive();
        String url = "/noti/" + pushID;

        JSONObject jsonObject = new JSONObject(requestImpl(url));

        if (jsonObject.has("noti_list") && jsonObject.isNull("noti_list") == false && jsonObject.getJSONArray("noti_list").length() > 0) {
            JSONObject jsonPushObject = jsonObject.getJSONArray("noti_list").getJSONObject(0);

            if (jsonPushObject.has("req_tr_recv") && jsonPushObject.isNull("req_tr_recv") == false) {
                JSONObject jsonReceivedObject = jsonPushObject.getJSONObject("req_tr_recv");
                received.setModel(jsonReceivedObject);
            }
        }

        return received;
    }

    // 번역응답 가져오기(보낸번역요청)
    public static TrRequest getReceivedResponse(int pushID) throws Exception {
        // Follows getReceivedRequest, but reads req_tr into a TrRequest and returns it unfilled
        // when absent.
        TrRequest request = new TrRequest();
        String url = "/noti/" + pushID;

        JSONObject jsonObject = new JSONObject(requestImpl(url));

        if (jsonObject.has("noti_list") && jsonObject.isNull("noti_list") == false && jsonObject.getJSONArray("noti_list").length() > 0) {
            JSONObject jsonPushObject = jsonObject.getJSONArray("noti_list").getJSONObject(0);

            if (jsonPushObject.has("req_tr") && jsonPushObject.isNull("req_tr") == false) {
                JSONObject jsonRequestObject = jsonPushObject.getJSONObject("req_tr");
                request.setModel(jsonRequestObject);
            }
        }

        return request;
    }
}
