package net.syvato.shanglv.start;

import android.app.Activity;
import android.app.Application;

import java.io.File;
import java.util.ArrayList;

import cachenaming.CacheFileNameGenerator;
import diskcache.FileDiskCache;
import imagedownload.ImageDownloader;
import imageloader.DisplayOptions;
import imageloader.ImageService;
import imageloader.LoaderConfig;
import loadqueue.QueueOrder;
import memcache.SizedMemoryCache;
import storage.StorageDirs;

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

		for (Activity item : activityStack) {
			if (currentName.equals(item.getClass().getName())) {
				activityStack.remove(item);
				break;
			}
		}


		activityStack.add(activity);

		initImageLoader();
	}

	/**
	 * 初始化图片缓存配置
	 */
	private void initImageLoader() {
		
		File cacheDir = StorageDirs.getCacheDir(getApplicationContext(),"jingtai/Cache");
		
		LoaderConfig config = new LoaderConfig.Builder(
				getApplicationContext())
				.setThreadPoolSize(3)
				.setThreadPriority(3)
				.denyMultipleSizes().setMemoryCache(new SizedMemoryCache(2 * 1024 * 1024))
				.setMemoryCacheSize(2 * 1024 * 1024)
				.setDiskCacheSize(50 * 1024 * 1024)
				.setFileNameGenerator(new CacheFileNameGenerator())
				.setTaskOrder(QueueOrder.LIFO).setDiskCacheFileCount(100)
				.setDiskCache(new FileDiskCache(cacheDir))
				.setDefaultDisplayOptions(DisplayOptions.createDefault()).setDownloader(new ImageDownloader(getApplicationContext(), 5 * 1000, 30 * 1000)).enableLogging().build();

		
		// Initialize the image loader with configuration.
		ImageService.getInstance().init(config);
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

			if (a.getClass() == activity && a != null && !a.isFinishing()) {
				return true;
			}
		}

		return false;
	}
}
