/*
 * Stores a points order in Realm until its payment is verified, keeping the order fields copied
 * from a PointOrder together with payment-specific strings. Every public getter and constructor
 * goes through the realmGet$ and realmSet$ accessors rather than the fields, so a Realm proxy
 * subclass can serve managed objects from the database. Three constructors copy the same six order
 * fields. Two of them also take payment strings: two values in one case and five in the other.
 * Strings that a constructor does not set stay null.
 */
package com.torberex.app.network.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.k0;

public class UnverifiedPointOrder extends RealmObject implements k0 {
    private double amount;
    private String billing;
    private String currencyCode;
    private long orderId;
    private String outTradeNo;
    private String payKey;
    private int points;
    private String proofOfPayment;
    private String sign;
    private String signType;
    private String totalFee;
    private long userId;
    private String verifySign;

    public UnverifiedPointOrder() {
        // A Realm proxy subclass must have its object context injected before any accessor runs,
        // so this comes first in every constructor.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through the accessor rather than the field, so a managed proxy can return stored data
     * instead of this plain field.
     */
    public double getAmount() {
        return realmGet$amount();
    }

    public String getBilling() {
        return realmGet$billing();
    }

    public String getCurrencyCode() {
        return realmGet$currencyCode();
    }

    public long getOrderId() {
        return realmGet$orderId();
    }

    public String getOutTradeNo() {
        return realmGet$outTradeNo();
    }

    public String getPayKey() {
        return realmGet$payKey();
    }

    public int getPoints() {
        return realmGet$points();
    }

    public String getProofOfPayment() {
        return realmGet$proofOfPayment();
    }

    public String getSign() {
        return realmGet$sign();
    }

    public String getSignType() {
        return realmGet$signType();
    }

    public String getTotalFee() {
        return realmGet$totalFee();
    }

    public long getUserId() {
        return realmGet$userId();
    }

    public String getVerifySign() {
        return realmGet$verifySign();
    }

    /**
     * Every value is read through the accessors, so the text reflects the managed data. Unset
     * strings appear as 'null'.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UnverifiedPointOrder{orderId=");
        sb.append(realmGet$orderId());
        sb.append(", userId=");
        sb.append(realmGet$userId());
        sb.append(", billing='");
        sb.append(realmGet$billing());
        sb.append('\'');
        sb.append(", amount=");
        sb.append(realmGet$amount());
        sb.append(", points=");
        sb.append(realmGet$points());
        sb.append(", currencyCode='");
        sb.append(realmGet$currencyCode());
        sb.append('\'');
        sb.append(", payKey='");
        sb.append(realmGet$payKey());
        sb.append('\'');
        sb.append(", proofOfPayment='");
        sb.append(realmGet$proofOfPayment());
        sb.append('\'');
        sb.append(", outTradeNo='");
        sb.append(realmGet$outTradeNo());
        sb.append('\'');
        sb.append(", totalFee='");
        sb.append(realmGet$totalFee());
        sb.append('\'');
        sb.append(", signType='");
        sb.append(realmGet$signType());
        sb.append('\'');
        sb.append(", sign='");
        sb.append(realmGet$sign());
        sb.append('\'');
        sb.append(", verifySign='");
        sb.append(realmGet$verifySign());
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * For an unmanaged object these accessors touch only the field. The accessors take their names
     * from the k0 interface, which this class implements.
     */
    @Override
    public double realmGet$amount() {
        return this.amount;
    }

    @Override
    public String realmGet$billing() {
        return this.billing;
    }

    @Override
    public String realmGet$currencyCode() {
        return this.currencyCode;
    }

    @Override
    public long realmGet$orderId() {
        return this.orderId;
    }

    @Override
    public String realmGet$outTradeNo() {
        return this.outTradeNo;
    }

    @Override
    public String realmGet$payKey() {
        return this.payKey;
    }

    @Override
    public int realmGet$points() {
        return this.points;
    }

    @Override
    public String realmGet$proofOfPayment() {
        return this.proofOfPayment;
    }

    @Override
    public String realmGet$sign() {
        return this.sign;
    }

    @Override
    public String realmGet$signType() {
        return this.signType;
    }

    @Override
    public String realmGet$totalFee() {
        return this.totalFee;
    }

    @Override
    public long realmGet$userId() {
        return this.userId;
    }

    @Override
    public String realmGet$verifySign() {
        return this.verifySign;
    }

    /**
     * Setters write only the field here. A managed proxy that overrides them would write to the
     * database instead, so writes must use these and not the fields directly.
     */
    @Override
    public void realmSet$amount(double d2) {
        this.amount = d2;
    }

    @Override
    public void realmSet$billing(String str) {
        this.billing = str;
    }

    @Override
    public void realmSet$currencyCode(String str) {
        this.currencyCode = str;
    }

    @Override
    public void realmSet$orderId(long j2) {
        this.orderId = j2;
    }

    @Override
    public void realmSet$outTradeNo(String str) {
        this.outTradeNo = str;
    }

    @Override
    public void realmSet$payKey(String str) {
        this.payKey = str;
    }

    @Override
    public void realmSet$points(int i2) {
        this.points = i2;
    }

    @Override
    public void realmSet$proofOfPayment(String str) {
        this.proofOfPayment = str;
    }

    @Override
    public void realmSet$sign(String str) {
        this.sign = str;
    }

    @Override
    public void realmSet$signType(String str) {
        this.signType = str;
    }

    @Override
    public void realmSet$totalFee(String str) {
        this.totalFee = str;
    }

    @Override
    public void realmSet$userId(long j2) {
        this.userId = j2;
    }

    @Override
    public void realmSet$verifySign(String str) {
        this.verifySign = str;
    }

    /**
     * Copies the six order fields only, and every payment string stays null.
     */
    public UnverifiedPointOrder(PointOrder pointOrder) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$orderId(pointOrder.getOrderId());
        realmSet$billing(pointOrder.getBilling());
        realmSet$userId(pointOrder.getUserId());
        realmSet$amount(pointOrder.getAmount());
        realmSet$points(pointOrder.getPoints());
        realmSet$currencyCode(pointOrder.getCurrencyCode());
    }

    /**
     * The first string becomes payKey and the second proofOfPayment. The order of the arguments
     * matters because both are plain strings.
     */
    public UnverifiedPointOrder(PointOrder pointOrder, String str, String str2) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$orderId(pointOrder.getOrderId());
        realmSet$billing(pointOrder.getBilling());
        realmSet$userId(pointOrder.getUserId());
        realmSet$amount(pointOrder.getAmount());
        realmSet$points(pointOrder.getPoints());
        realmSet$currencyCode(pointOrder.getCurrencyCode());
        realmSet$payKey(str);
        realmSet$proofOfPayment(str2);
    }

    /**
     * The five strings go in positional order to outTradeNo, totalFee, signType, sign and
     * verifySign, while payKey and proofOfPayment stay null.
     */
    public UnverifiedPointOrder(PointOrder pointOrder, String str, String str2, String str3, String str4, String str5) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$orderId(pointOrder.getOrderId());
        realmSet$billing(pointOrder.getBilling());
        realmSet$userId(pointOrder.getUserId());
        realmSet$amount(pointOrder.getAmount());
        realmSet$points(pointOrder.getPoints());
        realmSet$currencyCode(pointOrder.getCurrencyCode());
        realmSet$outTradeNo(str);
        realmSet$totalFee(str2);
        realmSet$signType(str3);
        realmSet$sign(str4);
        realmSet$verifySign(str5);
    }
}
