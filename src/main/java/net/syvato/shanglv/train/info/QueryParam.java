package net.syvato.shanglv.train.info;

import java.io.Serializable;

/**
 * The train query passed from the query form to the list, detail and order screens. TrainType
 * and SeatType are "" for no filter; TrainCost is "1" for business and "2" for private travel.
 */
public class QueryParam implements Serializable {
	private static final long serialVersionUID = 1L;
	private String fromStation = "";// 出发站
	private String arriveStation = "";// 到达站
	private String travelTime = "";// 出发日期 yyyy-MM-dd
	private String trainType = "";// 车次类型
	private String seatType = "";// 席别
	private String trainCost = "";// 因公1 因私2

	public String getFromStation() {
		return fromStation;
	}

	public void setFromStation(String fromStation) {
		this.fromStation = fromStation;
	}

	public String getArriveStation() {
		return arriveStation;
	}

	public void setArriveStation(String arriveStation) {
		this.arriveStation = arriveStation;
	}

	public String getTravelTime() {
		return travelTime;
	}

	public void setTravelTime(String travelTime) {
		this.travelTime = travelTime;
	}

	public String getTrainType() {
		return trainType;
	}

	public void setTrainType(String trainType) {
		this.trainType = trainType;
	}

	public String getSeatType() {
		return seatType;
	}

	public void setSeatType(String seatType) {
		this.seatType = seatType;
	}

	public String getTrainCost() {
		return trainCost;
	}

	public void setTrainCost(String trainCost) {
		this.trainCost = trainCost;
	}
}
