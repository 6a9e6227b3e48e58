/*
 * Stand-in for pdfium-android's PdfDocument (package com.shockwave.pdfium, served with
 * android-pdf-viewer), whose native library cannot load on the JVM. Only the members the app calls.
 */
package com.shockwave.pdfium;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing here fills Meta or Bookmark, so the getters give null, 0 or no children. In
 * pdfium-android, PdfiumCore reads them from the open document.
 */
public class PdfDocument {

    public static class Meta {
        String title, author, subject, keywords, creator, producer, creationDate, modDate;

        public String getTitle() { return title; }
        public String getAuthor() { return author; }
        public String getSubject() { return subject; }
        public String getKeywords() { return keywords; }
        public String getCreator() { return creator; }
        public String getProducer() { return producer; }
        public String getCreationDate() { return creationDate; }
        public String getModDate() { return modDate; }
    }

    public static class Bookmark {
        private final List<Bookmark> children = new ArrayList<>();
        String title;
        long pageIdx;

        public List<Bookmark> getChildren() { return children; }
        public boolean hasChildren() { return !children.isEmpty(); }
        public String getTitle() { return title; }
        public long getPageIdx() { return pageIdx; }
    }
}
