/*
 * BaseInfo subtype adding a string tag and an integer progress, both set and read through plain
 * accessors.
 */
package unnamed;

public class ProgressItem extends BaseInfo{
    public String tag;
    public int progress;

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getTag() {
        return tag;
    }

    public int getProgress() {
        return progress;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
