/*
 * Shows a SearchViewModel's results in one RecyclerView: setViewModel marks bit 0x2, a new value
 * in the model's results LiveData marks bit 0x1, and executeBindings then registers the current
 * results holder in slot 0 and hands its list to BindingAdapters.setItems. Bit 0x4 is the full
 * bind set by the constructor and invalidateAll.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BindingAdapters;
import app.model.SearchViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.telvenor.marketanalyst.R;

import java.util.List;

public class RecyclerFrameBindingImpl extends AbstractRecyclerBinding {

    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;

    public RecyclerFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns two entries, index 0 for the FrameLayout root and 1 for the
        // RecyclerView; no views are found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private RecyclerFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchViewModel viewModel = mViewModel;
        List viewModelResultsItems = null;
        // Any of the three bits reloads the list; a null view model or a null holder passes null
        // to setItems.
        long resultsDirtyFlags = dirtyFlags & 0x7L;
        if (resultsDirtyFlags != 0L) {
            LiveData viewModelResults;
            if (viewModel != null) {
                // The results holder itself is observed as slot 0.
                viewModelResults = viewModel.getResults();
            } else {
                viewModelResults = null;
            }
            // Registering on each pass means a new view model, or a model that returns a different
            // holder, moves observation to it; a null holder clears slot 0.
            updateLiveDataRegistration(0, viewModelResults);
            if (viewModelResults != null) {
                viewModelResultsItems = (List) viewModelResults.getValue();
            }
        }
        if (resultsDirtyFlags != 0L) {
            BindingAdapters.setItems(this.recyclerView, viewModelResultsItems);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return updateLiveDataResults((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    /**
     * fieldId 0 is the base class's signal for a new LiveData value; setting 0x1 and returning
     * true schedules a rebind.
     */
    private boolean updateLiveDataResults(MutableLiveData liveDataObj, int fieldId) {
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

    /**
     * Accepts only variable id 7, the id setViewModel notifies; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 7:
                setViewModel((SearchViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
