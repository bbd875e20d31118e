/*
 * Stand-in for BGAQRCode (cn.bingoogolapple.qrcode, zbar module), not the real library. No
 * registry this build reaches serves it, so this class was written from this app's calls only
 * (FreeUI_QRCodeActivity.java and layout free_ui_activity_qrcode.xml, id zbarview). All the
 * behaviour is in QRCodeView: no ZBar decoder and no camera are used; see there for where the
 * "scanned" text comes from.
 */
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** The scanner view the app puts in its layout. */
public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
