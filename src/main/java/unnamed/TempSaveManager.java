/*
 * Singleton that keeps one static list of snapshots built from a DataController's data.
 * saveTempData and backupTempData run identical code. Each clears the list, then adds one
 * TempSaveData per data item holding its doodles, canvas bitmap and sticker configs. The list and
 * the save path are static, so every caller shares them. getTempDataCopy hands out a new list
 * holding the same entries, while setTempDataList swaps in the caller's list itself.
 */
package unnamed;

import com.dalrotia.picture.entity.data.SingleMapDataList;
import com.dalrotia.picture.entity.data.TempSaveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 管理临时保存数据的类
 */
public final class TempSaveManager {


    @NotNull
    public static final TempSaveManager INSTANCE;

    /**
     * The field is public and static, so code outside these methods can replace it or set it to
     * null; hence the null checks below.
     */
    public static ArrayList<TempSaveData> tempDataList = new ArrayList<>();

    @NotNull
    public static String savePath;

    /**
     * 保存当前的数据
     */
    public final void saveTempData(@NotNull DataController controller) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        if (tempDataList == null) {
            tempDataList = new ArrayList();
        }

        // Clearing first drops the previous snapshot, so the list ends with exactly one entry per
        // current data item.
        tempDataList.clear();
        ArrayList allData = controller.getAllData();
        int size = allData.size();

        for (int i = 0; i < size; ++i) {
            Object item = allData.get(i);
            Intrinsics.checkNotNullExpressionValue(item, "allData[i]");
            // Every item must be a SingleMapDataList; any other type throws ClassCastException.
            SingleMapDataList dataList = (SingleMapDataList) item;
            TempSaveData tempData = new TempSaveData();
            tempData.setDoodles(dataList.getDoodleList());
            tempData.setBitmap(dataList.getCanvasMap());
            List stickerList = dataList.getStickerList();
            int stickerListLen = stickerList.size();
            ArrayList stickerNeedSaveList = new ArrayList();

            for (int j = 0; j < stickerListLen; ++j) {
                // Only each sticker's config is kept, not the sticker object. Every element must
                // be an IMGSticker.
                stickerNeedSaveList.add(((IMGSticker) stickerList.get(j)).getStickerConfig());
            }

            tempData.setStickerList(stickerNeedSaveList);
            tempDataList.add(tempData);

        }

    }

    /**
     * 备份当前的数据
     */
    public final void backupTempData(@NotNull DataController controller) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        if (tempDataList == null) {
            tempDataList = new ArrayList();
        }

        // Same steps as saveTempData: the earlier snapshot is discarded before rebuilding.
        tempDataList.clear();
        ArrayList allData = controller.getAllData();
        int size = allData.size();

        for (int i = 0; i < size; ++i) {
            Object item = allData.get(i);
            Intrinsics.checkNotNullExpressionValue(item, "allData[i]");
            SingleMapDataList dataList = (SingleMapDataList) item;
            TempSaveData tempData = new TempSaveData();
            tempData.setDoodles(dataList.getDoodleList());
            tempData.setBitmap(dataList.getCanvasMap());
            List stickerList = dataList.getStickerList();
            int stickerListLen = stickerList.size();
            ArrayList stickerNeedSaveList = new ArrayList();

            for (int j = 0; j < stickerListLen; ++j) {
                stickerNeedSaveList.add(((IMGSticker) stickerList.get(j)).getStickerConfig());
            }

            tempData.setStickerList(stickerNeedSaveList);
            tempDataList.add(tempData);

        }

    }

    @Nullable
    public final ArrayList<TempSaveData> getTempDataCopy() {
        // The returned list is new, but its elements are the same TempSaveData objects, so adding
        // or removing in the copy leaves the stored list alone.
        ArrayList copy = new ArrayList();
        copy.addAll(tempDataList);
        return copy;
    }

    @NotNull
    public final String getSavePath() {
        return savePath;
    }

    public final void setSavePath(@NotNull String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        savePath = path;
    }

    public final void setTempDataList(@NotNull ArrayList<TempSaveData> datas) {
        Intrinsics.checkNotNullParameter(datas, "datas");
        // Stores the caller's list itself, so the caller's later edits show up here and
        // clearTempData empties the caller's list too.
        tempDataList = datas;
    }

    @Nullable
    public final ArrayList<TempSaveData> getTempDataList() {
        // Recreates an empty list if the field was set to null, so the result is never null.
        if (tempDataList == null) {
            tempDataList = new ArrayList();
        }
        return tempDataList;
    }

    /**
     * 清空临时保存的数据
     */
    public final void clearTempData() {
        tempDataList.clear();
    }


    static {
        // Static initialization creates the single instance and starts savePath as an empty
        // string.
        TempSaveManager instance = new TempSaveManager();
        INSTANCE = instance;
        savePath = "";
    }
}
