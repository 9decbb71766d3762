/*
 * Extends PointOrder with the payment parameters Gson reads from the nested "billing_data" object
 * into UnifiedOrder. Each UnifiedOrder field is bound to a JSON key whose name can differ from the
 * field name, for example mch_id becomes partnerId and app_sign becomes sign. The getters hand
 * these values back as strings, and the timestamp is converted from a number to text.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

public class WechatPayPointOrder extends PointOrder {
    /**
     * Null when the JSON has no "billing_data" key.
     */
    @SerializedName("billing_data")
    private UnifiedOrder unifiedOrderItem;

    /**
     * UnifiedOrder is a non-static inner class and has no setters, so Gson deserialization is its
     * only source of values.
     */
    public class UnifiedOrder {
        @SerializedName("appid")
        private String appId;
        @SerializedName("nonce_str")
        private String nonceStr;
        @SerializedName("mch_id")
        private String partnerId;
        @SerializedName("prepay_id")
        private String prepayId;
        @SerializedName("app_sign")
        private String sign;
        @SerializedName("timestamp")
        private long timeStamp;

        public String getAppId() {
            return this.appId;
        }

        public String getNonceStr() {
            return this.nonceStr;
        }

        public String getPartnerId() {
            return this.partnerId;
        }

        public String getPrepayId() {
            return this.prepayId;
        }

        public String getSign() {
            return this.sign;
        }

        /**
         * Stored as a long and returned as its decimal text, for example 12345 becomes "12345". A
         * missing key yields "0".
         */
        public String getTimeStamp() {
            return String.valueOf(this.timeStamp);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("UnifiedOrder{appId='");
            sb.append(this.appId);
            sb.append('\'');
            sb.append(", partnerId='");
            sb.append(this.partnerId);
            sb.append('\'');
            sb.append(", prepayId='");
            sb.append(this.prepayId);
            sb.append('\'');
            sb.append(", nonceStr='");
            sb.append(this.nonceStr);
            sb.append('\'');
            sb.append(", timeStamp='");
            sb.append(this.timeStamp);
            sb.append('\'');
            sb.append(", sign='");
            sb.append(this.sign);
            sb.append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    public UnifiedOrder getUnifiedOrderItem() {
        return this.unifiedOrderItem;
    }
}
