package com.valvidex.hiwork.clouddisk.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.clouddisk.bean.FolderDetailBean;
import com.valvidex.hiwork.databinding.ItemFileBinding;
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder;

import java.util.List;

/**
 * 云盘文件列表的Adapter
 * <p>
 * One document per row: the layout binds name, author, date and the like, comment and download
 * counts from the document; this adapter sets the like icon and hands the row, like and top
 * (menu) taps to the FileClickListener.
 */
public class FileAdapter extends BaseQuickAdapter<FolderDetailBean.Document, DataBindBaseViewHolder> {

    private FileClickListener mListener;

    public interface FileClickListener {
        /** The like area was tapped; position is the row to redraw once the like is saved. */
        void like(FolderDetailBean.Document item, int position);

        /** The top (menu) button was tapped; view is that button, for anchoring a popup. */
        void top(View view, FolderDetailBean.Document item, int position);

        /** The row itself was tapped. */
        void itemClick(FolderDetailBean.Document item);
    }

    /**
     * A null list starts the adapter empty; a given list is used as the adapter's data, not
     * copied.
     */
    public FileAdapter(List<FolderDetailBean.Document> data, FileClickListener listener) {
        super(R.layout.item_file, data);
        mListener = listener;
    }

    @Override
    protected void convert(@NonNull DataBindBaseViewHolder helper, FolderDetailBean.Document item) {
        ItemFileBinding binding = (ItemFileBinding) helper.getDataBinding();
        binding.setFile(item);
        binding.executePendingBindings();

        // Anything but "Y" shows as not liked, the same test the callers use when they flip it.
        binding.ivLike.setImageResource("Y".equals(item.getCurrentLiked())
                ? R.drawable.likes_checked : R.drawable.likes_normal);
        // A tap on ivTop pins the file, or un-pins a pinned one.
        helper.setText(R.id.tvTopWord, item.isTop() == 1 ? "取消置顶" : "置顶");

        // Positions are read at tap time, because rows above may have been added or removed since
        // this row was bound.
        binding.lytFile.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.itemClick(item);
            }
        });
        binding.lytLike.setOnClickListener(v -> {
            int position = helper.getAdapterPosition();
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                mListener.like(item, position);
            }
        });
        binding.ivTop.setOnClickListener(v -> {
            int position = helper.getAdapterPosition();
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                mListener.top(v, item, position);
            }
        });
    }
}
