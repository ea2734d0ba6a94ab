/*
 * Shows groups of duplicate photos from DuplicateVM, lets the user delete the selected ones, then
 * moves on to the end-progress screen. On each click, the selected items from every group are
 * gathered and deleted. On API 30 and above this goes through a MediaStore delete request whose
 * confirmation comes back in onActivityResult. On older versions each file is deleted directly
 * through the view model. Both paths, and the base cleaning button, end in doAfterDeleting for
 * navigation.
 */
package com.norvedor.booster.ui.fragments.optimizations.duplicate

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norvedor.booster.R
import com.norvedor.booster.data.enums.BaseEv
import com.norvedor.booster.data.enums.Optimizations
import com.norvedor.booster.databinding.FragDuplicateBinding
import com.norvedor.booster.ui.base.BaseFragment
import com.norvedor.booster.utils.Logger
import java.io.File

class DuplicateFragment : BaseFragment<FragDuplicateBinding>() {
    private var doubleImagesList: ArrayList<ArrayList<PhotoModel>> = ArrayList()
    private lateinit var checkedImages: ArrayList<PhotoModel>
    private val viewModel: DuplicateVM by viewModels()

    override fun inflate(inflater: LayoutInflater): FragDuplicateBinding {
        return FragDuplicateBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /** Handle back */
        requireActivity().onBackPressedDispatcher.addCallback {}

        populateImageListWithDoubles()

        binding.btnRemoveDoublePhoto.setOnClickListener { buttonView ->
            checkedImages = ArrayList()
            doubleImagesList.forEach { list ->
                checkedImages.addAll(list.filter { it.isSelected })
            }
            try {
                removeSimilarPhotos(checkedImages)
            } catch (e: Exception) {
            }
        }

        binding.btnBaseCleaning.setOnClickListener {
            doAfterDeleting()
        }
    }

    private fun populateImageListWithDoubles() {
        // The adapter receives this same list, so the click handler reads selection from the same
        // PhotoModel objects the adapter shows.
        doubleImagesList = viewModel.getDoubleImages(requireContext())
        binding.rvDoublePhotos.adapter = DuplicateVerticalAdapter(requireContext(), doubleImagesList)
    }

    private fun removeSimilarPhotos(list: List<PhotoModel>) {
        //We use file uri to delete photo if sdk < 30 and getting list with uri to deleting photo if sdk >= 30
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val uriList = list.map { it.uri }
            if (uriList.isNotEmpty()) {
                // Returns a PendingIntent that asks the user to confirm; nothing is removed until
                // they accept, and the outcome arrives in onActivityResult under
                // DUPLICATE_PHOTOS_REQUEST_CODE.
                val pi = MediaStore.createDeleteRequest(requireContext().contentResolver, uriList)
                startIntentSenderForResult(pi.intentSender, DUPLICATE_PHOTOS_REQUEST_CODE, null, 0, 0, 0, null)
            }
        } else {
            // An empty selection does nothing and stays on this screen.
            if (list.isNotEmpty()) {
                list.forEach {
                    viewModel.deleteImage(requireContext(), File(it.absolutePath))
                }
                // Navigation follows right after the delete calls are issued, with no confirmation
                // step.
                doAfterDeleting()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelling the system dialog gives a non-OK result, which leaves the user on this
        // screen.
        if (requestCode == DUPLICATE_PHOTOS_REQUEST_CODE && resultCode == Activity.RESULT_OK) doAfterDeleting()
    }

    private fun doAfterDeleting() {
        if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
            Logger.logToFirebase(BaseEv.B_USER_DONE_DOP_SIMILAR_PHOTOS.name)
            findNavController().navigate(
                R.id.action_duplicateFragment_to_endProgressFragment,
                bundleOf(getString(R.string.OPTIMIZATION_NAME_KEY) to Optimizations.DOUBLE_PHOTOS.name)
            )
        }
    }

    companion object {
        const val DUPLICATE_PHOTOS_REQUEST_CODE = 1852
    }
}
