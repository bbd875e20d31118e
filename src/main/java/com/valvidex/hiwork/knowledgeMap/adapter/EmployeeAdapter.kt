/*
 * Binds each employee search result into an item_employee row. It joins the employee's posts into
 * one line, marks the first three adapter positions with a coloured rank badge and shows an
 * avatar. The avatar is a circular photo loaded through Glide when a picture path exists;
 * otherwise it is the first letter of the name. Every visibility is set explicitly on both
 * branches so recycled rows do not keep badges or avatars from earlier items.
 */
package com.valvidex.hiwork.knowledgeMap.adapter

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.databinding.ItemEmployeeBinding
import com.valvidex.hiwork.knowledgeMap.bean.SearchEmployeeBean
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder

/**
 * Description : 员工列表的Adapter
 *
 */
class EmployeeAdapter(data: List<SearchEmployeeBean>) :
    BaseQuickAdapter<SearchEmployeeBean, DataBindBaseViewHolder>(
        R.layout.item_employee,
        data as MutableList<SearchEmployeeBean>
    ) {
    override fun convert(helper: DataBindBaseViewHolder, item: SearchEmployeeBean) {
        val binding = helper.getDataBinding() as ItemEmployeeBinding
        binding.employeeData = item
        binding.tvHead.text = item.name.substring(0, 1)
        val buffer = StringBuffer()
        // Posts are joined with a full-width comma and nothing after the last one, e.g. [A, B, C]
        // gives "A，B，C"; an empty list gives "".
        for (post in item.posts) {
            if (item.posts.indexOf(post) == item.posts.size - 1) {
                buffer.append(post)
            } else {
                buffer.append("$post，")
            }
        }
        binding.tvPost.text = buffer.toString()

        // Only positions 0, 1 and 2 get a badge: 1st is red, 2nd orange, 3rd blue. Any later
        // position hides it, which clears a badge left by a recycled row.
        if (helper.adapterPosition < 3) {
            binding.tvNum.visibility = View.VISIBLE
            when (helper.adapterPosition) {
                0 -> {
                    binding.tvNum.visibility = View.VISIBLE
                    binding.tvNum.text = "1st"
                    binding.tvNum.setTextColor(context.resources.getColor(R.color.red));
                    binding.tvNum.background =
                        context.resources.getDrawable(R.drawable.shape_red_line_corner4)
                }
                1 -> {
                    binding.tvNum.visibility = View.VISIBLE
                    binding.tvNum.text = "2nd"
                    binding.tvNum.setTextColor(context.resources.getColor(R.color.orange));
                    binding.tvNum.background =
                        context.resources.getDrawable(R.drawable.shape_orange_line_corner4)
                }
                2 -> {
                    binding.tvNum.visibility = View.VISIBLE
                    binding.tvNum.text = "3rd"
                    binding.tvNum.setTextColor(context.resources.getColor(R.color.theme_blue));
                    binding.tvNum.background =
                        context.resources.getDrawable(R.drawable.shape_blue_line_corner4)
                }
            }
        } else {
            binding.tvNum.visibility = View.GONE
        }

        // Without a picture path, the text avatar shows the first character of the name after
        // trimming leading and trailing whitespace and control characters (anything <= ' '), so "
        // Li" shows "L".
        if (TextUtils.isEmpty(item.picturePath)){
            binding.tvHead.visibility = View.VISIBLE
            binding.ivHead.visibility = View.GONE
            binding.tvHead.text = "${item.name.trim { it <= ' ' }.substring(0, 1)}"
        }else{
            binding.tvHead.visibility = View.GONE
            binding.ivHead.visibility = View.VISIBLE

            // The image URL is Constant.REGISTER + "img?path=" + picturePath. Memory and disk
            // caching are both off, so every bind fetches the image again. The head_man drawable
            // shows while loading and on failure, and the image is centre-cropped and then cut
            // into a circle.
            Glide.with(context)
                .load(Constant.REGISTER + "img?path=" + "${item.picturePath}")
                //跳过内存缓存
                .skipMemoryCache(true)
                //centerCrop在对资源进行裁剪，将填满设置的宽高
                .centerCrop()
                //圆形
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.head_man)
                .error(R.drawable.head_man)
                .into(binding.ivHead)
        }
        // Applies the bound values now, not on the next frame, so a recycled row does not briefly
        // show the previous item's data.
        binding.executePendingBindings()
    }

}
