// Stand-in for the image loader's configuration under its renamed package: its Builder hands each
// setting on to Universal-Image-Loader's ImageLoaderConfiguration.Builder.
package imageloader;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import loadqueue.QueueOrder;

public class LoaderConfig {
	final ImageLoaderConfiguration configuration;

	private LoaderConfig(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}

	public static class Builder {
		private final ImageLoaderConfiguration.Builder builder;

		public Builder(Context context) {
			builder = new ImageLoaderConfiguration.Builder(context);
		}

		public Builder setThreadPoolSize(int size) {
			builder.threadPoolSize(size);
			return this;
		}

		public Builder setThreadPriority(int priority) {
			builder.threadPriority(priority);
			return this;
		}

		public Builder denyMultipleSizes() {
			builder.denyCacheImageMultipleSizesInMemory();
			return this;
		}

		public Builder setMemoryCache(MemoryCache cache) {
			builder.memoryCache(cache);
			return this;
		}

		public Builder setMemoryCacheSize(int bytes) {
			builder.memoryCacheSize(bytes);
			return this;
		}

		public Builder setDiskCacheSize(int bytes) {
			builder.diskCacheSize(bytes);
			return this;
		}

		public Builder setFileNameGenerator(FileNameGenerator generator) {
			builder.diskCacheFileNameGenerator(generator);
			return this;
		}

		public Builder setTaskOrder(QueueOrder order) {
			builder.tasksProcessingOrder(order.type);
			return this;
		}

		public Builder setDiskCacheFileCount(int count) {
			builder.diskCacheFileCount(count);
			return this;
		}

		public Builder setDiskCache(DiskCache cache) {
			builder.diskCache(cache);
			return this;
		}

		public Builder setDefaultDisplayOptions(DisplayImageOptions options) {
			builder.defaultDisplayImageOptions(options);
			return this;
		}

		public Builder setDownloader(com.nostra13.universalimageloader.core.download.ImageDownloader downloader) {
			builder.imageDownloader(downloader);
			return this;
		}

		public Builder enableLogging() {
			builder.writeDebugLogs();
			return this;
		}

		public LoaderConfig build() {
			return new LoaderConfig(builder.build());
		}
	}
}
