/*
 * Holds an in-progress translation response, which DirectRequest builds from its "res" object to
 * report progress and draft content. setModel reads the plain fields, then loads the dynamic
 * content pieces and edit requests into lists of the two inner classes, and reads the user last.
 * Parsing stops at the first exception, which is only logged, so fields read before it are kept. A
 * missing user therefore leaves user null while all earlier fields are already set.
 */
package com.torberex.app.model;

import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class DirectTempResponse {
    private static final String TAG = DirectTempResponse.class.getSimpleName();

    private long dtReqId;
    private String dtTempResId;
    private String status;
    private String trContent;
    private ArrayList<DynamicTrContent> dynamicTrContentItems;
    private String contentType;
    private String fType;
    private ArrayList<Edit> editItems;
    private int editCount;

    private Date createDate;
    private Date updateDate;
    private String middleCheckReg;
    private int progress;
    private User user;

    public DirectTempResponse(JSONObject jo) {
        this.setModel(jo);
    }

    public void setModel(JSONObject jo) {
        try {
            // A missing request id becomes -1.
            this.dtReqId = jo.optLong("dt_req_id",-1);
            this.dtTempResId = jo.optString("temp_dt_res_id");
            this.trContent = jo.optString("tr_content");

            // The list is created before the check so it is empty rather than null when the key is
            // absent or null.
            this.dynamicTrContentItems = new ArrayList<DynamicTrContent>();
            if (!jo.isNull("dynamic_tr_content")) {
                JSONArray dynamicTrContentJA = jo.getJSONArray("dynamic_tr_content");
                for (int i = 0, li = dynamicTrContentJA.length(); i < li; i++) {
                    // A non-object entry throws and ends setModel here, leaving the later fields
                    // at their defaults.
                    this.dynamicTrContentItems.add(new DynamicTrContent(dynamicTrContentJA.getJSONObject(i)));
                }
            }


            this.contentType = jo.optString("content_type", "T");
            // f_type is only read when present and not JSON null; otherwise fType stays null,
            // whereas DirectResponse defaults it to "P".
            if (!jo.isNull("f_type")) {
                this.fType = jo.optString("f_type");
            }
            // A missing status is stored as "complete".
            this.status = jo.optString("status", "complete");
            this.editItems = new ArrayList<Edit>();
            if (!jo.isNull("req_edit")) {
                JSONArray editJA = jo.getJSONArray("req_edit");
                for (int i = 0, li = editJA.length(); i < li; i++) {
                    this.editItems.add(new Edit(editJA.getJSONObject(i)));
                }
            }
            // edit_count is taken as sent, not counted from editItems, so the two can differ; a
            // missing value gives 0.
            this.editCount = jo.optInt("edit_count");

            if (!jo.isNull("create_date")) {
                this.createDate = TimeUtils.getDate(jo.optString("create_date"));
            }

            if (!jo.isNull("update_date")) {
                this.updateDate = TimeUtils.getDate(jo.optString("update_date"));
            }


            this.middleCheckReg = jo.optString("middle_check_reg");
            // The fallback of 10 is the same value DirectRequest reports when it has no temporary
            // response.
            this.progress = jo.optInt("progress", 10);

            // Read last with getJSONObject, so a missing or non-object user throws and leaves user
            // null while everything above is already set.
            this.user = new User(jo.getJSONObject("user"));
        } catch (Exception err) {
            LogUtil.e(TAG, err);
        }
    }

    public long getDtReqId() {
        return dtReqId;
    }

    public String getDtTempResId() {
        return dtTempResId;
    }

    public String getTrContent() {
        return trContent;
    }

    public ArrayList<DynamicTrContent> getDynamicTrContentItems() {
        return dynamicTrContentItems;
    }

    public String getContentType() {
        return contentType;
    }

    public String getStatus() {
        return status;
    }

    public String getfType() {
        return fType;
    }

    public ArrayList<Edit> getEditItems() {
        return editItems;
    }

    public int getEditCount() {
        return editCount;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public String getMiddleCheckReg() {
        return middleCheckReg;
    }

    public int getProgress() {
        return progress;
    }

    public User getUser() {
        return user;
    }

    /**
     * One edit request entry; as an inner class it logs its errors under the outer class's TAG.
     */
    private class Edit {
        private String id;
        private Date reqDate;
        private String editMsg;
        private Date editDate;

        public Edit(JSONObject jo) {
            this.setModel(jo);
        }

        public void setModel(JSONObject jo) {
            try {
            this.id = jo.optString("_id");
                // Both dates are parsed only when present and not null; otherwise they stay null.
                if (!jo.isNull("req_date")) {
                    this.reqDate = TimeUtils.getDate(jo.optString("req_date"));
                }
            this.editMsg = jo.optString("edit_msg");
                if (!jo.isNull("edit_date")) {
                    this.editDate = TimeUtils.getDate(jo.optString("edit_date"));
                }
            } catch (Exception err) {
                LogUtil.e(TAG, err);
            }
        }

        public String getId() {
            return id;
        }

        public Date getReqDate() {
            return reqDate;
        }

        public String getEditMsg() {
            return editMsg;
        }

        public Date getEditDate() {
            return editDate;
        }
    }

    /**
     * One piece of dynamically split content, holding its source text, its translation and its
     * position.
     */
    private class DynamicTrContent {
        private String id;
        private String trContent;
        private String content;
        private int order;

        public DynamicTrContent(JSONObject jo) {
            this.setModel(jo);
        }

        public void setModel(JSONObject jo) {
            try {
                this.id = jo.optString("_id");
                this.trContent = jo.optString("tr_content");
                this.content = jo.optString("content");
                // A missing order defaults to 1.
                this.order = jo.optInt("order", 1);
            } catch (Exception err) {
                LogUtil.e(TAG, err);
            }
        }

        public String getId() {
            return id;
        }

        public String getTrContent() {
            return trContent;
        }

        public String getContent() {
            return content;
        }

        public int getOrder() {
            return order;
        }
    }
}
