/*
 * Shows one visa resource passed as a JSON array string in the "detail" extra. Element 3 is
 * fetched as an image through HttpUtils.downloadBitmap, and element 4 is shown as remark text.
 * When the download yields no bitmap, a placeholder drawable is set as the background instead.
 */
package net.syvato.shanglv.visa;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonUtils;
import app.util.HttpUtils;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;

import org.json.JSONArray;

public class VisaCertificateActivity extends BaseHasTopActivity {
	@Override
	protected int getLayoutId() {
		// The title is set here, inside getLayoutId.
		setTopBarTitle(R.string.visa_detail, false, false);
		return R.layout.activity_visa_resource_certificate;
	}

	@Override
	protected void initData() {
		JSONArray visaResource = CommonUtils.parseJsonArray(getIntent().getStringExtra("detail"));
		ImageView imageView = (ImageView) findViewById(R.id.img_visa);
		if("".equals(CommonUtils.getArrayString(visaResource,3)) && CommonUtils.getArrayString(visaResource, 3).startsWith("http")){ 
			
			imageView.setBackgroundResource(R.drawable.jiazai);
		}else{
			Bitmap map = HttpUtils.downloadBitmap(CommonUtils.getArrayString(visaResource,3));
			
			//如果获取不到网络图片，则将本地的加载默认图片显示。
			if(map == null){
				imageView.setBackgroundResource(R.drawable.jiazai);
			}else{
				// An identity matrix, so the copy keeps the source's full size with no transform.
				Matrix matrix = new Matrix();
				map = Bitmap.createBitmap(map, 0, 0, map.getWidth(), map.getHeight(), matrix, true);
				imageView.setImageBitmap(map);			
			}	
		}
		TextView textView = (TextView) findViewById(R.id.txt_remark);
		textView.setText(CommonUtils.getArrayString(visaResource,4));
	}
}
