/*
 * Shows each AppItem as a row with a label, an icon and a checkbox. The checked state is stored on
 * the AppItem itself, so getCheckedNotifications reads the user's choices back as notification
 * keys. setNewNotificationList only swaps the list reference.
 */
package com.norvedor.booster.ui.fragments.optimizations.antispam

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvedor.booster.R
import com.norvedor.booster.data.repository.AppItem
import com.norvedor.booster.databinding.ItemAntispamBinding

class NotificationAdapter(
    private var notificationList: List<AppItem>
) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    fun setNewNotificationList(newNotificationList: List<AppItem>) {
        this.notificationList = newNotificationList

    }

    /**
     * bundleId holds the notification key set by AntispamService, so this array matches what
     * COMMAND_CLEAR_ALL expects under SPAM_TO_DELETE_KEY.
     */
    fun getCheckedNotifications(): Array<String> =
        notificationList.filter { it.isChecked }.map { it.bundleId }.toTypedArray()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NotificationAdapter.NotificationViewHolder {
        val holder = ItemAntispamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(holder)
    }

    override fun onBindViewHolder(
        holder: NotificationAdapter.NotificationViewHolder,
        position: Int
    ) {
        notificationList[position].apply {
            holder.binding.tvNotificationName.text =
                holder.itemView.context.getString(R.string.notification_from) + " " + label
            holder.binding.imgAntiSpam.setImageDrawable(icon)
            holder.binding.cbSelect.isChecked = isChecked
            // A tap on the row is routed through the checkbox's click listener, so both paths
            // toggle the item the same way.
            holder.binding.root.setOnClickListener { holder.binding.cbSelect.performClick() }
            holder.binding.cbSelect.setOnClickListener {
                // This flips isChecked on the model item, not only on the view, so the choice
                // survives view recycling and is restored when the row is bound again.
                isChecked = !isChecked
                holder.binding.cbSelect.isChecked = isChecked
            }
        }
    }

    override fun getItemCount(): Int = notificationList.size

    inner class NotificationViewHolder(val binding: ItemAntispamBinding) :
        RecyclerView.ViewHolder(binding.root)

}
