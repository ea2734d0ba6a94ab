/*
 * Lists the notifications gathered by AntispamService and lets the user clear the checked ones,
 * or, without notification policy access, sends them to the listener settings with a helper push.
 * The fragment and the service talk only through broadcasts: every resume asks for the list, and
 * the shared notificationList LiveData feeds the adapter and the count text. The clear flow
 * records the list size, broadcasts the checked items, waits, then reports the change in size and
 * navigates to the end screen.
 */
package com.norvedor.booster.ui.fragments.optimizations.antispam

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE

import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.norvedor.booster.R
import com.norvedor.booster.data.enums.BaseEv
import com.norvedor.booster.data.enums.Optimizations
import com.norvedor.booster.data.repository.AppItem
import com.norvedor.booster.databinding.FragAntispamBinding
import com.norvedor.booster.ui.base.BaseFragment
import com.norvedor.booster.utils.Logger
import com.norvedor.booster.utils.Utils

import kotlin.math.abs

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AntiSpamFragment : BaseFragment<FragAntispamBinding>() {

    companion object {
        /**
         * This lives in the companion, so the last list outlives any fragment instance; it starts
         * empty so that size reads 0 before the first update.
         */
        val notificationList = MutableLiveData<List<AppItem>>(listOf())
    }

    /**
     * Set from isNotificationPolicyAccessGranted in onViewCreated and again in every setUi, so it
     * follows access the user granted in settings.
     */
    private var granted = false
    private var notifyAdapter: NotificationAdapter? = null
    private var isSetAntispamClicked = false
    private var notificationsFound = 0
    /**
     * These are list sizes read before and after the clear broadcast; notificationsDeleted is the
     * absolute difference between them.
     */
    private var notificationsBefore = 0
    private var notificationsAfter = 0
    private var notificationsDeleted = 0

    override fun inflate(inflater: LayoutInflater): FragAntispamBinding {
        return FragAntispamBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty callback swallows system back presses, so the screen is left only by navigating
        // to the end screen.
        requireActivity().onBackPressedDispatcher.addCallback { }

        val notifyMgr =
            requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        granted = notifyMgr.isNotificationPolicyAccessGranted

        Utils.addBackPress(this) {}

        binding.lottieAnim2.visibility = if (granted) GONE else VISIBLE

        // Any exception from starting the service is swallowed, so the screen still opens if the
        // start is refused.
        try {
            requireActivity().startService(Intent(requireActivity(), AntispamService::class.java))
        } catch (e: Exception){}

        // The adapter starts empty; the observer registered on resume fills it.
        notifyAdapter = NotificationAdapter(emptyList())
        binding.recyclerNotifications.adapter = notifyAdapter
        binding.recyclerNotifications.layoutManager = LinearLayoutManager(requireContext())

        binding.btnSetAntispam.setOnClickListener {

            isSetAntispamClicked = true

                // This uses granted as cached by the last setUi: with access it clears spam,
                // otherwise it opens settings, and both branches hide the tips video and
                // animation.
                if (granted) {
                    startClearingSpam()
                    binding.videoView.visibility = INVISIBLE
                    binding.tvTips.visibility = INVISIBLE
                    binding.animNotification.visibility = INVISIBLE
                }
                 else {
                    goNotificationSettings()
                    binding.videoView.visibility = INVISIBLE
                    binding.tvTips.visibility = INVISIBLE
                    binding.animNotification.visibility = INVISIBLE

                }

            }

        binding.btnDoBaseOptimization.setOnClickListener {
            doOnEnd()
        }
    }

    private fun startClearingSpam() {
        // launchWhenResumed suspends the block while the fragment is paused; the button stays
        // unclickable until the block ends, so a second run cannot start.
        lifecycleScope.launchWhenResumed {
            binding.btnSetAntispam.isClickable = false
            binding.pbLoadingAS.visibility = VISIBLE //Прогрессбар будет показываться только как запуститься сброс спама
                binding.tvScanningAS.visibility = VISIBLE
                binding.messageBG.visibility = VISIBLE
                // A null list counts as 0 items.
                notificationsBefore = notificationList.value?.size ?: 0
                // The fixed delays keep the progress visible and leave time before the list size
                // is read again.
                delay(2222)
                val intentDelete = Intent(AntispamService.ACTION_ANTISPAM)
                intentDelete.putExtra(AntispamService.ANTISPAM_COMMANDS_KEY, AntispamService.COMMAND_CLEAR_ALL)
                // Only the items checked in the adapter are sent for deletion.
                intentDelete.putExtra(AntispamService.SPAM_TO_DELETE_KEY, notifyAdapter?.getCheckedNotifications())
                requireActivity().sendBroadcast(intentDelete)
                delay(2222)
                    binding.pbLoadingAS.visibility = GONE

                notificationsAfter = notificationList.value?.size ?: 0
                // Example: 7 before and 4 after gives 3, shown with result_delete_msg formatted
                // with "s"; exactly 1 formats it with "". abs keeps the count non-negative even if
                // the list grew.
                notificationsDeleted = abs(notificationsBefore - notificationsAfter)
                if (notificationsDeleted != 1) {
                    binding.tvScanningAS.text = "$notificationsDeleted ${getString(R.string.result_delete_msg, "s")}"
                } else {
                    binding.tvScanningAS.text = "$notificationsDeleted ${getString(R.string.result_delete_msg, "")}"
                }
                // The result stays on screen for about 1.8 s before the overlay hides and
                // navigation follows.
                delay(1777)
                binding.messageBG.visibility = GONE
            binding.btnSetAntispam.isClickable = true
            doOnEnd()
        }
    }

    private fun doOnEnd() {
        // Nothing is logged or navigated once the activity is finishing or destroyed.
        if (activity?.isFinishing == true || activity?.isDestroyed == true) return
        Logger.logToFirebase(BaseEv.B_USER_DONE_DOP_ANTISPAM.name)
        findNavController().apply {

            // Skips navigation when already at endProgressFragment, so a late tap does not
            // navigate twice; the optimization name travels in the bundle.
            if(currentDestination != findDestination(R.id.endProgressFragment)){
                navigate(R.id.action_antiSpamFragment_to_endProgressFragment, bundleOf(
                    getString(R.string.OPTIMIZATION_NAME_KEY) to Optimizations.ANTISPAM.name))
            }

        }
    }

    private fun goNotificationSettings() {
        // Opens the listener settings by its action string; the helper push follows 200 ms later,
        // so it shows over the settings screen.
        startActivity(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"))
        lifecycleScope.launch {
            delay(200)
            sendSettingsPush(requireContext())
        }

    }

    /**
     * Each resume asks for the list again, redraws the access-dependent UI, since access may have
     * changed in settings, and restarts the video.
     */
    override fun onResume() {
        super.onResume()
        getNotificationListAndObserve()
        setUi()
        setVideoView()
    }

    fun setVideoView() {
        // The android.resource URI points at the raw movie; looping is turned on only once the
        // player is prepared.
        val uriToPath = Uri.parse("android.resource://${requireContext().packageName}/${R.raw.movie}")
        binding.videoView.setVideoURI(uriToPath)
        binding.videoView.start()
        binding.videoView.setOnPreparedListener { mp ->
            mp.isLooping = true
        }
    }

    private fun setUi() {

        val notifyMgr = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        granted = notifyMgr.isNotificationPolicyAccessGranted


        // Обрабатываем кнопки
        binding.btnSetAntispam.text =
            if (granted) getString(R.string.delete_spam)
            else getString(R.string.allow_notif)

        //Анимация
        binding.lottieAnim2.visibility = if (granted) GONE else VISIBLE

        //Описание
        binding.tvAntispamDescription2.visibility = if (granted) VISIBLE else GONE

        //Анимация и видео с подсказками
        if (Build.VERSION.SDK_INT > 30) {
            //Видео и подсказка для API 31+
            binding.videoView.visibility = if (granted) GONE else VISIBLE
            binding.tvTips.visibility = if (granted) GONE else VISIBLE
        } else {
            //Анимация для API 30 и ниже
            binding.animNotification.visibility = if (granted) GONE else VISIBLE
        }
    }

    private fun getNotificationListAndObserve() {
        // Sends the service the list command, so it can publish the current notifications.
        Intent(AntispamService.ACTION_ANTISPAM).apply {
            putExtra(AntispamService.ANTISPAM_COMMANDS_KEY, AntispamService.COMMAND_LIST)
            requireActivity().sendBroadcast(this)
        }
        // One observer per view: the one from an earlier resume is replaced.
        notificationList.removeObservers(viewLifecycleOwner)
        // Each emission replaces the adapter data, triggers a full redraw and updates the count;
        // for example, 5 items put "5" into antispam_description_2.
        notificationList.observe(viewLifecycleOwner) { newNotifications ->
            notifyAdapter!!.setNewNotificationList(newNotifications)
            notifyAdapter!!.notifyDataSetChanged()
            notificationsFound = newNotifications.size
            binding.tvAntispamDescription2.text = getString(R.string.antispam_description_2, "$notificationsFound")
        }
    }
}
