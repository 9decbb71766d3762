/*
 * Builds a ListResult that holds only paging cursors, copying six optional keys as strings: page,
 * id and ids markers, each for before and after. Items are never set here. Subclasses such as
 * NotificationListDeserializer call this first and then add their items.
 */
package com.torberex.app.network.model.gson;

import com.torberex.app.network.model.ListResult;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Generic over the item type only so subclasses can return ListResult<T>; this class itself never
 * reads items.
 */
public class PaginationDeserializer<T> implements JsonDeserializer<ListResult<T>> {

    /**
     * JSON key names read by deserialize; each one feeds the ListResult setter of the matching
     * name.
     */
    private static final String ELEMENT_BEFORE_PAGE = "before_page";
    private static final String ELEMENT_AFTER_PAGE = "after_page";
    private static final String ELEMENT_BEFORE_ID = "before_id";
    private static final String ELEMENT_AFTER_ID = "after_id";
    private static final String ELEMENT_BEFORE_IDS = "before_ids";
    private static final String ELEMENT_AFTER_IDS = "after_ids";

    @Override
    public ListResult<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // Created before the try, so a partly filled result can still be returned after the caught
        // exception.
        ListResult<T> listResult = new ListResult<T>();

        // An object value makes getAsString throw UnsupportedOperationException, which
        // is swallowed: the fields after it stay unset and the partly filled result is still
        // returned. A non-object input throws IllegalStateException, which is not caught.
        try {
            JsonObject obj = json.getAsJsonObject();

            // Absent keys and JSON null values leave ListResult's defaults untouched.
            if (obj.has(ELEMENT_BEFORE_PAGE) && !obj.get(ELEMENT_BEFORE_PAGE).isJsonNull()) {
                // getAsString also converts numbers and booleans, so {"before_page": 3} stores
                // "3".
                listResult.setBeforePage(obj.get(ELEMENT_BEFORE_PAGE).getAsString());
            }

            if (obj.has(ELEMENT_AFTER_PAGE) && !obj.get(ELEMENT_AFTER_PAGE).isJsonNull()) {
                listResult.setAfterPage(obj.get(ELEMENT_AFTER_PAGE).getAsString());
            }

            if (obj.has(ELEMENT_BEFORE_ID) && !obj.get(ELEMENT_BEFORE_ID).isJsonNull()) {
                listResult.setBeforeId(obj.get(ELEMENT_BEFORE_ID).getAsString());
            }

            if (obj.has(ELEMENT_AFTER_ID) && !obj.get(ELEMENT_AFTER_ID).isJsonNull()) {
                listResult.setAfterId(obj.get(ELEMENT_AFTER_ID).getAsString());
            }

            if (obj.has(ELEMENT_BEFORE_IDS) && !obj.get(ELEMENT_BEFORE_IDS).isJsonNull()) {
                // A one-element array is unwrapped by getAsString, while a longer array throws
                // IllegalStateException, which the catch below does not handle.
                listResult.setBeforeIds(obj.get(ELEMENT_BEFORE_IDS).getAsString());
            }

            if (obj.has(ELEMENT_AFTER_IDS) && !obj.get(ELEMENT_AFTER_IDS).isJsonNull()) {
                listResult.setAfterIds(obj.get(ELEMENT_AFTER_IDS).getAsString());
            }

        } catch(UnsupportedOperationException e) {
        }

        return listResult;
    }
}
