/*
 * On click, closes the dialog stored in the shared reference. Its element must be a
 * FreeUI_GeneralFragmentDialog by then, or the cast fails.
 */
package com.valvidex.hiwork.saleTriangle.activity

import android.view.View

import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralFragmentDialog

import kotlin.jvm.internal.Ref

internal class CloseDialogClickListener(private val refuseDialog: Ref.ObjectRef<*>) : View.OnClickListener {
    override fun onClick(view: View?) {
        (refuseDialog.element as FreeUI_GeneralFragmentDialog).dismiss()
    }
}
