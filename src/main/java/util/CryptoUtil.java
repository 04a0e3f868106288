package util;

/** The same cipher under the name SplashActivity imports. */
public class CryptoUtil extends app.util.CryptoUtil {
}
