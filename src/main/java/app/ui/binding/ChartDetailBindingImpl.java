/*
 * Binds a ChartViewModel to the chart detail views: setViewModel, or a new value in the model's
 * chart info LiveData, sets a dirty bit and requests a rebind, and executeBindings then reads the
 * current InstrumentQuote and writes every quote text, row visibility and the change color in one
 * pass. The bits in mDirtyFlags are the state shared by the setter, the LiveData callback and the
 * rebind, and each method reads or updates them under the binding's lock. The chart views and
 * buttons are only mapped by id and exposed; nothing here writes to them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.data.InstrumentQuote;
import app.model.ChartViewModel;
import app.util.StringUtils;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.telvenor.marketanalyst.R;

public class ChartDetailBindingImpl extends AbstractChartDetailBinding {

    /**
     * Maps layout view ids to binding array indexes 20 to 28 for the two charts and seven buttons,
     * which are found by id rather than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0x1 marks the observed chart info changed, 0x2 a new view model, and 0x4 the first full
     * bind. executeBindings only updates views when one of these three bits is set.
     */
    public long mDirtyFlags = -1L;
    public final ScrollView mboundView0;
    public final LinearLayout mboundView10;
    public final LinearLayout mboundView12;
    public final LinearLayout mboundView14;
    public final LinearLayout mboundView16;
    public final LinearLayout mboundView18;
    public final LinearLayout mboundView4;

    static {
        sViewsWithIds.put(R.id.lineChart, 20);
        sViewsWithIds.put(R.id.candleStickChart, 21);
        sViewsWithIds.put(R.id.btn_1d, 22);
        sViewsWithIds.put(R.id.btn_1w, 23);
        sViewsWithIds.put(R.id.btn_1m, 24);
        sViewsWithIds.put(R.id.btn_1y, 25);
        sViewsWithIds.put(R.id.btn_5y, 26);
        sViewsWithIds.put(R.id.btn_max, 27);
        sViewsWithIds.put(R.id.btn_chart_type, 28);
    }

    public ChartDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and returns a 29-entry array, indexes 0 to 28,
        // which the private constructor casts and distributes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    private ChartDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each hideable row layout sits at the index just before its text: 4 and 5 for bidAskText,
        // 10 and 11 for marketCapText, 12 and 13 for peRatioText, 14 and 15 for dividendText, 16
        // and 17 for exDividendDateText, 18 and 19 for targetPriceText.
        super(bindingComponent, root, 1
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (Button) bindings[22]
                , (Button) bindings[24]
                , (Button) bindings[23]
                , (Button) bindings[25]
                , (Button) bindings[26]
                , (ImageButton) bindings[28]
                , (Button) bindings[27]
                , (CandleStickChart) bindings[21]
                , (TextView) bindings[3]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[19]
                , (TextView) bindings[7]
                , (LineChart) bindings[20]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
        );
        // Clears the markers that mapBindings used to locate these views by tag.
        this.volumeText.setTag(null);
        this.bidAskText.setTag(null);
        this.currencyText.setTag(null);
        this.dividendText.setTag(null);
        this.exDividendDateText.setTag(null);
        this.targetPriceText.setTag(null);
        this.openText.setTag(null);
        this.marketCapText.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.peRatioText.setTag(null);
        this.changeText.setTag(null);
        this.previousCloseText.setTag(null);
        this.nameText.setTag(null);
        this.dayRangeText.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the library find this
        // binding from the root view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts with only the full-bind bit, so the first executeBindings fills every view even
            // before a view model is set.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear the bits under the lock, so a change that arrives while views are
        // being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChartViewModel viewModel = mViewModel;
        // Any one of the three bits recomputes everything; there is no per-field tracking, so one
        // new chart info value rewrites all views.
        long quoteDirtyFlags = dirtyFlags & 0x7L;
        String marketCap;
        boolean changeMissing;
        String bidAsk;
        int dividendVisibility;
        int marketCapVisibility;
        String changeWithPercent;
        String dividendWithYield;
        String dayRange;
        String peRatio;
        String name;
        String previousClose;
        int bidAskVisibility;
        int exDividendDateVisibility;
        int peRatioVisibility;
        String exDividendDate;
        String currencyLabel;
        String change;
        String open;
        String volume;
        int targetPriceVisibility;
        String targetPrice;
        if (quoteDirtyFlags != 0L) {
            LiveData chartInfo;
            // With no view model, chartInfo is null, the registration call below drops observation
            // of slot 0, and every quote value becomes null, which hides the optional rows and
            // colors the change red.
            if (viewModel != null) {
                chartInfo = viewModel.getChartInfo();
            } else {
                chartInfo = null;
            }
            // Slot 0 is the slot that onFieldChange routes to updateLiveDataChartInfo.
            updateLiveDataRegistration(0, chartInfo);
            InstrumentQuote quote;
            if (chartInfo != null) {
                quote = (InstrumentQuote) chartInfo.getValue();
            } else {
                quote = null;
            }
            String bid;
            String ask;
            String dividend;
            String currency;
            String changePercent;
            String dividendYield;
            if (quote != null) {
                dividendYield = quote.dividendYield;
                changePercent = quote.changePercent;
                exDividendDate = quote.exDividendDate;
                volume = quote.volume;
                open = quote.open;
                bid = quote.bid;
                ask = quote.ask;
                dividend = quote.dividend;
                marketCap = quote.marketCap;
                previousClose = quote.previousClose;
                currency = quote.currency;
                dayRange = quote.dayRange;
                targetPrice = quote.targetPrice;
                peRatio = quote.peRatio;
                change = quote.change;
                name = quote.name;
            } else {
                name = null;
                change = null;
                exDividendDate = null;
                volume = null;
                previousClose = null;
                changePercent = null;
                bid = null;
                ask = null;
                dividend = null;
                marketCap = null;
                dividendYield = null;
                currency = null;
                open = null;
                dayRange = null;
                targetPrice = null;
                peRatio = null;
            }
            boolean exDividendDateMissing = exDividendDate == null;
            // Plain string concatenation, so a null bid gives "null/", but bidAskVisibility then
            // hides the row at index 4 around that text.
            String bidWithSlash = bid + "/";
            boolean bidPresent = bid != null;
            // Same pattern for the dividend: dividend "0.96" gives "0.96(", and the row is shown
            // only when dividend is not null.
            String dividendWithParenthesis = dividend + "(";
            boolean dividendMissing = dividend == null;
            boolean marketCapMissing = marketCap == null;
            currencyLabel = StringUtils.concat("Currency in ", currency);
            boolean targetPriceMissing = targetPrice == null;
            boolean peRatioMissing = peRatio == null;
            String changeWithParenthesis = StringUtils.concat(change, "(");
            changeMissing = change == null;
            if (quoteDirtyFlags != 0L) {
                dirtyFlags |= exDividendDateMissing ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= bidPresent ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= dividendMissing ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= marketCapMissing ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= targetPriceMissing ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= peRatioMissing ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= changeMissing ? 0x10L : 0x8L;
            }
            // Rows without a value are hidden
            exDividendDateVisibility = exDividendDateMissing ? View.GONE : View.VISIBLE;
            bidAsk = StringUtils.concat(bidWithSlash, ask);
            bidAskVisibility = bidPresent ? View.VISIBLE : View.GONE;
            String dividendWithYieldOpen = StringUtils.concat(dividendWithParenthesis, dividendYield);
            dividendVisibility = dividendMissing ? View.GONE : View.VISIBLE;
            marketCapVisibility = marketCapMissing ? View.GONE : View.VISIBLE;
            targetPriceVisibility = targetPriceMissing ? View.GONE : View.VISIBLE;
            peRatioVisibility = peRatioMissing ? View.GONE : View.VISIBLE;
            String changeWithPercentOpen = StringUtils.concat(changeWithParenthesis, changePercent);
            // Closes the dividend text by plain concatenation, so it reads dividend, "(",
            // dividendYield, ")"; changeWithPercent below follows the same shape with change and
            // changePercent through StringUtils.concat.
            dividendWithYield = dividendWithYieldOpen + ")";
            changeWithPercent = StringUtils.concat(changeWithPercentOpen, ")");
        } else {
            // These defaults only satisfy Java's definite assignment rule: the view updates below
            // run under the same 0x7 test, so none of them reach a view.
            dividendVisibility = 0;
            changeMissing = false;
            marketCapVisibility = 0;
            bidAsk = null;
            open = null;
            targetPrice = null;
            currencyLabel = null;
            marketCap = null;
            exDividendDate = null;
            dividendWithYield = null;
            change = null;
            dayRange = null;
            name = null;
            previousClose = null;
            volume = null;
            changeWithPercent = null;
            peRatio = null;
            peRatioVisibility = 0;
            bidAskVisibility = 0;
            targetPriceVisibility = 0;
            exDividendDateVisibility = 0;
        }
        long bindDirtyFlags = 0x7L & dirtyFlags;
        int changeColor;
        // Same 0x7 test as the quote branch, so change here always comes from that branch.
        // Example: change "-0.42", or a missing change parsed as "0", gives red; "1.3" gives
        // green.
        if (bindDirtyFlags != 0L) {
            // A positive change is shown green, anything else red
            boolean changePositive = Float.parseFloat(changeMissing ? "0" : change) > 0.0F;
            if (bindDirtyFlags != 0L) {
                dirtyFlags |= changePositive ? 0x40000L : 0x20000L;
            }
            TextView colorView;
            int colorRes;
            if (changePositive) {
                colorView = this.changeText;
                colorRes = android.R.color.holo_green_light;
            } else {
                colorView = this.changeText;
                colorRes = android.R.color.holo_red_dark;
            }
            // Resolves the color resource through the changeText view, so setTextColor receives a
            // color value rather than a resource id.
            changeColor = ViewDataBinding.getColorFromResource(colorView, colorRes);
        } else {
            changeColor = 0;
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.volumeText, volume);
            TextViewBindingAdapter.setText(this.bidAskText, bidAsk);
            TextViewBindingAdapter.setText(this.currencyText, currencyLabel);
            TextViewBindingAdapter.setText(this.dividendText, dividendWithYield);
            TextViewBindingAdapter.setText(this.exDividendDateText, exDividendDate);
            TextViewBindingAdapter.setText(this.targetPriceText, targetPrice);
            TextViewBindingAdapter.setText(this.openText, open);
            TextViewBindingAdapter.setText(this.marketCapText, marketCap);
            // Visibility is set on the row layouts, not on the TextViews, so hiding a row hides
            // everything inside it.
            this.mboundView10.setVisibility(marketCapVisibility);
            this.mboundView12.setVisibility(peRatioVisibility);
            this.mboundView14.setVisibility(dividendVisibility);
            this.mboundView16.setVisibility(exDividendDateVisibility);
            this.mboundView18.setVisibility(targetPriceVisibility);
            this.mboundView4.setVisibility(bidAskVisibility);
            TextViewBindingAdapter.setText(this.peRatioText, peRatio);
            TextViewBindingAdapter.setText(this.changeText, changeWithPercent);
            this.changeText.setTextColor(changeColor);
            TextViewBindingAdapter.setText(this.previousCloseText, previousClose);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.dayRangeText, dayRange);
        }
    }

    /**
     * Replaces any pending bits with the full-bind bit alone; since every view update runs under
     * the 0x7 test, the next pass still rewrites all views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * True from any setter, LiveData callback or invalidation until executeBindings takes its
     * snapshot and clears the bits.
     */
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
     * The base class calls this when an observed slot changes; only slot 0, the chart info holder
     * registered in executeBindings, is handled, and returning true makes the base class schedule
     * a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return updateLiveDataChartInfo((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean updateLiveDataChartInfo(MutableLiveData liveDataObj, int fieldId) {
        // fieldId 0 is what the base class passes for a new LiveData value; setting 0x1 makes the
        // next pass read the new quote.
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
     * Only variable id 7 is accepted, the same id setViewModel notifies; any other id returns
     * false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 7:
                setViewModel((ChartViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Stores the model before setting bit 0x2, so the rebind sees it; observation of the model's
     * chart info is set up not here but in executeBindings, which re-registers slot 0 against the
     * new holder.
     */
    @Override
    public void setViewModel(ChartViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
