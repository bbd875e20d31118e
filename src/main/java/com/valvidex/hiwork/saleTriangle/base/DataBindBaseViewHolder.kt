package com.valvidex.hiwork.saleTriangle.base

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DataBindBaseViewHolder(view: View) : BaseViewHolder(view) {
    /**
     * The binding is created once per holder and reused on every convert, so row layouts must use
     * data binding.
     */
    private val baseBind = DataBindingUtil.bind<ViewDataBinding>(itemView)

    fun getDataBinding() = baseBind

    /** The same binding as a property, so Kotlin callers can read it like a Java getter (helper.dataBinding). */
    val dataBinding: ViewDataBinding?
        @JvmName("dataBindingProperty") get() = baseBind
}
