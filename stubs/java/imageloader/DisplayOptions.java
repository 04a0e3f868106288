// Stand-in for the image loader's display options under its renamed package: hands on to
// Universal-Image-Loader's simple DisplayImageOptions.
package imageloader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class DisplayOptions {
	public static DisplayImageOptions createDefault() {
		return DisplayImageOptions.createSimple();
	}
}
