/*
 * Holds one order as a flat, serializable bean whose fields cover several kinds of booking side by
 * side: common order data, a train leg, two flight legs (plain and Back-suffixed), a hotel stay, a
 * visa, a car rental, group success and failure counts, and a list of per-passenger entries. Every
 * value except the selection flag and the passenger list is a String, including prices, counts and
 * dates. No method converts, checks or derives anything, so each getter returns exactly what its
 * setter last stored, or the field's initial value. Nothing in the class ties Type to which groups
 * are filled, so any group the producer did not set reads as null.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;
import java.util.List;

public class OrderNewInfo implements Serializable{
    
    /**
     * Fixed stream version for Java serialization; changing it makes streams written with the old
     * value fail to read with InvalidClassException. On deserialization field initializers do not
     * run, so a field missing from the stream comes back as null or false, not as "OW" or "N" from
     * the initializers below.
     */
    private static final long serialVersionUID = 8048879306143637105L;
    
    
    /**
     * Order-level fields start here and are null until set. Field names begin with a capital while
     * JavaBean property names come from the accessors: getOrderNO gives property orderNO, but
     * getYXDate keeps YXDate because its first two letters are both capitals. A mapper that reads
     * fields and one that reads accessors can therefore see different keys for the same value.
     */
    private String Type;
    
    /**
     * Order-level cost center, kept apart from the CostCenter in each Passengers entry; setting
     * one never changes the other.
     */
    private String CostCenter;
    
    private String OrderNO;
    
    private String OrderTime;
    
    private String PublicOrPriveate;
    
    private String IsDomc;
    
    /**
     * OrderStatus, StatusType and the lowercase status field in the train group are three
     * independent Strings; none is filled from another.
     */
    private String OrderStatus;
    
    /**
     * PaymentPrice and SavePrice are text, so arithmetic needs parsing first, e.g. new
     * BigDecimal(getPaymentPrice()), which throws on null or on text that is not a number.
     */
    private String PaymentPrice;
    
    private String StatusType;
    
    /**
     * YXDate and the yxTime field near the end are separate values with separate accessors;
     * setting one leaves the other as it was.
     */
    private String YXDate;
    
    private String SavePrice;
    
    private String PreiumReason;
    
    /**
     * Starts as "OW", so a freshly constructed order reports this trip type before any setter
     * runs. No accessor in the class reads TripType to decide anything.
     */
    private String TripType = "OW";
    
    /*********火车票******/
    
    private String status;               //状态标记
    
    /**
     * Train group (status just above): stations and names are free text, and date and time are
     * split across TrainDate/FromTime and ToDate/ToTime, so a caller comparing departure with
     * arrival must join each date with its time itself.
     */
    private String TrainCode;       //3、车次
    
    private String TrainCodeName;   //4、车次名称
    
    private String FromStation;     //5、出发站
    
    private String ToStation;       //6、目的站           
    
    private String TrainDate;       //7、行程日期
    
    private String FromTime;        //8、出发时间        
    
    private String ToDate;          //9、到达日期        
    
    private String ToTime;          //10、到达时间   
    
    /******飞机票******/
    
    private String CarrierName;

    /**
     * Outbound flight set begins with CarrierName just above and runs to FlightNO, twelve fields
     * in all. Each has a twin ending in Back, from CarrierNameBack to FlightNOBack. The two sets
     * are never copied into each other, so filling one leaves the other null.
     */
    private String BoardPointName;

    private String BoardPointAirPortName;

    private String BoardPointAT;

    private String DepartureDate;

    private String DepartureTime;

    private String OffPointName;

    private String OffPointAirPortName;

    private String OffPointAT;

    private String ArriveDate;

    private String ArriveTime;

    private String FlightNO;
    
    /**
     * Back set mirrors the first set field for field. Its accessors work whatever TripType holds,
     * so these values stay readable even while TripType is still "OW".
     */
    private String CarrierNameBack;

    private String BoardPointNameBack;

    private String BoardPointAirPortNameBack;

    private String BoardPointATBack;

    private String DepartureDateBack;

    private String DepartureTimeBack;

    private String OffPointNameBack;

    private String OffPointAirPortNameBack;

    private String OffPointATBack;

    private String ArriveDateBack;

    private String ArriveTimeBack;

    private String FlightNOBack;
    
    

    /******酒店******/
    
    private String HotelName;
    
    /**
     * Hotel group (HotelName above). HotelRoomNums and HotelInDays are counts kept as text;
     * Integer.parseInt on either throws NumberFormatException when the value is null or not
     * digits.
     */
    private String HotelAddress;
    
    private String HotelArrivalDate;
    
    private String HotelDepartureDate;
    
    private String HotelRoomNums;
    
    private String HotelInDays;
    
    /**
     * One free-text name for the whole order, separate from the PsgName of each Passengers entry.
     */
    private String PersonName;
    
    /**
     * Defaults to false. Its accessors follow the JavaBean boolean pattern isSelected/setSelected,
     * so the bean property is named selected.
     */
    private boolean isSelected;
    
    /**
     * Both flags start as "N" rather than null, so "Y".equals(getISXY()) style checks work on an
     * unset order. ISXY and ISXYBack are independent fields.
     */
    private String ISXY = "N";
    
    private String ISXYBack = "N";
    
    /**
     * Null until setPassengers runs. The setter stores the caller's list itself and the getter
     * returns that same list, so changes through either reference are shared with the order.
     */
    private List<Passengers> passengers;
    
    /**
     * Inner, non-static class: each entry keeps a hidden reference to the OrderNewInfo it was
     * created from. It must be built as order.new Passengers(), and serializing an entry also
     * writes that enclosing order.
     */
    public class Passengers implements Serializable{
        
        /**
         * Separate stream version for entries; changing it breaks reading entries written before,
         * just as with the outer class.
         */
        private static final long serialVersionUID = 1674803429986007356L;

        private String PsgName;
        
        /**
         * Inside this class CostCenter names the entry's own field, which shadows the enclosing
         * order's field of the same name. getCostCenter and setCostCenter here therefore never
         * touch the order-level value.
         */
        private String CostCenter;
        
        /**
         * Starts as "N" like the ISXY flags, so an entry reads "N" until setIsRuleOver runs;
         * NOTravelRules has no default and stays null.
         */
        private String IsRuleOver = "N";
        
        private String NOTravelRules;

        public String getPsgName() {
            return PsgName;
        }

        public void setPsgName(String psgName) {
            PsgName = psgName;
        }

        public String getCostCenter() {
            return CostCenter;
        }

        public void setCostCenter(String costCenter) {
            CostCenter = costCenter;
        }

        public String getIsRuleOver() {
            return IsRuleOver;
        }

        public void setIsRuleOver(String isRuleOver) {
            IsRuleOver = isRuleOver;
        }

        public String getNOTravelRules() {
            return NOTravelRules;
        }

        public void setNOTravelRules(String nOTravelRules) {
            NOTravelRules = nOTravelRules;
        }
    }
    
    /*****签证******/
    
    private String visaName;
    
    /**
     * Visa group (visaName above) holds only text. validDate, beginDate and endDate are not
     * checked against each other, and stopDays and enterTimes are numbers in String form.
     */
    private String visaType;

    private String countryName;
    
    private String doCycle;
    
    private String validDate;
    
    private String stopDays;
    
    private String enterTimes;
    
    private String beginDate;
    
    private String endDate;
    
    /*****租车*****/

    private String rtStartAddress;

    /**
     * Rental group (rtStartAddress above). Unlike the passengers list, rentPsgInfo is one String,
     * so it carries no per-person structure of its own.
     */
    private String rtEndAddress;
    
    private String rtDepartureTime;
    
    private String rentPsgInfo;
    
    
    /*****团队成功失败个数******/
    
    private String succeedCount;
    
    /**
     * succeedCount and failedCount are text and no total is computed here; a caller wanting one
     * parses both, e.g. "3" and "1" give 4.
     */
    private String failedCount;
    
    /**
     * Separate from YXDate; see getYxTime below for how its property name differs.
     */
    private String yxTime;
    
    public String getRtStartAddress() {
        return rtStartAddress;
    }

    /**
     * Uses this. because the parameter has the same name as the field; without it the assignment
     * would write the parameter to itself and the field would stay null.
     */
    public void setRtStartAddress(String rtStartAddress) {
        this.rtStartAddress = rtStartAddress;
    }

    public String getRtEndAddress() {
        return rtEndAddress;
    }

    public void setRtEndAddress(String rtEndAddress) {
        this.rtEndAddress = rtEndAddress;
    }

    public String getRtDepartureTime() {
        return rtDepartureTime;
    }

    public void setRtDepartureTime(String rtDepartureTime) {
        this.rtDepartureTime = rtDepartureTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTrainCode() {
        return TrainCode;
    }

    public void setTrainCode(String trainCode) {
        TrainCode = trainCode;
    }

    public String getTrainCodeName() {
        return TrainCodeName;
    }

    public void setTrainCodeName(String trainCodeName) {
        TrainCodeName = trainCodeName;
    }

    public String getFromStation() {
        return FromStation;
    }

    public void setFromStation(String fromStation) {
        FromStation = fromStation;
    }

    public String getToStation() {
        return ToStation;
    }

    public void setToStation(String toStation) {
        ToStation = toStation;
    }

    public String getTrainDate() {
        return TrainDate;
    }

    public void setTrainDate(String trainDate) {
        TrainDate = trainDate;
    }

    public String getFromTime() {
        return FromTime;
    }

    public void setFromTime(String fromTime) {
        FromTime = fromTime;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public String getToTime() {
        return ToTime;
    }

    public void setToTime(String toTime) {
        ToTime = toTime;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public String getHotelAddress() {
        return HotelAddress;
    }

    public void setHotelAddress(String hotelAddress) {
        HotelAddress = hotelAddress;
    }

    public String getHotelArrivalDate() {
        return HotelArrivalDate;
    }

    public void setHotelArrivalDate(String hotelArrivalDate) {
        HotelArrivalDate = hotelArrivalDate;
    }

    public String getHotelDepartureDate() {
        return HotelDepartureDate;
    }

    public void setHotelDepartureDate(String hotelDepartureDate) {
        HotelDepartureDate = hotelDepartureDate;
    }

    public String getHotelRoomNums() {
        return HotelRoomNums;
    }

    public void setHotelRoomNums(String hotelRoomNums) {
        HotelRoomNums = hotelRoomNums;
    }

    public String getHotelInDays() {
        return HotelInDays;
    }

    public void setHotelInDays(String hotelInDays) {
        HotelInDays = hotelInDays;
    }

    public String getPersonName() {
        return PersonName;
    }

    public void setPersonName(String personName) {
        PersonName = personName;
    }

    public String getCostCenter() {
        return CostCenter;
    }

    /**
     * No this. is needed here: costCenter and CostCenter differ in case, which Java treats as
     * different names, so the assignment reaches the field.
     */
    public void setCostCenter(String costCenter) {
        CostCenter = costCenter;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getOrderNO() {
        return OrderNO;
    }

    public void setOrderNO(String orderNO) {
        OrderNO = orderNO;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(String orderTime) {
        OrderTime = orderTime;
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

    public String getStatusType() {
        return StatusType;
    }

    public void setStatusType(String statusType) {
        StatusType = statusType;
    }

    /**
     * The bean property here is YXDate because its first two letters are capitals, while getYxTime
     * below yields yxTime; the two are distinct keys for mappers.
     */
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

    public String getPreiumReason() {
        return PreiumReason;
    }

    public void setPreiumReason(String preiumReason) {
        PreiumReason = preiumReason;
    }

    /**
     * Returns "OW" on a new instance until setTripType runs, even if no flight field has been set.
     */
    public String getTripType() {
        return TripType;
    }

    public void setTripType(String tripType) {
        TripType = tripType;
    }

    public String getCarrierName() {
        return CarrierName;
    }

    public void setCarrierName(String carrierName) {
        CarrierName = carrierName;
    }

    public String getBoardPointName() {
        return BoardPointName;
    }

    public void setBoardPointName(String boardPointName) {
        BoardPointName = boardPointName;
    }

    public String getBoardPointAirPortName() {
        return BoardPointAirPortName;
    }

    public void setBoardPointAirPortName(String boardPointAirPortName) {
        BoardPointAirPortName = boardPointAirPortName;
    }

    public String getBoardPointAT() {
        return BoardPointAT;
    }

    public void setBoardPointAT(String boardPointAT) {
        BoardPointAT = boardPointAT;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public String getOffPointName() {
        return OffPointName;
    }

    public void setOffPointName(String offPointName) {
        OffPointName = offPointName;
    }

    public String getOffPointAirPortName() {
        return OffPointAirPortName;
    }

    public void setOffPointAirPortName(String offPointAirPortName) {
        OffPointAirPortName = offPointAirPortName;
    }

    public String getOffPointAT() {
        return OffPointAT;
    }

    public void setOffPointAT(String offPointAT) {
        OffPointAT = offPointAT;
    }

    public String getArriveDate() {
        return ArriveDate;
    }

    public void setArriveDate(String arriveDate) {
        ArriveDate = arriveDate;
    }

    public String getArriveTime() {
        return ArriveTime;
    }

    public void setArriveTime(String arriveTime) {
        ArriveTime = arriveTime;
    }

    public String getFlightNO() {
        return FlightNO;
    }

    public void setFlightNO(String flightNO) {
        FlightNO = flightNO;
    }

    public String getCarrierNameBack() {
        return CarrierNameBack;
    }

    public void setCarrierNameBack(String carrierNameBack) {
        CarrierNameBack = carrierNameBack;
    }

    public String getBoardPointNameBack() {
        return BoardPointNameBack;
    }

    public void setBoardPointNameBack(String boardPointNameBack) {
        BoardPointNameBack = boardPointNameBack;
    }

    public String getBoardPointAirPortNameBack() {
        return BoardPointAirPortNameBack;
    }

    public void setBoardPointAirPortNameBack(String boardPointAirPortNameBack) {
        BoardPointAirPortNameBack = boardPointAirPortNameBack;
    }

    public String getBoardPointATBack() {
        return BoardPointATBack;
    }

    public void setBoardPointATBack(String boardPointATBack) {
        BoardPointATBack = boardPointATBack;
    }

    public String getDepartureDateBack() {
        return DepartureDateBack;
    }

    public void setDepartureDateBack(String departureDateBack) {
        DepartureDateBack = departureDateBack;
    }

    public String getDepartureTimeBack() {
        return DepartureTimeBack;
    }

    public void setDepartureTimeBack(String departureTimeBack) {
        DepartureTimeBack = departureTimeBack;
    }

    public String getOffPointNameBack() {
        return OffPointNameBack;
    }

    public void setOffPointNameBack(String offPointNameBack) {
        OffPointNameBack = offPointNameBack;
    }

    public String getOffPointAirPortNameBack() {
        return OffPointAirPortNameBack;
    }

    public void setOffPointAirPortNameBack(String offPointAirPortNameBack) {
        OffPointAirPortNameBack = offPointAirPortNameBack;
    }

    public String getOffPointATBack() {
        return OffPointATBack;
    }

    public void setOffPointATBack(String offPointATBack) {
        OffPointATBack = offPointATBack;
    }

    public String getArriveDateBack() {
        return ArriveDateBack;
    }

    public void setArriveDateBack(String arriveDateBack) {
        ArriveDateBack = arriveDateBack;
    }

    public String getArriveTimeBack() {
        return ArriveTimeBack;
    }

    public void setArriveTimeBack(String arriveTimeBack) {
        ArriveTimeBack = arriveTimeBack;
    }

    public String getFlightNOBack() {
        return FlightNOBack;
    }

    public void setFlightNOBack(String flightNOBack) {
        FlightNOBack = flightNOBack;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The parameter isSelected shadows the field, so this. is what makes the assignment reach the
     * field; dropping it would leave the flag false.
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getISXY() {
        return ISXY;
    }

    public void setISXY(String iSXY) {
        ISXY = iSXY;
    }

    public String getISXYBack() {
        return ISXYBack;
    }

    public void setISXYBack(String iSXYBack) {
        ISXYBack = iSXYBack;
    }

    public List<Passengers> getPassengers() {
        return passengers;
    }

    /**
     * Stores the given reference, including null; a later getPassengers then returns null, so
     * callers iterating it should check first.
     */
    public void setPassengers(List<Passengers> passengers) {
        this.passengers = passengers;
    }

    public String getVisaName() {
        return visaName;
    }

    public void setVisaName(String visaName) {
        this.visaName = visaName;
    }

    public String getVisaType() {
        return visaType;
    }

    public void setVisaType(String visaType) {
        this.visaType = visaType;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getDoCycle() {
        return doCycle;
    }

    public void setDoCycle(String doCycle) {
        this.doCycle = doCycle;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getStopDays() {
        return stopDays;
    }

    public void setStopDays(String stopDays) {
        this.stopDays = stopDays;
    }

    public String getEnterTimes() {
        return enterTimes;
    }

    public void setEnterTimes(String enterTimes) {
        this.enterTimes = enterTimes;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSucceedCount() {
        return succeedCount;
    }

    public void setSucceedCount(String succeedCount) {
        this.succeedCount = succeedCount;
    }

    public String getFailedCount() {
        return failedCount;
    }

    public void setFailedCount(String failedCount) {
        this.failedCount = failedCount;
    }

    public String getRentPsgInfo() {
        return rentPsgInfo;
    }

    public void setRentPsgInfo(String rentPsgInfo) {
        this.rentPsgInfo = rentPsgInfo;
    }

    /**
     * Bean property yxTime, with a lowercase start because the second letter is lowercase; compare
     * YXDate above.
     */
    public String getYxTime() {
        return yxTime;
    }

    public void setYxTime(String yxTime) {
        this.yxTime = yxTime;
    }
   
}
