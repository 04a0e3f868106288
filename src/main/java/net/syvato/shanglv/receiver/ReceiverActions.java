/*
 * Holds the action strings for app broadcasts as public constants, so senders and receivers can
 * match intents on one shared value.
 */
package net.syvato.shanglv.receiver;

public class ReceiverActions {
	public static final String refreshContactAction = "com.jintai.refresh.contact";

	public static final String refreshNoCostCenterAction = "com.jintai.refresh.nocostcenter";
	public static final String refreshUserInfoAction = "com.jintai.refresh.userinfo";
	public static final String finishAction = "com.jintai.finish";
	public static final String hotelKeywordAction = "com.jintai.hotel.keyword";
}
