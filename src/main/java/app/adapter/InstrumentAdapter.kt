/*
 * Shows a list whose items each pick their own layout: the item's layoutId doubles as the view
 * type, so creation inflates that layout and binding sets the item's data and click listener into
 * it.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.data.RecyclerItem

class InstrumentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<RecyclerItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, viewType, parent, false)
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The view type is a layout resource id, which onCreateViewHolder inflates.
     */
    override fun getItemViewType(position: Int): Int =
        items[position].layoutId

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder = holder as BindingViewHolder
        val item = items[position]
        val binding = bindingHolder.binding
        binding.setVariable(item.dataVariableId, item.data)
        binding.setVariable(item.listenerId, item.clickListener)
        // Applies bindings immediately so a recycled row does not show stale values.
        binding.executePendingBindings()
    }
}
