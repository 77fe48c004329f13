/*
 * One upload block: its offset, size and index, the UploadData chunks it is split into, and the
 * public md5 and ctx strings. A block is built fresh by splitting size into chunks of
 * fragmentSize, or restored by fromJson with a ready-made chunk list. The completion,
 * pending-lookup, total-size and reset methods each walk that chunk list.
 */
package unnamed;

import com.qiniu.android.storage.UploadData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Block
 */
public class UploadBlock {

    public final long offset;
    public final int size;
    public final List<UploadData> uploadDataList;
    public final int index;

    public String md5 = null;
    public String ctx = null;

    public UploadBlock(long offset, int size,int fragmentSize, int index) {
        this.offset = offset;
        this.size = size;
        this.index = index;
        // Chunks are worked out once, here, from size; note that this overload takes fragmentSize
        // before index, unlike the list constructor.
        this.uploadDataList = splitIntoChunks(fragmentSize);
    }

    public void init() {
        for (UploadData uploadData : uploadDataList) {
            uploadData.a();
        }
    }

    /**
     * True only when d() holds for every chunk; a null or empty list counts as completed.
     */
    public boolean isCompleted() {
        if (uploadDataList == null) {
            return true;
        }
        for (UploadData s : uploadDataList) {
            if (!s.d()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the first chunk for which e() is true, or null when there is none or the list is
     * null or empty.
     */
    public UploadData getFirstPending() {
        if (uploadDataList == null || uploadDataList.size() == 0) {
            return null;
        }
        for (UploadData s : uploadDataList) {
            if (s.e()) {
                return s;
            }
        }
        return null;
    }

    public long getTotalSize() {
        if (uploadDataList == null) {
            return 0;
        }
        long size = 0;
        for (UploadData s : uploadDataList) {
            // Sums g() over the chunks rather than using the size field, and gives 0 for a null
            // list.
            size += s.g();
        }
        return size;
    }

    /**
     * Clears md5 and ctx, then calls b() on each chunk; the chunks are kept, not rebuilt.
     */
    public void reset() {
        md5 = null;
        ctx = null;
        if (uploadDataList == null || uploadDataList.size() == 0) {
            return;
        }
        for (UploadData s : uploadDataList) {
            s.b();
        }
    }

    public JSONObject toJson() throws Exception {
        JSONObject b = new JSONObject();
        b.putOpt("offset", offset);
        b.putOpt("size", size);
        b.putOpt("index", index);
        // putOpt skips null values, so an unset md5 or ctx is left out, and fromJson's optString
        // brings it back as an empty string, not null.
        b.putOpt("md5", md5);
        b.putOpt("ctx", ctx);

        if (uploadDataList != null && uploadDataList.size() > 0) {
            JSONArray subList = new JSONArray();
            for (UploadData s : uploadDataList) {
                // Chunks whose f() returns null are left out of the array.
                JSONObject json = s.f();
                if (json != null) {
                    subList.put(json);
                }
            }
            b.put("uploadDataList", subList);
        }
        return b;
    }

    public static UploadBlock fromJson(JSONObject json) throws Exception {
        if (json == null) {
            return null;
        }
        long offset = json.getLong("offset");
        int size = json.getInt("size");
        int index = json.getInt("index");
        String md5 = json.optString("md5");
        String ctx = json.optString("ctx");

        ArrayList<UploadData> uploadDataList = new ArrayList<>();
        // This key may be absent, as toJson leaves it out for an empty list.
        JSONArray array = json.optJSONArray("uploadDataList");
        for (int i = 0; array != null && i < array.length(); i++) {
            UploadData subBlock = UploadData.a(array.getJSONObject(i));
            if (subBlock != null) {
                uploadDataList.add(subBlock);
            }
        }
        UploadBlock block = new UploadBlock(offset, size, index, uploadDataList);
        block.md5 = md5;
        block.ctx = ctx;
        return block;
    }

    public UploadBlock(long offset, int size, int index, List<UploadData> uploadDataList) {
        this.offset = offset;
        this.size = size;
        this.index = index;
        this.uploadDataList = uploadDataList;
    }

    private ArrayList<UploadData> splitIntoChunks(int fragmentSize) {
        ArrayList<UploadData> subList = new ArrayList<>();
        long offset = 0;
        int index = 0;
        while (offset < this.size) {
            // Chunk offsets start at 0 within the block, and the last chunk takes what remains:
            // size 10 with fragmentSize 4 gives offsets 0, 4 and 8, sizes 4, 4 and 2, and indexes
            // 0 to 2.
            int currentFragmentSize = (int) Math.min(this.size - offset, fragmentSize);
            UploadData currentBlock = new UploadData(offset, currentFragmentSize, index);
            subList.add(currentBlock);
            offset += currentFragmentSize;
            index++;
        }
        return subList;
    }
}
