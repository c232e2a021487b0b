/*
 * Builds one pager page that shows a single instrument section, chosen by its "type" argument. It
 * inflates the lists layout through data binding, ties the binding to the view lifecycle and gives
 * it four list sources from a fragment-scoped InstrumentsViewModel. Only the section whose name
 * matches type is made visible.
 */
package app.instrument.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.model.InstrumentsViewModel
import app.ui.binding.AbstractListsBinding
import com.telvenor.marketanalyst.R

class InstrumentPagerFragment : Fragment() {

    private val viewModel: InstrumentsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A missing arguments bundle or type key leaves type null, so no section is made visible.
        val type = arguments?.getString("type")
        val binding = DataBindingUtil.inflate<AbstractListsBinding>(inflater,
            R.layout.item_view_pager_instrument,
            container,
            false,
            DataBindingUtil.getDefaultComponent()).apply {
            lifecycleOwner = viewLifecycleOwner
            commoditiesList = viewModel.futures
            // The binding names differ from the view-model names: gainers feed stocksList and
            // losers feed marketList.
            stocksList = viewModel.gainers
            marketList = viewModel.losers
            indicesList = viewModel.indices
            // Only the section matching the page type is shown
            when (type) {
                "stocks" -> {
                    stocksLayout.visibility = View.VISIBLE
                }
                "indices" -> {
                    indicesLayout.visibility = View.VISIBLE
                }
                "commodities" -> {
                    commoditiesLayout.visibility = View.VISIBLE
                }
            }
        }
        // The root is returned without being attached, because inflate was called with
        // attachToParent set to false.
        return binding.root
    }
}
