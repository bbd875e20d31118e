/*
 * Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), not the real library. No registry
 * this build can reach serves com.github.barteksc:android-pdf-viewer, so this view was written from
 * the app's calls only (PdfViewActivity.kt and layout activity_pdf_view.xml):
 *   fromFile(File) / fromStream(InputStream) -> pageFitPolicy(FitPolicy) -> load().
 * It renders the document with Apache PDFBox on a background thread (the platform's PdfRenderer has
 * no native part on the JVM host this app runs on) and shows the pages one under another in a
 * vertical scroll view.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.util.FitPolicy;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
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
            if (file == null && stream == null) {
                Log.e(TAG, "no document: the stream is null");
                return pages;
            }
            try (PDDocument document = file != null ? PDDocument.load(file) : PDDocument.load(stream)) {
                PDFRenderer renderer = new PDFRenderer(document);
                for (int i = 0; i < document.getNumberOfPages(); i++) {
                    // FitPolicy.WIDTH: the page's width becomes the view's width, the height keeps the ratio.
                    float scale = Math.max(1, targetWidth) / document.getPage(i).getCropBox().getWidth();
                    BufferedImage image = renderer.renderImage(i, scale, ImageType.RGB);
                    int w = image.getWidth(), h = image.getHeight();
                    pages.add(Bitmap.createBitmap(image.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888));
                }
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "cannot open the document", e);
            } finally {
                if (stream != null) try { stream.close(); } catch (IOException ignored) { }
            }
            return pages;
        }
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
