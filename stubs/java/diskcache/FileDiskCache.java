// Stand-in for the image loader's disk cache under its renamed package: hands on to
// Universal-Image-Loader's unlimited disk cache in the given folder.
package diskcache;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

public class FileDiskCache extends UnlimitedDiskCache {
	public FileDiskCache(File cacheDir) {
		super(cacheDir);
	}
}
