/*
 * Holds the views of a chart detail layout and the ChartViewModel that feeds them, as the common
 * type for a ViewDataBinding implementation. The constructor takes each view once and keeps it in
 * a final field, so callers reach the two chart views, the range and chart type buttons and the
 * quote TextViews directly. setViewModel is abstract; in ChartDetailBindingImpl it marks the
 * binding dirty, and the next executeBindings reads the quote from the model's chart info and
 * writes the TextViews.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.ChartViewModel;

import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;

public abstract class AbstractChartDetailBinding extends ViewDataBinding {

    /**
     * Mutable. In the shown subclass only setViewModel assigns it, and executeBindings reads it
     * again on every rebind.
     */
    public ChartViewModel mViewModel;
    public final TextView volumeText;
    public final TextView bidAskText;
    public final Button oneDayButton;
    public final Button oneMonthButton;
    public final Button oneWeekButton;
    public final Button oneYearButton;
    public final Button fiveYearButton;
    public final ImageButton chartTypeButton;
    public final Button maxButton;
    public final CandleStickChart candleStickChart;
    public final TextView currencyText;
    public final TextView dividendText;
    public final TextView exDividendDateText;
    public final TextView targetPriceText;
    public final TextView openText;
    public final LineChart lineChart;
    public final TextView marketCapText;
    public final TextView peRatioText;
    public final TextView changeText;
    public final TextView previousCloseText;
    public final TextView nameText;
    public final TextView dayRangeText;

    /**
     * _localFieldCount is the number of observable slots the base class reserves;
     * ChartDetailBindingImpl passes 1, for its chart info holder. The view parameters do not
     * follow the layout's index order (volumeText comes from index 9, bidAskText from 5), so a
     * caller must match them by position.
     */
    public AbstractChartDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView volumeText, TextView bidAskText, Button oneDayButton, Button oneMonthButton,
            Button oneWeekButton, Button oneYearButton, Button fiveYearButton, ImageButton chartTypeButton,
            Button maxButton, CandleStickChart candleStickChart, TextView currencyText, TextView dividendText,
            TextView exDividendDateText, TextView targetPriceText, TextView openText, LineChart lineChart,
            TextView marketCapText, TextView peRatioText, TextView changeText, TextView previousCloseText,
            TextView nameText, TextView dayRangeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.volumeText = volumeText;
        this.bidAskText = bidAskText;
        this.oneDayButton = oneDayButton;
        this.oneMonthButton = oneMonthButton;
        this.oneWeekButton = oneWeekButton;
        this.oneYearButton = oneYearButton;
        this.fiveYearButton = fiveYearButton;
        this.chartTypeButton = chartTypeButton;
        this.maxButton = maxButton;
        this.candleStickChart = candleStickChart;
        this.currencyText = currencyText;
        this.dividendText = dividendText;
        this.exDividendDateText = exDividendDateText;
        this.targetPriceText = targetPriceText;
        this.openText = openText;
        this.lineChart = lineChart;
        this.marketCapText = marketCapText;
        this.peRatioText = peRatioText;
        this.changeText = changeText;
        this.previousCloseText = previousCloseText;
        this.nameText = nameText;
        this.dayRangeText = dayRangeText;
    }

    /**
     * Returns whatever setViewModel last stored, or null before the first call; reading it does
     * not trigger a rebind.
     */
    public ChartViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * In ChartDetailBindingImpl this stores the model, sets dirty bit 0x2, notifies property id 7
     * and requests a rebind, which then re-registers observation of the model's chart info.
     */
    public abstract void setViewModel(ChartViewModel viewModel);
}
