// Stand-in for the image loader's downloader under its renamed package: hands on to
// Universal-Image-Loader's base downloader (connect and read timeouts in milliseconds).
package imagedownload;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class ImageDownloader extends BaseImageDownloader {
	public ImageDownloader(Context context, int connectTimeout, int readTimeout) {
		super(context, connectTimeout, readTimeout);
	}
}
