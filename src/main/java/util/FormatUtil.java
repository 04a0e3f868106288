package util;

/** PriceFormatter under the name the order list imports. */
public class FormatUtil extends app.util.PriceFormatter {
}
