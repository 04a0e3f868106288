package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.InputStream;

/**
 * Sizes a ListView that sits inside a ScrollView to the height of all its rows, and keeps the
 * folders for downloaded files under external storage.
 */
public class ListViewUtil {

	public static void setListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	public static void adjustListHeight(ListView listView) {
		setListViewHeight(listView);
	}

	public static void fitHeight(ListView listView) {
		setListViewHeight(listView);
	}

	public static File getDownloadDir() {
		return new FileStorage().createDir("jingtai/download");
	}

	public static File getImageDir() {
		return new FileStorage().createDir("jingtai/image");
	}

	/** Saves the file at url into dir under the url's last path segment; null on failure. */
	public static File downloadToFile(String url, File dir) {
		InputStream in = null;
		try {
			in = HttpUtils.openGetStream(url);
			return new FileStorage().writeStream(new File(dir, url.substring(url.lastIndexOf('/') + 1)), in);
		} catch (Exception e) {
			Logger.error("ListViewUtil", e.toString());
			return null;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
				Logger.error("ListViewUtil", e.toString());
			}
		}
	}
}
