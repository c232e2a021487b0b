/*
 * Shows one instrument's price chart and quote details, using the symbol passed as a navigation
 * argument. onCreateView binds ChartViewModel to the layout and highlights the one-week range
 * button. It gives every range button and the chart-type toggle a listener that holds this
 * fragment, the symbol and the binding. Chart entries arrive through chartData into
 * EntriesObserver. A separate quote request goes onto a shared finance request queue and fills the
 * object from getChartInfo, which ChartInfoObserver watches.
 */
package com.telvenor.marketanalyst.fragment

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.instrument.details.ChartInfoObserver
import app.instrument.details.ChartToggleListener
import app.instrument.details.EntriesObserver
import app.instrument.details.InstrumentDetailsFragmentArgs
import app.instrument.details.RangeSelectListener
import app.instrument.fetch.ChartParser
import app.instrument.fetch.ChartRequest
import app.instrument.fetch.FinanceRequestQueue
import app.instrument.fetch.InstrumentDetailsErrorListener
import app.instrument.fetch.InstrumentDetailsListener
import app.model.ChartViewModel
import app.ui.binding.AbstractChartDetailBinding
import com.github.mikephil.charting.data.Entry
import com.android.volley.Request
import com.telvenor.marketanalyst.R

/**
 * Displays instrument details
 */
class InstrumentDetailsFragment: Fragment() {

    /**
     * Only symbol is read here; it drives both the chart load and the quote request.
     */
    private val args: InstrumentDetailsFragmentArgs by navArgs<InstrumentDetailsFragmentArgs>()

    /**
     * Scoped to this fragment, so the listeners and observers that receive the fragment share this
     * instance.
     */
    val viewModel by viewModels<ChartViewModel>()

    /**
     * Starts as "1w", matching oneWeekButton being highlighted first.
     */
    var timeRange = "1w"

    /**
     * Assigned in onCreateView before any click listener is attached; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activeBtn: Button

    var entries: List<Entry> = emptyList()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Drops the activity's toolbar actions so only the instrument-detail actions remain.
        menu.clear()
        // Does nothing when the fragment is detached, because activity is then null.
        activity?.menuInflater?.inflate(R.menu.toolbar_actions_instrument_details, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val instrumentDetailsBinding : AbstractChartDetailBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_instrument_details, container, false)

        instrumentDetailsBinding.viewModel = viewModel
        // Ties LiveData-driven bindings to the view's lifecycle, so updates stop once the view is
        // destroyed.
        instrumentDetailsBinding.lifecycleOwner = viewLifecycleOwner

        // Without this, onCreateOptionsMenu above is never called.
        setHasOptionsMenu(true)

        val symbol = args.symbol
        val highlightColor = ContextCompat.getColor(requireContext(), R.color.chart_data_set)

        // Matches the initial timeRange, so the highlighted range and the first chart load agree.
        activeBtn = instrumentDetailsBinding.oneWeekButton
        activeBtn.setTextColor(highlightColor)

        val rangeSelectButtonList = listOf(
            instrumentDetailsBinding.oneDayButton,
            instrumentDetailsBinding.oneWeekButton,
            instrumentDetailsBinding.oneMonthButton,
            instrumentDetailsBinding.oneYearButton,
            instrumentDetailsBinding.fiveYearButton,
            instrumentDetailsBinding.maxButton
        )

        // All six buttons share one highlight colour but each gets its own listener instance.
        rangeSelectButtonList.forEach { button ->
            button.setOnClickListener(
                RangeSelectListener(
                    button,
                    highlightColor,
                    this,
                    symbol,
                    instrumentDetailsBinding
                )
            )
        }

        instrumentDetailsBinding.chartTypeButton.setOnClickListener(
            ChartToggleListener(
                instrumentDetailsBinding,
                this,
                symbol,
                instrumentDetailsBinding
            )
        )

        val observer = EntriesObserver<List<Entry>>(this, instrumentDetailsBinding)
        viewModel.chartData.observe(viewLifecycleOwner, observer)
        // Starts the first chart load for timeRange and symbol; results reach the observer above
        // through chartData.
        viewModel.loadChartData(timeRange, symbol)

        viewModel.getChartInfo().observe(viewLifecycleOwner, ChartInfoObserver(this))

        // Requests the quote details of the instrument
        val application = viewModel.getApplication<Application>()
        val instrumentDetails = viewModel.getChartInfo()
        // Uri.encode escapes the symbol, for example "^GSPC" becomes "%5EGSPC", so special
        // characters cannot break the query string.
        val url = "https://query1.finance.yahoo.com/v7/finance/quote?formatted=true&symbols=" +
                Uri.encode(symbol)
        // Builds a GET request that carries the parser, the chart-info target and the success and
        // error listeners.
        val request = ChartRequest(
            ChartParser,
            url,
            instrumentDetails,
            Request.Method.GET,
            url,
            InstrumentDetailsListener(instrumentDetails),
            InstrumentDetailsErrorListener
        )
        // Adding the request starts the fetch; the view is returned without waiting for the
        // response.
        FinanceRequestQueue.of(application).add(request)

        return instrumentDetailsBinding.root
    }
}
