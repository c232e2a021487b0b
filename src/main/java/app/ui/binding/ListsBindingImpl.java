/*
 * Feeds four RecyclerViews from four LiveData holders, each observed in its own slot: a setter
 * registers the holder and marks its bit, a new value in a holder marks the same bit through
 * onFieldChange, and executeBindings reads the current list of only the marked holders and passes
 * it to BindingAdapters.setItems. Slot, dirty bit and variable id must agree per list: commodities
 * 0, 0x1, 2; market 1, 0x2, 4; indices 2, 0x4, 3; stocks 3, 0x8, 6. Bit 0x10 is the full bind that
 * refreshes all four.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BindingAdapters;
import app.data.RecyclerItem;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.telvenor.marketanalyst.R;

import java.util.List;

public class ListsBindingImpl extends AbstractListsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ScrollView mboundView0;
    public final RecyclerView marketRecycler;
    public final RecyclerView indicesRecycler;
    public final RecyclerView stocksRecycler;
    public final RecyclerView commoditiesRecycler;

    static {
        // Ids place the three section layouts at indexes 5 to 7; the ScrollView and the four
        // RecyclerViews come from tagged indexes 0 to 4.
        sViewsWithIds.put(R.id.indices_layout, 5);
        sViewsWithIds.put(R.id.stocks_layout, 6);
        sViewsWithIds.put(R.id.commodities_layout, 7);
    }

    public ListsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ListsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 4 observed slots, one per list holder; the layouts are passed as commodities 7,
        // indices 5, stocks 6.
        super(bindingComponent, root, 4
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[5]
                , (LinearLayout) bindings[6]
        );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.marketRecycler = (RecyclerView) bindings[1];
        this.marketRecycler.setTag(null);
        this.indicesRecycler = (RecyclerView) bindings[2];
        this.indicesRecycler.setTag(null);
        this.stocksRecycler = (RecyclerView) bindings[3];
        this.stocksRecycler.setTag(null);
        this.commoditiesRecycler = (RecyclerView) bindings[4];
        this.commoditiesRecycler.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts with only 0x10, which falls inside all four list masks, so the first pass
            // fills every RecyclerView.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Bits set by a holder while setItems runs are kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveData commoditiesList = mCommoditiesList;
        LiveData marketList = mMarketList;
        LiveData indicesList = mIndicesList;
        LiveData stocksList = mStocksList;
        List stocksItems = null;
        // Each list's mask is its own bit plus 0x10. Example: a new stocks value sets 0x8, so
        // dirtyFlags & 0x18 is nonzero and only stocksRecycler gets setItems; after invalidateAll
        // (0x10) all four masks match. A null holder passes null to setItems.
        long commoditiesDirtyFlags = 0x11L & dirtyFlags;
        List commoditiesItems = commoditiesDirtyFlags != 0L && commoditiesList != null ? (List) commoditiesList.getValue() : null;
        long marketDirtyFlags = 0x12L & dirtyFlags;
        List marketItems = marketDirtyFlags != 0L && marketList != null ? (List) marketList.getValue() : null;
        long indicesDirtyFlags = 0x14L & dirtyFlags;
        List indicesItems = indicesDirtyFlags != 0L && indicesList != null ? (List) indicesList.getValue() : null;
        long stocksDirtyFlags = dirtyFlags & 0x18L;
        if (stocksDirtyFlags != 0L && stocksList != null) {
            stocksItems = (List) stocksList.getValue();
        }
        if (marketDirtyFlags != 0L) {
            BindingAdapters.setItems(this.marketRecycler, marketItems);
        }
        if (indicesDirtyFlags != 0L) {
            BindingAdapters.setItems(this.indicesRecycler, indicesItems);
        }
        if (stocksDirtyFlags != 0L) {
            BindingAdapters.setItems(this.stocksRecycler, stocksItems);
        }
        if (commoditiesDirtyFlags != 0L) {
            BindingAdapters.setItems(this.commoditiesRecycler, commoditiesItems);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a change in observed slots 0 to 3 to the matching update method, which sets that
     * list's bit for fieldId 0; returning true has the base class schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return updateLiveDataCommoditiesList((MutableLiveData) object, fieldId);
            }
            case 1: {
                return updateLiveDataMarketList((MutableLiveData) object, fieldId);
            }
            case 2: {
                return updateLiveDataIndicesList((MutableLiveData) object, fieldId);
            }
            case 3: {
                return updateLiveDataStocksList((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean updateLiveDataCommoditiesList(MutableLiveData liveDataObj, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean updateLiveDataMarketList(MutableLiveData liveDataObj, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean updateLiveDataIndicesList(MutableLiveData liveDataObj, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean updateLiveDataStocksList(MutableLiveData liveDataObj, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Variable ids differ from slot numbers, for example id 2 is commodities while slot 2 is
     * indices, so this switch and the setters must be changed together.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2:
                setCommoditiesList((MutableLiveData) variable);
                return true;
            case 4:
                setMarketList((MutableLiveData) variable);
                return true;
            case 3:
                setIndicesList((MutableLiveData) variable);
                return true;
            case 6:
                setStocksList((MutableLiveData) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setCommoditiesList(MutableLiveData<List<RecyclerItem>> commoditiesList) {
        // Slot 0 and bit 0x1 must match the commodities case in onFieldChange.
        updateLiveDataRegistration(0, commoditiesList);
        this.mCommoditiesList = commoditiesList;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Registration happens in the setter because the variable is itself the LiveData; registering
     * a new holder in slot 2 replaces the previous one.
     */
    @Override
    public void setIndicesList(MutableLiveData<List<RecyclerItem>> indicesList) {
        updateLiveDataRegistration(2, indicesList);
        this.mIndicesList = indicesList;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setMarketList(MutableLiveData<List<RecyclerItem>> marketList) {
        updateLiveDataRegistration(1, marketList);
        this.mMarketList = marketList;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setStocksList(MutableLiveData<List<RecyclerItem>> stocksList) {
        updateLiveDataRegistration(3, stocksList);
        this.mStocksList = stocksList;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
}
