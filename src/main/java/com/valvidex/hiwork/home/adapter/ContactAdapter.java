/*
 * Fills each contact row with the employee's name, number and department, and shows either a
 * circular avatar loaded from the server or a text avatar. The phone, WeChat and email icons each
 * get a click handler. A missing value shows a toast. A phone number opens a confirmation dialog
 * and then the dialer. WeChat and email values are copied to the clipboard. The context passed in
 * is used for image loading, toasts, the clipboard and starting the dialer. The fragment manager
 * is used to host the confirmation dialog.
 */
package com.valvidex.hiwork.home.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.ContactBean;
import com.valvidex.hiwork.utils.DialogUtils;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StaticMembers;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_ToastUtils;

import java.util.List;

public class ContactAdapter extends BaseQuickAdapter<ContactBean, BaseViewHolder> {

    private Context context;
    /**
     * Required to show the call confirmation dialog from inside a row click.
     */
    private FragmentManager fragmentManager;

    public ContactAdapter(Context context, FragmentManager fragmentManager, List<ContactBean> list){
        super(R.layout.item_contact, list);
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void convert(BaseViewHolder holder, ContactBean item) {
        // The employee ID gets a fixed prefix, so an ID of 1024 is shown as "No.1024".
        holder.setText(R.id.tvName, item.getEmployeeName());
        holder.setText(R.id.tvNumber, "No."+item.getEmployeeID());
        holder.setText(R.id.tvTag, item.getDeptName());
        ImageView ivHead = holder.getView(R.id.ivHead);
        // The icon must not be null, because it is trimmed. A blank icon hides the image view and
        // shows the text avatar in its place.
        if (item.getIcon().trim().isEmpty()){
            holder.setGone(R.id.ivHead, true);
            holder.setGone(R.id.tvImage, false);
            // The text avatar takes the first character of the name, so "Zhang" shows "Z". An
            // empty name shows a fixed fallback text instead.
            if (item.getEmployeeName().length()>0){
                holder.setText(R.id.tvImage, item.getEmployeeName().substring(0,1));
            }else {
                holder.setText(R.id.tvImage, "无");
            }
        } else {
            holder.setGone(R.id.ivHead, false);
            holder.setGone(R.id.tvImage, true);
            // The icon is a path relative to BASE_URL. Both memory and disk caching are turned
            // off, so the avatar is fetched again on every bind. head_man is shown while it loads
            // and if it fails.
            Glide.with(context)
                    .load(Constant.BASE_URL+item.getIcon())
                    .skipMemoryCache(true)
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                    .placeholder(R.drawable.head_man)
                    .error(R.drawable.head_man)
                    .into(ivHead);
        }
        // Listeners are set again on every bind and capture this row's item. This replaces
        // whatever a recycled holder had attached before.
        holder.getView(R.id.ivPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getPhone().length()==0){
                    FreeApi_ToastUtils.showFreeToast("暂未设置电话", context,false, FreeApi_StaticMembers.TOASTSHOWTIME);
                }else {
                    // The number is dialled only when the user confirms in the dialog's onSuccess
                    // callback.
                    DialogUtils.getDialogWithMyConfirmCallBack("您要打电话给"+item.getEmployeeName()+"("+item.getPhone()+")吗？", new FreeUI_CommonCallback() {
                        @Override
                        public void onSuccess() {
                            // ACTION_DIAL opens the dialer with the number already entered and
                            // leaves placing the call to the user.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + item.getPhone());
                            intent.setData(data);
                            context.startActivity(intent);
                        }
                    }).show(fragmentManager, "ContactAdapter");
                }
            }
        });
        holder.getView(R.id.ivWeChat).setOnClickListener(v -> {
            if (item.getWeChat().length()==0){
                FreeApi_ToastUtils.showFreeToast("暂未设置微信", context,false, FreeApi_StaticMembers.TOASTSHOWTIME);
            }else {
                // The success toast appears only when copy reports success. A failed copy shows
                // nothing.
                if (copy(item.getWeChat())){
                    FreeApi_ToastUtils.showFreeToast("微信号已复制到粘贴板", context,true, FreeApi_StaticMembers.TOASTSHOWTIME);
                }
            }
        });
        holder.getView(R.id.ivEmail).setOnClickListener(v -> {
            if (item.getEmail().length()==0){
                FreeApi_ToastUtils.showFreeToast("暂未设置邮箱", context,false, FreeApi_StaticMembers.TOASTSHOWTIME);
            }else {
                if (copy(item.getEmail())){
                    FreeApi_ToastUtils.showFreeToast("邮箱地址已复制到粘贴板", context,true, FreeApi_StaticMembers.TOASTSHOWTIME);
                }
            }
        });
    }

    /**
     * Puts msg on the clipboard as plain text. It returns false instead of throwing if getting the
     * clipboard service or setting the clip raises any exception.
     */
    private boolean copy(String msg){
        try {
            ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            //创建ClipboardManager对象
            manager.setPrimaryClip(ClipData.newPlainText("Label", msg));
            return true;
        }catch (Exception ignored){
            return false;
        }
    }
}
