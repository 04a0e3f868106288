/*
 * Holds one order as a serializable bean: status and trip type codes, price totals kept as
 * strings, contact details, and lists of the order's flights and passengers. The public constants
 * list the code strings for order status, trip type and status type. The setters accept any
 * string, so nothing here limits a field to those codes. The two lists start empty, and their
 * getters return the live lists rather than copies.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单信息
 */
public class OrderInfo implements Serializable {

    /**
     * Fixed at 1L, so deserialization checks compatibility only against this number. Added fields
     * then read back as their default values, and removed fields are ignored.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each status code is a two-letter string except ORDERSTATUS_NOT_TRAVEL, whose value is its
     * own full name. Compare them with equals, not ==.
     */
    public static final String ORDERSTATUS_WAITSUBMIT = "WS"; //待提交
    public static final String ORDERSTATUS_NOTPAY = "NW";     //待支付
    public static final String ORDERSTATUS_PUSHOVER = "NP";    //已出票
    public static final String ORDERSTATUS_NOT_TRAVEL = "NOT_TRAVEL"; //未出行
    public static final String ORDERSTATUS_WAITPUSH = "WP";   //待出票
    public static final String ORDERSTATUS_BACK = "NR";       //订单退回
    public static final String ORDERSTATUS_REFUNDED = "TP";   //已退票
    public static final String ORDERSTATUS_REFUNDING = "TI";  //退票中
    public static final String ORDERSTATUS_HAVE_REFUNDED = "HP";  //已出票、出票需要退款

    /**
     * Code strings for the TripType field.
     */
    public static final String TRIP_TYPE_OW = "OW";           //单程
    public static final String TRIP_TYPE_RT = "RT";           //往返

    /**
     * Code strings for the StatusType field.
     */
    public static final String STATUS_TYPE_NORMAL = "N";      //正常订单
    public static final String STATUS_TYPE_TUIPIAO = "T";     //退票订单

    /**
     * The capitalized field names are reached through accessors such as getOrderStatus, so
     * JavaBeans introspection reports the property as orderStatus, not OrderStatus.
     */
    private String OrderStatus;             // 订单状态（用于判断改签、退票、取消操作）
    private String TripType;                // 订单行程（用于区分单程、往返）
    /**
     * Every money value is a String, so the class does no arithmetic; callers parse these values
     * before adding or comparing them.
     */
    private String PaymentPrice;            // 支付金额
    private String FarePrice;               // 票价
    private String TaxPrice;                // 总税款
    private String serviceFee;                // 服务费
    private String IsDomc;                  // 用于判断是国内还是国际
    private String IsCheck;
    private String IsAllowRefund;           // 用于判断已出票能否退票
    private String OrderNO;
    private String PublicOrPriveate;
    private String PsgCount;                // 乘客总人数
    private String RefundPrice;            // 退款总计
    private String RefundMark;
    /**
     * Following the note, if TPPrcie is "500" and RefundPrice is "120", the refund total is 380.
     * That subtraction is done outside this class, because both values are stored as text.
     */
    private String TPPrcie;                //当为退票订单，退款总计=TPPrice-RefundPrice
    private String PreiumReason;            // 溢价原因
    private String Ordertype;
    private String YXDate;                    //订单有效期
    private String SavePrice;
    private String TGQ;

    private String ContactName; //联系人
    private String ContactMobile; //联系人电话


    private String StatusType;//订单状态类型 （N 正常订单 T 退票订单）
    /**
     * Starts as an empty list, so getFlightInfos returns null only after setFlightInfos(null).
     */
    private List<TripFlightInfo> flightInfos = new ArrayList<TripFlightInfo>();



    //订单所有的旅客信息（乘机人的姓名，票号）(单程的nameticket)
    private List<PassengerInfo> passengers = new ArrayList<PassengerInfo>();
    /**
     * Not transient, so the selection flag is written out with the order whenever the order is
     * serialized.
     */
    private boolean isSelected;             // 当前订单列表中的订单是否被选中

    public String getRefundMark() {
        return RefundMark;
    }

    public void setRefundMark(String refundMark) {
        // Assigns without this. because the parameter name differs from the field only in case.
        RefundMark = refundMark;
    }

    public String getStatusType() {
        return StatusType;
    }

    public void setStatusType(String statusType) {
        StatusType = statusType;
    }

    public String getYXDate() {
        return YXDate;
    }

    public void setYXDate(String yXDate) {
        YXDate = yXDate;
    }

    public String getSavePrice() {
        return SavePrice;
    }

    public void setSavePrice(String savePrice) {
        SavePrice = savePrice;
    }

    public String getTGQ() {
        return TGQ;
    }

    public void setTGQ(String tGQ) {
        TGQ = tGQ;
    }

    /**
     * Returns the list itself, so adding to it changes this order. Serializing the order requires
     * every passenger and flight element to be Serializable, or writeObject throws
     * NotSerializableException.
     */
    public List<PassengerInfo> getPassengers() {
        return passengers;
    }

    /**
     * Replaces the list reference outright, so later changes the caller makes to the passed list
     * show up in this order.
     */
    public void setPassengers(List<PassengerInfo> passengers) {
        this.passengers = passengers;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public String getContactMobile() {
        return ContactMobile;
    }

    public void setContactMobile(String contactMobile) {
        ContactMobile = contactMobile;
    }

    public String getPreiumReason() {
        return PreiumReason;
    }

    public void setPreiumReason(String preiumReason) {
        PreiumReason = preiumReason;
    }

    public String getOrdertype() {
        return Ordertype;
    }

    public void setOrdertype(String ordertype) {
        Ordertype = ordertype;
    }

    public String getRefundPrice() {
        return RefundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        RefundPrice = refundPrice;
    }

    public String getTPPrcie() {
        return TPPrcie;
    }

    public void setTPPrcie(String tPPrcie) {
        TPPrcie = tPPrcie;
    }

    public String getIsCheck() {
        return IsCheck;
    }

    public void setIsCheck(String isCheck) {
        IsCheck = isCheck;
    }

    public String getIsAllowRefund() {
        return IsAllowRefund;
    }

    public void setIsAllowRefund(String isAllowRefund) {
        IsAllowRefund = isAllowRefund;
    }

    public String getOrderNO() {
        return OrderNO;
    }

    public void setOrderNO(String orderNO) {
        OrderNO = orderNO;
    }

    public String getPublicOrPriveate() {
        return PublicOrPriveate;
    }

    public void setPublicOrPriveate(String publicOrPriveate) {
        PublicOrPriveate = publicOrPriveate;
    }

    public String getIsDomc() {
        return IsDomc;
    }

    public void setIsDomc(String isDomc) {
        IsDomc = isDomc;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getPaymentPrice() {
        return PaymentPrice;
    }

    public void setPaymentPrice(String paymentPrice) {
        PaymentPrice = paymentPrice;
    }

    public String getTripType() {
        return TripType;
    }

    public void setTripType(String tripType) {
        TripType = tripType;
    }

    /**
     * Returns the live list, not a copy; callers that add or remove flights change this order
     * directly.
     */
    public List<TripFlightInfo> getFlightInfos() {
        return flightInfos;
    }

    public void setFlightInfos(List<TripFlightInfo> flightInfos) {
        this.flightInfos = flightInfos;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The parameter shadows the field, so the assignment needs this. here, unlike the capitalized
     * fields above.
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getTaxPrice() {
        return TaxPrice;
    }

    public void setTaxPrice(String taxPrice) {
        TaxPrice = taxPrice;
    }

    public String getFarePrice() {
        return FarePrice;
    }

    public void setFarePrice(String farePrice) {
        FarePrice = farePrice;
    }

    public String getPsgCount() {
        return PsgCount;
    }

    public void setPsgCount(String psgCount) {
         // Stores the count as text with no numeric check, so a value such as "two" is accepted.
         PsgCount= psgCount;
    }

	public String getServiceFee() {
		return serviceFee;
	}

	public void setServiceFee(String serviceFee) {
		this.serviceFee = serviceFee;
	}
}
