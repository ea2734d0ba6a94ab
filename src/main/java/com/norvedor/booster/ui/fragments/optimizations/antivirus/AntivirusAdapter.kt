/*
 * Shows scanned apps as expandable cards in a RecyclerView built on FirstAdsAdapter, which calls
 * the create, bind and count methods named with "My". addItems replaces the list. A full bind
 * fills the card from AppInfo and PackageManager, while a bind with a payload only switches the
 * detail views through setExpanded. A delete tap stores the list index and opens the system
 * uninstall screen from the hosting fragment; deleteItem, called later with a PackageManager,
 * drops the row only if that package is gone. List indexes sit one below adapter positions, as the
 * -1 and +1 around the delete flow show.
 */
package com.norvedor.booster.ui.fragments.optimizations.antivirus

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.RecyclerView
import com.norvedor.booster.R
import com.norvedor.booster.databinding.ItemAntivirusBinding
import com.norvedor.booster.ui.fragments.optimizations.clean_app.FirstAdsAdapter
import com.norvedor.booster.utils.Utils
import java.text.SimpleDateFormat

/**
 * With isFake set, each card's label and background come from its position instead of the app's
 * score.
 */
class AntivirusAdapter(private val isFake: Boolean) : FirstAdsAdapter<AntivirusAdapter.AppVH>() {
    private var items = mutableListOf<AntivirusItem>()

    /**
     * Index into items of the row whose delete button was last tapped; -1 until any tap.
     */
    private var deleteItem = -1
    override fun onCreateMyViewHolder(parent: ViewGroup, viewType: Int): AppVH {
        return AppVH(ItemAntivirusBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Returns true only when the stored index is in range and the package is no longer installed.
     * For example, a tap at adapter position 3 stores 2; once that app is uninstalled, items[2] is
     * removed and position 3 is notified.
     */
    fun deleteItem(pm: PackageManager): Boolean{
        if(deleteItem in 0 until items.size) {
            val packageName = items[deleteItem].info.packageName
            if (!Utils.isAppInstalled(pm, packageName)) {
                items.removeAt(deleteItem)
                notifyItemRemoved(deleteItem + 1)
                if (items.isNotEmpty())
                    // Opens the new first card, then rebinds position 1 with a payload so only its
                    // expansion state is refreshed.
                    items[0].isExpanded = true
                notifyItemChanged(1, listOf(null))
                return true
            }
        }
        return false
    }


    override fun onBindMyViewHolder(holder: AppVH, position: Int) {
        val item = items[position]
        val model = item.info
        with(holder.binding) {
            //set background and text
            root.context.apply {
                // Positions 0 to 1 read malware, 2 to 5 read risk, and 6 onward read Safe;
                // position 4, for example, gets the grey background and the risk text.
                if (isFake) {
                    root.setBackgroundResource(
                        if (position <= 1)
                            R.drawable.round_corner_btn
                        else {
                            if (position <= 5)
                                R.drawable.round_corner_btn_grey
                            else
                                R.drawable.round_corner_white
                        }
                    )
                    tvDangerous.text = if (position <= 1)
                        getString(R.string.malware)
                    else {
                        if (position <= 5)
                            getString(R.string.risk)
                        else
                            "Safe"
                    }
                } else {
                    // A score of 9 gives malware and 6 or 7 gives risk; a score of 5 falls through
                    // to the zero-height branch below.
                    if (model.score >= 8) {
                        root.setBackgroundResource(R.drawable.round_corner_btn)
                        tvDangerous.text = getString(R.string.malware)
                    } else if (model.score >= 6) {
                        root.setBackgroundResource(R.drawable.round_corner_btn_grey)
                        tvDangerous.text = getString(R.string.risk)
                    }
                    // Rows scoring below 6 get zero height, and the early return skips filling
                    // text and setting listeners. A recycled row gets its height back first.
                    root.updateLayoutParams<ViewGroup.LayoutParams> { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                    if (model.score < 6) {
                        root.updateLayoutParams<ViewGroup.LayoutParams> {
                            height= 0
                        }
                        return
                    }
                }
            }

            val pm = root.context.packageManager
            // A recycled row hidden for a missing package is shown again.
            root.visibility = View.VISIBLE
            try {
                // Throws when the package is not installed, which sends control to the catch that
                // hides the row.
                val info = pm.getPackageInfo(model.packageName, PackageManager.GET_META_DATA)
                ivAppIcon.setImageDrawable(pm.getApplicationIcon(model.packageName))
                tvAppName.text = model.appName
                tvMD5.text = root.context.getString(R.string.md5, model.md5)

                tvPackageName.text = model.packageName
                // Only the second category entry is shown; with one entry or none, the text is not
                // set here.
                if(model.category != null && model.category.size > 1) tvVirusCategory.text = model.category[1]

                tvVirusFamily.text = root.context.getString(R.string.virus_family, model.virusName)
                tvLocalRes.text = root.context.getString(R.string.scanned_on , root.context.getString(if(model.isFromStatic) R.string.stat else R.string.cloud))
                tvVersion.text = root.context.getString(R.string.version_a, info.versionName)
                // Formats the package's last update time in the device's default date style.
                tvDate.text = root.context.getString(R.string.last_update,
                                                SimpleDateFormat.getDateInstance().format(info.lastUpdateTime)
                                                    .toString())
                if (model.summary != null && model.summary.size > 1)
                    tvSummary.text = root.context.getString(R.string.info, model.summary[1])

                // The click flips the flag on the item itself, so the state outlives view
                // recycling; the payload sends the rebind to setExpanded only.
                setExpanded(holder.binding, item.isExpanded)
                root.setOnClickListener {
                    item.isExpanded = !item.isExpanded
                    notifyItemChanged(holder.adapterPosition, mutableListOf(0))
                }

                btnDelete.setOnClickListener {
                    // Turns the adapter position back into a list index for deleteItem.
                    deleteItem = holder.adapterPosition - 1
                    val packageUri = Uri.fromParts("package", info.packageName, null)
                    val uninstallIntent = Intent(Intent.ACTION_DELETE, packageUri)
                    // Started from the fragment, so the result reaches AntivirusFragment.onActivityResult
                    root.findFragment<Fragment>().startActivityForResult(uninstallIntent, AntivirusViewModel.REQUEST_CODE)
                }
            } catch (e: Exception) {
                root.visibility = View.GONE
            }
        }

    }

    override fun onBindMyViewHolder(holder: AppVH, position: Int, payloads: MutableList<Any>) {
        // Any payload means only the expansion state changed, so text and listeners from the last
        // full bind are kept.
        if (payloads.isNotEmpty()) {
            setExpanded(holder.binding, items[position].isExpanded)
        } else {
            onBindMyViewHolder(holder, position)
        }
    }

    private fun setExpanded(binding: ItemAntivirusBinding, isExpanded: Boolean) {
        binding.apply {
            tvDate.visibility = if (isExpanded) View.VISIBLE else View.GONE
            // Even on an expanded card, summary, family and category stay hidden while their text
            // is blank.
            tvSummary.visibility = if (isExpanded && tvSummary.text.isNotBlank()) View.VISIBLE else View.GONE
            tvMD5.visibility = if (isExpanded) View.VISIBLE else View.GONE
            tvVirusFamily.visibility = if (isExpanded && tvVirusFamily.text.isNotBlank()) View.VISIBLE else View.GONE
            tvVirusCategory.visibility = if (isExpanded && tvVirusCategory.text.isNotBlank()) View.VISIBLE else View.GONE
            tvPackageName.visibility = if (isExpanded) View.VISIBLE else View.GONE
            tvLocalRes.visibility = if (isExpanded) View.VISIBLE else View.GONE
            btnDelete.visibility = if (isExpanded) View.VISIBLE else View.GONE
        }
    }


    /**
     * Replaces the whole list and redraws every row; each card's expansion state comes from the
     * given items.
     */
    fun addItems(list: List<AntivirusItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getMyItemCount(): Int {
        return items.size
    }

    /**
     * Holds the generated binding so binds reach the card's views directly.
     */
    inner class AppVH(val binding: ItemAntivirusBinding) : RecyclerView.ViewHolder(binding.root)

}
