/*
 * Holds the fixed strings the app exchanges with its server. Every api value but one has the shape
 * M_Name_major_minor, and the key values are short names such as UserID or OrderNo, mixed with a
 * few format, tag and settings strings. After them comes process-wide mutable state that any class
 * can read or overwrite at any time: the debug flag, session id and key, user phone, insurance
 * settings, check type and customer code. Only deviceSerial is computed, once, when the class
 * initializes. No call order is needed; the mutable fields keep their starting values until
 * assigned.
 */
package app.util;

import android.os.Build;

import java.math.BigDecimal;

/**
 * Holds only static members, so nothing needs an instance. Each final String set from a literal is
 * a compile-time constant that javac copies into every class using it, so a changed value takes
 * effect only in classes recompiled afterwards. deviceSerial and the non-final fields are read at
 * run time instead.
 */
public class AppConstants {
	/**
	 * Every api value except apiQueryHotelProductDetail is M_, a name, then two numbers joined by
	 * underscores. For example, M_FindPassWord1_1_0 splits into FindPassWord1, 1 and 0. The
	 * trailing pair can differ for the same name, as apiGetOrderList and apiGetOrderList11 show.
	 */
	public static final String apiFindPassword1 = "M_FindPassWord1_1_0";//获取短信验证码
	public static final String apiActivationAccount1 = "M_ActivationAccount1_1_0";//通过邮箱激活账号
	public static final String apiActivationAccount2 = "M_ActivationAccount2_1_0";//通过短信激活账号
	public static final String apiActivationAccount3 = "M_ActivationAccount3_1_0";//发送短信获取验证码
	public static final String apiActivationAccount4 = "M_ActivationAccount4_1_0";//提交激活
	public static final String apiGetCusDeptInfo = "M_GetCusDeptInfo_1_0";		//根据登录名称获取所属公司的部门信息
	public static final String apiFindPassword3 = "M_FindPassWord3_1_0";//通过短信重置密码
	public static final String apiFindPassword2 = "M_FindPassWord2_1_0";//通过邮箱方式重新设置密码
	public static final String apiLogin = "M_Login_1_0";
	public static final String apiIdentity = "M_Identity_1_0";
	public static final String apiFilter = "M_Filter_1_0";
	public static final String apiGetCusInit = "M_GetCusInit_1_0";
	public static final String apiGetUserInfo = "M_GetUserInfo_1_0";
	public static final String apiGetSystemPara = "M_GetSystemPara_1_0";
	public static final String apiGetBusinessTravelStandard = "M_GetBusinessTravelStandard_1_0";
	public static final String apiGetNewsInfo = "M_GetNewsInfo_1_0";
	public static final String apiGetPremiumReason = "M_GetPremiumReason_1_0";//获取预订原因
	public static final String apiGetUserScore = "M_GetUserScore_1_0";//获取积分账户信息
	public static final String apiGetUserScoreDetail = "M_GetUserScoreDetail_1_0";// 获取积分账户详细信息
	public static final String apiGetFrequentTravelers = "M_GetFrequentTravelers_1_0";// 获取常用乘客
	public static final String apiAddFrequentTraveler = "M_AddFrequentTraveler_1_0";// 添加常用乘客
	public static final String apiUpdateFrequentTraveler = "M_UpdateFrequentTraveler_1_0";// 删除、修改常用乘客
	public static final String apiGetCityInfo = "M_GetCityInfo_1_0";//获取城市信息
	public static final String apiGetHotCityInfo = "M_GetHotCityInfo_1_0";//获取热门城市信息
	public static final String apiGetCodeCity = "M_GetCodeCity_1_0";//获取三字码
	public static final String apiGetDatePrice = "M_GetDatePrice_1_0";
	public static final String apiGetApprovalKindAndCount = "M_GetApprovalKindAndCount_1_0";//根据公司账号获取待审批的各类单据的数量
	public static final String apiDeleteApprovalByNo = "M_DeleteApprovalByNo_1_0";
	/**
	 * The value spells Filght where the constant name says Flight, as do apiFlightSearch,
	 * apiGetFlightInfo and apiInterFlightPriceSearch. String comparisons see only the value, so
	 * text searches and matches need the value's spelling.
	 */
	public static final String apiInterFlightSearch = "M_InterFilghtSearch_1_0";
	public static final String apiInterGetAirRules = "M_InterGetAirRules_1_0";
	public static final String apiInterSubmitOrderInfo = "M_InterSubmitOrderInfo_1_0";
	public static final String apiSubmitHotelOrder = "M_SubmitHotelOrder_1_0";
	public static final String apiGetProductDetail = "M_GetProductDetail_1_0";
	/**
	 * Shares its name part with apiGetOrderList but ends in 1_1 instead of 1_0. Both stay defined,
	 * so each caller picks its suffix by choosing the constant.
	 */
	public static final String apiGetOrderList11 = "M_GetOrderList_1_1";
	
	/**
	 * Key values are compared exactly, because JSONObject and java.util maps treat keys
	 * case-sensitively. Several pairs here differ only in case, such as UserID and UserId or
	 * HotelID and HotelId, so the constant chosen must match the data's spelling.
	 */
	public static final String keyDatePriceInfo = "DatePriceInfo";
	
	public static final String keyMacCode = "MacCode";
	public static final String keySource = "Source";
	public static final String keyTimeStamp = "TimeStamp";
	public static final String keyVerifyCode = "VerifyCode";
	public static final String keyUserName = "UserName";
	public static final String keyLoginImg = "LoginImg";
	public static final String keyPassportId = "PassportID";
	public static final String keyStopType = "StopType";
	public static final String keySingleTravel = "SingleTravel";
	public static final String keySingleTravelType = "SingleTravelType";
	public static final String keyReturnDate = "ReturnDate";
	public static final String keyInitialKey = "InitialKey";
	public static final String keyIsScreenSearch = "IsScreenSearch";
	public static final String keyPrCode = "PRCode";
	public static final String keyPsgMobile = "PsgMobile";
	public static final String keyPrContent = "PRContent";
	/**
	 * PlatForm, with a capital F, differs from PlatFormCode and PlatformCode further down; the
	 * three are separate strings and none stands in for another.
	 */
	public static final String keyPlatForm = "PlatForm";
	/**
	 * An api value placed among the key constants. Its position has no effect, since every field
	 * is an independent static, and Filght again differs from the constant name.
	 */
	public static final String apiFlightSearch = "M_FilghtSearch_1_0";
	public static final String apiGetFlightInfo = "M_GetFilghtInfo_1_0";
	public static final String apiPatByFlights = "M_PatByFlights_1_0";
	public static final String apiSubmitOrderInfo = "M_SubmitOrderInfo_1_0";
	public static final String apiGetUserTripList = "M_GetUserTripList_1_0";//获取用户行程列表
	public static final String apiGetOrderStatusCount = "M_GetOrderStatusCount_1_0";//获取订单交易状态信息
	/**
	 * The 1_0 counterpart of apiGetOrderList11.
	 */
	public static final String apiGetOrderList = "M_GetOrderList_1_0";
	public static final String apiGetApprovalList = "M_GetApprovalList_1_0";//我的审批列表
	public static final String apiGetApprovalCheckList = "M_GetApprovalCheckList_1_0";//审批中订单列表
	public static final String apiGetFlUserNoSubmitApprovalList = "M_GetFLUserNoSubmitApprovalList_1_0";//未提交的申请单列表
	public static final String apiGetOrderDetail = "M_GetOrderDetail_1_0";
	//退票
	public static final String apiGetRefundReason = "M_GetRefundReason_1_0";//获取退票原因
	public static final String apiRefundTicket = "M_RefundTicket_1_0";//发送退票数据
	
	/**
	 * The value reads Platfrom while the constant name says Platform; matches against the string
	 * need the value's spelling.
	 */
	public static final String apiGetPlatform = "M_GetPlatfrom_1_0";
	public static final String apiGetCostCenter = "M_GetCostCenter_1_0";

	public static final String apiGetAirportBusInfo = "M_GetAirportBusInfo_1_0";//机场巴士
	public static final String apiGetAirportSubwayInfo = "M_GetAirportSubwayInfo_1_0";//机场地铁
	public static final String apiGetAirportTaxiInfo = "M_GetAirportTaxiInfo_1_0";//机场出租车
	public static final String apiGetAirportTelInfo = "M_GetAirportTelInfo_1_0";//机场电话
	public static final String apiGetAirportCarrierInfo = "M_GetAirportCarrierInfo_1_0";//所属航空
	
	public static final String apiGetCusFrequentTravelers = "M_GetCusFrequentTravelers_1_0";//获取常用旅客
	public static final String apiGetUserNoUseOrderList = "M_GetUserNoUseOrderList_1_0";//获取未使用订单列表
	public static final String apiCancelOrder = "M_CancelOrder_1_0";//取消订单
	public static final String apiMonthPayConfirm = "M_MonthPayConfirm_1_0";//使用月结支付
	public static final String apiFlOrderPay = "M_FLOrderPay_1_0";//使用线下支付
	
	/**
	 * Only a 1_1 suffix is defined for this name here, unlike apiGetOrderList, which has both.
	 */
	public static final String apiApprovalSubmit = "M_ApprovalSubmit_1_1";//提交单据
	
	/**
	 * UserID, with capital ID. keyUserIdLower holds UserId, and the two never match each other in
	 * a case-sensitive lookup.
	 */
	public static final String keyUserId = "UserID";
	public static final String keyHeadImg = "HeadImg";
	public static final String keyDepartment = "Department";
	public static final String keyMobile = "Mobile";
	public static final String keyPhone = "Phone";
	public static final String keyGender = "Gender";
	public static final String keyContact = "Contact";
	public static final String keyNationality = "Nationality";
	public static final String keyUserIdLower = "UserId";
	public static final String keyFax = "Fax";
	public static final String keyEmail = "Email";
	//常用乘机人添加
	public static final String keyName = "Name";//姓名
	public static final String keyCardName = "CardName";
	public static final String keySex = "Sex";//性别
	public static final String keyBirthday = "Birthday";
	public static final String keyCityText = "CityText";
	public static final String keyIsDomc = "IsDomc";//境内
	public static final String keyHotelPlatCode = "HotelPlatCode";
	/**
	 * HotelId and the next constant's HotelID differ only in the case of the final letter. Reading
	 * with one when the data uses the other finds nothing: JSONObject's get methods throw, and its
	 * opt methods return their fallback.
	 */
	public static final String keyHotelIdLower = "HotelId";
	public static final String keyHotelIdUpper = "HotelID";
	public static final String keyRoomId = "RoomID";
	public static final String keyProductId = "ProductID";
	public static final String keyCheckInDate = "CheckInDate";
	public static final String keyCheckOutDate = "CheckOutDate";
	public static final String keyHotelName = "HotelName";
	public static final String keyHotelAddress = "HotelAddress";
	public static final String keyResultType = "ResultType";
	public static final String keyFlights = "Flights";
	public static final String keyUserMobile = "UserMobile";
	public static final String keyCarrier = "Carrier";
	public static final String keyVerificationCode = "VerificationCode";
	public static final String keyAirLineLogoUrl = "AirLineLogoUrl";
	public static final String keyVerificationCodeKey = "VerificationCodeKey";
	public static final String keyDate = "Date";
	public static final String keyPrice = "Price";
	public static final String keyNewPassWord = "NewPassWord";
	public static final String keyHotCityInfo = "HotCityInfo";
	public static final String keyDeptId = "DeptID";
	public static final String keyAirPortName = "AirPortName";
	
	/**
	 * A separate key from keyVerificationCodeKey; the trailing 1 is part of the string.
	 */
	public static final String keyVerificationCodeKey1 = "VerificationCodeKey1";
	public static final String keyCityName = "CityName";
	public static final String keyCardType = "CardType";//证件类型
	public static final String keyCityInfo = "CityInfo";
	public static final String keyCardId = "CardID";//证件号码
	public static final String keyCardLastName = "CardLastName";
	public static final String keyCardFirstName = "CardFirstName";
	public static final String keyCountry = "Country";
	public static final String keyVisaCountry = "VisaCountry";
	public static final String keyCustomerCode = "CustomerCode";
	public static final String keyAuthenticator = "Authenticator";
	public static final String keyTravelType = "TravelType";
	public static final String keyTrueName = "TrueName";
	/**
	 * Holds the word Android itself, not a name in the PascalCase field style of its neighbours.
	 */
	public static final String keyPlatformAndroid = "Android";
	public static final String keyGuaranteeAmount = "GuaranteeAmount";
	public static final String keyIdType = "IdType";
	public static final String keyIdNo = "IdNo";
	public static final String keyCityCode = "CityCode";
	public static final String keyBoardPoint = "BoardPoint";
	public static final String keyOffPoint = "OffPoint";
	public static final String keySearchDate = "SearchDate";
	public static final String keyDays = "Days";
	public static final String keyClassType = "ClassType";
	public static final String keyCarrierCode = "CarrierCode";
	public static final String keyFlightNo = "FlightNo";
	
	/**
	 * OrderNO ends in capital NO. keyOrderNo2 holds OrderNo and keyOrderNos holds OrderNos, and
	 * all three are distinct.
	 */
	public static final String keyOrderNo = "OrderNO";
	public static final String keyFlight = "Flight";
	public static final String keyPassenger = "Passenger";
	public static final String keyPassengers = "Passengers";
	//Hotel
	public static final String keyOrderRoom = "OrderRoom";
	public static final String keyOrderRooms = "OrderRooms";
	
	public static final String keyPsgName = "PsgName";
	public static final String keyTicketNo = "TicketNo";
	/**
	 * The value's spelling, PublicOrPriveate, differs from the constant name; lookups use the
	 * value exactly as written.
	 */
	public static final String keyPublicOrPrivate = "PublicOrPriveate";
	public static final String keySumPrice = "SumPrice";
	public static final String keyTotalTax = "TotalTax";
	public static final String keyDepartureDate = "DepartureDate";
	public static final String keyClassCode = "ClassCode";
	public static final String keyOrderStatus = "OrderStatus";
	public static final String keyStartDate = "StartDate";
	//Hotel
	public static final String keyHotelTel = "HotelTel";
	public static final String keyStartLevel = "StartLevel";
	public static final String keyHotelCityCode = "HotelCityCode";
	public static final String keyHotelCityName = "HotelCityName";
	public static final String keyRoomTypeId = "RoomTypeId";
	public static final String keyRoomTypeName = "RoomTypeName";
	public static final String keyRatePlanId = "RatePlanId";
	public static final String keyRatePlanName = "RatePlanName";
	public static final String keyPassengerType = "PassengerType";
	public static final String keyPaymentType = "PaymentType";
	public static final String keyPlanType = "PlanType";
	
	public static final String keyNumberOfRooms = "NumberOfRooms";
	public static final String keyNumberOfPassengers = "NumberOfPassengers";
	public static final String keyEarliestArrivalTime = "EarliestArrivalTime";
	public static final String keyLatestArrivalTime = "LatestArrivalTime";
	public static final String keyCurrencyCode = "CurrencyCode";
	
	public static final String keyDaysPrice = "DaysPrice";
	public static final String keyDaysBasePrice = "DaysBasePrice";
	public static final String keyDaysBreakfast = "DaysBreakfast";
	
	/**
	 * The value is NoteToSuppler, spelled differently from the constant name; comparisons use the
	 * value.
	 */
	public static final String keyNoteToSupplier = "NoteToSuppler";
	public static final String keyIsGuarantee = "IsGuarantee";
	
	//alipay
	public static final String keyNumber = "Number";
	public static final String keyCvv = "CVV";
	public static final String keyExpirationYear = "ExpirationYear";
	public static final String keyExpirationMonth = "ExpirationMonth";
	public static final String keyHolderName = "HolderName";
	
	//common
	public static final String formatDateTime = "yyyyMMddHHmmss";
	
	public static final String keyOffCity = "OffCity";	
	public static final String keyBoardPointName = "BoardPointName";
	public static final String keyOffPointName = "OffPointName";	
	public static final String keyBoardPointAt = "BoardPointAT";
	public static final String keyOffPointAt = "OffPointAT";
	public static final String keyDepartureTime = "DepartureTime";
	public static final String keyArriveDate = "ArriveDate";
	public static final String keyArriveTime = "ArriveTime";
	public static final String keyFlightTimeSpan = "FlightTimeSpan";
	public static final String keyOffPointAirPortName = "OffPointAirPortName";
	public static final String keyBoardPointAirPortName = "BoardPointAirPortName";
	
	public static final String keyTripFlightInfo = "TripFlightInfo";
	/**
	 * The value is TripPassergers, spelled differently from the constant name; lookups must use
	 * the value's spelling.
	 */
	public static final String keyTripPassengers = "TripPassergers";
	public static final String keyDefaultCostCenterCode = "DefaultCostCenterCode";
	
	public static final String keyUserPaperInfo = "UserPaperInfo";
	public static final String keyTravelerId = "TravelerID";
	
	public static final String keyCarrierTel = "CarrierTel";
	/**
	 * ISSendSMS, ISSendOrderSMS (keyIsSendOrderSms) and IsSendOrderSMS (keyIsSendOrderSms2) are
	 * three distinct strings; the last two differ only in the case of the second letter.
	 */
	public static final String keyIsSendSms = "ISSendSMS";
	
	public static final String keyAboutUs = "AboutUS";
	
	public static final String keyScoreTotal = "ScoreTotal";
	
	public static final String keyOrderInfos = "OrderInfos";//获取时注意大小写
	
	public static final String keyTripType = "TripType";
	
	public static final String keyFlightInfo = "FlightInfo";//单程特价
	public static final String keyPaymentPrice = "PaymentPrice";//支付金额
	public static final String keyTotalPage = "TotalPage";
	public static final String keyPassWord = "PassWord";
	public static final String keyEndDate = "EndDate";
	public static final String keyPagerNum = "PagerNum";
	
	public static final String keyPagerIndex = "PagerIndex";
	public static final String keyCityAirPortCode = "CityAirPortCode";
	public static final String keyCityAt = "CityAT";
	public static final String keyCheckType = "CheckType";
	public static final String keyRemark = "Remark";
	public static final String keyAirportTel = "AirportTel";	
	
	public static final String keyAirportBus = "AirportBus";//机场巴士
	public static final String keyAirportSubway = "AirportSubway";
	public static final String keyAirportTaxi = "AirportTaxi";
	public static final String keyAirportCarrier = "AirportCarrier";//所属航空
	
	public static final String keyUserInfo = "UserInfo";
	public static final String keyTelInfo = "TelInfo";//获取机场电话
	
	public static final String keyCarrierInfo = "CarrierInfo";//获取机场所属航空
	
	public static final String keyLine = "Line";
	public static final String keyLineType = "LineType";
	public static final String keyLineName = "LineName";
	public static final String keyLinePrice = "LinePrice";
	public static final String keyLineTime = "LineTime";
	public static final String keyLineDetail = "LineDetail";
	
	public static final String keyMyTrips = "MyTrips";//行程
	
	public static final String keyLineTel = "LineTel";//航空热线
	
	public static final String keyCarrierName = "CarrierName";//所属航空公司名称
	/**
	 * FlightNO ends in capital NO while keyFlightNo holds FlightNo. Choose the one matching the
	 * data, since lookups are case-sensitive.
	 */
	public static final String keyFlightNo2 = "FlightNO";//航班号
	public static final String keyBoardCity = "BoardCity";// 始发城市名
	
	//退票
	public static final String keyXmlRootNode = "xmlrootnode";
	public static final String keyRefundCode = "RefundCode";//int
	public static final String keyRefundReason = "RefundReason";
	
	/**
	 * PlatFormCode here and PlatformCode on the next line differ only in the case of the F.
	 */
	public static final String keyPlatFormCode = "PlatFormCode";//platform
	public static final String keyPlatformCode = "PlatformCode";//platform
	
	public static final String keyPolicyId = "PolicyId";
	public static final String keyLinkerName = "LinkerName";//联系人的姓名
	public static final String keyLinkerPhone = "LinkerPhone";//联系电话
	public static final String keyTotalPrice = "TotalPrice";
	public static final String keyPrintPrice = "PrintPrice";
	public static final String keyTotalAirportTax = "TotalAirportTax";
	public static final String keyTotalFuelTax = "TotalFuelTax";
	public static final String keyYPrice = "YPrice";
	public static final String keyClassPrice = "ClassPrice";
	public static final String keyAirPortTax = "AirPortTax";
	public static final String keyFuelSurTax = "FuelSurTax";
	public static final String keyLowestPrice = "LowestPrice";
	/**
	 * PreiumReason, without the m. keyPremiumReason further down holds PremiumReason, and the two
	 * are separate keys.
	 */
	public static final String keyPreiumReason = "PreiumReason";
	public static final String keyPrdType = "PrdType";//单位订单，个人订单
	public static final String keyPrdId = "PrdId";
	public static final String keyOrderFlights = "OrderFlights";
	/**
	 * The value is CardVilidity, spelled differently from the constant name; matches need the
	 * value's spelling.
	 */
	public static final String keyCardValidity = "CardVilidity";
	public static final String keyIsSendOrderSms = "ISSendOrderSMS";
	public static final String keyOrderPassengers = "OrderPassengers";
	public static final String keyOrder = "Order";
	/**
	 * Another api value among the keys, following the M_Name_1_0 shape.
	 */
	public static final String apiErrorInfo = "M_ErrorInfo_1_0";
	public static final String keyContent = "Content";
	public static final String keyPremiumReason = "PremiumReason";
	/**
	 * Ordertype, with a lowercase t. keyOrderTypeValue holds OrderType, so the two are not
	 * interchangeable.
	 */
	public static final String keyOrderType = "Ordertype";
	//未使用订单退票款金额总计
	public static final String keyRefundPrice = "RefundPrice";
	//单个订单退票款金额
	public static final String keyTpPrice = "TPPrcie";
	public static final String keyTaxPrice = "TaxPrice";
	public static final String keyFarePrice = "FarePrice";
	public static final String keyPsgCount = "PsgCount";
	public static final String keyIsCheck = "IsCheck";
	public static final String keyIsAllowRefund = "IsAllowRefund";//申请退票：true为全部退，false为部分退
	public static final String keyAircraft = "Aircraft";
	public static final String keyTimeSpan = "TimeSpan";
	public static final String keyTgq = "TGQ";
	//订单列表
	public static final String keyContactPerson = "ContactPerson";//订单列表中，联系人
	//订单获取
	public static final String keyContactName = "ContactName";
	public static final String keyContactMobile = "ContactMobile";
	/**
	 * Starts lowercase as passengerInfo. keyPassengerInfo2 holds PassengerInfo, a different key.
	 */
	public static final String keyPassengerInfo = "passengerInfo";
	public static final String keyPsgType = "PsgType";
	public static final String keyCardNo = "CardNo";
	public static final String keyCostCenter = "CostCenter";
	
	public static final String keyIsSendOrderSms2 = "IsSendOrderSMS";
	/**
	 * TicketNO, with capital NO, distinct from keyTicketNo's TicketNo.
	 */
	public static final String keyTicketNo2 = "TicketNO";
	public static final String keyTicketStatus = "TicketStatus";
	public static final String keyDepartmentName = "DepartmentName";
		
	public static final String keyOrderNo2 = "OrderNo";
	public static final String keyOrderInfo = "OrderInfo";
	public static final String keyRefundList = "RefundList";
	public static final String keyTotalCount = "TotalCount";
	
	public static final String keyApprovalName = "ApprovalName";
	public static final String keyRefundMark = "RefundMark";
	public static final String keyCompanyImgUrl = "CompanyImgUrl";
	
	/**
	 * userName, mobilePhone and phone start lowercase; userName and phone differ from the earlier
	 * UserName and Phone only by case.
	 */
	public static final String keyUserNameLower = "userName";
	public static final String keyMobilePhone = "mobilePhone";
	public static final String keyPhoneLower = "phone";
	public static final String keyFlightSegment = "FlightSegment";
	public static final String keyRph = "RPH";
	public static final String keyAvReference = "AVReference";//国际行
	public static final String keySearchPriority = "SearchPriority";
	
	public static final String keyPsgCode = "PsgCode";
	public static final String keyPsgQuantity = "PsgQuantity";
	public static final String keyPhysicalCabins = "PhysicalCabins";
	/**
	 * Ends in 1_1, like apiGetOrderList11 and apiApprovalSubmit.
	 */
	public static final String apiInterGetAirPrice = "M_InterGetAirPrice_1_1";
	public static final String keyFlightRange = "FlightRange";
	/**
	 * Filght again differs from the constant name's Flight.
	 */
	public static final String apiInterFlightPriceSearch = "M_InterFilghtPriceSearch_1_0";
	public static final String keyArrivalDate = "ArrivalDate";
	
	public static final String keyArrivalTime = "ArrivalTime";
	public static final String keyFlightNumber = "FlightNumber";
	public static final String keyResBookDesigCode = "ResBookDesigCode";
	public static final String keyDepartureAirport = "DepartureAirport";
	public static final String keyArrivalAirport = "ArrivalAirport";
	public static final String keyEquipment = "Equipment";
	public static final String keyMarketingAirline = "MarketingAirline";
	public static final String keyCode = "Code";
	
	public static final String keyApprovalNo = "ApprovalNo";
	public static final String keyApprovalList = "ApprovalList";
	public static final String keyApprovalFileName = "ApprovalFileName";
	
	public static final String keySubmitDate = "SubmitDate";//我的申请
	public static final String keyHotelNum = "HotelNum";
	public static final String keyFlightNum = "FlightNum";
	public static final String keySettlePrice = "SettlePrice";
	public static final String keyDeptInfo = "DeptInfo";
	public static final String keyDeptCode = "DeptCode";
	public static final String keyPCode = "PCode";
	public static final String keyDeptName = "DeptName";
	
	public static final String keyOrderNos = "OrderNos";//待审批订单列表
	public static final String keyLimitHour = "LimitHour";
	public static final String keyStatusType = "StatusType";
	public static final String keyYxDate = "YXDate";
	
	public static final String keySavePrice = "SavePrice";//已通过列表中节省的费用
	public static final String keyPassengerInfo2 = "PassengerInfo";
	
	//审批详情
	public static final String keyCheckDate = "CheckDate";
	public static final String keyRefuseReason = "RefuseReason";
	public static final String keyStatus = "Status";
	public static final String keyFileUrl = "FileUrl";
	
	//各审批数量
	public static final String keyDtj = "Dtj";
	public static final String keyDsp = "Dsp";
	public static final String keyYsp = "Ysp";
	
	public static final String keyCheckStatusCount="CheckStatusCount";//待审批订单
	//国际行
	public static final String appName = "TravelApp";
	public static final String keyTicketingCarrier = "TicketingCarrier";
	public static final String keyAirRulesRq = "AirRulesRQ";
	public static final String keyFareReference = "FareReference";
	public static final String keyFilingAirline = "FilingAirline";
	public static final String keyReferences = "References";
	public static final String keyFlightType = "FlightType";
	
	public static final String keyFlightIndex = "FlightIndex";
	public static final String keyTraFlightTime = "TraFlightTime";
	public static final String keyFlightTime = "FlightTime";
	//通用
	public static final String keyOrderTypeValue = "OrderType";//订单类型
	public static final String keyOrderList = "OrderList";
	
	/***************界面常量********************/
	public static final String apiQueryHotelProductDetail = "QueryHotelProductDetail_2_0";
	
	public static final String wildcard = "*";
	public static final String prefSettings = "settings";
	//标识
	public static final String tagTraffic = "traffictag";
	public static final String tagAcceptanceNotice = "acceptance_notice_tag";
	public static final String keyTrainStationTimeStamp = "TrainStationTimeStamp";//动车站点城市时间戳
	public static final String keyHotelCityTimeStamp = "HotelCityTimeStamp";//酒店城市时间戳
	public static final String keyFlightCityTimeStamp = "FlightCityTimeStamp";//国内机票城市时间戳
	public static final String wxAppId = "YOUR_WX_APP_ID";//微信开放平台
	
	/************************Booleans**********************/
	public static boolean debugEnabled = true;
	/**
	 * Mutable and shared across the whole process; the literal is only the starting value until
	 * something assigns another.
	 */
	public static String servicePhone = "400-000-0000";
	
	/******************Data**********************/
	public static final String deviceSerial = Build.SERIAL;//设备序列
	/**
	 * The session fields start as empty strings, not null, so an unset session shows up through
	 * isEmpty or length, not through a null check. They live only in memory, so a new process
	 * starts again from empty.
	 */
	public static String sessionId = "";
	public static String sessionKey = "";
	public static String airlineLogoUrl = "";
	public static String userPhone = "";
	/**
	 * Held as text, 1 until assigned. Arithmetic needs parsing first, and Integer.parseInt throws
	 * NumberFormatException on text that is not a whole number.
	 */
	public static String limitHours = "1";
	/**
	 * Empty until assigned, like the session fields. The two BigDecimal fields below start null
	 * instead, so the unset check differs from field to field.
	 */
	public static String insuranceType = "";
	/**
	 * insurancePrice and insuranceUpsetPrice start as null and stay null until something assigns
	 * them. Readers must check for null before doing arithmetic.
	 */
	public static BigDecimal insurancePrice = null;
	public static BigDecimal insuranceUpsetPrice = null;
	
	/**
	 * Api values placed after the state fields; like the others they are independent constants,
	 * and their position does not matter.
	 */
	public static final String apiGetInit = "M_GetInit_1_0";
	public static final String apiVersionUp = "M_VersionUP_1_1";
	
	/**
	 * The init reply's CheckType, "1" until it arrives, stored as a string in the same way as
	 * limitHours.
	 */
	public static String checkType = "1";
	/**
	 * A mutable run-time value, empty until assigned. It is separate from keyCustomerCode, which
	 * holds the fixed name CustomerCode.
	 */
	public static String customerCode = "";
}
