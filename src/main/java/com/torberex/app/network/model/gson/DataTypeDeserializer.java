/*
 * Turns each typed element of a paged list into a feed item, called once per element by
 * ListPaginationDeserializer's loop. The element's type string picks the model: TQ and TR are
 * parsed by a fresh Gson into TrRequest and TrReceive. DQ and DR both build a DirectRequest from
 * the data object, passing the type code along.
 */
package com.torberex.app.network.model.gson;

import com.torberex.app.network.model.BaseFeedItem;
import com.torberex.app.network.model.DirectRequest;
import com.torberex.app.network.model.TrReceive;
import com.torberex.app.network.model.TrRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.util.List;

public class DataTypeDeserializer extends ListPaginationDeserializer<BaseFeedItem> {
    private static final String TAG = "DataTypeDeserializer";

    @Override
    void addElementAfterParsingData(List<BaseFeedItem> list, JsonElement element) {
        JsonElement dataElement = element.getAsJsonObject().get(ELEMENT_DATA);
        Gson gson = new GsonBuilder().create();
        String type = element.getAsJsonObject().get(ELEMENT_TYPE).getAsString();
        // Any other type string matches no case, so that element is skipped and does not appear in
        // the list.
        switch (type) {
            case "TQ":
                TrRequest trRequest = gson.fromJson(dataElement, TrRequest.class);
                list.add(trRequest);
                break;
            case "TR":
                TrReceive trReceive = gson.fromJson(dataElement, TrReceive.class);
                list.add(trReceive);
                break;
            case "DQ":
                DirectRequest directRequest = new DirectRequest(dataElement.getAsJsonObject(), "DQ");
                list.add(directRequest);
                break;
            case "DR":
                DirectRequest directReceive = new DirectRequest(dataElement.getAsJsonObject(), "DR");
                list.add(directReceive);
                break;
        }
    }
}
