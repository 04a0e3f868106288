package util;

/** StringUtils' display texts (card types, order statuses) under the name two adapters import. */
public class DisplayTextUtil extends app.util.StringUtils {
}
