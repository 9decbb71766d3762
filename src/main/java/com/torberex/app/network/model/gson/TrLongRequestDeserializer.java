/*
 * Builds a TrLongRequest from one JSON object. Plain Gson reads the same object twice, once as the
 * request and once as its LongTrBlockLink. The "blocks" array is then parsed as requests or
 * receives, depending on the constructor's type. Each block is given the parent's languages, user,
 * total block count and title.
 */
package com.torberex.app.network.model.gson;

import com.torberex.app.network.model.BaseRequest;
import com.torberex.app.network.model.LongTrBlockLink;
import com.torberex.app.network.model.TrLongRequest;
import com.torberex.app.network.model.TrReceive;
import com.torberex.app.network.model.TrRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class TrLongRequestDeserializer implements JsonDeserializer<TrLongRequest> {

    private static final String TAG = "TrReqeustDeserializer";
    /**
     * REQUEST selects TrRequest blocks; any other value selects TrReceive blocks read through
     * TrReceiveDeserializer.
     */
    private final TrLongRequest.REQUEST_TYPE type;

    public TrLongRequestDeserializer(TrLongRequest.REQUEST_TYPE type) {
        this.type = type;
    }

    @Override
    public TrLongRequest deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = new Gson();

        // Both reads take the top-level fields, so the link's total block count and title come
        // from the same object as the request.
        TrLongRequest trReq = gson.fromJson(json, TrLongRequest.class);
        LongTrBlockLink longLink = gson.fromJson(json, LongTrBlockLink.class);
        trReq.setLongTrBlockLink(longLink);

        Type typeOfT2 = null;
        JsonObject obj = json.getAsJsonObject();
        if (type == TrLongRequest.REQUEST_TYPE.REQUEST) {
            // No adapter is needed for TrRequest, so the plain Gson from above is used.
            typeOfT2 = new TypeToken<List<TrRequest>>(){}.getType();
        } else {
            gsonBuilder.registerTypeAdapter(TrReceive.class, new TrReceiveDeserializer());
            gson = gsonBuilder.create();
            typeOfT2 = new TypeToken<List<TrReceive>>(){}.getType();
        }

        // "blocks" must be present and an array.
        List<BaseRequest> blocks = gson.fromJson(obj.get("blocks").getAsJsonArray(), typeOfT2);
        for (BaseRequest block : blocks) {
            block.setFromLangItem(trReq.getFromLangItem());
            block.setToLangItem(trReq.getToLangItem());
            block.setUserItem(trReq.getUser());
            // Each block must already hold a link parsed from its own JSON; only its count and
            // title are replaced with the parent's.
            block.getLongTrBlockLink().setTotalBlockCount(longLink.getTotalBlockCount());
            block.getLongTrBlockLink().setTitle(longLink.getTitle());
        }
        trReq.setBlockItems(blocks);

        return trReq;
    }
}
