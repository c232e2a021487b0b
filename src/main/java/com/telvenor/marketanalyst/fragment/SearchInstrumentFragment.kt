/*
 * Lets the user search instruments from a SearchView in the toolbar, with results held in
 * SearchViewModel and shown through a data-bound list. Every text change and every submit calls
 * searchInstruments, so results follow typing without pressing enter. A focus listener shows the
 * soft keyboard when the field gains focus and hides it when focus is lost. The menu exists only
 * after onViewCreated enables it, which in turn triggers onCreateOptionsMenu.
 */
package com.telvenor.marketanalyst.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.model.SearchViewModel
import app.ui.binding.AbstractRecyclerBinding
import com.telvenor.marketanalyst.R

/**
 * Search instruments
 */
class SearchInstrumentFragment: Fragment() {

    private val searchViewModel by viewModels<SearchViewModel>()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        // Drops actions inflated elsewhere so only the search action remains.
        menu.clear()
        inflater.inflate(R.menu.search_toolbar_actions, menu)
        val searchItem: MenuItem? = menu.findItem(R.id.action_search)

        // Precondition: the menu must hold action_search with a SearchView action view; otherwise
        // this cast throws.
        val searchView = searchItem?.actionView as SearchView
        // Keeps the field expanded instead of collapsing it to an icon.
        searchView.setIconifiedByDefault(false)
        searchView.setQueryHint(getString(R.string.search_instruments))

        searchView.setOnQueryTextListener(object:  SearchView.OnQueryTextListener{
            override fun onQueryTextChange(newText: String): Boolean {
                // Runs on every keystroke, including with an empty string when the field is
                // cleared.
                searchViewModel.searchInstruments(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                searchViewModel.searchInstruments(query)
                // Losing focus triggers the focus listener below, which hides the keyboard after a
                // submit.
                searchView.clearFocus()
                return true
            }
        })

        searchView.setOnQueryTextFocusChangeListener { _, isFocused ->
            if (isFocused) {
                (searchView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                    // SHOW_FORCED opens the keyboard even though the focus change was not caused
                    // by a user tap.
                    showSoftInput(searchView.findFocus(), InputMethodManager.SHOW_FORCED)
                }
            } else {
                (searchView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                    hideSoftInputFromWindow(
                        searchView.windowToken,
                        0
                    )
                }
            }
        }

        // Focusing the field at once triggers the listener above, so the keyboard opens when the
        // screen appears.
        searchView.requestFocus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val searchInstrumentsBinding: AbstractRecyclerBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_search_instrument, container, false)

        searchInstrumentsBinding.viewModel = searchViewModel
        // Lets the bound list follow SearchViewModel LiveData only while the view exists.
        searchInstrumentsBinding.lifecycleOwner = viewLifecycleOwner

        return searchInstrumentsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Enabled here, after the view exists, so onCreateOptionsMenu runs and builds the
        // SearchView.
        setHasOptionsMenu(true)
    }
}
