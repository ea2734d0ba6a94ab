/*
 * Shows each AppItem as a checkable row through the base adapter's hooks. It calls function each
 * time a row's selection flips, so the caller can read the new isChecked values from list.
 */
package com.norvedor.booster.ui.fragments.optimizations.clean_app

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norvedor.booster.databinding.ItemAppBinding

class CleanAppAdapter(
    val list: List<AppItem>,
    val context: Context?,
    val function: () -> Unit
) : FirstAdsAdapter<CleanAppAdapter.AppVH>() {

    inner class AppVH(val binding: ItemAppBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateMyViewHolder(parent: ViewGroup, viewType: Int): AppVH {
        return AppVH(ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindMyViewHolder(holder: AppVH, position: Int) {
        val item = list[position]

        holder.binding.run {
            // Throws if the adapter was built with a null context.
            Glide.with(context!!).load(item.icon).into(ivFilePreview)
            tvName.text = item.label
            tvSize.text =  Formatter.formatShortFileSize(root.context, item.size)

            // Holders are reused, so the checkbox is always reset from the item.
            cbSelect.isChecked = item.isChecked
            root.setOnClickListener {
                // A row tap goes through the checkbox listener, so both paths toggle the selection
                // once.
                cbSelect.performClick()
            }
            cbSelect.setOnClickListener {
                item.isChecked = !item.isChecked
                // The item holds the selection, and the box is set from it after each flip.
                cbSelect.isChecked = item.isChecked
                function.invoke()
            }
        }
    }

    override fun getMyItemCount(): Int {
        return list.size
    }
}
