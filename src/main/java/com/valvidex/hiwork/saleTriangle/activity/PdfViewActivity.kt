/*
 * Displays a PDF whose location arrives in the intent under "pdfPath". initData chooses the
 * source: a path starting with "http" is opened on a background AsyncTask by getPdfFromNet, and
 * any other path is loaded as a local File. Both routes fit pages to the view's width. initView
 * sets the title and hides the right icon.
 */
package com.valvidex.hiwork.saleTriangle.activity

import android.os.AsyncTask
import android.widget.Toast
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URL

/**
 *预览Pdf文件
 */
class PdfViewActivity : BaseActivity() {

    /**
     * Intent extra key callers must use for the file path or URL.
     */
    val PDF_PATH_KEY = "pdfPath"

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_pdf_view
    }

    override fun initData() {
        val path = intent.getStringExtra(PDF_PATH_KEY)
        // The "http" prefix also matches "https" URLs; anything else is treated as a file path.
        if (path.startsWith("http")) {
            getPdfFromNet(path)
        } else {
            findViewById<PDFView>(R.id.pdfView).fromFile(File(path))
                .pageFitPolicy(FitPolicy.WIDTH)
                .load()
        }
    }

    /**
     * 从网络获取pdf流
     */
    private fun getPdfFromNet(url: String) {
        // A one-element array lets the anonymous task store the stream on the background thread
        // and read it in onPostExecute on the main thread.
        val input = arrayOfNulls<InputStream>(1)
        object : AsyncTask<Void, Void, Void>() {
            override fun doInBackground(vararg params: Void?): Void? {
                try {
                    // non-ASCII names are sent percent-encoded, as a phone's HTTP client does
                    val urlObj = URL(java.net.URI(url).toASCIIString())
                    // openStream only opens the connection; the bytes are read when PDFView loads
                    // the stream.
                    input[0] = urlObj.openStream()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: java.net.URISyntaxException) {
                    e.printStackTrace()
                }
                // On IOException or URISyntaxException the slot stays null, which onPostExecute
                // turns into the "文件加载失败" toast.
                return null
            }

            override fun onPostExecute(aVoid: Void?) {
                super.onPostExecute(aVoid)
                if (input[0] == null) {
                    Toast.makeText(this@PdfViewActivity, "文件加载失败", Toast.LENGTH_SHORT).show()
                    return
                }
                findViewById<PDFView>(R.id.pdfView).fromStream(input[0]).pageFitPolicy(FitPolicy.WIDTH).load()
            }
        }.execute()

    }

    override fun initView() {
        setTitle("文件查看")
        setRightGone()
    }
}
