/*
 * Downloads the company image from companyImgUrl into the download directory and saves its
 * absolute path under LoginImg in the SyvatoApp preferences.
 */
package net.syvato.shanglv.start;

import android.content.Context;

import app.util.ListViewUtil;

import java.io.File;

class LoginImageSaver implements Runnable {
	
	final LoginActivity activity;
	
	@Override
	public void run() {
		try {
			File loginImage = ListViewUtil.downloadToFile(activity.companyImgUrl, ListViewUtil.getDownloadDir());
			// The path is stored only when downloadToFile returns a file. commit writes
			// synchronously, and any exception is only printed.
			if (loginImage != null) {
				activity.getSharedPreferences("SyvatoApp", Context.MODE_PRIVATE).edit()
						.putString("LoginImg", loginImage.getAbsolutePath()).commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	LoginImageSaver(LoginActivity activity) {
		this.activity = activity;
	}
}
