/*
 * Reads one page of notifications. The superclass first fills the paging cursors from the same
 * object. Each element of the "list" array is then parsed by a Gson that has
 * NotificationDeserializer registered, and the collected list becomes the result's items.
 */
package com.torberex.app.network.model.gson;

import com.torberex.app.network.model.ListResult;
import com.torberex.app.network.model.Notification;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NotificationListDeserializer extends PaginationDeserializer<Notification> {

    private static final String TAG = "NotificationDeserializer";
    @Override
    public ListResult<Notification> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // Rebuilt on every call; it is the only Gson here that knows the per-item adapter.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Notification.class, new NotificationDeserializer());
        Gson gson = gsonBuilder.create();

        // Supplies before/after page, id and ids values; items are set below.
        ListResult<Notification> listResult = super.deserialize(json, typeOfT, context);

        List<Notification> notifications = new ArrayList<>();

        JsonObject obj = json.getAsJsonObject();
        // "list" must exist and hold an array, or this line throws.
        JsonArray arr = obj.get("list").getAsJsonArray();

        for(JsonElement element: arr) {
            notifications.add(gson.fromJson(element.toString(), Notification.class));
        }

        // 리스트가 비어 있으면 다음 페이지가 없는 것으로 처리.
        if(notifications.size() <= 0) {
            // This replaces any after_page the superclass read, so an empty page ends paging even
            // when the server sent a cursor.
            listResult.setAfterPage(null);
        }
        listResult.setItems(notifications);
        return listResult;
    }
}
