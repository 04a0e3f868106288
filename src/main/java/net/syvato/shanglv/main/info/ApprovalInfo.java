/*
 * Serializable summary of one approval document: its number and file, status and type, rejection
 * reason, dates, budget amount, and counts for flights, hotels, trains, visas and cars, plus the
 * approval step. Every field except isSelected is a String that its setter stores verbatim. Values
 * with coded meanings, such as the step level and the allow flag, are therefore left for callers
 * to interpret. isSelected is the only boolean and the only field with an initial value.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;

public class ApprovalInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String ApprovalNo;// 单据号
	private String ApprovalFileName;// 文件
	private String Status;// 审批状态
	private String ApprovalType;// 审批类型
	private String RefuseReason;// 被拒绝理由
	private String CheckDate;// 审核时间
	private String SettlePrice;// 预算金额
	private String FlightNum;// 机票
	private String HotelNum;// 酒店
	private String TrainNum;// 火车
	private String SubmitDate;// 申请时间
	/**
	 * Stored as a digit string, not an int; for example, a second-level step is the text "1", so
	 * comparisons must be made against strings.
	 */
	private String StepNo;// 审批步骤（0：一级；1：二级；2：三级）
	private String isAllowCheck;// 是否允许审批（0：不允许；1：允许）
	private String visaNum;// 签证
	private String carNum;// 用车
	/**
	 * Selection flag that is false on a fresh instance; it is not transient, so it is serialized
	 * along with the document data.
	 */
	private boolean isSelected = false;// 是否被选择

	public String getCheckDate() {
		return CheckDate;
	}

	public void setCheckDate(String checkDate) {
		CheckDate = checkDate;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getRefuseReason() {
		return RefuseReason;
	}

	public void setRefuseReason(String refuseReason) {
		RefuseReason = refuseReason;
	}

	public String getApprovalNo() {
		return ApprovalNo;
	}

	public void setApprovalNo(String approvalNo) {
		ApprovalNo = approvalNo;
	}

	public String getApprovalFileName() {
		return ApprovalFileName;
	}

	public void setApprovalFileName(String approvalFileName) {
		ApprovalFileName = approvalFileName;
	}

	public String getSettlePrice() {
		return SettlePrice;
	}

	public void setSettlePrice(String settlePrice) {
		SettlePrice = settlePrice;
	}

	public String getFlightNum() {
		return FlightNum;
	}

	public void setFlightNum(String flightNum) {
		FlightNum = flightNum;
	}

	public String getHotelNum() {
		return HotelNum;
	}

	public void setHotelNum(String hotelNum) {
		HotelNum = hotelNum;
	}

	public String getSubmitDate() {
		return SubmitDate;
	}

	public void setSubmitDate(String submitDate) {
		SubmitDate = submitDate;
	}

	/**
	 * Because this accessor pair follows the is/set pattern, JavaBeans introspection exposes the
	 * flag as a property named selected.
	 */
	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public String getTrainNum() {
		return TrainNum;
	}

	public void setTrainNum(String trainNum) {
		TrainNum = trainNum;
	}

	public String getIsAllowCheck() {
		return isAllowCheck;
	}

	public void setIsAllowCheck(String isAllowCheck) {
		this.isAllowCheck = isAllowCheck;
	}

	public String getStepNo() {
		return StepNo;
	}

	public void setStepNo(String stepNo) {
		StepNo = stepNo;
	}

	public String getApprovalType() {
		return ApprovalType;
	}

	public void setApprovalType(String approvalType) {
		ApprovalType = approvalType;
	}

	public String getVisaNum() {
		return visaNum;
	}

	public void setVisaNum(String visaNum) {
		this.visaNum = visaNum;
	}

	public String getCarNum() {
		return carNum;
	}

	public void setCarNum(String carNum) {
		this.carNum = carNum;
	}

}
