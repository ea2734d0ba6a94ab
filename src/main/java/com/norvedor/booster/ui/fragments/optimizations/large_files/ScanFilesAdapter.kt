/*
 * Shows ScanItem entries as rows with a preview, name, short size and a checkbox, through the
 * FirstAdsAdapter create, bind and count hooks. Tapping a row or its checkbox flips isSelected on
 * the shared ScanItem, so the passed list itself holds the current selection.
 */
package com.norvedor.booster.ui.fragments.optimizations.large_files

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norvedor.booster.R
import com.norvedor.booster.databinding.ItemAppBinding
import com.norvedor.booster.ui.fragments.optimizations.clean_app.FirstAdsAdapter

class ScanFilesAdapter(val list: List<ScanItem>, val context: Context?) :
    FirstAdsAdapter<ScanFilesAdapter.ScanFilesVH>() {

    inner class ScanFilesVH(val binding: ItemAppBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Gives the icon Glide shows while loading and on failure; for example, a VID item falls back
     * to ic_video.
     */
    private fun bindTypeToRes(eType: ScanType): Int {
        return when (eType) {
            ScanType.IMG -> R.drawable.ic_camera
            ScanType.VID -> R.drawable.ic_video
            ScanType.AUD -> R.drawable.ic_audio
            ScanType.FIL -> R.drawable.ic_file
        }
    }

    override fun onCreateMyViewHolder(parent: ViewGroup, viewType: Int): ScanFilesVH {
        return ScanFilesVH(ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindMyViewHolder(holder: ScanFilesVH, position: Int) {
        val item = list[position]

        with(holder.binding) {
            // The constructor accepts a null context, but binding throws here if it is null.
            Glide.with(context!!).load(item.uri).placeholder(bindTypeToRes(item.type))
                .error(bindTypeToRes(item.type)).into(ivFilePreview)
            tvName.text = item.name
            tvSize.text = Formatter.formatShortFileSize(root.context, item.size)
            cbSelect.isChecked = item.isSelected

            // A row tap goes through the checkbox click, so both paths run one toggle.
            root.setOnClickListener { cbSelect.performClick() }
            cbSelect.setOnClickListener {
                item.isSelected = !item.isSelected
                cbSelect.isChecked = item.isSelected
            }
        }
    }

    override fun getMyItemCount(): Int = list.size
}
