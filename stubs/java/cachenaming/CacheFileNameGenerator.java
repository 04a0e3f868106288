// Stand-in for the image loader's cache file naming under its renamed package: hands on to
// Universal-Image-Loader's MD5 file name generator.
package cachenaming;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class CacheFileNameGenerator extends Md5FileNameGenerator {
}
