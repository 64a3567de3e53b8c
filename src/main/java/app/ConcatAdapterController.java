/*
 * Maps the item positions of several child adapters, each held in an AdapterWrapper with its own
 * itemCount, onto one combined list served by a ConcatAdapter. A global position is the sum of the
 * item counts of all wrappers before a child plus the child's local position. Change callbacks
 * from a wrapper are shifted by that offset and forwarded to the concat adapter. Lookups go the
 * other way, from a global position or a bound view holder back to its wrapper. The combined state
 * restoration policy is recomputed from all children whenever data or a child's policy changes.
 */
package app;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.ConcatAdapter.Config;
import androidx.recyclerview.widget.ConcatAdapter.Config.StableIdMode;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Relies on the order of wrappers, since every offset is derived by walking that list from the
 * front.
 */
public final class ConcatAdapterController implements AdapterWrapper.Callback {
    public final ConcatAdapter concatAdapter;
    public final Config.StableIdMode stableIdMode;
    public final StableIdStorage stableIdStorage;
    public final ViewTypeStorage viewTypeStorage;
    /**
     * Keyed by identity, so two holders that compare equal still map to their own wrappers.
     */
    public final IdentityHashMap<RecyclerView.ViewHolder, AdapterWrapper> wrapperByHolder = new IdentityHashMap<>();
    public List<AdapterWrapper> wrappers = new ArrayList();
    public WrapperLookup wrapperLookup = new WrapperLookup();
    /**
     * Weak references do not keep the attached views alive.
     */
    public List<WeakReference<RecyclerView>> recyclerViews = new ArrayList();

    /**
     * The config fixes both storages once; an unrecognised stable id mode throws here instead of
     * leaving stableIdStorage unset.
     */
    public ConcatAdapterController(ConcatAdapter adapter, Config config) {
        this.concatAdapter = adapter;
        if (config.isolateViewTypes) {
            this.viewTypeStorage = new ViewTypeStorage.Isolated();
        } else {
            this.viewTypeStorage = new ViewTypeStorage.Shared();
        }
        this.stableIdMode = config.stableIdMode;
        if (config.stableIdMode == StableIdMode.NO_STABLE_IDS) {
            this.stableIdStorage = new StableIdStorage.NoStableIds();
        } else if (config.stableIdMode == StableIdMode.ISOLATED_STABLE_IDS) {
            this.stableIdStorage = new StableIdStorage.Isolated();
        } else if (config.stableIdMode == StableIdMode.SHARED_STABLE_IDS) {
            this.stableIdStorage = new StableIdStorage.Shared();
        } else {
            throw new IllegalArgumentException("unknown stable id mode");
        }
    }

    /**
     * Sums itemCount of the wrappers ahead of the given one: with counts 3 and 5, the second
     * wrapper gets offset 3. A wrapper not in the list gets the total of all counts.
     */
    public final int getAdapterPositionOffset(AdapterWrapper wrapper) {
        int offset = 0;
        for (AdapterWrapper existing : this.wrappers) {
            if (existing == wrapper) {
                return offset;
            }
            offset += existing.itemCount;
        }
        return offset;
    }

    @Override
    public final void onStateRestorationPolicyChanged() {
        StateRestorationPolicy newPolicy = computeStateRestorationPolicy();
        if (newPolicy != this.concatAdapter.getStateRestorationPolicy()) {
            this.concatAdapter.read(newPolicy);
        }
    }

    @Override
    public final void onChanged() {
        // Recomputing after the refresh matters because a PREVENT_WHEN_EMPTY child depends on its
        // item count, which may have just changed.
        this.concatAdapter.notifyDataSetChanged();
        StateRestorationPolicy computed = computeStateRestorationPolicy();
        if (computed != this.concatAdapter.getStateRestorationPolicy()) {
            this.concatAdapter.read(computed);
        }
    }

    @Override
    public final void onItemRangeChanged(AdapterWrapper wrapper, int positionStart, int itemCount, Object payload) {
        this.concatAdapter.notifyItemRangeChanged(positionStart + getAdapterPositionOffset(wrapper), itemCount, payload);
    }

    @Override
    public final void onItemRangeInserted(AdapterWrapper wrapper, int positionStart, int itemCount) {
        this.concatAdapter.notifyItemRangeInserted(positionStart + getAdapterPositionOffset(wrapper), itemCount);
    }

    @Override
    public final void onItemRangeRemoved(AdapterWrapper wrapper, int positionStart, int itemCount) {
        this.concatAdapter.notifyItemRangeRemoved(positionStart + getAdapterPositionOffset(wrapper), itemCount);
    }

    @Override
    public final void onItemRangeMoved(AdapterWrapper wrapper, int fromPosition, int toPosition) {
        // Both ends get the same offset, because a move stays inside one wrapper.
        int offset = getAdapterPositionOffset(wrapper);
        this.concatAdapter.notifyItemMoved(fromPosition + offset, toPosition + offset);
    }

    /**
     * The first child that returns PREVENT, or returns PREVENT_WHEN_EMPTY while holding no items,
     * makes the whole adapter PREVENT; an empty wrapper list gives ALLOW.
     */
    public StateRestorationPolicy computeStateRestorationPolicy() {
        Iterator it = this.wrappers.iterator();
        while (it.hasNext()) {
            AdapterWrapper wrapper = (AdapterWrapper) it.next();
            StateRestorationPolicy wrapperPolicy = wrapper.adapter.getStateRestorationPolicy();
            if (wrapperPolicy == StateRestorationPolicy.PREVENT) {
                return StateRestorationPolicy.PREVENT;
            }
            if (wrapperPolicy == StateRestorationPolicy.PREVENT_WHEN_EMPTY && wrapper.itemCount == 0) {
                return StateRestorationPolicy.PREVENT;
            }
        }
        return StateRestorationPolicy.ALLOW;
    }

    /**
     * Subtracts each wrapper's count until one holds the remainder: with counts 3 and 5, global 4
     * gives the second wrapper at local 1. Global 8 runs past both, so it throws.
     */
    public final WrapperLookup findWrapperAndLocalPosition(int globalPosition) {
        WrapperLookup result;
        // Hand out the shared lookup unless it is already taken.
        if (this.wrapperLookup.reusable) {
            result = new WrapperLookup();
        } else {
            // The flag marks the shared instance as in use; while it stays set, each call gets a
            // fresh instance.
            this.wrapperLookup.reusable = true;
            result = this.wrapperLookup;
        }
        Iterator<AdapterWrapper> iterator = this.wrappers.iterator();
        int localPosition = globalPosition;
        while (iterator.hasNext()) {
            AdapterWrapper wrapper = iterator.next();
            if (wrapper.itemCount > localPosition) {
                result.wrapper = wrapper;
                result.localPosition = localPosition;
                break;
            }
            localPosition -= wrapper.itemCount;
        }
        if (result.wrapper == null) {
            throw new IllegalArgumentException("Cannot find wrapper for " + globalPosition);
        }
        return result;
    }

    public final AdapterWrapper getWrapper(RecyclerView.ViewHolder holder) {
        // Works only for holders recorded in wrapperByHolder; any other holder throws.
        AdapterWrapper wrapper = (AdapterWrapper) this.wrapperByHolder.get(holder);
        if (wrapper != null) {
            return wrapper;
        }
        throw new IllegalStateException("Cannot find wrapper for " + holder + ", seems like it is not bound by this adapter: " + this);
    }

    public static final class WrapperLookup {
        public AdapterWrapper wrapper;
        // Set while the shared instance is handed out.
        public boolean reusable;
        public int localPosition;

        WrapperLookup() {}
    }
}
