/*
 * Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), not the real library. No registry
 * this build can reach serves com.github.barteksc:android-pdf-viewer, so this enum holds only the
 * value the app uses (PdfViewActivity.kt: pageFitPolicy(FitPolicy.WIDTH)).
 */
package com.github.barteksc.pdfviewer.util;

/** How a page is scaled into the view. */
public enum FitPolicy {
    /** Each page is scaled so that its width fills the width of the view. */
    WIDTH
}
