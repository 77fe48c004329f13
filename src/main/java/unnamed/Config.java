/*
 * Mutable holder for a name, an image URL and an int visibility value, with value equality and a
 * copy helper. copy builds a new instance from explicit values. copy$default first fills the
 * values selected by its mask from an existing instance, then calls copy.
 */
package unnamed;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Config {
    @NotNull
    public String name;
    @NotNull
    public String imgUrl;
    /**
     * Kept as a raw int whose meaning is set by callers. toString prints it under the key
     * isVisiable.
     */
    public int visible;

    public Config(@NotNull String name, @NotNull String imgUrl, int visible) {
        this.name = name;
        this.imgUrl = imgUrl;
        this.visible = visible;
    }

    public final void setImgUrl(@NotNull String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final void setName(@NotNull String name) {
        this.name = name;
    }

    @NotNull
    public final String getImgUrl() {
        return this.imgUrl;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final int getVisible() {
        return this.visible;
    }

    public final void setVisible(int visible) {
        this.visible = visible;
    }

    /**
     * Bits in mask choose which values come from config instead of the arguments: 1 is name, 2 is
     * imgUrl and 4 is visible. For example, mask = 5 keeps imgUrl and takes name and visible from
     * config. obj is ignored.
     */
    public static Config copy$default(Config config, String name, String imgUrl, int visible, int mask, Object obj) {
        if ((mask & 1) != 0) {
            name = config.name;
        }
        if ((mask & 2) != 0) {
            imgUrl = config.imgUrl;
        }
        if ((mask & 4) != 0) {
            visible = config.visible;
        }
        return config.copy(name, imgUrl, visible);
    }

    /**
     * Positional accessors that return the fields in constructor order: name, imgUrl, then
     * visible.
     */
    @NotNull
    public final String component1() {
        return this.name;
    }

    @NotNull
    public final String component2() {
        return this.imgUrl;
    }

    public final int component3() {
        return this.visible;
    }

    @NotNull
    public final Config copy(@NotNull String name, @NotNull String imgUrl, int visible) {
        // Always a new instance; the receiver is left unchanged.
        return new Config(name, imgUrl, visible);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Config) {
            Config config = (Config) obj;
            // Objects.equals tolerates null fields even though they are annotated not-null. All
            // three fields must match for equality.
            return Objects.equals(this.name, config.name) && Objects.equals(this.imgUrl, config.imgUrl) && this.visible == config.visible;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int imgUrlHash = 0;
        // Computes ((nameHash * 31) + imgUrlHash) * 31 + visible, counting a null field as 0. For
        // name "a" (97), imgUrl "b" (98) and visible 1, this gives (3007 + 98) * 31 + 1 = 96256.
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String imgUrl = this.imgUrl;
        if (imgUrl != null) {
            imgUrlHash = imgUrl.hashCode();
        }
        return ((hashCode + imgUrlHash) * 31) + this.visible;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Config(name=");
        sb.append(this.name);
        sb.append(", imgUrl=");
        sb.append(this.imgUrl);
        sb.append(", isVisiable=");
        sb.append(this.visible);
        sb.append(")");
        return sb.toString();
    }
}
