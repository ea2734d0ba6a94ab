/*
 * Drives the main screen. On view creation it installs a back-press handler that opens one of two
 * exit dialogs, shows the device model and the percentage of completed optimizations, and fills
 * two RecyclerViews. Completion status is read from OptimizationStatusRepository and written into
 * the shared totalMainModelsArray. That array is then sorted in place and split between the two
 * adapters. populateRecyclers is public and rebuilds both lists on every call.
 */
package com.norvedor.booster.ui.fragments.main

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.norvedor.booster.MainActivity
import com.norvedor.booster.R
import com.norvedor.booster.TOP_LIST_COUNT
import com.norvedor.booster.data.enums.ALL_OPTIMIZATIONS_COUNT
import com.norvedor.booster.data.repository.OptimizationStatusRepository
import com.norvedor.booster.databinding.FragMainBinding
import com.norvedor.booster.ui.base.BaseFragment
import com.norvedor.booster.ui.dialogs.ExitDialog
import com.norvedor.booster.ui.dialogs.ExitDialogSave
import com.norvedor.booster.utils.Utils

class MainFragment : BaseFragment<FragMainBinding>() {

    override fun inflate(inflater: LayoutInflater): FragMainBinding = FragMainBinding.inflate(inflater)

    private val mainOptList: ArrayList<MainOptimizationModel> = arrayListOf()
    private val optimizedOptList: ArrayList<MainOptimizationModel> = arrayListOf()

    private lateinit var mainOptRV: RecyclerView
    private lateinit var mainOptRVAdapter: OptimizationAdapter

    private lateinit var optimizedOptRV: RecyclerView
    private lateinit var optimizedOptRVAdapter: OptimizedAdapter

    /**
     * Lazy because requireContext throws before the fragment is attached. First use happens in
     * onViewCreated, after attachment.
     */
    private val optStatusRepo: OptimizationStatusRepository by lazy { OptimizationStatusRepository(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Utils.addBackPress(this){
            // A false isProgressSaved shows ExitDialogSave, and a true one shows ExitDialog. Both
            // use the same tag.
            if(!MainActivity.isProgressSaved)ExitDialogSave().show(childFragmentManager, "ApplyOptDialog")
            else ExitDialog().show(childFragmentManager, "ApplyOptDialog")
        }

        binding.ivInfo.setOnClickListener {
            findNavController().navigate(R.id.aboutFragment)
        }

        binding.tvPhoneModel.text = phoneModel

        // Integer math multiplies before dividing. For example, 3 done with a count of 11 gives
        // 300 / 11 = 27, shown as 27%. Dividing first would give 0 for any count below the total.
        val res = optStatusRepo.getOptimizedCount() * 100 / ALL_OPTIMIZATIONS_COUNT
        binding.progressBar.progress = res
        binding.tvPercentInfo.text = "$res%"
        populateRecyclers()
    }

    private val phoneModel: String
        get() = Build.MODEL

    /**
     * Both lists are cleared first, so repeated calls rebuild them instead of appending
     * duplicates.
     */
    private fun sortModelArraysBeforePopulating() {
        mainOptList.clear()
        optimizedOptList.clear()

        totalMainModelsArray.forEach {
            val isDone = optStatusRepo.isOptimizationDone(it.id)
            it.isOptimized = isDone
        }

        // Sorting the whole array before the split decides which entries land in each list.
        totalMainModelsArray.sortWith(optStateComparator)

        // The first TOP_LIST_COUNT go to the main list and the rest to the second list. The two lists cover
        // every entry exactly once only while ALL_OPTIMIZATIONS_COUNT equals the size of
        // totalMainModelsArray.
        mainOptList.addAll(totalMainModelsArray.take(TOP_LIST_COUNT))
        mainOptList.sortWith(optStateComparator)

        optimizedOptList.addAll(totalMainModelsArray.takeLast(ALL_OPTIMIZATIONS_COUNT - TOP_LIST_COUNT))
        // Only the second list breaks ties with permStateComparator after optStateComparator.
        optimizedOptList.sortWith(optStateComparator.then(permStateComparator))

    }

    /**
     * Fresh adapters are built around the rebuilt lists on every call, and each receives this
     * fragment.
     */
    fun populateRecyclers() {
        sortModelArraysBeforePopulating()
        mainOptRV = binding.rvMainOpt
        mainOptRVAdapter = OptimizationAdapter(mainOptList, this)
        mainOptRV.adapter = mainOptRVAdapter

        optimizedOptRV = binding.rvOptimizedOpt
        optimizedOptRVAdapter = OptimizedAdapter(optimizedOptList, this)
        optimizedOptRV.adapter = optimizedOptRVAdapter

        mainOptRVAdapter.notifyDataSetChanged()
        optimizedOptRVAdapter.notifyDataSetChanged()
    }
}
