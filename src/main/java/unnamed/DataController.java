package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.dalrotia.picture.constant.DoodleShapeType;
import com.dalrotia.picture.constant.DoodleTypes;
import com.dalrotia.picture.entity.BottomLocation;
import com.dalrotia.picture.entity.DoodleData;
import com.dalrotia.picture.entity.DoodleStickerData;
import com.dalrotia.picture.entity.PointData;
import com.dalrotia.picture.entity.SingleDataToServer;
import com.dalrotia.picture.entity.data.SingleMapDataList;
import com.dalrotia.picture.jcode.widget.IMGPath;
import com.dalrotia.picture.jcode.widget.IMGStickerModifyView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The picture editor's pages (one {@link SingleMapDataList} each) and the editing state shared by
 * the editor's screens: the current page index, the chosen shape, answer mode and the pictures of
 * the answer pages (static, cleared by {@link #reset()}).
 */
public class DataController {

    /** Most pictures, recordings, videos and files one editing may hold. */
    public static final int MAX_PICTURES = 5;
    public static final int MAX_RECORDS = 1;
    public static final int MAX_VIDEOS = 1;
    public static final int MAX_FILES = 5;

    private static int currentIndex;
    private static DoodleShapeType shapeType;
    private static boolean answerMode;
    private static boolean readOnly;
    private static boolean hasNewPage;
    private static String askData;
    private static List<BitmapDrawable> pageDrawables = new ArrayList<>();

    private final ArrayList<SingleMapDataList> pages = new ArrayList<>();

    public static void reset() {
        currentIndex = 0;
        shapeType = null;
        answerMode = false;
        readOnly = false;
        hasNewPage = false;
        askData = null;
        pageDrawables = new ArrayList<>();
    }

    public static int getCurrentIndex() {
        return currentIndex;
    }

    public static void setCurrentIndex(int index) {
        currentIndex = index;
    }

    public static void nextPage() {
        currentIndex++;
    }

    public static DoodleShapeType getShapeType() {
        return shapeType;
    }

    public static void setShapeType(DoodleShapeType type) {
        shapeType = type;
    }

    public static void setAnswerMode(boolean mode) {
        answerMode = mode;
    }

    public static boolean isAnswerMode() {
        return answerMode;
    }

    public static void setReadOnly(boolean value) {
        readOnly = value;
    }

    public static void setHasNewPage(boolean value) {
        hasNewPage = value;
    }

    public static String getAskData() {
        return askData;
    }

    public static void setAskData(String data) {
        askData = data;
    }

    /** The answer pages' pictures, in page order; those pages cannot be deleted. */
    public static void setPageDrawables(List<BitmapDrawable> drawables) {
        pageDrawables = drawables;
    }

    public static int getFixedPageCount() {
        return pageDrawables.size();
    }

    /** The picture of the current answer page, or null on a blank board. */
    public static Bitmap getCurrentKey() {
        return currentIndex < pageDrawables.size() ? pageDrawables.get(currentIndex).getBitmap() : null;
    }

    /** A board's pages all draw on the one blank canvas; answer pages each have their own. */
    public static boolean isCanvasMapShared() {
        return !answerMode;
    }

    public ArrayList<SingleMapDataList> getAllData() {
        return pages;
    }

    public List<SingleMapDataList> getPageList() {
        return pages;
    }

    public SingleMapDataList getCurrentPage() {
        return pages.get(currentIndex);
    }

    /** Adds a page at the end and makes it the current one. */
    public SingleMapDataList createPage(EditDoodleListener listener) {
        SingleMapDataList page = new SingleMapDataList(listener);
        pages.add(page);
        currentIndex = pages.size() - 1;
        return page;
    }

    public SingleMapDataList addPage(EditDoodleListener listener) {
        return createPage(listener);
    }

    /** Takes the page at the index out of the editor and returns it. */
    public SingleMapDataList removePage(int index) {
        SingleMapDataList page = pages.remove(index);
        if (index < currentIndex) {
            currentIndex--;
        } else if (currentIndex >= pages.size()) {
            currentIndex = Math.max(0, pages.size() - 1);
        }
        return page;
    }

    public void switchPage(int index) {
        currentIndex = index;
    }

    /** The chosen page becomes the current one and its stickers come into view (a restored page's are added hidden). */
    public void selectPage(int index) {
        currentIndex = index;
        for (IMGSticker sticker : getCurrentPage().getStickerList()) {
            sticker.onRestored();
        }
    }

    public void swapPage(int from, int to) {
        Collections.swap(pages, from, to);
    }

    public void setDoodles(ArrayList<IMGPath> doodles) {
        if (doodles != null) {
            getCurrentPage().setDoodleList(doodles);
        }
    }

    public void savePageBitmap(Bitmap bitmap) {
        getCurrentPage().setCanvasMap(bitmap);
    }

    public void saveCurrentBitmap(Bitmap bitmap) {
        getCurrentPage().setCanvasMap(bitmap);
    }

    public List<IMGSticker> getStickerList() {
        return getCurrentPage().getStickerList();
    }

    /** The current page's stickers, the most recently added first. */
    public List<IMGSticker> getLatestStickers() {
        List<IMGSticker> list = new ArrayList<>(getCurrentPage().getStickerList());
        Collections.reverse(list);
        return list;
    }

    public IMGStickerModifyView findModifyView(float x, float y) {
        return getCurrentPage().getPointView(x, y);
    }

    public void addModifyView(IMGStickerModifyView view) {
        getCurrentPage().addModifyPoint(view);
    }

    /** The number the next label on the current page gets. */
    public int getLabelIndex() {
        return getCurrentPage().getCurrentIndex();
    }

    public void undo(DoodleTypes type) {
        getCurrentPage().undoDoodle(type);
    }

    public void cancelUndo(DoodleTypes type) {
        getCurrentPage().cancelUndo(type);
    }

    public void startEdit() {
    }

    /** Keeps the current page's new paths and stickers. */
    public void commitEdit() {
        getCurrentPage().saveDoodle();
        getCurrentPage().setAllAdded();
    }

    /** Drops the current page's paths and stickers added since the last commit. */
    public void cancelEdit() {
        getCurrentPage().cancelDoodle();
        for (IMGSticker sticker : getCurrentPage().getTempToDeleteSticker()) {
            sticker.destroy();
        }
    }

    public void startPen() {
        startEdit();
    }

    public void commitPen() {
        commitEdit();
    }

    public void cancelPen() {
        cancelEdit();
    }

    private int count(DoodleTypes type) {
        int count = 0;
        for (SingleMapDataList page : pages) {
            List<IMGSticker> stickers = new ArrayList<>(page.getStickerList());
            if (page.getForeSticker() != null) {
                stickers.add(page.getForeSticker());
            }
            for (IMGSticker sticker : stickers) {
                if (sticker != null && sticker.getDoodleType() == type) {
                    count++;
                }
            }
        }
        return count;
    }

    public boolean isPictureFull() {
        return count(DoodleTypes.TYPE_PHOTO) >= MAX_PICTURES;
    }

    public boolean isRecordFull() {
        return count(DoodleTypes.TYPE_VOICE) >= MAX_RECORDS;
    }

    public boolean isVideoFull() {
        return count(DoodleTypes.TYPE_VIDEO) >= MAX_VIDEOS;
    }

    public boolean isFileFull() {
        return count(DoodleTypes.TYPE_FILE) >= MAX_FILES;
    }

    /**
     * Uploads every page's picture (as JPEG) in page order, then posts the pages with their media
     * parts on the EventBus for the screen named by {@link EditorAction#getActionFromTag()} and
     * reports them to the callback.
     */
    public void uploadAll(final CommitCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onStart();
        uploadFrom(0, new ArrayList<SingleDataToServer>(), callback, main);
    }

    private void uploadFrom(final int index, final ArrayList<SingleDataToServer> done, final CommitCallback callback, final Handler main) {
        if (index >= pages.size()) {
            DoodleData data = new DoodleData(done, EditorAction.INSTANCE.getActionFromTag());
            EventBus.getDefault().post(data);
            callback.onSuccess(data);
            return;
        }
        final SingleMapDataList page = pages.get(index);
        final File file;
        try {
            file = File.createTempFile("page", ".jpg", Utils.getApp().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                page.getCanvasMap().compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException | RuntimeException e) {
            callback.onFailed();
            return;
        }
        FileUploadManager.getInstance().upload(page.getImageObject(), file.getAbsolutePath(), new UploadCallback() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(final String key) {
                file.delete();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        SingleDataToServer server = new SingleDataToServer();
                        server.setAnswer_pic(key);
                        server.setAnswer_part(parts(page));
                        done.add(server);
                        uploadFrom(index + 1, done, callback, main);
                    }
                });
            }

            @Override
            public void onError(String message) {
                file.delete();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed();
                    }
                });
            }
        });
    }

    /** The page's stickers as answer parts: kind, uploaded content, local file, duration and the four corners on the page. */
    private static ArrayList<DoodleStickerData> parts(SingleMapDataList page) {
        ArrayList<DoodleStickerData> parts = new ArrayList<>();
        List<IMGSticker> stickers = new ArrayList<>(page.getStickerList());
        if (page.getForeSticker() != null) {
            stickers.add(page.getForeSticker());
        }
        for (IMGSticker sticker : stickers) {
            DoodleStickerData part = new DoodleStickerData();
            part.setType(sticker.getDoodleType().getType());
            part.setContent(sticker.getContent());
            part.setMediaId(sticker.getContent());
            part.setFileContent(sticker.getFileContent());
            part.setMediaDuration(sticker.getMediaDuration());
            View v = (View) sticker;
            PointData at = new PointData();
            at.top_left = new BottomLocation(v.getX(), v.getY());
            at.top_right = new BottomLocation(v.getX() + v.getWidth(), v.getY());
            at.bottom_left = new BottomLocation(v.getX(), v.getY() + v.getHeight());
            at.bottom_right = new BottomLocation(v.getX() + v.getWidth(), v.getY() + v.getHeight());
            part.setCoordinates(at);
            parts.add(part);
        }
        return parts;
    }
}
