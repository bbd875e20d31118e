/*
 * Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), not the real library. No registry
 * this build can reach serves com.github.barteksc:android-pdf-viewer, so this view was written from
 * the app's calls only (PdfViewActivity.kt and layout activity_pdf_view.xml):
 *   fromFile(File) / fromStream(InputStream) -> pageFitPolicy(FitPolicy) -> load().
 * It renders the document with the platform's android.graphics.pdf.PdfRenderer on a background
 * thread (a stream is first copied to a file in the cache folder, since PdfRenderer needs a seekable
 * file) and shows the pages one under another in a vertical scroll view.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends ScrollView {

    private static final String TAG = "PDFView";
    /** Gap between two pages, in pixels. */
    private static final int PAGE_SPACING = 8;

    private final LinearLayout pagesLayout;
    /** Bumped by every load(), so the pages of an older load that finishes late are dropped. */
    private int loadGeneration;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setBackgroundColor(Color.LTGRAY);
        pagesLayout = new LinearLayout(context);
        pagesLayout.setOrientation(LinearLayout.VERTICAL);
        addView(pagesLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Starts a configuration that shows a PDF file from the device. */
    public Configurator fromFile(File file) {
        return new Configurator(file, null);
    }

    /** Starts a configuration that shows a PDF read from a stream (e.g. a network stream). */
    public Configurator fromStream(InputStream stream) {
        return new Configurator(null, stream);
    }

    /** The settings of one document load; load() shows the document. */
    public class Configurator {
        private final File file;
        private final InputStream stream;
        private FitPolicy pageFitPolicy = FitPolicy.WIDTH;

        private Configurator(File file, InputStream stream) {
            this.file = file;
            this.stream = stream;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            if (pageFitPolicy != null) this.pageFitPolicy = pageFitPolicy;
            return this;
        }

        /** Clears the view and renders the document's pages in the background. */
        public void load() {
            final int generation = ++loadGeneration;
            pagesLayout.removeAllViews();
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            if (width <= 0) width = getResources().getDisplayMetrics().widthPixels;
            final int targetWidth = width;
            new Thread(() -> {
                final List<Bitmap> pages = render(targetWidth);
                post(() -> showPages(generation, pages));
            }, "PDFView-load").start();
        }

        private List<Bitmap> render(int targetWidth) {
            List<Bitmap> pages = new ArrayList<>();
            File source = file;
            boolean temporary = false;
            try {
                if (source == null) {
                    if (stream == null) {
                        Log.e(TAG, "no document: the stream is null");
                        return pages;
                    }
                    source = copyToCache(stream);
                    temporary = true;
                }
                try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(source, ParcelFileDescriptor.MODE_READ_ONLY);
                     PdfRenderer renderer = new PdfRenderer(fd)) {
                    for (int i = 0; i < renderer.getPageCount(); i++) {
                        try (PdfRenderer.Page page = renderer.openPage(i)) {
                            pages.add(renderPage(page, targetWidth));
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "cannot open the document", e);
            } finally {
                if (temporary) source.delete();
            }
            return pages;
        }

        private Bitmap renderPage(PdfRenderer.Page page, int targetWidth) {
            // FitPolicy.WIDTH: the page's width becomes the view's width, the height keeps the ratio.
            int width = Math.max(1, targetWidth);
            int height = Math.max(1, Math.round((float) page.getHeight() * width / page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        }
    }

    private File copyToCache(InputStream in) throws IOException {
        File out = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
        try (InputStream input = in; OutputStream output = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) output.write(buffer, 0, n);
        }
        return out;
    }

    private void showPages(int generation, List<Bitmap> pages) {
        if (generation != loadGeneration) return;
        pagesLayout.removeAllViews();
        for (Bitmap bitmap : pages) {
            ImageView pageView = new ImageView(getContext());
            pageView.setAdjustViewBounds(true);
            pageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            pageView.setImageBitmap(bitmap);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = PAGE_SPACING;
            pagesLayout.addView(pageView, lp);
        }
    }
}
