/*
 * Holds the app's shared constants: a server base URL and lookup tables that turn display labels
 * into request codes and response codes into display labels. The public label arrays feed pickers,
 * and the static initializer fills each map once, on class load, by pairing a label array with a
 * code array index by index. Every field is public, static and mutable, so all callers see, and
 * can change, the same instances.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

public class ApiConstants {

    /**
     * Read from the shanglv.server system property once, at class load; when the property is unset
     * the built-in default is used, and later changes to the property do not update this field.
     */
    public static String baseUrl = System.getProperty("shanglv.server", "http://mapi.example/ServiceApp.svc/");

    /**
     * Maps stay empty until the static block below runs; the *Codes maps are keyed by labels and
     * the *Names maps by codes.
     */
    public static Map<String, String> trainTypeCodes = new HashMap<String, String>();
    public static Map<String, String> seatTypeCodes = new HashMap<String, String>();
    public static Map<String, Integer> travelTypeCodes = new HashMap<String, Integer>();
    public static Map<String, String> idTypeNames = new HashMap<String, String>();
    public static Map<String, String> idTypeCodes = new HashMap<String, String>();
    public static Map<String, String> orderStatusNames = new HashMap<String, String>();
    public static Map<String, String> passportTypeNames = new HashMap<String, String>();
    public static Map<String, String> ticketStatusNames = new HashMap<String, String>();
    public static Map<String, String> trainStatusNames = new HashMap<String, String>();

    public static String[] trainTypes = {"不限", "高铁/动车", "普通车"};
    public static String[] seatTypes = {"不限", "商务座", "特等座", "一等座", "二等座", "高级软卧", "软卧", "硬卧", "软座", "硬座", "无座", "其他"};
    public static String[] seatTypesShort=new String[]{"不限", "商务座", "特等座", "一等座", "二等座","软卧"};
    public static String[] sleeperTypes=new String[]{"不限", "软卧", "硬卧", "软座", "硬座", "无座"};
    public static String[] travelTypes = {"因公", "因私"};
    public static String[] idTypes = {"身份证", "护照", "其他", "回乡证", "台胞证", "港澳通行证", "国际海员证", "台湾通行证"};

    static {
        // Each loop is driven by one array's length and indexes its partner, so paired arrays must
        // keep the same length and order; here the first train label maps to an empty code and the
        // second to a comma-joined list of letters.
        String[] trainCodes = new String[]{"", "G,C,D", "Z,T,K,P,O"};
        for (int i = 0; i < trainTypes.length; i++) {
            trainTypeCodes.put(trainTypes[i], trainCodes[i]);
        }

        // Index 3 pairs the fourth seat label with R1, and index 4 pairs the fifth with R2.
        String[] seatCodes = new String[]{"", "SZ", "TZ", "R1", "R2", "GW", "RW", "YW", "RZ", "YZ", "WZ", "OT"};
        for (int i = 0; i < seatTypes.length; i++) {
            seatTypeCodes.put(seatTypes[i], seatCodes[i]);
        }

        Integer[] express = new Integer[]{1, 2};
        for (int i = 0; i < travelTypes.length; i++) {
            travelTypeCodes.put(travelTypes[i], express[i]);
        }

        // Fills both directions for identity documents from the same index, so idTypes and kinds2
        // must stay aligned: index 1 maps FOID to the second label and that label back to FOID.
        String[] kinds2 = new String[]{"NI", "FOID", "ID", "HX", "TB", "GA", "HY", "TW"};
        for (int i = 0; i < kinds2.length; i++) {
            idTypeNames.put(kinds2[i], idTypes[i]);
            idTypeCodes.put(idTypes[i], kinds2[i]);
        }

        String[] orderStatusCodes = new String[]{"WS", "WA", "WR", "AT", "NW", "PY", "TP", "RW", "RP", "CO", "AR", "PR", "FR", "RR", "TE"};
        String[] orderStatusValues = new String[]{"待提交", "等待审批", "审批已拒绝", "新单待确认", "新订单待支付", "已支付",
                "已出票", "出票失败待退款", "出票失败已退款", "已取消", "申请退票", "退票(退款)部分成功", "退票成功", "退票失败", "异常状态"};
        for (int i = 0; i < orderStatusCodes.length; i++) {
            orderStatusNames.put(orderStatusCodes[i], orderStatusValues[i]);
        }

        String[] passportType = new String[]{"2", "3", "4", "5"};
        String[] passportName = new String[]{"二代身份证", "港澳通行证", "台湾通行证", "护照"};
        for (int i = 0; i < passportType.length; i++) {
            passportTypeNames.put(passportType[i], passportName[i]);
        }

        // Several order codes, such as NW and TP, appear here with different labels, so the label
        // returned depends on which map is consulted.
        String[] codes = new String[]{"WS", "WA", "WR", "NW", "PY", "YS", "TP", "RP", "CO", "RW"};
        String[] values = new String[]{"待提交", "等待审批", "审批已拒绝", "待支付", "已支付", "已送签", "已完成", "取消已退款",
                "已取消", "取消待退款"};
        for (int i = 0; i < codes.length; i++) {
            ticketStatusNames.put(codes[i], values[i]);
        }

        // Two codes, WO and P, share one label.
        String[] trainStatusCodes = new String[]{"NW", "CO", "PY", "WT", "WF", "WG", "WO", "WE", "P", "WS", "WA", "2", "WR"};
        String[] trainStatusValues = new String[]{"待支付", "已取消", "已支付", "已应答", "司机已到达", "行程中", "行程结束", "异常结束", "行程结束",
                "待提交", "待审批", "已通过", "未通过"};
        for (int i = 0; i < trainStatusCodes.length; i++) {
            trainStatusNames.put(trainStatusCodes[i], trainStatusValues[i]);
        }
    }
}
