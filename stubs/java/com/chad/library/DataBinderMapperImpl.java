/*
 * Stand-in for the data-binding mapper of BaseRecyclerViewAdapterHelper (com.chad.library), not
 * the real library's class. The BRVAH 3.0.14 AAR served here does not contain it, yet
 * com.valvidex.hiwork.DataBinderMapperImpl.collectDependencies() names it. BRVAH ships no layouts
 * with data binding, so this mapper knows no layout, no tag and no variable id.
 */
package com.chad.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // No layout of this module uses data binding.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 means "not a layout of this module".
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
