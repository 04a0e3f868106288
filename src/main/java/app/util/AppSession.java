package app.util;

/**
 * The session fields under another name: AppSession.sessionKey and the others are AppConstants'
 * own static fields, so both names read and write one state.
 */
public class AppSession extends AppConstants {
}
