/*
 * Serializable bean for one passenger on an order: name and type, identity document, cost center
 * and department, ticket number and status, refund and price amounts, service fee, insurance
 * details, and a list of TicketInfo entries. All amounts and flags are Strings stored as given,
 * and each accessor reads or writes one field with no checks.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PassengerInfo implements Serializable{
    
    
    /**
     * Fixed stream version; changing it breaks reading PassengerInfo objects serialized with the
     * old value.
     */
    private static final long serialVersionUID = 1L;
    
    private String PsgName;
    
    private String PsgType;
    
    private String CardType;
    
    private String CardNo;
    
    private String CostCenter;
    
    /**
     * TicketNO and TicketStatus here form one passenger-level pair, kept apart from the tickets
     * list; setting one never updates the other.
     */
    private String TicketNO;
    
    private String TicketStatus;
    
    private String DepartmentName;
    
    /**
     * IsAllowRefund is text, so testing it means comparing strings; isSelected below is the only
     * boolean and starts false.
     */
    private String IsAllowRefund;
    
    private boolean isSelected;
    
    private String PsgRefundPrice;
    
    /**
     * PsgRefundPrice, PsgTPPrcie and serviceFee are text; summing them means parsing each first,
     * and null or non-numeric text makes that parsing throw.
     */
    private String PsgTPPrcie;

    private String serviceFee;
    
    private String insName;      //保险名称
    
    /**
     * Text like the other amounts; an insurance total such as 2 copies at 20 giving 40 needs
     * insCount and insMoney parsed by the caller.
     */
    private String insCount;     //购买份数
    
    private String insMoney;     //保险价格
    
    private String insId;     //保险编号

    /**
     * Starts as an empty ArrayList, so getTickets is non-null on a fresh instance. setTickets
     * stores whatever it is given, including null, and getTickets returns that same reference.
     * Since TicketInfo is Serializable, the list serializes with the passenger.
     */
    private List<TicketInfo> tickets = new ArrayList<TicketInfo>();
    
    public List<TicketInfo> getTickets() {
        return tickets;
    }

    public void setTickets(List<TicketInfo> tickets) {
        this.tickets = tickets;
    }

    public String getPsgName() {
        return PsgName;
    }

    public void setPsgName(String psgName) {
        PsgName = psgName;
    }

    public String getPsgType() {
        return PsgType;
    }

    public void setPsgType(String psgType) {
        PsgType = psgType;
    }

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String cardType) {
        CardType = cardType;
    }

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    public String getCostCenter() {
        return CostCenter;
    }

    public void setCostCenter(String costCenter) {
        CostCenter = costCenter;
    }

    public String getTicketNO() {
        return TicketNO;
    }

    public void setTicketNO(String ticketNO) {
        TicketNO = ticketNO;
    }

    public String getTicketStatus() {
        return TicketStatus;
    }

    public void setTicketStatus(String ticketStatus) {
        TicketStatus = ticketStatus;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getIsAllowRefund() {
        return IsAllowRefund;
    }

    public void setIsAllowRefund(String isAllowRefund) {
        IsAllowRefund = isAllowRefund;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getPsgRefundPrice() {
        return PsgRefundPrice;
    }

    public void setPsgRefundPrice(String psgRefundPrice) {
        PsgRefundPrice = psgRefundPrice;
    }

    public String getPsgTPPrcie() {
        return PsgTPPrcie;
    }

    public void setPsgTPPrcie(String psgTPPrcie) {
        PsgTPPrcie = psgTPPrcie;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getInsName() {
        return insName;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public String getInsCount() {
        return insCount;
    }

    public void setInsCount(String insCount) {
        this.insCount = insCount;
    }

    public String getInsMoney() {
        return insMoney;
    }

    public void setInsMoney(String insMoney) {
        this.insMoney = insMoney;
    }

    public String getInsId() {
        return insId;
    }

    public void setInsId(String insId) {
        this.insId = insId;
    }
    
}
