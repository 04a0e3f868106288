/*
 * Every public method ends in the four-argument loadImage; the three-argument forms pass radius 0,
 * so they never round corners, while the others pass their radius through unchanged.
 */
package app.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Shows a picture from a url in an ImageView through Universal-Image-Loader (set up by
 * MainApplication), with a placeholder resource (0 for none) while loading and on failure, and
 * rounded corners of the given radius when it is above 0.
 */
public class ImageLoader {

	public static void loadImage(String url, ImageView view, int placeholderRes, int radius) {
		// The options are rebuilt on each call, so the one placeholder covers the loading,
		// empty-url and failed states, and both the memory and disk caches are switched on.
		DisplayImageOptions.Builder options = new DisplayImageOptions.Builder()
				.showImageOnLoading(placeholderRes).showImageForEmptyUri(placeholderRes)
				.showImageOnFail(placeholderRes).cacheInMemory(true).cacheOnDisk(true);
		// A radius of 0 or below leaves the displayer unset, so the image is drawn without rounded
		// corners.
		if (radius > 0) {
			options.displayer(new RoundedBitmapDisplayer(radius));
		}
		// The library's singleton is named in full because this class shares its simple name; it
		// must already be initialised or displayImage throws.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, view, options.build());
	}

	public static void loadImage(String url, ImageView view, int placeholderRes) {
		loadImage(url, view, placeholderRes, 0);
	}

	public static void display(String url, ImageView view, int placeholderRes) {
		loadImage(url, view, placeholderRes, 0);
	}

	public static void display(String url, ImageView view, int placeholderRes, int radius) {
		loadImage(url, view, placeholderRes, radius);
	}

	public static void displayImage(String url, ImageView view, int placeholderRes) {
		loadImage(url, view, placeholderRes, 0);
	}

	public static void displayImage(String url, ImageView view, int placeholderRes, int radius) {
		loadImage(url, view, placeholderRes, radius);
	}

	public static void displayWithPlaceholder(String url, ImageView view, int placeholderRes) {
		loadImage(url, view, placeholderRes, 0);
	}

	public static void load(String url, ImageView view, int placeholderRes) {
		loadImage(url, view, placeholderRes, 0);
	}

	public static void load(String url, ImageView view, int placeholderRes, int radius) {
		loadImage(url, view, placeholderRes, radius);
	}
}
