// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), not served by Maven Central: only the members this app calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Shows the pages of a PDF file one under another, rendered by the platform's PdfRenderer. */
public class PDFView extends RelativeLayout {
    /**
     * Shows one ImageView per page in a vertical RecyclerView and renders each page at the list's
     * width through the platform PdfRenderer when its row binds. Unlike the library, which renders
     * with Pdfium, it has no zoom or swipe paging. Its load runs on the calling thread rather than
     * in the background, so onLoad or onError has already fired when load returns.
     */
    private final RecyclerView list;
    private PdfRenderer renderer;
    private int currentPage = -1;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setBackgroundColor(Color.LTGRAY);
        addView(list, new LayoutParams(-1, -1));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** PdfRenderer reads no outline, so there is no table of contents. */
    public List<PdfDocument.Bookmark> getTableOfContents() {
        return new ArrayList<>();
    }

    public int getPageCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    public int getCurrentPage() {
        return Math.max(currentPage, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
    }

    private void load(final Configurator c) {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(c.file, ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (Exception | LinkageError e) {   // LinkageError: a platform whose PdfRenderer can't run (Robolectric's)
            if (c.onError != null) {
                c.onError.onError(e);
            }
            return;
        }
        final int count = renderer.getPageCount();
        final int spacing = (int) (c.spacing * getResources().getDisplayMetrics().density);
        if (c.scrollHandle != null) {
            c.scrollHandle.setupLayout(this);
        }
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setAdjustViewBounds(true);
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(-1, -2);
                lp.bottomMargin = spacing;
                image.setLayoutParams(lp);
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageView image = (ImageView) holder.itemView;
                image.setImageBitmap(null);
                try {
                    PdfRenderer.Page page = renderer.openPage(position);
                    int width = Math.max(list.getWidth(), 1);
                    int height = Math.max(1, width * page.getHeight() / Math.max(page.getWidth(), 1));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, c.annotationRendering
                            ? PdfRenderer.Page.RENDER_MODE_FOR_PRINT : PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    page.close();
                    image.setImageBitmap(bitmap);
                } catch (Exception e) {
                    if (c.onPageError != null) {
                        c.onPageError.onPageError(position, e);
                    }
                }
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        list.clearOnScrollListeners();
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int page = lm.findFirstVisibleItemPosition();
                if (page < 0) {
                    return;
                }
                int range = recyclerView.computeVerticalScrollRange() - recyclerView.getHeight();
                float offset = range > 0 ? recyclerView.computeVerticalScrollOffset() / (float) range : 0f;
                if (c.onPageScroll != null) {
                    c.onPageScroll.onPageScrolled(page, offset);
                }
                changePage(page, count, c);
            }
        });
        int start = Math.min(Math.max(c.defaultPage, 0), Math.max(count - 1, 0));
        list.scrollToPosition(start);
        if (c.onLoad != null) {
            c.onLoad.loadComplete(count);
        }
        changePage(start, count, c);
    }

    private void changePage(int page, int count, Configurator c) {
        if (page == currentPage) {
            return;
        }
        currentPage = page;
        if (c.scrollHandle != null) {
            c.scrollHandle.setPageNum(page + 1, count);
        }
        if (c.onPageChange != null) {
            c.onPageChange.onPageChanged(page, count);
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private int spacing;
        private boolean annotationRendering;
        private ScrollHandle scrollHandle;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;
        private OnPageScrollListener onPageScroll;
        private OnPageErrorListener onPageError;
        private OnErrorListener onError;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator spacing(int dp) {
            spacing = dp;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            annotationRendering = enable;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle handle) {
            scrollHandle = handle;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener l) {
            onLoad = l;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener l) {
            onPageChange = l;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener l) {
            onPageScroll = l;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener l) {
            onPageError = l;
            return this;
        }

        public Configurator onError(OnErrorListener l) {
            onError = l;
            return this;
        }

        public void load() {
            currentPage = -1;
            PDFView.this.load(this);
        }
    }
}
