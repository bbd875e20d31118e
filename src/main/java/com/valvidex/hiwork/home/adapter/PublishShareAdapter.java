/*
 * Lists selected picture file paths for publishing a share and treats the last position as an add
 * slot. That slot shows a plus icon and label, and tapping it opens the picture selection dialog.
 * Every other row shows the image decoded from its file path at a reduced size, with the scale
 * taken from the image bounds read in a first pass.
 */
package com.valvidex.hiwork.home.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.widget.SelcectPictureDialog;

import java.util.List;

public class PublishShareAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private FragmentManager fragmentManager;
    /**
     * This is the same list object as the adapter data, so its size always tracks the rows. The
     * last entry is the add slot, and its string is never decoded.
     */
    private List<String> mStrings;

    public PublishShareAdapter(FragmentManager fragmentManager, List<String> data){
        super(R.layout.item_publish_share, data);
        mStrings = data;
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView mIshIconIv = helper.getView(R.id.iv_picture);
        // Only the row at position size - 1 shows the add label. For a list of three, rows 0 and 1
        // show images and row 2 is the add slot.
        helper.getView(R.id.tv_add_picture).setVisibility(helper.getLayoutPosition() + 1 == mStrings.size() ? View.VISIBLE : View.GONE);
        if (helper.getLayoutPosition()+1==mStrings.size()){
            mIshIconIv.setImageResource(R.drawable.icon_plus);
            helper.getView(R.id.iv_picture).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSelectPicture();
                }
            });
        }else {
            // The listener is cleared because a recycled holder may previously have been the add
            // slot.
            mIshIconIv.setOnClickListener(null);
            mIshIconIv.setImageBitmap(compressImageFromFile(item));
        }
    }

    /**
     * 主要功能是利用Android提供的图片处理类BitmapFactory，通过获取图片的宽和高，然后计算缩放比例，来压缩图片的大小
     */
    private Bitmap compressImageFromFile(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;//获取原始图片大小

        // This first pass reads only the dimensions into outWidth and outHeight and allocates no
        // pixels.
        BitmapFactory.decodeFile(srcPath, newOpts);// 此时返回bm为空

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;

        float hh = 800f;
        float ww = 480f;

        int be = 1;//be=1表示不缩放
        // For example, a 4000x3000 image gives be = 4000/480 = 8 and decodes at about 500x375.
        // Square images (w == h) are scaled by width.
        if (w >= h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        // be stays at 1 when the image already fits within 480 by 800, so the image is decoded at
        // full size.
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;//设置缩放比例

        newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        newOpts.inPurgeable = true;// 同时设置才会有效
        newOpts.inInputShareable = true;// 当系统内存不够时候图片自动被回收

        return BitmapFactory.decodeFile(srcPath, newOpts);
    }

    //选择图片
    private void showSelectPicture(){
        // A new dialog is created and shown each time the add slot is tapped.
        SelcectPictureDialog dialog = new SelcectPictureDialog();
        dialog.show(fragmentManager, "picture_dialog");
    }
}
