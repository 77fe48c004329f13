/*
 * Shows a leading spacer row and then one swatch per color in DoodleConstant's color list, marking
 * the selected color. Selection is static state, selectedPosition plus one selectedFlags entry per
 * color, shared by every instance; repeatSelectAll rebuilds the flags from selectedPosition.
 * setSelectPosition only updates that state. changeSelectPosition and swatch clicks also rebind
 * the rows and call OnColorSelected with the index and color value. Binding records the checked
 * row's color index in realSPosition, which getPosition returns.
 */
package com.dalrotia.picture.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.picture.widget.EditColorSelectorItem;
import com.dalrotia.picture_editor.R;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

import unnamed.DoodleConstant;

public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int realSPosition;
    public OnColorSelected selected;
    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    public static boolean[] selectedFlags = new boolean[DoodleConstant.Companion.getColorList().size()];
    public static int selectedPosition;
    public static final int TYPE_SPACE = 0;
    public static final int TYPE_COLOR = 1;

    static {
        // selectedPosition starts at 0, so the first color begins checked.
        selectedFlags[selectedPosition] = true;
    }

    /**
     * Sets only the flag at selectedPosition to true. If selectedPosition is outside the array,
     * every flag ends up false.
     */
    private final void repeatSelectAll() {
        int length = selectedFlags.length;
        for (int i = 0; i < length; i++) {
            selectedFlags[i] = (selectedPosition == i);
        }
    }

    public final int getPosition() {
        return this.realSPosition;
    }

    /**
     * Unlike setSelectPosition, this rebinds and notifies the listener even if i is already
     * selected. i must be a valid color index, or the list lookup throws.
     */
    public final void changeSelectPosition(int i) {
        selectedPosition = i;
        repeatSelectAll();
        notifyDataSetChanged();
        OnColorSelected onColorSelected = this.selected;
        if (onColorSelected != null) {
            onColorSelected.onColorSelected(selectedPosition, DoodleConstant.Companion.getColorList().get(i).intValue());
        }
    }

    public static final class SpaceHolder extends RecyclerView.ViewHolder {
        public SpaceHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    // one leading spacer item followed by the colors
    @Override
    public int getItemCount() {
        return DoodleConstant.Companion.getColorList().size() + 1;
    }

    @Override
    public int getItemViewType(int i) {
        return i == 0 ? TYPE_SPACE : TYPE_COLOR;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        return i == TYPE_SPACE ? new SpaceHolder(View.inflate(viewGroup.getContext(), R.layout.layout_editor_space, (ViewGroup) null)) : new ColorHolder(View.inflate(viewGroup.getContext(), R.layout.layout_selector_color_item, (ViewGroup) null));
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        int adapterPosition = i;
        if (viewHolder instanceof ColorHolder) {
            // Skips the spacer: adapter position 1 maps to color index 0, and position 5 maps to
            // index 4.
            int realPosition = (adapterPosition - 1) % DoodleConstant.Companion.getColorList().size();
            ((ColorHolder) viewHolder).getColorSelector().setPaintColor(DoodleConstant.Companion.getColorList().get(realPosition).intValue());
            if (selectedFlags[realPosition]) {
                ((ColorHolder) viewHolder).getColorSelector().setIsChecked(true);
                // Remembers which color index is currently bound as checked.
                this.realSPosition = realPosition;
            } else {
                ((ColorHolder) viewHolder).getColorSelector().setIsChecked(false);
            }
            // Only the swatch at color index 4 draws a circle.
            if (realPosition == 4) {
                ((ColorHolder) viewHolder).getColorSelector().setDrawCircle(true);
            } else {
                ((ColorHolder) viewHolder).getColorSelector().setDrawCircle(false);
            }
            ((ColorHolder) viewHolder).getColorSelector().setOnClickListener(new ColorClickListener(this, realPosition, i));
        }
    }

    /**
     * Changes the selection without rebinding or calling the listener; the caller decides when to
     * refresh.
     */
    public final void setSelectPosition(int i) {
        selectedPosition = i;
        repeatSelectAll();
    }

    public final void setSelectorListener(@NotNull OnColorSelected onColorSelected) {
        this.selected = onColorSelected;
    }

    public static final class ColorHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final EditColorSelectorItem colorSelector;

        public ColorHolder(@NotNull View itemView) {
            super(itemView);
            this.colorSelector = (EditColorSelectorItem) itemView.findViewById(R.id.color_point);
        }

        @NotNull
        public final EditColorSelectorItem getColorSelector() {
            return this.colorSelector;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final boolean[] getSelectedFlags() {
            return ColorAdapter.selectedFlags;
        }

        /**
         * Replaces the shared array; repeatSelectAll then loops over the new array's length.
         */
        public final void setSelectedFlags(@NotNull boolean[] flags) {
            ColorAdapter.selectedFlags = flags;
        }
    }

    public interface OnColorSelected {
        void onColorSelected(int position, int color);
    }

    /**
     * Handles a click on one swatch. It holds both the color index and the adapter position that
     * row was bound with.
     */
    private static final class ColorClickListener implements View.OnClickListener {
        // static part of the AspectJ join point for onClick
        public static JoinPoint.StaticPart clickJoinPoint = null;

        static {
            initJoinPoint();
        }

        private final ColorAdapter adapter;
        private final int realPosition;
        private final int position;

        ColorClickListener(ColorAdapter adapter, int realPosition, int position) {
            this.adapter = adapter;
            this.realPosition = realPosition;
            this.position = position;
        }

        /**
         * Builds the static join-point description of onClick once, when the class initializes.
         */
        public static void initJoinPoint() {
            Factory factory = new Factory("ColorAdapter.kt", ColorClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("11", "onClick",
                            "com.dalrotia.picture.adapter.ColorAdapter$onBindViewHolder$1", "android.view.View", "it", "",
                            "void"), 83);
        }

        @Override
        public final void onClick(View view) {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            try {
                // Clicking the color that is already selected does nothing: no rebind and no
                // callback.
                if (realPosition != selectedPosition) {
                    selectedPosition = realPosition;
                    adapter.repeatSelectAll();
                    adapter.notifyDataSetChanged();
                    OnColorSelected onColorSelected = adapter.selected;
                    if (onColorSelected != null) {
                        // For adapter positions from 1 to the list size, position - 1 equals
                        // realPosition, so the color reported is the clicked swatch's color.
                        onColorSelected.onColorSelected(selectedPosition, DoodleConstant.Companion.getColorList().get(position - 1).intValue());
                    }
                }
            } finally {
                // Runs in finally, so the aspect sees every click, including ignored repeats and
                // clicks whose handling threw.
                ViewOnClickAspect.aspectOf().onViewClickAOP(point);
            }
        }
    }
}
