/*
 * Holds one bookable cabin or seat class in a fare listing: product id and type, class code and
 * type, tank, discount and price as BigDecimal, two more prices as Strings, a JSONArray under tgq,
 * and the bx string. It does not implement Serializable, so Java serialization cannot write it.
 */
package net.syvato.shanglv.main.info;

import java.math.BigDecimal;

import org.json.JSONArray;

/**
 * 舱位实体类
 */
public class ShippingSpaceInfo {
    // 商务座  
    // 一等座
    // 二等座
    
    //Y:经济舱
    //S.公务/超级经济舱
    //C:商务舱
    //F:头等舱
    
    private String prdType;
    
    private String classCode;

    /**
     * discount and price are BigDecimal while dlPrice and ticketPrice are Strings; comparing
     * across them needs new BigDecimal on the String side.
     */
    private BigDecimal discount;
    
    private String tank;
    
    private BigDecimal price;
    
    private String prdId;
    
    private String dlPrice;
    
    private String ticketPrice;
    
    private String classType;
    
    /**
     * Stores the JSONArray reference passed in, and getTgq returns that same array, so edits
     * through either side are shared.
     */
    private JSONArray tgq;
    
    /**
     * The only field that starts as "" instead of null, so getBx is non-null until setBx(null) is
     * called.
     */
    private String bx = "";    

    public JSONArray getTgq() {
        return tgq;
    }

    public void setTgq(JSONArray tgq) {
        this.tgq = tgq;
    }

    public String getPrdType() {
        return prdType;
    }

    public void setPrdType(String prdType) {
        this.prdType = prdType;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public String getTank() {
        return tank;
    }

    public void setTank(String tank) {
        this.tank = tank;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getPrdId() {
        return prdId;
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
    }

    public String getDlPrice() {
        return dlPrice;
    }

    public void setDlPrice(String dlPrice) {
        this.dlPrice = dlPrice;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getBx() {
        return bx;
    }

    public void setBx(String bx) {
        this.bx = bx;
    }
    
}
