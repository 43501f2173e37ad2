/*
 * Shows the user's page with a one-column list of missions and carries each unfinished mission
 * from a confirmation dialog, through a permission request, to a view-model call. A tap stores the
 * mission's position in selectedMission and shows a ConfirmDialogFragment under
 * KEY_MISSION_DIALOG. A positive answer launches permissionLauncher, and
 * MyPermissionResultCallback reads selectedMission again to choose between pageViewModel.inquire
 * and setAlbumState. Results from dialogs and the voice recorder arrive through fragment result
 * listeners registered in onCreateView, while view-model state is observed from onViewCreated. The
 * host activity is cast to MainActivity throughout, so any other host throws ClassCastException.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.MainActivityBinding2
import app.dialog.ConfirmDialogFragment
import app.dialog.ViewStateObserver
import app.lists.MissionListAdapter
import app.model.LoginUser
import app.model.Mission
import app.viewmodel.LoginViewModel
import app.viewmodel.MainViewModel
import app.viewmodel.UserViewModel
import tokyo.grownup.connect.BuildConfig
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class MyPageFragment : Fragment() {
    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that
     * activity; pageViewModel below is scoped to this fragment only.
     */
    private val missionViewModel: LoginViewModel by activityViewModels()
    private val pageViewModel: UserViewModel by viewModels()
    private val albumViewModel: MainViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MainActivityBinding2
    /**
     * Position of the last tapped mission; the dialog and permission results carry no position, so
     * both later steps read it from here.
     */
    private var selectedMission = CAMERA_IMAGE

    var selectedItem: LoginUser? = null
    lateinit var loginUser: LoginUser
    /**
     * Exposed because the layout binds against this fragment itself; missionListAdapter throws if
     * read before onCreateView assigns missionListener.
     */
    val userViewModel get() = pageViewModel
    val missionListAdapter get() = missionListener
    /** The microphone granted, the recorder opens; its recording comes back under KEY_RECORDING_VOICE. */
    val recordPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) parentFragmentManager.beginTransaction()
            .add(R.id.container, VoiceRecorderFragment3().apply { arguments = androidx.core.os.bundleOf("ARG_REQUEST_KEY" to "KEY_RECORDING_VOICE") })
            .addToBackStack("MainActivity").commit()
    }
    val requestAudioPermission get() = recordPermissionLauncher
    private lateinit var missionListener: MissionListAdapter

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        PermissionContract(), MyPermissionResultCallback())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_page, container, false)
        // The layout's viewModel variable is this fragment, so bindings read userViewModel and
        // missionListAdapter from it.
        binding.viewModel = this
        binding.activity = (activity as MainActivity)

        // Each key must match the request key of the sender: KEY_MISSION_DIALOG is the key given
        // to the dialog in onMissionClick and KEY_RECORDING_VOICE the ARG_REQUEST_KEY given to
        // VoiceRecorderFragment3; both are shown on parentFragmentManager, where these listeners
        // are registered.
        setFragmentResultListener("KEY_MISSION_DIALOG", MissionDialogListener())
        setFragmentResultListener("KEY_PERMISSION_SETTING", PermissionSettingListener())
        setFragmentResultListener("KEY_RECORDING_VOICE", VoiceUploadHandler(this)::invoke)
        setFragmentResultListener("KEY_PROFILE_VOICE_SETTING", RecordAudioPermissionHandler(this)::invoke)

        (activity as MainActivity).updateNavigationIcons(4)
        (activity as MainActivity).showProgress()
        (activity as MainActivity).getPaymentViewModel().onCall()

        missionListener = object: MissionListAdapter() {
            override fun onMissionClick(item: Mission, position: Int) {
                // Completed missions ignore taps entirely.
                if(!item.isComplete) {
                    // Stored before the dialog opens so the positive-click listener knows which
                    // mission was confirmed.
                    selectedMission = position
                    var msgResId: String
                    var titleResIld: String
                    // Positions map one-to-one to text and dialog strings; for example, position 2
                    // (CAMERA_VIDEO) shows text_mission3 with dialog_mission3.
                    when(position) {
                        CAMERA_IMAGE -> {
                            titleResIld = getString(R.string.text_mission1)
                            msgResId = getString(R.string.dialog_mission1)
                        }
                        CAMERA_VOICE -> {
                            titleResIld = getString(R.string.text_mission2)
                            msgResId = getString(R.string.dialog_mission2)
                        }
                        CAMERA_VIDEO -> {
                            titleResIld = getString(R.string.text_mission3)
                            msgResId = getString(R.string.dialog_mission3)
                        }
                        GALLERY_IMAGE -> {
                            titleResIld = getString(R.string.text_mission4)
                            msgResId = getString(R.string.dialog_mission4)
                        }
                        GALLERY_VOICE -> {
                            titleResIld = getString(R.string.text_mission5)
                            msgResId = getString(R.string.dialog_mission5)
                        }
                        GALLERY_VIDEO -> {
                            titleResIld = getString(R.string.text_mission6)
                            msgResId = getString(R.string.dialog_mission6)
                        }
                        AUTHENTICATION -> {
                            titleResIld = getString(R.string.text_mission7)
                            msgResId = getString(R.string.dialog_mission7)
                        }
                        PROFILE -> {
                            titleResIld = getString(R.string.text_mission8)
                            msgResId = getString(R.string.dialog_mission8)
                        }
                        VOICE_RECORD -> {
                            titleResIld = getString(R.string.text_mission9)
                            msgResId = getString(R.string.dialog_mission9)
                        }
                        else -> {
                            titleResIld = ""
                            msgResId = ""
                        }
                    }

                    val dialogFragment = ConfirmDialogFragment.newInstance(
                        "KEY_MISSION_DIALOG", titleResIld, msgResId)
                    dialogFragment.show(parentFragmentManager, "")
                }
            }
        }

        // One column and fixed size: RecyclerView can skip re-measuring itself when the adapter's
        // items change.
        binding.recyclerList.let {
            it.adapter = missionListener
            it.layoutManager = GridLayoutManager(context, 1)
            it.setHasFixedSize(true)
        }
        albumViewModel.loadUnreadCount()
        return binding.root
    }

    /**
     * Observers use viewLifecycleOwner so they detach when the view is destroyed; returning from
     * the back stack then does not stack duplicate observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /**
         * Mission
         */
        missionViewModel.userInfo.observe(viewLifecycleOwner, ProfileObserver(this, 0))

        /**
         * 表示状態
         */
        pageViewModel.inquiryState.observe(viewLifecycleOwner, ViewStateObserver(14, this))

        // Registering or deleting the profile voice reports here.
        pageViewModel.albumState.observe(viewLifecycleOwner, ProfileObserver(this, 1))

        (activity as MainActivity).refreshMessages()
        // Requests the page data after all observers above are attached.
        pageViewModel.onCall()
        return
    }

    internal inner class MissionDialogListener : ConfirmListener() {
        override fun onDialogPositiveClick() {
            // Requests exactly one permission: CAMERA for CAMERA_IMAGE and CAMERA_VIDEO, storage
            // read for every other mission; for example, selectedMission 3 requests
            // READ_EXTERNAL_STORAGE.
            permissionLauncher.launch(arrayOf(if (selectedMission == CAMERA_IMAGE || selectedMission == CAMERA_VIDEO) CAMERA else READ))
        }

        override fun onDialogNegativeClick() {
        }
    }

    /**
     * Receives a map from permission name to state; only GRANTED entries trigger anything, and
     * missions without a branch here (CAMERA_VOICE, AUTHENTICATION, PROFILE, VOICE_RECORD) do
     * nothing.
     */
    inner class MyPermissionResultCallback : PermissionResultCallback {
        override fun onPermissionResult(permissionStates: Map<String, State>) {
            when(selectedMission) {
                CAMERA_IMAGE -> {
                    permissionStates.forEach { (permissionName, state) ->
                        when(state) {
                            State.GRANTED -> {
                                if(permissionName == CAMERA) {
                                    // Camera missions ask the view model directly, with PIC or
                                    // MOVIE as the media kind.
                                    pageViewModel.inquire(PIC)
                                }
                            }
                            else -> {}
                        }
                    }
                }
                CAMERA_VIDEO -> {
                    permissionStates.forEach { (permissionName, state) ->
                        when(state) {
                            State.GRANTED -> {
                                if(permissionName == CAMERA) {
                                    pageViewModel.inquire(MOVIE)
                                }
                            }
                            else -> {}
                        }
                    }
                }
                GALLERY_IMAGE -> {
                    permissionStates.forEach { (permissionName, state) ->
                        when(state) {
                            State.GRANTED -> {
                                if(permissionName == READ) {
                                    // Gallery missions go through album state instead of inquire,
                                    // handing the kind to ReplaceAlbum.
                                    pageViewModel.setAlbumState(AlbumState.ReplaceAlbum(PIC))
                                }
                            }
                            else -> {}
                        }
                    }
                }
                GALLERY_VOICE -> {
                    permissionStates.forEach { (permissionName, state) ->
                        when(state) {
                            State.GRANTED -> {
                                if(permissionName == READ) {
                                    pageViewModel.setAlbumState(AlbumState.ReplaceAlbum(MOVIE))
                                }
                            }
                            else -> {}
                        }
                    }
                }
                GALLERY_VIDEO -> {
                    permissionStates.forEach { (permissionName, state) ->
                        when(state) {
                            State.GRANTED -> {
                                if(permissionName == READ) {
                                    pageViewModel.setAlbumState(AlbumState.ReplaceAlbum(MOVIE))
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    internal inner class RecordingVoiceListener: RecordingVoiceDialogListener() {
        override fun onDateDelete() {
        }

        override fun onUpDateClick() {
        }
    }

    internal inner class ProfileVoiceSettingListener: CustomDialogCancelListener(){
        override fun onCancelClick() {
        }
    }

    internal inner class PermissionSettingListener : ConfirmListener() {
        override fun onDialogPositiveClick() {
            // The package URI sends the user to this app's system details screen, where
            // permissions can be granted by hand.
            val uri = Uri.parse("package:" + BuildConfig.APPLICATION_ID)
            startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri))
        }
    }

    companion object {
        /**
         * Mission constants below equal list positions, and onMissionClick compares them with the
         * tapped position.
         */
        const val DEFAULT_INDEX = 0
        private const val CAMERA_IMAGE = 0
        private const val CAMERA_VOICE = 1
        private const val CAMERA_VIDEO = 2
        private const val GALLERY_IMAGE = 3
        private const val GALLERY_VOICE = 4
        private const val GALLERY_VIDEO = 5
        private const val AUTHENTICATION = 6
        private const val PROFILE = 7
        private const val VOICE_RECORD = 8
        private const val CAMERA = android.Manifest.permission.CAMERA
        private const val READ = android.Manifest.permission.READ_EXTERNAL_STORAGE
        /**
         * Media kind codes passed to inquire and AlbumState.ReplaceAlbum.
         */
        private const val PIC = 1
        private const val MOVIE = 2
    }

}
