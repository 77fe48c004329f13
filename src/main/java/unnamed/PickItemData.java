package unnamed;

import androidx.databinding.ObservableBoolean;

import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\b\u000b\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\0 ,2\u00020\u0001:\u0002,-B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0001\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0006\u0010\u0003\u001a\u00020\u0004J\u0006\u0010)\u001a\u00020\u0004J\u0006\u0010*\u001a\u00020+R\"\u0010\u0006\u001a\n\u0012\u0004\u0012\u00020\0\u0018\u00010\u0007X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u001a\u0010\u0002\u001a\u00020\u0001X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\u001a\u0010\u0012\u001a\u00020\u0013X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u0015\"\u0004\b\u0016\u0010\u0017R\u001a\u0010\u0018\u001a\u00020\u0019X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u001b\"\u0004\b\u001c\u0010\u001dR\u001c\u0010\u001e\u001a\u0004\u0018\u00010\0X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001f\u0010 \"\u0004\b!\u0010\"R\u001a\u0010#\u001a\u00020$X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b%\u0010&\"\u0004\b'\u0010(\u00a8\u0006.", d2 = {"Lcom/dalrotia/cp_product/pick/data/PickItemData;", "", "itemData", "haveChild", "", "(Ljava/lang/Object;Z)V", "childList", "", "getChildList", "()Ljava/util/List;", "setChildList", "(Ljava/util/List;)V", "getHaveChild", "()Z", "getItemData", "()Ljava/lang/Object;", "setItemData", "(Ljava/lang/Object;)V", "level", "", "getLevel", "()I", "setLevel", "(I)V", "name", "", "getName", "()Ljava/lang/String;", "setName", "(Ljava/lang/String;)V", "parent", "getParent", "()Lcom/dalrotia/cp_product/pick/data/PickItemData;", "setParent", "(Lcom/dalrotia/cp_product/pick/data/PickItemData;)V", "viewData", "Lcom/dalrotia/cp_product/pick/data/PickItemData$PickItemDataViewData;", "getViewData", "()Lcom/dalrotia/cp_product/pick/data/PickItemData$PickItemDataViewData;", "setViewData", "(Lcom/dalrotia/cp_product/pick/data/PickItemData$PickItemDataViewData;)V", "haveLoadListChild", "reset", "", "Companion", "PickItemDataViewData", "component_product_release"}, k = 1, mv = {1, 4, 2})
public final class PickItemData {
    @Nullable
    public PickItemData parent;
    @Nullable
    public List<PickItemData> childList;
    @NotNull
    public Object itemData;
    public final boolean haveChild;
    public int level;
    @NotNull
    public String name;
    @NotNull
    public PickItemData.PickItemDataViewData viewData;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    @NotNull
    public static final PickItemData.Companion Companion = new PickItemData.Companion((DefaultConstructorMarker)null);
    
    @Nullable
    public final PickItemData getParent() {
        return this.parent;
    }
    
    public final void setParent(@Nullable PickItemData parent) {
        this.parent = parent;
    }
    
    @Nullable
    public final List<PickItemData> getChildList() {
        return this.childList;
    }
    
    public final void setChildList(@Nullable List<PickItemData> childList) {
        this.childList = childList;
    }
    
    @NotNull
    public final Object getItemData() {
        return this.itemData;
    }
    
    public final void setItemData(@NotNull Object itemData) {
        Intrinsics.checkNotNullParameter(itemData, "<set-?>");
        this.itemData = itemData;
    }
    
    public final boolean getHaveChild() {
        return this.haveChild;
    }
    
    public final boolean haveChild() {
        return this.haveChild;
    }
    
    public final int getLevel() {
        return this.level;
    }
    
    public final void setLevel(int level) {
        this.level = level;
    }
    
    @NotNull
    public final String getName() {
        return this.name;
    }
    
    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }
    
    @NotNull
    public final PickItemData.PickItemDataViewData getViewData() {
        return this.viewData;
    }
    
    public final void setViewData(@NotNull PickItemData.PickItemDataViewData viewData) {
        Intrinsics.checkNotNullParameter(viewData, "<set-?>");
        this.viewData = viewData;
    }
    
    // True when the child list has been loaded and is not empty.
    public final boolean haveLoadListChild() {
        List<PickItemData> children = this.childList;
        if(children != null) {
            Intrinsics.checkNotNull(children);
            if(children.size() > 0) {
                return true;
            }
        }

        return false;
    }
    
    // Clears the selection of this item and, recursively, of all loaded children.
    public final void reset() {
        this.viewData.getItemSelect().set(false);
        if(this.haveLoadListChild()) {
            List<PickItemData> children = this.childList;
            if(children != null) {
                Iterable iterable = (Iterable)children;
                Iterator iterator = iterable.iterator();

                while(iterator.hasNext()) {
                    Object next = iterator.next();
                    PickItemData child = (PickItemData)next;
                    child.reset();
                    PickItemData.PickItemDataViewData childViewData = child.viewData;
                    ObservableBoolean itemSelect;
                    if(childViewData != null) {
                        itemSelect = childViewData.getItemSelect();
                    } else {
                        itemSelect = null;
                    }

                    itemSelect.set(false);
                }
            }
        }

    }
    
    public PickItemData(@NotNull Object itemData, boolean haveChild) {
        Intrinsics.checkNotNullParameter(itemData, "itemData");
        this.itemData = itemData;
        this.haveChild = haveChild;
        this.level = LEVEL_1;
        this.name = "";
        this.viewData = new PickItemData.PickItemDataViewData((ObservableBoolean)null, 1, (DefaultConstructorMarker)null);
    }
    
    public static final class PickItemDataViewData {
        @NotNull
        public ObservableBoolean itemSelect;
        
        @NotNull
        public final ObservableBoolean getItemSelect() {
            return this.itemSelect;
        }
        
        public final void setItemSelect(@NotNull ObservableBoolean itemSelect) {
            Intrinsics.checkNotNullParameter(itemSelect, "<set-?>");
            this.itemSelect = itemSelect;
        }
        
        public PickItemDataViewData(@NotNull ObservableBoolean itemSelect) {
            Intrinsics.checkNotNullParameter(itemSelect, "itemSelect");
            this.itemSelect = itemSelect;
        }
        
        // Bit 0 of the mask selects the default value for itemSelect.
        public PickItemDataViewData(ObservableBoolean itemSelect, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? new ObservableBoolean(false) : itemSelect);
        }

        public PickItemDataViewData() {
            this((ObservableBoolean)null, 1, (DefaultConstructorMarker)null);
        }
        
        // Bit 0 of the mask keeps the current itemSelect instead of the given one.
        public static PickItemDataViewData copy$default(PickItemDataViewData data, ObservableBoolean itemSelect, int mask, Object unused) {
            return data.copy((mask & 1) != 0 ? data.itemSelect : itemSelect);
        }
        
        @NotNull
        public final ObservableBoolean component1() {
            return this.itemSelect;
        }
        
        @NotNull
        public final PickItemDataViewData copy(@NotNull ObservableBoolean itemSelect) {
            Intrinsics.checkNotNullParameter(itemSelect, "itemSelect");
            return new PickItemDataViewData(itemSelect);
        }
        
        @Override
        public boolean equals(@Nullable Object other) {
            if(this != other) {
                if(other instanceof PickItemDataViewData) {
                    PickItemDataViewData that = (PickItemDataViewData)other;
                    if(Intrinsics.areEqual(this.itemSelect, that.itemSelect)) {
                        return true;
                    }
                }

                return false;
            }

            return true;
        }
        
        @Override
        public int hashCode() {
            ObservableBoolean select = this.itemSelect;
            return select != null ? select.hashCode() : 0;
        }
        
        @Override
        @NotNull
        public String toString() {
            return "PickItemDataViewData(itemSelect=" + this.itemSelect + ")";
        }
    }
    
    public static final class Companion {
        public final int getLEVEL_1() {
            return PickItemData.LEVEL_1;
        }
        
        public final int getLEVEL_2() {
            return PickItemData.LEVEL_2;
        }
        
        public final int getLEVEL_3() {
            return PickItemData.LEVEL_3;
        }
        
        public final int getLEVEL_4() {
            return PickItemData.LEVEL_4;
        }
        
        public Companion() {
        }
        
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
