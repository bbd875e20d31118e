/*
 * When clicked, dismisses the dialog kept in the shared reference. The element must already be a
 * FreeUI_GeneralFragmentDialog, or the cast throws.
 */
package com.valvidex.hiwork.saleTriangle.activity

import android.view.View

import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralFragmentDialog

import kotlin.jvm.internal.Ref

internal class RefuseDialogClickListener(private val refuseDialog: Ref.ObjectRef<*>) : View.OnClickListener {
    override fun onClick(view: View?) {
        (refuseDialog.element as FreeUI_GeneralFragmentDialog).dismiss()
    }
}
