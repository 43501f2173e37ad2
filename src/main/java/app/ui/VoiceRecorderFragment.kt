/*
 * Records a voice clip of at most about 15 seconds into a WAV file in the cache directory, and
 * lets the user preview, redo or accept it. toggleRecording starts the AudioRecorder and a 100 ms
 * countdown task on the main handler. Stopping, by hand or by timeout, converts the raw capture to
 * WAV and calls showRecordingResult. That method rejects clips of 3 seconds or less, and otherwise
 * opens a radio menu whose choice comes back through the KEY_MENU listener registered in
 * onCreateView. Accepting returns the file path to the caller under the request key from the
 * arguments, then pops the fragment.
 */
package app.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import v8.AudioRecorder
import app.binding.ItemDetailBinding
import app.dialog.AlertDialogFragment
import app.dialog.ConfirmDialogFragment
import app.dialog.CustomDialogPlayVoiceFragment
import app.dialog.RadioDialog
import app.model.SerializableMap
import app.options.SelectOptions
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity
import java.io.File

class VoiceRecorderFragment : Fragment() {
    private lateinit var binding: ItemDetailBinding

    private lateinit var wavRecorder: AudioRecorder
    /**
     * This is the finished WAV file; its path is played in the preview and returned to the caller.
     */
    private lateinit var outputVoiceFile: File
    /**
     * This is the raw capture path, given to the recorder alongside the WAV path.
     */
    private lateinit var rawVoiceFile: File

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * It starts as an empty task, so removeCallbacks is harmless before any recording has begun;
     * toggleRecording replaces it each time recording starts.
     */
    private var timeoutTask = Runnable {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_album_voice_recorder, container, false
        )
        binding.model = this
        // Receives the menu choice from the RadioDialog that showRecordingResult opens.
        setFragmentResultListener("KEY_MENU") {
                _, result ->
                val selectedIndex = result.getInt(
                    "RESULT_SELECTED_KEY",
                    RadioDialog.UNUSED_INDEX
                )

                // A missing choice gives UNUSED_INDEX, which matches no branch.
                when (selectedIndex) {
                    0 -> CustomDialogPlayVoiceFragment.Factory.newPreviewInstance(7, outputVoiceFile.path).show(parentFragmentManager, "")
                    1 -> {
                        ConfirmDialogFragment.newInstance(
                            "KEY_VOICE_PREVIEW_DELETE",
                            getString(R.string.title_confirm),
                            getString(R.string.confirm_delete_voice)
                        ).show(parentFragmentManager, "")
                    }
                    // Accepting returns the WAV path under the caller's request key. With a blank
                    // or absent key no result is sent, but the fragment is still popped.
                    2 -> {
                        val requestKey = requireArguments().getString("ARG_REQUEST_KEY", "")
                        if (requestKey.isNotBlank()) setFragmentResult(requestKey, bundleOf("RESULT_VOICE_PATH" to outputVoiceFile.path))
                        parentFragmentManager.popBackStack()
                    }
                }
            }

        // The redo choice's confirm dialog answers here: the recording is deleted.
        setFragmentResultListener("KEY_VOICE_PREVIEW_DELETE") { _, _ -> outputVoiceFile.delete() }

        // The menu id is read from a nested result bundle. When the bundle or the id is absent the
        // value is null, which never equals menu_edit, so nothing happens.
        setFragmentResultListener("KEY_PREVIEW") {
                _, result ->
                val menuItemId = result.getBundle("ARG_RESULT_BUNDLE")?.getInt(
                    AlbumDetailDialog.ARG_SELECTED_MENU_ITEM_ID)
                if (menuItemId == R.id.menu_edit) {
                    findNavController().popBackStack()
                }
            }

        (activity as MainActivity).hideProgressBar()

        // A missing permission only shows an alert here. Setup still continues, and
        // toggleRecording checks again before recording.
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            AlertDialogFragment.newInstance(getString(R.string.error_common)).show(parentFragmentManager, "")
        }

        // Both paths use fixed names in the cache directory, so every instance of this screen uses
        // the same two files.
        outputVoiceFile = File(requireContext().cacheDir, "voice.wav")
        rawVoiceFile = File(requireContext().cacheDir, "recorded_voice.raw")
        wavRecorder =
            AudioRecorder(outputVoiceFile.path, rawVoiceFile.path)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mainHandler.removeCallbacks(timeoutTask)
        // The isInitialized check covers a view destroyed before onCreateView reached the recorder
        // setup. A recording still running is converted to WAV and the labels are reset, but no
        // menu is shown.
        if (::wavRecorder.isInitialized && wavRecorder.isRecording) {
            binding.statusImage.setImageResource(R.drawable.ic_album_voice)
            binding.ageText.text = getString(R.string.caption_voice_recorder)
            binding.addressText.text = getString(R.string.caption_message_voice_time)
            wavRecorder.convertRawToWav()
        }
    }

    fun toggleRecording() {
        // Stopping by hand cancels the pending countdown first, so it cannot also convert the same
        // recording.
        if (wavRecorder.isRecording) {
            // 録音開始時に起動したタイムアウトタスクを解除
            mainHandler.removeCallbacks(timeoutTask)
            wavRecorder.convertRawToWav()
            showRecordingResult()
        } else {
            if (ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                AlertDialogFragment.newInstance(getString(R.string.error_common)).show(parentFragmentManager, "")
                // Returns before touching the labels or the recorder, so no recording starts
                // without the permission.
                return
            }
            binding.ageText.text = getString(R.string.caption_now_recording)
            binding.statusImage.setImageResource(R.drawable.ic_album_voice_recording)
            wavRecorder.startRecording()
            // Counts 100 ms ticks, so 150 ticks is about 15 seconds; the first label shows 150 /
            // 10 = 15.
            var remainingSecond = 150
            binding.addressText.text =
                getString(R.string.caption_recording_voice_time, remainingSecond / 10)

            // 0.1秒間隔で経過時間を更新するためのタイムアウトタスク
            timeoutTask = Runnable {
                if (remainingSecond <= 0) {
                    wavRecorder.convertRawToWav()
                    showRecordingResult()
                } else {
                    // After each tick the label shows ticks / 10 + 1, so 149 to 140 show 15 and 9
                    // to 0 show 1. The task stops on the run after the count reaches 0.
                    remainingSecond--
                    binding.addressText.text =
                        getString(R.string.caption_recording_voice_time, (remainingSecond / 10) + 1)
                    // The task reposts itself; the chain ends when the count reaches 0 or
                    // removeCallbacks cancels it.
                    mainHandler.postDelayed(timeoutTask, 100)
                }
            }
            // The first run happens immediately, so the countdown starts without an initial delay.
            mainHandler.post(timeoutTask)
        }
    }

    /**
     * 録音終了時に実行するメソッド
     */
    fun showRecordingResult() {
        binding.statusImage.setImageResource(R.drawable.ic_album_voice)
        binding.ageText.text = getString(R.string.caption_voice_recorder)
        binding.addressText.text = getString(R.string.caption_album_voice_time)
        // A clip of 3 seconds or less, such as a 2-second one, gets an error and no menu; longer
        // clips open the menu.
        if (AudioRecorder.AudioInfo.getDurationSeconds(outputVoiceFile) <= 3) {
            AlertDialogFragment.newInstance(getString(R.string.error_voice_duration)).show(parentFragmentManager, "")
        } else {
            // The user's choice comes back through the KEY_MENU listener set in onCreateView.
            RadioDialog.newInstance(
                requestKey = "KEY_MENU",
                title = getString(R.string.title_album_voice_recording_menu),
                choices = SerializableMap(SelectOptions.confirmActions, 0)
            ).show(parentFragmentManager, "")
        }
    }
}
