/*
 * Base Gson deserializer for paged list responses: PaginationDeserializer builds the ListResult,
 * then this class rebuilds its items from the response's list array. Only elements that carry both
 * a type and a data field reach the subclass's addElementAfterParsingData, which decides what, if
 * anything, to append.
 */
package com.torberex.app.network.model.gson;

import com.torberex.app.network.model.ListResult;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class ListPaginationDeserializer<T> extends PaginationDeserializer<T> {
    private static final String ELEMENT_LIST = "list";
    static final String ELEMENT_TYPE = "type";
    static final String ELEMENT_DATA = "data";

    @Override
    public ListResult<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        ListResult<T> result = super.deserialize(json, typeOfT, context);
        ArrayList<T> list = new ArrayList<>();
        // With no list field, setItems still runs with the empty list, so the result always gets a
        // list of its own.
        if (json.getAsJsonObject().has(ELEMENT_LIST)) {
            for (JsonElement element : json.getAsJsonObject().get(ELEMENT_LIST).getAsJsonArray()) {
                if (element.getAsJsonObject().has(ELEMENT_TYPE) && element.getAsJsonObject().has(ELEMENT_DATA)) {
                    addElementAfterParsingData(list, element);
                }
            }
        }
        result.setItems(list);
        return result;
    }

    abstract void addElementAfterParsingData(List<T> list, JsonElement element);
}
