/*
 * Shares a trip flight to the WeChat timeline as an image. On click it checks the installed WeChat
 * API level and closes the wheel popup. It then renders a share card filled from the flight info
 * to a PNG under the SD card path and adds it to the media store. Finally it sends a WeChat image
 * request carrying the path and a 150 by 150 thumbnail. The saved file links the render step to
 * the send step.
 */
package net.syvato.shanglv.main.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.TripFlightInfo;

class WeChatTimelineShareClickListener implements View.OnClickListener {
	
	final TripFragment fragment;
	
	private final LinearLayout layout;
	private final LinearLayout layout1;
	private final PopupWindow window;
	private final TripFlightInfo info;
	
	WeChatTimelineShareClickListener(TripFragment fragment, LinearLayout layout, LinearLayout layout1, PopupWindow window, TripFlightInfo info) {
		this.fragment = fragment;
		this.layout = layout;
		this.layout1 = layout1;
		this.window = window;
		this.info = info;
	}
	
	@Override
	public void onClick(View v) {
		// Below this API level only a toast is shown; the popup stays open and no file is written.
		if (fragment.wxApi.getWXAppSupportAPI() < 570425345) {
			Toast.makeText(fragment.getActivity(), "请安装微信客户端", Toast.LENGTH_SHORT).show();
		} else {
			fragment.hideWheelPopup(layout, layout1, window);
			long time = new Date().getTime();
			// The millisecond timestamp in the name gives clicks made in different milliseconds
			// different files.
			String path = new StringBuilder(String.valueOf(TripFragment.sdCardPath)).append("/wxshare").append(time).append(".png").toString();
			File file = new File(path);
			
			// Inflated without a parent, so it is never displayed; it must be measured and laid
			// out by hand before its drawing cache has content.
			View wxShareView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.activity_share_img, null, false);
			
			((TextView)wxShareView.findViewById(R.id.startcity)).setText(new StringBuilder(String.valueOf(info.getBoardPointName())).append(info.getBoardPointAT()).toString());
			((TextView)wxShareView.findViewById(R.id.stopcity)).setText(new StringBuilder(String.valueOf(info.getOffPointName())).append(info.getOffPointAT()).toString());

			((TextView)wxShareView.findViewById(R.id.flightno)).setText(new StringBuilder(String.valueOf(info.getCarrierCode())).append(info.getFlightNO()).toString());
			((TextView)wxShareView.findViewById(R.id.flightdate)).setText(info.getDepartureDate());
			((TextView)wxShareView.findViewById(R.id.flighttype)).setText(info.getFlightTimeSpan());
			
			wxShareView.setDrawingCacheEnabled(true);
			// UNSPECIFIED specs let the card size itself to its content, and the next line lays it
			// out at that size from 0,0.
			wxShareView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			wxShareView.layout(0,0, wxShareView.getMeasuredWidth(),wxShareView.getMeasuredHeight());
			
			// Any failure here is only logged. Whether to share is decided afterwards by the
			// file being present and non-empty.
			FileOutputStream outputStream = null;
			try {
				// The drawing cache holds the card rendered at the measured size set above.
				Bitmap bitmap = wxShareView.getDrawingCache();
				outputStream = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
				// The image is also added to the device gallery, but the request below points at
				// the file path.
				MediaStore.Images.Media.insertImage(fragment.getActivity().getContentResolver(), file.getAbsolutePath(), file.getName(), null);
				outputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The stream stays null when opening the file throws; otherwise it is closed here
				// as well, covering the case where an earlier failure skipped the close in the
				// try.
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			
			if (!file.exists() || file.length() == 0) {
				// Either failed check shows a long toast with the path, and no request is sent.
				Toast.makeText(fragment.getActivity(), new StringBuilder("图片不存在").append(" path = ").append(path).toString(), Toast.LENGTH_LONG).show();
			} else {
				WXImageObject imageObject = new WXImageObject();
				imageObject.setImagePath(path);
				
				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = imageObject;
				
				Bitmap bitmap = BitmapFactory.decodeFile(path);
				// The thumbnail is forced to 150 by 150 whatever the card's shape, and the full
				// bitmap is recycled because only the thumbnail is needed afterwards.
				Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
				bitmap.recycle();
				msg.thumbData = TripFragment.bitmapToPngBytes(thumb, true);

				SendMessageToWX.Req req = new SendMessageToWX.Req();
				// The transaction id is built by the fragment from the img prefix.
				req.transaction = fragment.appendTimestamp("img");
				req.message = msg;
				// WXSceneTimeline posts the image to the timeline, where
				// WeChatSessionShareClickListener uses the chat scene.
				req.scene = SendMessageToWX.Req.WXSceneTimeline;
				fragment.wxApi.sendReq(req);
			}
		}
	}

}
