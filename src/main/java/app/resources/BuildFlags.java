/*
 * Holds one compile-time boolean constant, DEBUG_ENABLED, set to false.
 */
package app.resources;

public final class BuildFlags {

	public static final boolean DEBUG_ENABLED = false;
}
