package app.util;

import android.widget.ImageView;

/** ImageLoader under the name the adapters import. */
public class ImageHelper extends ImageLoader {

	public static void loadImageWithOption(String url, ImageView view, int placeholderRes, int radius) {
		loadImage(url, view, placeholderRes, radius);
	}
}
