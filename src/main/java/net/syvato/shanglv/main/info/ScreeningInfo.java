package net.syvato.shanglv.main.info;

/**
 * 筛选条件类
 */
public class ScreeningInfo {
    // 起飞时间
    // 0.无
    public int time = 0;
    // 起飞机场
    // 0.无
    public int airport = 0;
    /**
     * Second airport filter. Like the other int filters, 0 means none, and each key starts as ""
     * rather than null.
     */
    public int airport2 = 0;

    public String airportkey = "";
    public String airportkey2 = "";
    // 机型
    // 0.无
    public int airtype = 0;
    // 配送方式
    // 0.无
    public int shipping = 0;
    public String shippingkey = "";
    // 航空公司
    // 0.无
    public int airlines = 0;
    public String airlineskey = "";
    public String airtypekey = "";
}
