// Stand-in for the image loader's memory cache under its renamed package: hands on to
// Universal-Image-Loader's LRU memory cache of the given size in bytes.
package memcache;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class SizedMemoryCache extends LruMemoryCache {
	public SizedMemoryCache(int maxSize) {
		super(maxSize);
	}
}
