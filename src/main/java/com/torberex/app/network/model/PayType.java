/*
 * Lists the payment methods. Each has a code of 1000 plus its declaration index, so GG_IAP is 1000
 * and WECHATPAY is 1003, and a lowercase string form.
 */
package com.torberex.app.network.model;

public enum PayType {
    GG_IAP,
    PAYPAL,
    ALIPAY,
    WECHATPAY;

    public int getCode() {
        // The code follows declaration order, so reordering or inserting constants changes
        // existing codes.
        return ordinal() + 1000;
    }

    @Override
    public String toString() {
        return super.toString().toLowerCase();
    }
}
