package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chart.SymbolNavigator;
import app.data.SearchedInstrument;

/**
 * Base binding for one search result row. mItemData supplies the texts and mItemHandler takes
 * clicks on rootLayout; the subclass's setVariable sets both.
 */
public abstract class AbstractItemRowBinding extends ViewDataBinding {

    public SearchedInstrument mItemData;
    public SymbolNavigator mItemHandler;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;

    public AbstractItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, TextView titleText, TextView subtitleText,
            TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
