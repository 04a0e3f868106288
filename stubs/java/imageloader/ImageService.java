// Stand-in for the image loader's entry point under its renamed package: hands the configuration
// on to Universal-Image-Loader's ImageLoader.
package imageloader;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageService {
	private static final ImageService INSTANCE = new ImageService();

	public static ImageService getInstance() {
		return INSTANCE;
	}

	public void init(LoaderConfig config) {
		ImageLoader.getInstance().init(config.configuration);
	}
}
