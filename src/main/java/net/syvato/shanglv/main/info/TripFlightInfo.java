/*
 * Serializable bean for one flight leg of a trip. It holds board and off points with their names
 * and airport names, carrier, flight number, split departure and arrival dates and times,
 * duration, aircraft, a TGQ string, traveller names, a flight type and the ISXY flag. Every
 * accessor reads or writes one field unchanged and no value is derived from another.
 * FlightTimeSpan is therefore not computed from the date and time fields and can disagree with
 * them.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;
import java.util.List;

public class TripFlightInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * BoardPoint and OffPoint sit beside their Name and AirPortName variants; nothing here keeps a
     * bare field and its name fields consistent.
     */
    private String BoardPoint;

    private String OffPoint;

    private String CarrierCode;

    private String CarrierName;

    private String FlightNO;

    private String BoardPointName;

    private String BoardPointAirPortName;

    private String BoardPointAT;

    /**
     * Dates and times are split into separate Strings with no enforced format, so ordering legs
     * means joining each date with its time first.
     */
    private String DepartureDate;

    private String DepartureTime;

    private String OffPointName;

    private String OffPointAirPortName;

    private String OffPointAT;

    private String ArriveDate;

    private String ArriveTime;

    private String FlightTimeSpan;

    private String Aircraft;
    
    /**
     * TGQ is a single String here, whereas ShippingSpaceInfo keeps tgq as a JSONArray. Converting
     * needs something like new JSONArray(getTGQ()), which throws JSONException when the text is
     * not a JSON array.
     */
    private String TGQ;

    /**
     * Null until set. It holds plain name strings rather than PassengerInfo objects, and the
     * getter returns the stored list itself.
     */
    private List<String> TripPassergers;

    private String flightType;

    /**
     * Like the ISXY fields in OrderNewInfo, this starts as "N", so an unset leg never returns null
     * from getISXY.
     */
    private String ISXY = "N";  //是否需要行程单
    
    /**
     * The bean property here is TGQ because its first two letters are capitals, while
     * getFlightType yields flightType.
     */
    public String getTGQ() {
        return TGQ;
    }

    public void setTGQ(String tGQ) {
        TGQ = tGQ;
    }

    public String getBoardPoint() {
        return BoardPoint;
    }

    public void setBoardPoint(String boardPoint) {
        BoardPoint = boardPoint;
    }

    public String getOffPoint() {
        return OffPoint;
    }

    public void setOffPoint(String offPoint) {
        OffPoint = offPoint;
    }

    public String getAircraft() {
        return Aircraft;
    }

    public void setAircraft(String aircraft) {
        Aircraft = aircraft;
    }

    public String getBoardPointAT() {
        return BoardPointAT;
    }

    public void setBoardPointAT(String boardPointAT) {
        BoardPointAT = boardPointAT;
    }

    public String getOffPointAT() {
        return OffPointAT;
    }

    public void setOffPointAT(String offPointAT) {
        OffPointAT = offPointAT;
    }

    public String getFlightTimeSpan() {
        return FlightTimeSpan;
    }

    public void setFlightTimeSpan(String flightTimeSpan) {
        FlightTimeSpan = flightTimeSpan;
    }

    public String getCarrierCode() {
        return CarrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        CarrierCode = carrierCode;
    }

    public String getCarrierName() {
        return CarrierName;
    }

    public void setCarrierName(String carrierName) {
        CarrierName = carrierName;
    }

    public String getFlightNO() {
        return FlightNO;
    }

    public void setFlightNO(String flightNO) {
        FlightNO = flightNO;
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

    public String getOffPointAirPortName() {
        return OffPointAirPortName;
    }

    public void setOffPointAirPortName(String offPointAirPortName) {
        OffPointAirPortName = offPointAirPortName;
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

    public List<String> getTripPassergers() {
        return TripPassergers;
    }

    public void setTripPassergers(List<String> tripPassergers) {
        TripPassergers = tripPassergers;
    }

    public String getFlightType() {
        return flightType;
    }

    public void setFlightType(String flightType) {
        this.flightType = flightType;
    }

    public String getISXY() {
        return ISXY;
    }

    public void setISXY(String iSXY) {
        ISXY = iSXY;
    }



}
