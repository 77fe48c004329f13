/*
 * Assembles row layouters for a ChipsLayoutManager from injected strategies. Both factory methods
 * start from a builder made by anchorHelper and pass it through applyCommon, which adds the shared
 * layout manager, state, cache, transition contract, row layouter and listener list. Each then
 * adds its own direction's offset rect, placer, breaker, rect adjuster, size editor and position
 * source. applyStart and applyEnd later switch an existing layouter's breaker and size editor
 * between the forward and backward variants.
 */
package unnamed;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

import java.util.ArrayList;
import java.util.List;

public class ChipsRowPlanner {

	public RowFinder rowFinder;
	public AnchorFinder anchorFinder;
	public AnchorHelper anchorHelper;
	public SizeEditor sizeEditor;
	public RowLayouter rowLayouter;
	public RectAdjuster rectAdjuster;
	public ChipsLayoutManager layoutManager;
	public ItemTransitionContract layoutHelper;

	public ChipsRowPlanner(ChipsLayoutManager chipsLayoutManager,
                           AnchorHelper anchorHelper,
                           AnchorFinder anchorFinder,
                           RowFinder rowFinder,
                           SizeEditor sizeEditor, RowLayouter rowLayouter,
                           RectAdjuster rectAdjuster) {
		this.anchorHelper = anchorHelper;
		// Read once from the layout manager here and reused by every builder.
		this.layoutHelper = chipsLayoutManager.j();
		this.layoutManager = chipsLayoutManager;
		this.anchorFinder = anchorFinder;
		this.rowFinder = rowFinder;
		this.sizeEditor = sizeEditor;
		this.rowLayouter = rowLayouter;
		this.rectAdjuster = rectAdjuster;
	}

	private LayoutState2 getLayoutState() {
		return layoutManager.g();
	}

	/**
	 * Listeners registered through addItem, which skips null, so the list holds only non-null
	 * entries; duplicates are kept.
	 */
	public List<ChangeListener> items = new ArrayList<>();

	private LayoutHelper.Builder getAnchorBuilder() {
		return anchorHelper.createForwardBuilder();
	}

	private Rect getAnchorRect(AnchorViewState anchorViewState) {
		return anchorHelper.getForwardRect(anchorViewState);
	}

	public void addItem(@Nullable ChangeListener layoutManagerItem) {
		if (layoutManagerItem != null) {
			items.add(layoutManagerItem);
		}
	}

	private LayoutHelper.Builder getBuilder() {
		return anchorHelper.createBackwardBuilder();
	}

	private Rect getRowRect(@NonNull AnchorViewState anchorState) {
		return anchorHelper.getBackwardRect(anchorState);
	}

	/**
	 * Forward layouter: it is offset from the anchor's forward rect, takes positions from
	 * ItemCount over the current item count, and wraps the rect adjuster in VisibleOnlyFilter with
	 * a flag negated from the layout manager.
	 */
	@NonNull
	public final ViewHost createFullLayout(@NonNull AnchorViewState anchorState) {
		return applyCommon(getAnchorBuilder())
				.offsetRect(getAnchorRect(anchorState))
				.placer(anchorFinder.getForwardPlacer())
				.breaker(rowFinder.getForwardBreaker())
				.rectAdjuster(new VisibleOnlyFilter(rectAdjuster, !layoutManager.l()))
				.sizeEditor(sizeEditor.getForwardEditor())
				.positions(new ItemCount(layoutManager.getItemCount()))
				.build();
	}

	@NonNull
	private LayoutHelper.Builder applyCommon(LayoutHelper.Builder builder) {
		return builder
				.layoutManager(layoutManager)
				.layoutState(getLayoutState())
				.cacheStorage(layoutManager.h())
				.transitionContract(layoutHelper)
				.rowLayouter(rowLayouter)
				.listeners(items);
	}

	/**
	 * Backward counterpart: positions come from DescendingIntIterator over the item count, and the
	 * rect adjuster is used without the filter.
	 */
	@Nullable
	public final ViewHost createPartialLayout(@NonNull AnchorViewState anchorState) {
		return applyCommon(getBuilder())
				.offsetRect(getRowRect(anchorState))
				.placer(anchorFinder.getBackwardPlacer())
				.breaker(rowFinder.getBackwardBreaker())
				.rectAdjuster(rectAdjuster)
				.sizeEditor(sizeEditor.getBackwardEditor())
				.positions(new DescendingIntIterator(layoutManager.getItemCount()))
				.build();
	}

	/**
	 * Both switchers cast the argument to LayoutHelper, so any other ViewHost throws
	 * ClassCastException; the same object is returned.
	 */
	@NonNull
	public final ViewHost applyStart(@NonNull ViewHost params) {
		((LayoutHelper) params).setBreaker(rowFinder.getForwardBreaker());
		((LayoutHelper) params).setSizeEditor(sizeEditor.getForwardEditor());
		return params;
	}

	@NonNull
	public final ViewHost applyEnd(@NonNull ViewHost params) {
		((LayoutHelper) params).setBreaker(rowFinder.getBackwardBreaker());
		((LayoutHelper) params).setSizeEditor(sizeEditor.getBackwardEditor());
		return params;
	}
}
