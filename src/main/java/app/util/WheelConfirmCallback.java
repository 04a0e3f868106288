/*
 * Receives a confirmed picker result: a caller-chosen tag plus index and text for up to two
 * wheels.
 */
package app.util;

public interface WheelConfirmCallback {
    void onConfirm(int confirmTag, int pos1, String item1, int pos2, String item2);
}
