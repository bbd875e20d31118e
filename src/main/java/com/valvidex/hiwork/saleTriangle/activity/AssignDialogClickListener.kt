/*
 * Dismisses the dialog held in a shared reference when clicked. That reference must already hold a
 * FreeUI_GeneralFragmentDialog, or the cast throws.
 */
package com.valvidex.hiwork.saleTriangle.activity

import android.view.View

import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralFragmentDialog

import kotlin.jvm.internal.Ref

internal class AssignDialogClickListener(private val refuseDialog: Ref.ObjectRef<*>) : View.OnClickListener {
    override fun onClick(view: View?) {
        (refuseDialog.element as FreeUI_GeneralFragmentDialog).dismiss()
    }
}
