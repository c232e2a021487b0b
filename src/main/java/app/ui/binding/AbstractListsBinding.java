/*
 * Base binding for a layout of four lists, market, indices, stocks and commodities, each supplied
 * as a MutableLiveData of RecyclerItem lists. The three container layouts are fixed at
 * construction. The four holders arrive through abstract setters, which in ListsBindingImpl
 * register each holder in its own observed slot and schedule a rebind that hands the current list
 * to a RecyclerView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.data.RecyclerItem;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public abstract class AbstractListsBinding extends ViewDataBinding {

    public static final int viewIdNone = 0;
    /**
     * These fields hold the LiveData holders, not the lists; the current list is read with
     * getValue only when a rebind runs, and the getters below return the holders as last set, or
     * null.
     */
    public MutableLiveData<List<RecyclerItem>> mMarketList;
    public MutableLiveData<List<RecyclerItem>> mIndicesList;
    public MutableLiveData<List<RecyclerItem>> mStocksList;
    public MutableLiveData<List<RecyclerItem>> mCommoditiesList;
    public final ConstraintLayout commoditiesLayout;
    public final ConstraintLayout indicesLayout;
    public final LinearLayout stocksLayout;

    public AbstractListsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout commoditiesLayout, ConstraintLayout indicesLayout,
            LinearLayout stocksLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commoditiesLayout = commoditiesLayout;
        this.indicesLayout = indicesLayout;
        this.stocksLayout = stocksLayout;
    }

    public MutableLiveData<List<RecyclerItem>> getCommoditiesList() {
        return mCommoditiesList;
    }

    public MutableLiveData<List<RecyclerItem>> getIndicesList() {
        return mIndicesList;
    }

    public MutableLiveData<List<RecyclerItem>> getMarketList() {
        return mMarketList;
    }

    public MutableLiveData<List<RecyclerItem>> getStocksList() {
        return mStocksList;
    }

    public abstract void setCommoditiesList(MutableLiveData<List<RecyclerItem>> commoditiesList);

    public abstract void setIndicesList(MutableLiveData<List<RecyclerItem>> indicesList);

    public abstract void setMarketList(MutableLiveData<List<RecyclerItem>> marketList);

    public abstract void setStocksList(MutableLiveData<List<RecyclerItem>> stocksList);
}
