/*
 * Binds one SearchedInstrument row and forwards taps on rootLayout to a SymbolNavigator with the
 * row's symbol. setVariable stores the handler or the item and sets a dirty bit. executeBindings
 * writes the name, the symbol and a type and exchange detail line when the item bit or the
 * full-bind bit is set, and attaches the click listener only on a full bind. onClick reads both
 * variables at tap time, so replacing the handler needs no rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.chart.SymbolNavigator;
import app.data.SearchedInstrument;
import app.event.callback.ClickListener;
import app.util.StringUtils;

import androidx.databinding.DataBindingComponent;

import com.telvenor.marketanalyst.R;

public class ItemRowBindingImpl extends AbstractItemRowBinding implements ClickListener.ClickHandler {

    /**
     * Bits: 0x1 handler set, 0x2 item set, 0x4 full bind; the constructor and invalidateAll start
     * from 0x4 alone.
     */
    public long mDirtyFlags = -1L;
    /**
     * One listener object, built in the constructor with source id 1, is reused on every full
     * bind; onClick does not look at the source id.
     */
    public final View.OnClickListener mCallback1;

    public ItemRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed slots, so onFieldChange always returns false. subtitleText takes index 3 and
        // detailText takes index 2.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new ClickListener(this, 1);
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * A tap before both the handler and the item are set does nothing; the view passed on is
     * always rootLayout.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        // localize variables for thread safety
        SymbolNavigator itemHandler = mItemHandler;
        SearchedInstrument itemData = mItemData;
        if (itemHandler != null && itemData != null) {
            String itemDataSymbol = itemData.symbol;
            itemHandler.navigateToSymbol(rootLayout, itemDataSymbol);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchedInstrument itemData = mItemData;
        String itemDataName = null;
        // Bit 0x1 alone, a new handler, is outside this mask, so it rewrites no text; the handler
        // is only read in onClick.
        long itemDataDirtyFlags = dirtyFlags & 0x6L;
        String itemDataSymbol;
        String itemDataDetail;
        if (itemDataDirtyFlags != 0L) {
            String itemDataExchange;
            String itemDataType;
            if (itemData != null) {
                itemDataExchange = itemData.exchange;
                itemDataName = itemData.name;
                itemDataSymbol = itemData.symbol;
                itemDataType = itemData.type;
            } else {
                itemDataExchange = null;
                itemDataSymbol = null;
                itemDataType = null;
            }
            // detailText is built as type, " - ", exchange, " | " through nested
            // StringUtils.concat calls; the name goes to titleText instead.
            itemDataDetail = StringUtils.concat(StringUtils.concat(StringUtils.concat(itemDataType, " - "), itemDataExchange), " | ");
        } else {
            itemDataDetail = null;
            itemDataSymbol = null;
        }
        // Attached only on the full-bind bit, so later item or handler changes keep the same
        // listener.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if (itemDataDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, itemDataName);
            TextViewBindingAdapter.setText(this.subtitleText, itemDataSymbol);
            TextViewBindingAdapter.setText(this.detailText, itemDataDetail);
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

    /**
     * Variable id 1 is the handler and 5 the item; each sets its own bit, notifies the same id and
     * requests a rebind, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                this.mItemHandler = (SymbolNavigator) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(1);
                requestRebind();
            break;
            case 5:
                this.mItemData = (SearchedInstrument) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(5);
                requestRebind();
            break;
            default:
                variableSet = false;
            break;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
