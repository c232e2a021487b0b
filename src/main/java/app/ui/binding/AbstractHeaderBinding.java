/*
 * Base binding for a header layout: the five views are fixed at construction, while mHeaderData
 * and mHeaderHandler are public and mutable, and this class declares no setter or dirty tracking
 * for them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chart.SymbolNavigator;
import app.data.PopularInstrument;

public abstract class AbstractHeaderBinding extends ViewDataBinding {

    /**
     * Both variables start null, and nothing in this class reads them.
     */
    public PopularInstrument mHeaderData;
    public SymbolNavigator mHeaderHandler;
    public final TextView titleText;
    public final ConstraintLayout headerLayout;
    public final TextView priceText;
    public final TextView changeText;
    public final TextView closeText;

    public AbstractHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, ConstraintLayout headerLayout, TextView priceText,
            TextView changeText, TextView closeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.priceText = priceText;
        this.changeText = changeText;
        this.closeText = closeText;
    }
}
