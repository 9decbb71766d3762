/*
 * Generic page of results as the server returns it, filled by Gson. It holds the items under
 * "list", the total count under "all_cnt" and paging cursors for both directions. The cursors come
 * in three forms: page, single id and multiple ids. All are kept as raw strings, and this class
 * neither parses nor checks them.
 */
package com.torberex.app.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListResult<T> implements Serializable {
    @SerializedName("list")
    private List<T> items;
    @SerializedName("before_page")
    private String beforePage;
    @SerializedName("after_page")
    private String afterPage;
    @SerializedName("before_id")
    private String beforeId;
    @SerializedName("after_id")
    private String afterId;
    @SerializedName("before_ids")
    private String beforeIds;
    @SerializedName("after_ids")
    private String afterIds;
    @SerializedName("all_cnt")
    private int allCnt;

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public String getBeforePage() {
        return beforePage;
    }

    public void setBeforePage(String beforePage) {
        this.beforePage = beforePage;
    }

    public String getAfterPage() {
        return afterPage;
    }

    public void setAfterPage(String afterPage) {
        this.afterPage = afterPage;
    }

    public String getBeforeId() {
        return beforeId;
    }

    public void setBeforeId(String beforeId) {
        this.beforeId = beforeId;
    }

    public String getAfterId() {
        return afterId;
    }

    public void setAfterId(String afterId) {
        this.afterId = afterId;
    }

    public String getBeforeIds() {
        return beforeIds;
    }

    public void setBeforeIds(String beforeIds) {
        this.beforeIds = beforeIds;
    }

    public String getAfterIds() {
        return afterIds;
    }

    public void setAfterIds(String afterIds) {
        this.afterIds = afterIds;
    }

    public int getAllCnt() {
        return allCnt;
    }

    public void setAllCnt(int allCnt) {
        this.allCnt = allCnt;
    }

    @Override
    public String toString() {
        return "ListResult{" +
                "items=" + items +
                ", beforePage='" + beforePage + '\'' +
                ", afterPage='" + afterPage + '\'' +
                ", beforeId='" + beforeId + '\'' +
                ", afterId='" + afterId + '\'' +
                ", beforeIds='" + beforeIds + '\'' +
                ", afterIds='" + afterIds + '\'' +
                ", allCnt='" + allCnt + '\'' +
                '}';
    }
}
