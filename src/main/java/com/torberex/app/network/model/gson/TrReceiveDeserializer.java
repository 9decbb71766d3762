/*
 * Builds a TrReceive and attaches a TrRequest. The request comes from the nested "req_tr" object
 * when present, with translations from a "req_tr_res" key inside it or, failing that, on the outer
 * object. Without "req_tr", the whole object is read as the request. Finally, the first SELECTED
 * translation in the receive's own list moves to the front.
 */
package com.torberex.app.network.model.gson;

import com.torberex.app.constants.TranslationStatus;
import com.torberex.app.network.model.TrReceive;
import com.torberex.app.network.model.TrRequest;
import com.torberex.app.network.model.Translation;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TrReceiveDeserializer implements JsonDeserializer<TrReceive> {

    private static final String TAG = "TrReceiveDeserializer";
    private static final String REQ_TR_RES_KEY = "req_tr_res";

    @Override
    public TrReceive deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        Gson gson = new Gson();
        // Plain Gson, so this method is not re-entered for TrReceive.
        TrReceive trReceive = gson.fromJson(json.toString(), TrReceive.class);

        TrRequest trReq;
        JsonObject obj = json.getAsJsonObject();
        if (obj.has("req_tr")) {
            JsonObject objTr = obj.getAsJsonObject("req_tr");
            trReq = gson.fromJson(objTr.toString(), TrRequest.class);

            String re = null;
            boolean isObj = false;

            // The nested key wins over the outer one; re stays null when neither exists.
            if (objTr.has(REQ_TR_RES_KEY)) {
                isObj = objTr.get(REQ_TR_RES_KEY).isJsonObject();
                re = objTr.get(REQ_TR_RES_KEY).toString();
            } else if (obj.has(REQ_TR_RES_KEY)) {
                isObj = obj.get(REQ_TR_RES_KEY).isJsonObject();
                re = obj.get(REQ_TR_RES_KEY).toString();
            }

            List<Translation> translations = new ArrayList<Translation>();
            // A single object becomes a one-item list and an array is parsed as a list. With no
            // key, the list stays empty.
            if (isObj) {
                translations.add(gson.fromJson(re, Translation.class));
            } else if (re != null){
                translations = gson.fromJson(re, new TypeToken<List<Translation>>(){}.getType());
            }
            trReq.setTranslations(translations);
        } else {
            trReq = gson.fromJson(obj.toString(), TrRequest.class);
        }
        trReceive.setRequestItem(trReq);

        List<Translation> translations = trReceive.getTranslationItems();
        // Example: [A, B selected, C] becomes [B, A, C]. The break right after the change stops
        // the for-each from advancing its iterator over the modified list, which would throw
        // ConcurrentModificationException.
        for(Translation translation: translations) {
            if(TranslationStatus.SELECTED.equals(translation.getStatus())) {
                translations.remove(translation);
                translations.add(0, translation);
                break;
            }
        }

        return trReceive;
    }
}
