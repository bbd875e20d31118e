/*
 * Builds a two-level department tree. Group nodes (WrmodelBean) go to the title provider as type
 * 1, and their DepartmentsBean children go to the content provider as type 2. Both providers get
 * the same selection list and mode, so each reads the other's checks.
 */
package com.valvidex.hiwork.oa.score.adapter.tree

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.valvidex.hiwork.bean.DepartmentBean
import com.valvidex.hiwork.oa.score.adapter.tree.provider.DepartmentSelectContentProvider
import com.valvidex.hiwork.oa.score.adapter.tree.provider.DepartmentSelectTitleProvider

class SelectDepartmentAdapter(
    checkList: MutableList<DepartmentBean.WrmodelBean.DepartmentsBean>?,
    isMultiple: Boolean,
    click: DepartmentSelectContentProvider.Click?
) :
    BaseNodeAdapter() {
    init {
        addNodeProvider(DepartmentSelectTitleProvider(checkList,isMultiple))
        addNodeProvider(DepartmentSelectContentProvider(checkList,isMultiple,click))
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        if(node is DepartmentBean.WrmodelBean){
            return 1
        }else if(node is DepartmentBean.WrmodelBean.DepartmentsBean){
            return 2
        }
        // Any other node class maps to -1, and no provider here is registered for that type.
        return -1
    }
}
