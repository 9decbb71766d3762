/*
 * Base request model holding the id, author, creation date, related field and memo as Gson-mapped
 * values. All fields are final and set once in the constructor, with getters as the only access.
 */
package com.torberex.entity.request;

import com.torberex.entity.RelatedField;
import com.torberex.core.data.remote.model.SimpleUser;
import com.google.gson.annotations.SerializedName;

public class Request {

    /**
     * When reading JSON, Gson fills id from either req_id or dt_req_id; when writing, it uses
     * req_id only.
     */
    @SerializedName(alternate = {"dt_req_id"}, value = "req_id")
    private final long id;
    @SerializedName("user")
    private final SimpleUser user;
    @SerializedName("create_date")
    private final String createDate;
    @SerializedName("field")
    private final RelatedField field;
    @SerializedName("memo")
    private final String memo;

    public Request(long id, SimpleUser user, String createDate, RelatedField field, String memo) {
        this.id = id;
        this.user = user;
        this.createDate = createDate;
        this.field = field;
        this.memo = memo;
    }

    public final long getId() {
        return id;
    }

    public final SimpleUser getUser() {
        return user;
    }

    public final String getCreateDate() {
        return createDate;
    }

    public final RelatedField getField() {
        return field;
    }

    public final String getMemo() {
        return memo;
    }
}
