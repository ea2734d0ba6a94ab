/*
 * Shows AppItem rows with icon, label and formatted size through the hooks of FirstAdsAdapter.
 * Selection lives in the AppItem objects: a tap on a row toggles isChecked on the shared list
 * entry and then calls btnListener, so the caller reads the selection from its own list.
 */
package com.norvedor.booster.ui.fragments.optimizations.opimize_app

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norvedor.booster.databinding.ItemAppBinding
import com.norvedor.booster.ui.fragments.optimizations.clean_app.FirstAdsAdapter

class ImproveAppAdapter(val list: List<AppItem>, val context: Context?, val btnListener :()->Unit = {}) :
    FirstAdsAdapter<ImproveAppAdapter.AppVH>() {

    inner class AppVH(val binding: ItemAppBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateMyViewHolder(parent: ViewGroup, viewType: Int): AppVH {
        val binding = ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppVH(binding)
    }

    override fun onBindMyViewHolder(holder: AppVH, position: Int) = with(holder.binding) {
        val app = list[position]

        // context must be non-null when a row binds, or the !! throws.
        Glide.with(context!!).load(app.icon).into(ivFilePreview)
        tvName.text = app.label
        tvSize.text = Formatter.formatShortFileSize(root.context, app.size)
        cbSelect.isChecked = app.isChecked

        root.setOnClickListener {
            // Row taps go through the checkbox's click listener, so both paths toggle the flag
            // exactly once.
            cbSelect.performClick()
        }

        cbSelect.setOnClickListener {
            // The item is the source of truth and the checkbox is reset from it, so a recycled row
            // shows its item's state.
            app.isChecked = !app.isChecked
            cbSelect.isChecked = app.isChecked
            btnListener.invoke()
        }
    }

    override fun getMyItemCount() = list.size
}
