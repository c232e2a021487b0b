/*
 * Wraps a data-binding object as a RecyclerView holder around its root view.
 */
package app.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root)
