/*
 * Binds one popular-instrument row. setVariable stores the navigator (id 1) or the item (id 5),
 * marks a dirty bit and calls requestRebind, which schedules executeBindings. executeBindings
 * snapshots and clears the bits under the lock, then sets the listener and the texts. The root
 * view carries this binding under R.id.dataBinding. Clicks go through mCallback1 to onClick, which
 * reads the current fields at click time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.chart.SymbolNavigator;
import app.data.PopularInstrument;
import app.event.callback.ClickListener;
import app.util.StringUtils;

import com.telvenor.marketanalyst.R;

/**
 * Shows a popular instrument's name, price, change with percent and exchange. On click it passes
 * the row's symbol to the handler.
 */
public class HeaderBindingImpl extends AbstractHeaderBinding implements ClickListener.ClickHandler {

    /**
     * 0x1 marks a new handler, 0x2 a new item, and 0x4 the first full bind.
     */
    public long mDirtyFlags = -1L;
    /**
     * Built once in the constructor with source id 1, and attached to headerLayout only on a full
     * bind.
     */
    public final View.OnClickListener mCallback1;

    public HeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of views the layout binds: the ConstraintLayout at index 0 and four
        // TextViews at indexes 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private HeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        // The layout tags are cleared once mapBindings has used them; the mapper checked the
        // root's tag before this binding was constructed.
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        this.priceText.setTag(null);
        this.changeText.setTag(null);
        this.closeText.setTag(null);
        // DataBindingUtil.getBinding finds this object through this tag, which is how the tests'
        // row readers reach the texts.
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new ClickListener(this, 1);
        synchronized (this) {
            // Starting at 4 makes the first executeBindings a full bind: the listener is attached
            // and, once an item is set, the texts are filled.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The fields are read at click time, so a navigator set after binding still takes effect.
        // A click before both fields are set does nothing, and headerLayout is passed instead of
        // the clicked view.
        SymbolNavigator headerHandler = mHeaderHandler;
        PopularInstrument headerData = mHeaderData;
        if (headerHandler != null && headerData != null) {
            headerHandler.navigateToSymbol(headerLayout, headerData.getSymbol());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the clear happen under one lock, so a bit that setVariable sets
            // while binding runs is kept for the next pass instead of being lost.
            mDirtyFlags = 0L;
        }
        PopularInstrument headerData = mHeaderData;
        // Example: after the constructor (4) and a new item (2) the flags are 6, so the listener
        // is attached and the texts are set. A later new item alone gives 2, which refreshes only
        // the texts. A new navigator alone gives 1, which does neither, because onClick reads it
        // directly.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.headerLayout.setOnClickListener(mCallback1);
        }
        // A null item leaves the texts as they were.
        if ((dirtyFlags & 0x6L) != 0L && headerData != null) {
            TextViewBindingAdapter.setText(this.titleText, headerData.getShortName());
            TextViewBindingAdapter.setText(this.priceText, headerData.getPrice());
            // Builds the change and the percent as the binding expression does; for example, -0.48
            // and -0.01% give "-0.48 (-0.01%)", and a null part reads "null".
            TextViewBindingAdapter.setText(this.changeText, StringUtils.concat(StringUtils.concat(
                    StringUtils.concat(headerData.getMarketChange(), " ("), headerData.getMarketChangePercent()), ")"));
            TextViewBindingAdapter.setText(this.closeText, headerData.getFullExchangeName());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone also passes the 0x6 mask, so invalidation sets the listener and the
            // texts again.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1 and 5 are the listener and data variables that the popular row's RecyclerItem
        // names. Any other id returns false without a rebind, and a value of the wrong type fails
        // the cast with ClassCastException.
        switch (variableId) {
            case 1:
                this.mHeaderHandler = (SymbolNavigator) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                break;
            case 5:
                this.mHeaderData = (PopularInstrument) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                break;
            default:
                return false;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so only setVariable and invalidateAll schedule rebinds.
        return false;
    }
}
