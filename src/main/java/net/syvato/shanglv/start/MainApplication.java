/*
 * Keeps an application-wide list of live activities and sets up the Universal Image Loader.
 * registerActivity drops an older instance of the same class before adding the new one, so the
 * list holds at most one activity per class, and it rebuilds the image loader configuration on
 * each call. unregisterActivity removes an entry. finishActivity, isActivityRunning and
 * onTerminate walk the list to close or look up activities by exact class.
 */
package net.syvato.shanglv.start;

import android.app.Activity;
import android.app.Application;

import java.io.File;
import java.util.ArrayList;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

public class MainApplication extends Application {

	private ArrayList<Activity> activityStack = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
	}

	/**
	 * 注册用于跟踪的Activity，并加载全局的图片缓存配置。
	 */
	public void registerActivity(Activity activity) {

		String currentName = activity.getClass().getName();

		// Matching is by class name. The loop breaks right after remove, because continuing a
		// for-each over a list just changed would throw ConcurrentModificationException.
		for (Activity item : activityStack) {
			if (currentName.equals(item.getClass().getName())) {
				activityStack.remove(item);
				break;
			}
		}


		activityStack.add(activity);

		// The loader setup runs on every registration, not once at startup.
		initImageLoader();
	}

	/**
	 * 初始化图片缓存配置
	 */
	private void initImageLoader() {
		
		File cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(),"jingtai/Cache");
		
		// Three loader threads; a 2 MB memory LRU (2 * 1024 * 1024 = 2,097,152 bytes); newest
		// tasks first (LIFO); MD5-named cache files; connect and read timeouts of 5 s and 30 s.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.threadPoolSize(3)
				.threadPriority(3)
				.denyCacheImageMultipleSizesInMemory().memoryCache(new LruMemoryCache(2 * 1024 * 1024))
				.memoryCacheSize(2 * 1024 * 1024)
				.diskCacheSize(50 * 1024 * 1024)
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).diskCacheFileCount(100)
				.diskCache(new UnlimitedDiskCache(cacheDir))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple()).imageDownloader(new BaseImageDownloader(getApplicationContext(), 5 * 1000, 30 * 1000)).writeDebugLogs().build();

		
		// Initialize the image loader with configuration.
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 在Activity销毁时调用该方法，删除相应的跟踪
	 */
	public void unregisterActivity(Activity activity) {
		if (activityStack != null) {
			activityStack.remove(activity);
		}
	}

	/**
	 * 结束所有注册的Activity
	 */
	@Override
	public void onTerminate() {

		// Finishes every registered activity not already finishing.
		for (Activity a : activityStack) {
			if (a != null && !a.isFinishing()) {
				a.finish();
			}
		}

	}

	/**
	 * 指定finish某个activity
	 */
	public void finishActivity(Class<?> activity) {
		for (Activity a : activityStack) {
			// The class must match exactly, so subclasses do not count. Only the first live match
			// is finished.
			if (a != null && !a.isFinishing() && a.getClass() == activity) {
				a.finish();
				break;
			}
		}
	}

	/**
	 * 判断某个activity是否已经启动
	 */
	public boolean isActivityRunning(Class<?> activity) {

		for (Activity a : activityStack) {

			// An activity that is finishing counts as not running.
			if (a.getClass() == activity && a != null && !a.isFinishing()) {
				return true;
			}
		}

		return false;
	}
}
