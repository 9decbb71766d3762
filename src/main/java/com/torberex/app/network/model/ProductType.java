/*
 * Maps one-letter product codes to constants by case-insensitive comparison: fromString("t") gives
 * TICKET, while null or an unlisted code reaches the fallback after the loop and gives UNDEFINED.
 */
package com.torberex.app.network.model;

public enum ProductType {

    SHIPPING("S"), TICKET("T"), CULTURE_LAND("C"),
    GIFTISHOW("G"), HAPPY_MONEY("H"), EVENT("E"), DONATION("D"),
    PAYPAL("P"), OTO_COUPON("O"), NUMBER_COUPON("N"), ALIPAY("A"),
    BANK("B"), UNDEFINED("");

    public String type;

    ProductType(String type){
        this.type = type;
    }

    public static ProductType fromString(String type){
        for(ProductType productType : ProductType.values()){
            if(productType.equalsIgnoreCase(type)){
                return productType;
            }
        }
        return ProductType.UNDEFINED;
    }

    /**
     * Compares against the code letter, not the constant name, so "SHIPPING" does not match
     * SHIPPING.
     */
    public boolean equalsIgnoreCase(String type){
        return this.type.equalsIgnoreCase(type);
    }

}
