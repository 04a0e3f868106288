package util;

/** The JSON helpers of app.util.CommonUtils under the name some screens import. */
public class JsonArrays extends app.util.CommonUtils {
}
