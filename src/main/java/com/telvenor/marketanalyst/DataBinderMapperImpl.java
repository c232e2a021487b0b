/*
 * Chooses the binding class for an inflated layout. The layout id and the tag on the root must
 * both name the same layout; otherwise getDataBinder returns null. Only single-root layouts are
 * mapped, and the base adapters' mapper is given as the one dependency.
 */
package com.telvenor.marketanalyst;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ChartDetailBindingImpl;
import app.ui.binding.HeaderBindingImpl;
import app.ui.binding.ItemRowBindingImpl;
import app.ui.binding.ListsBindingImpl;
import app.ui.binding.RecyclerFrameBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * Maps each bound layout, checked by its root's tag, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each branch needs both the matching id and the matching tag; for example, a popular-row
        // root tagged for another layout falls through to null.
        Object tag = view.getTag();
        if (layoutId == R.layout.item_view_pager_instrument && "layout/item_view_pager_instrument_0".equals(tag)) {
            return new ListsBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_view_popular_instrument && "layout/item_view_popular_instrument_0".equals(tag)) {
            return new HeaderBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_view_instrument_search && "layout/item_view_instrument_search_0".equals(tag)) {
            return new ItemRowBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_search_instrument && "layout/fragment_search_instrument_0".equals(tag)) {
            return new RecyclerFrameBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_instrument_details && "layout/fragment_instrument_details_0".equals(tag)) {
            return new ChartDetailBindingImpl(component, view);
        }
        // Returning null lets a merged mapper ask its other mappers.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here is bound from several root views, so this form never finds a binding.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Every tag maps to 0, which is not a layout id, so lookup by tag finds nothing.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No variable ids are named here, so every id reads as null.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new base-adapters mapper is made on every call.
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
