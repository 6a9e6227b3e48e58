/*
 * Displays a bundled PDF asset with the PDFView library, starting at the page passed in the "page"
 * extra, and lets the user jump to another page through a menu dialog. Both entry points set up
 * the viewer the same way: horizontal swiping, fit on both axes, and this activity as page change,
 * load and error listener. loadComplete logs the document's metadata and bookmark tree. A system
 * PDF picker can also be launched once a permission request with PERMISSION_CODE is granted.
 */
package com.evrenia.compass.tools.calendar.display.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfDocument;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.calendar.display.component.DialogYunShiMenu;

import java.util.List;

public class YunShiViewActivity extends BaseActivity
        implements View.OnClickListener, OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {

    public static final String TAG = "YunShiViewActivity";

    /**
     * Request code that onRequestPermissionsResult checks for before opening the picker.
     */
    public static final int PERMISSION_CODE = 42042;
    private static final int REQUEST_CODE = 42;
    /**
     * Set by onPageChanged to the page the viewer reports as current.
     */
    Integer currentPage = 0;

    private DialogYunShiMenu mDialoyMenu;
    PDFView pdfView;

    private void initView() {
        findViewById(R.id.iv_topbar_left).setOnClickListener(this);
        findViewById(R.id.iv_topbar_right).setOnClickListener(this);

        pdfView = findViewById(R.id.pdfView);
        // Starts at the page from the launching intent, or at 0 when the extra is absent.
        pdfView.fromAsset("yunshi_2018.pdf")
                .swipeHorizontal(true)
                .defaultPage(getIntent().getIntExtra("page", 0))
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .onPageError(this)
                .pageFitPolicy(FitPolicy.BOTH)
                .load();
    }

    private void showLeftMenu() {
        // The dialog is built once and reused; later taps only show it again.
        if (mDialoyMenu == null) {
            mDialoyMenu = new DialogYunShiMenu(this, R.style.DialogShareStyle, new DialogYunShiMenu.OnEventTouchListener() {
                @Override
                public void onPage(int page) {
                    // Picking a page reloads the whole document from the asset with the same
                    // settings; only the start page differs.
                    pdfView.fromAsset("yunshi_2018.pdf")
                            .swipeHorizontal(true)
                            .defaultPage(page)
                            .onPageChange(YunShiViewActivity.this)
                            .enableAnnotationRendering(true)
                            .onLoad(YunShiViewActivity.this)
                            .scrollHandle(new DefaultScrollHandle(YunShiViewActivity.this))
                            .spacing(10)
                            .onPageError(YunShiViewActivity.this)
                            .pageFitPolicy(FitPolicy.BOTH)
                            .load();
                }
            });
        }
        mDialoyMenu.show();
    }

    public void openPdfPicker() {
        Intent pdfPicker = new Intent(Intent.ACTION_GET_CONTENT);
        pdfPicker.setType("application/pdf");
        try {
            // If no app can handle the request, the exception is caught and nothing opens.
            startActivityForResult(pdfPicker, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            ;
        }
    }

    public void eventTouch(View _v) {
        int nId = _v.getId();
        if (R.id.iv_topbar_left == nId) {
            finish();
        } else if (R.id.iv_topbar_right == nId) {
            showLeftMenu();
        }
    }

    @Override
    public void onClick(View view) {
        eventTouch(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yunshi_view);

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        currentPage = page;
    }

    @Override
    public void onPageError(int page, Throwable t) {
        Log.e(TAG, "Cannot load page " + page);
    }

    @Override
    public void loadComplete(int nbPages) {
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        // Each metadata field is logged at error level under TAG.
        Log.e(TAG, "title = " + meta.getTitle());
        Log.e(TAG, "author = " + meta.getAuthor());
        Log.e(TAG, "subject = " + meta.getSubject());
        Log.e(TAG, "keywords = " + meta.getKeywords());
        Log.e(TAG, "creator = " + meta.getCreator());
        Log.e(TAG, "producer = " + meta.getProducer());
        Log.e(TAG, "creationDate = " + meta.getCreationDate());
        Log.e(TAG, "modDate = " + meta.getModDate());

        printBookmarksTree(pdfView.getTableOfContents(), "-");

    }

    /**
     * Walks the bookmarks depth first, logging each title with its page index and adding one dash
     * per level. A top-level entry prints as "- Title, p 0", and its child prints as "-- Title, p
     * 2".
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_CODE) {
            // Opens the picker only when the first requested permission was granted; an empty
            // result array is ignored.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openPdfPicker();
            }
        }

    }
}
