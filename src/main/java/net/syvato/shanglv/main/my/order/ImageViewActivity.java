/*
 * Downloads the image at the URL in the "bitmap" extra, enlarges it 1.5 times in each direction
 * and shows it, passing taps on the image to ImageViewCloseListener.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;

import app.util.HttpUtils;

public class ImageViewActivity extends BaseActivity {
    ImageView imageView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_imageview;
    }

    @Override
    protected void initView() {
        imageView = (ImageView) findViewById(R.id.image_view);

        String imageURL = getIntent().getStringExtra("bitmap");
        Bitmap b = HttpUtils.downloadBitmap(imageURL);

        Matrix matrix = new Matrix();

        //横向和纵向的缩放倍数
        matrix.postScale(1.5f, 1.5f);
        // The matrix is applied with filtering, so a 200x100 image becomes 300x150.
        Bitmap bitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);

        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(new ImageViewCloseListener(this));
    }

    @Override
    protected void onBroadcastReceived(Intent intent) {

    }
}
