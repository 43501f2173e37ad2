/*
 * Holds two activity result launchers and the last picked URI. Each callback stores a URI only on
 * success, so a cancelled pick keeps the previous value. The launchers are property initializers,
 * so they are registered while the fragment is constructed.
 */
package app.ui

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/** What ResultSelectionListener asks the media picker for: an image or a video. */
val MEDIA_REQUEST = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)

/**
 * Picks a file for the host: choice 0 of ResultSelectionListener opens the media picker, choice 1
 * takes a picture into the application's image URI. The picked URI is kept in pickedUri.
 */
class FilePickerFragment : Fragment() {

    // Null until the first successful pick.
    var pickedUri: android.net.Uri? = null

    /** Registered as property initializers: registerForActivityResult must run before CREATED. */
    val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri -> if (uri != null) pickedUri = uri }

    // TakePicture reports only success or failure, not where the photo went. On success the
    // application's imageUri is stored, so the camera must have been launched with that same URI.
    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { saved -> if (saved) pickedUri = (requireActivity().application as tokyo.grownup.connect.MyApplication).imageUri }
}
