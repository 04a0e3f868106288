package util;

/** The JSON helpers of app.util.CommonUtils under the name the city screens import. */
public class CityJsonHelper extends app.util.CommonUtils {
}
