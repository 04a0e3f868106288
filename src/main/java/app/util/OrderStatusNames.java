package app.util;

/** StringUtils' order status maps under the name the order adapter imports. */
public class OrderStatusNames extends StringUtils {
}
