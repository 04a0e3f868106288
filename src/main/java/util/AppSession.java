package util;

/** The session fields of app.util.AppConstants under the name two screens import. */
public class AppSession extends app.util.AppSession {
}
