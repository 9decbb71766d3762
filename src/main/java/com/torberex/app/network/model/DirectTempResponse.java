/*
 * Builds a model of a temporary direct-translation response from a JSON object. It copies scalar
 * fields, builds one list of dynamic content elements and one list of edit entries, and wraps the
 * owning user in a User. The constructor does all parsing once through setModel, and each inner
 * class parses its own element the same way, logging failures under the outer TAG. Values are then
 * exposed only through getters.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.AppUtils;
import com.torberex.app.util.Logger;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class DirectTempResponse {
    private static final String TAG = DirectTempResponse.class.getSimpleName();
    private long dtReqId;
    private String dtTempResId;
    private String trContent;
    private ArrayList<DynamicTrContent> dynamicTrContentItems;
    private String contentType;
    private String status;
    private String fType;
    private ArrayList<Edit> editItems;
    private int editCount;
    private Date createDate;
    private Date updateDate;
    private String middleCheckReg;
    private int progress;
    private User user;

    public DirectTempResponse(JSONObject ori) {
        setModel(ori);
    }

    /**
     * All steps share one try block, so the first exception stops parsing there: fields assigned
     * before it keep their values and later ones stay null or zero. A non-array dynamic_tr_content
     * or req_edit, or a missing user object, would throw. Defaults for missing keys are dtReqId
     * -1, contentType "T", status "complete", progress 10, editCount 0 and empty plain strings.
     */
    public void setModel(JSONObject ori) {
        try {
            dtReqId = ori.optLong("dt_req_id", -1);
            dtTempResId = ori.optString("temp_dt_res_id");
            trContent = ori.optString("tr_content");
            // The list is created before the null check, so the getter returns an empty list
            // rather than null when dynamic_tr_content is absent or JSON null.
            dynamicTrContentItems = new ArrayList<>();
            // isNull is true for a missing key or JSON null; any other non-array value makes
            // getJSONArray throw and aborts the rest of setModel.
            if(!ori.isNull("dynamic_tr_content")) {
                JSONArray dtcArr = ori.getJSONArray("dynamic_tr_content");
                for(int index = 0; index < dtcArr.length(); index++) {
                    dynamicTrContentItems.add(new DynamicTrContent(dtcArr.getJSONObject(index)));
                }
            }
            contentType = ori.optString("content_type", "T");
            status = ori.optString("status", "complete");
            fType = ori.optString("f_type");
            editItems = new ArrayList<>();
            if(!ori.isNull("req_edit")) {
                JSONArray editArr = ori.getJSONArray("req_edit");
                for (int index = 0; index < editArr.length(); index++) {
                    editItems.add(new Edit(editArr.getJSONObject(index)));
                }
            }
            editCount = ori.optInt("edit_count");
            // Each date stays null unless its key holds a non-null value, which is then handed to
            // AppUtils.parseDate.
            if(!ori.isNull("create_date")) {
                createDate = AppUtils.parseDate(ori.optString("create_date"));
            }

            if(!ori.isNull("update_date")) {
                updateDate = AppUtils.parseDate(ori.optString("update_date"));
            }
            middleCheckReg = ori.optString("middle_check_reg");
            progress = ori.optInt("progress", 10);

            // User is parsed last and read with the throwing getJSONObject. A response without
            // "user" therefore still has every other field filled, and only user is left null.
            user = new User(ori.getJSONObject("user"));
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
    }

    /**
     * Non-static inner class for one dynamic content element; order defaults to 1 when the key is
     * absent.
     */
    private class DynamicTrContent {
        private String id;
        private String trContent;
        private String content;
        private int order;

        public DynamicTrContent(JSONObject ori) {
            setModel(ori);
        }

        public void setModel(JSONObject ori) {
            try {
                id = ori.optString("_id");
                trContent = ori.optString("tr_content");
                content = ori.optString("content");
                order = ori.optInt("order", 1);
            } catch (Exception e) {
                Logger.error(TAG, e);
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

    /**
     * One edit request entry; either date stays null when its key is missing or JSON null.
     */
    private class Edit {
        private String id;
        private Date reqDate;
        private String editMsg;
        private Date editDate;

        public Edit(JSONObject ori) {
            setModel(ori);
        }

        public void setModel(JSONObject ori) {
            try {
                id = ori.optString("_id");
                if(!ori.isNull("req_date")) {
                    reqDate = AppUtils.parseDate(ori.optString("req_date"));
                }
                editMsg = ori.optString("edit_msg");
                if(!ori.isNull("edit_date")) {
                    editDate = AppUtils.parseDate(ori.optString("edit_date"));
                }
            } catch (Exception e) {
                Logger.error(TAG, e);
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

    public long getDtReqId() {
        return dtReqId;
    }

    public String getDtTempResId() {
        return dtTempResId;
    }

    public String getTrContent() {
        return trContent;
    }

    /**
     * Returns the stored list itself, so changes made by a caller are seen by every later reader
     * of this object.
     */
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
}
