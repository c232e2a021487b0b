/*
 * Base binding for a layout with one RecyclerView filled from a SearchViewModel;
 * RecyclerFrameBindingImpl implements the abstract setViewModel by marking the binding dirty, so
 * the next rebind reads the model's results.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SearchViewModel;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

    public static final int viewIdNone = 0;
    public SearchViewModel mViewModel;
    public final RecyclerView recyclerView;

    public AbstractRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(SearchViewModel viewModel);
}
