// Stand-in for the image loader's storage helper under its renamed package: hands on to
// Universal-Image-Loader's StorageUtils (the app's own cache folder, on external storage when it
// can be written).
package storage;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class StorageDirs {
	public static File getCacheDir(Context context, String cacheDir) {
		return StorageUtils.getOwnCacheDirectory(context, cacheDir);
	}
}
