/*
 * Shows a hotel's pictures, taken as a list from the "imginfo" intent extra, in a grid and in a
 * list that two header tabs switch between. The title reports the picture count through the
 * all_zhang format string. Both views use ImageAdapter over the same list. Its viewType only
 * decides which of the two ImageViews in each inflated row is shown and loaded.
 */
package net.syvato.shanglv.main.hotel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

import app.util.ImageLoader;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.main.info.HotelDetailInfo;

public class HotelPicturesShowActivity extends BaseHasTopActivity implements View.OnClickListener{
    private List<HotelDetailInfo.HotelImagesInfo> imageInfos;
    private LinearLayout layoutList,layoutGrid;
    private ImageView listImageView,gridImageView;
    private GridView gridView;
    private ListView listView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_pictures_show;
    }

    @Override
    protected void initData() {
        layoutList = (LinearLayout) findViewById(R.id.layout_list);
        layoutGrid = (LinearLayout) findViewById(R.id.layout_grid);
        listImageView = (ImageView) findViewById(R.id.img_list);
        gridImageView = (ImageView) findViewById(R.id.img_grid);
        layoutList.setOnClickListener(this);
        layoutGrid.setOnClickListener(this);
        imageInfos = (List<HotelDetailInfo.HotelImagesInfo>) getIntent().getSerializableExtra("imginfo");
        // The list size is the number the format string receives.
        getTitleView().setText(String.format(getString(R.string.all_zhang), imageInfos.size()));
        
        gridView = (GridView) findViewById(R.id.gridview);
        // The grid's adapter uses type 0, which shows the view with id image; the list's adapter
        // uses type 1, which shows image2.
        gridView.setAdapter(new ImageAdapter(0));
        listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(new ImageAdapter(1));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.layout_list:
            // Each tab switches its own icon to the _h drawable and reverts the other tab's icon.
            // It then shows its own view and hides the other with GONE.
            listImageView.setBackgroundResource(R.drawable.icon_1_h);
            gridImageView.setBackgroundResource(R.drawable.icon_2);
            listView.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            break;
        case R.id.layout_grid:
            listImageView.setBackgroundResource(R.drawable.icon_1);
            gridImageView.setBackgroundResource(R.drawable.icon_2_h);
            listView.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            break;
        default:
            break;
        }
    }

    /**
     * One adapter class serves both views. viewType is fixed at construction, and any value other
     * than 0 or 1 leaves both images at their layout visibility and loads nothing.
     */
    class ImageAdapter extends BaseAdapter {
        private int viewType = 0;
        public ImageAdapter(int viewType){
            this.viewType = viewType;
        }
        @Override
        public int getCount() {
            return imageInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return imageInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply the positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageViewHolder viewHolder;
            // Rows are inflated once and then recycled; the holder stored in the tag avoids
            // repeated findViewById calls.
            if(convertView == null){
                viewHolder = new ImageViewHolder();
                convertView = LayoutInflater.from(HotelPicturesShowActivity.this).inflate(R.layout.imageview, parent,false);
                viewHolder.listImage = (ImageView) convertView.findViewById(R.id.image);
                viewHolder.gridImage = (ImageView) convertView.findViewById(R.id.image2);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ImageViewHolder) convertView.getTag();
            }
            // Both visibilities are set on every bind, so a recycled row's state comes only from
            // viewType.
            if(viewType == 0){
                viewHolder.listImage.setVisibility(View.VISIBLE);
                viewHolder.gridImage.setVisibility(View.GONE);
                ImageLoader.loadImage(imageInfos.get(position).getPreviewUrl(), viewHolder.listImage, 0);
            }else if (viewType == 1) {
                viewHolder.gridImage.setVisibility(View.VISIBLE);
                viewHolder.listImage.setVisibility(View.GONE);
                ImageLoader.loadImage(imageInfos.get(position).getPreviewUrl(), viewHolder.gridImage, 0);
            }
            return convertView;
        }
    }
    
    /**
     * Holds the two image slots of one row.
     */
    static final class ImageViewHolder{
        ImageView listImage,gridImage;
    }

}
