/*
 * Stand-in for android-pdf-viewer (com.github.mhiew:android-pdf-viewer 3.2.0-beta.3, package
 * com.github.barteksc.pdfviewer), whose native pdfium renderer cannot load on the JVM. Only the
 * members the app calls, with the real names.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Draws nothing: load() reads the asset, counts its pages and reports them to the listeners. */
public class PDFView extends RelativeLayout {
    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    /**
     * This always returns an empty Meta, while the library's returns the loaded document's
     * metadata.
     */
    public PdfDocument.Meta getDocumentMeta() {
        return new PdfDocument.Meta();
    }

    /**
     * This always returns an empty list, while the library returns the document's bookmarks.
     */
    public List<PdfDocument.Bookmark> getTableOfContents() {
        return new ArrayList<>();
    }

    public class Configurator {
        private final String assetName;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        /**
         * This and the other no-op setters ignore their argument here, unlike the library, which
         * applies it to rendering.
         */
        public Configurator swipeHorizontal(boolean swipeHorizontal) { return this; }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) { return this; }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) { return this; }

        public Configurator spacing(int spacing) { return this; }

        public Configurator onPageError(OnPageErrorListener listener) { return this; }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) { return this; }

        /**
         * Loading runs at once on the calling thread and renders nothing. Pages are counted by
         * matching "/Type /Page" not followed by "s" in the raw bytes.
         */
        public void load() {
            int pageCount;
            try (InputStream in = getContext().getAssets().open(assetName)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                Matcher pages = Pattern.compile("/Type\\s*/Page(?!s)").matcher(out.toString("ISO-8859-1"));
                int count = 0;
                while (pages.find()) {
                    count++;
                }
                pageCount = count;
            } catch (Exception e) {
                Log.e("PDFView", "load failed", e);
                return;
            }
            int currentPage = Math.max(0, Math.min(defaultPage, pageCount - 1));
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pageCount);
            }
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(currentPage, pageCount);
            }
        }
    }
}
