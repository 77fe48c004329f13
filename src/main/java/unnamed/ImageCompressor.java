package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses images (files, paths or Uris) into a target folder: an image the filter rejects, or
 * one not over ignoreBy KB, is passed on as it is; others are scaled down to at most 1920 px on the
 * long side and written as JPEG (PNG when focusAlpha keeps a transparent image), lowering the
 * quality until the result fits maxSize KB when one is set. launch()/start() work on a background
 * thread and report on the main thread; get() works in place.
 */
public class ImageCompressor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final List<Object> sources = new ArrayList<>();
    private String targetDir;
    private int ignoreByKb = 100;
    private int maxSizeKb;
    private int quality = 60;
    private boolean focusAlpha;
    private CompressFilter filter;
    private CompressPredicate predicate;
    private FileRenamer renamer;
    private FileCallback callback;

    private ImageCompressor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(Uri uri) {
        sources.add(uri);
        return this;
    }

    public ImageCompressor load(String path) {
        sources.add(path);
        return this;
    }

    public ImageCompressor load(File file) {
        sources.add(file);
        return this;
    }

    public ImageCompressor load(List<?> list) {
        sources.addAll(list);
        return this;
    }

    public ImageCompressor setTargetDir(String dir) {
        this.targetDir = dir;
        return this;
    }

    public ImageCompressor ignoreBy(int kb) {
        this.ignoreByKb = kb;
        return this;
    }

    public ImageCompressor setMaxSize(int kb) {
        this.maxSizeKb = kb;
        return this;
    }

    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageCompressor setFocusAlpha(boolean focusAlpha) {
        this.focusAlpha = focusAlpha;
        return this;
    }

    public ImageCompressor filter(CompressFilter filter) {
        this.filter = filter;
        return this;
    }

    public ImageCompressor setCompressPredicate(CompressPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public ImageCompressor setFileRenamer(FileRenamer renamer) {
        this.renamer = renamer;
        return this;
    }

    public ImageCompressor setRenameListener(FileRenamer renamer) {
        return setFileRenamer(renamer);
    }

    public ImageCompressor setCallback(FileCallback callback) {
        this.callback = callback;
        return this;
    }

    public ImageCompressor setCompressListener(FileCallback callback) {
        return setCallback(callback);
    }

    public void start() {
        launch();
    }

    public void launch() {
        if (callback != null) {
            MAIN.post(callback::onStart);
        }
        new Thread(() -> {
            for (Object source : new ArrayList<>(sources)) {
                try {
                    final File file = compress(source);
                    if (callback != null) {
                        MAIN.post(() -> callback.onSuccess(file));
                    }
                } catch (final Exception e) {
                    if (callback != null) {
                        MAIN.post(() -> callback.onError(e));
                    }
                }
            }
        }, "ImageCompressor").start();
    }

    /** Compresses every source on the calling thread; a source that fails is left out. */
    public List<File> get() {
        List<File> files = new ArrayList<>();
        for (Object source : sources) {
            try {
                files.add(compress(source));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return files;
    }

    private static File localFile(Object source) {
        if (source instanceof File) {
            return (File) source;
        }
        if (source instanceof String) {
            return new File((String) source);
        }
        Uri uri = (Uri) source;
        return uri.getScheme() == null || "file".equals(uri.getScheme()) ? new File(uri.getPath()) : null;
    }

    private InputStream open(Object source, File local) throws IOException {
        return local != null ? new FileInputStream(local) : context.getContentResolver().openInputStream((Uri) source);
    }

    private File compress(Object source) throws IOException {
        File local = localFile(source);
        String path = local != null ? local.getAbsolutePath() : source.toString();
        boolean wanted = (filter == null || filter.apply(path)) && (predicate == null || predicate.apply(path));
        if (local != null && (!wanted || local.length() <= ignoreByKb * 1024L)) {
            return local;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(source, local)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1920) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = open(source, local)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        boolean png = focusAlpha && bitmap.hasAlpha();
        Bitmap.CompressFormat format = png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int q = quality;
        bitmap.compress(format, q, bytes);
        while (!png && maxSizeKb > 0 && bytes.size() > maxSizeKb * 1024 && q > 10) {
            q -= 10;
            bytes.reset();
            bitmap.compress(format, q, bytes);
        }
        bitmap.recycle();
        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        dir.mkdirs();
        String name = renamer != null ? renamer.rename(path) : System.currentTimeMillis() + "_" + (int) (Math.random() * 1000);
        if (name == null || name.isEmpty()) {
            name = String.valueOf(System.currentTimeMillis());
        }
        if (!name.contains(".")) {
            name += png ? ".png" : ".jpg";
        }
        File out = new File(dir, name);
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bytes.writeTo(fos);
        }
        return out;
    }
}
