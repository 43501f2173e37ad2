/*
 * Records a short voice clip into the app cache. onCreateView checks the RECORD_AUDIO permission
 * and builds an AudioRecorder with a raw file path and a WAV file path. toggleRecording starts
 * recording with a main-thread countdown that stops it after 15 seconds, or stops it when called
 * again; stopping converts the raw data to WAV and calls saveRecordingAndReturn. That method
 * rejects clips of 3 seconds or less, otherwise posts the WAV path under the request key from the
 * arguments and pops the back stack. The handler and tickRunnable are shared by the countdown,
 * toggleRecording and onPause.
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
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import v8.AudioRecorder
import app.binding.ItemCaptionBinding
import app.dialog.AlertDialogFragment
import app.dialog.ClassInitRunnable
import kotlin.jvm.internal.Ref
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity
import java.io.File

class VoiceRecorderFragment2 : Fragment() {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the countdown posted on handler; each start of recording replaces it, and onPause and
     * toggleRecording remove it by this reference.
     */
    private var tickRunnable: Runnable = ClassInitRunnable(4)
    lateinit var binding: ItemCaptionBinding
    lateinit var wavRecorder: AudioRecorder
    lateinit var outputVoiceFile: File
    lateinit var rawVoiceFile: File

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_voice_recorder, container, false)
        binding.viewModel = this
        (activity as MainActivity).hideProgressBar()
        // Only shows an error dialog: the recorder is still created and the screen stays, so
        // toggleRecording checks the permission again before recording.
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            AlertDialogFragment.Factory.newInstance(getString(R.string.error_common)).show(parentFragmentManager, "")
        }
        // Both paths are fixed names in cacheDir, so every instance of this screen uses the same
        // two files.
        outputVoiceFile = File(requireContext().cacheDir, "voice.wav")
        rawVoiceFile = File(requireContext().cacheDir, "recorded_voice.raw")
        wavRecorder = AudioRecorder(outputVoiceFile.path, rawVoiceFile.path)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Pending ticks are removed first so the countdown cannot call toggleRecording while the
        // fragment is paused.
        handler.removeCallbacks(tickRunnable)
        // The recorder exists only once the view has been created
        if (::wavRecorder.isInitialized && wavRecorder.isRecording) {
            binding.secondIcon.setImageResource(2131165432)
            binding.secondCaption.text = getString(R.string.caption_voice_recorder)
            binding.thirdCaption.text = getString(R.string.caption_message_voice_time)
            // Converts what was captured so far, but posts no result and does not leave the
            // screen.
            wavRecorder.convertRawToWav()
        }
    }

    fun toggleRecording() {
        // A second call while recording is the stop path; the countdown reaching zero calls this
        // same method.
        if (wavRecorder.isRecording) {
            handler.removeCallbacks(tickRunnable)
            wavRecorder.convertRawToWav()
            saveRecordingAndReturn()
        } else {
            if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                AlertDialogFragment.Factory.newInstance(getString(R.string.error_common)).show(parentFragmentManager, "")
                return
            }
            binding.secondCaption.text = getString(R.string.caption_now_recording)
            binding.secondIcon.setImageResource(2131165433)
            wavRecorder.startRecording()
            // The count lives in an IntRef so the anonymous Runnable can change it across runs.
            val animationManager = Ref.IntRef()
            animationManager.element = 150
            binding.thirdCaption.text = getString(R.string.caption_recording_voice_time, 15)
            tickRunnable = object : Runnable {
                // Ticks every 100 ms: 150 ticks make the 15 seconds, and the caption shows the
                // whole seconds left. At zero the recording is stopped as if tapped.
                override fun run() {
                    if (animationManager.element <= 0) {
                        toggleRecording()
                        return
                    }
                    animationManager.element--
                    if (animationManager.element % 10 == 0) {
                        binding.thirdCaption.text = getString(R.string.caption_recording_voice_time, animationManager.element / 10)
                    }
                    handler.postDelayed(this, 100)
                }
            }
            // Posted at once, so the first tick runs on the next main-loop pass rather than after
            // 100 ms.
            handler.post(tickRunnable)
        }
    }

    fun saveRecordingAndReturn() {
        binding.secondIcon.setImageResource(2131165432)
        binding.secondCaption.text = getString(R.string.caption_voice_recorder)
        binding.thirdCaption.text = getString(R.string.caption_message_voice_time)
        // A clip of 3 seconds or less shows an error and returns, so no result is posted and the
        // fragment stays on screen.
        if (AudioRecorder.AudioInfo.getDurationSeconds(outputVoiceFile) <= 3) {
            AlertDialogFragment.Factory.newInstance(getString(R.string.error_voice_duration)).show(parentFragmentManager, "")
            return
        }

        // A missing or blank key skips the result, but the fragment still pops; the same argument
        // is read again with the same default.
        val requestKey = requireArguments().getString("ARG_REQUEST_KEY", "")
        if (!requestKey.isBlank()) {
            parentFragmentManager.setFragmentResult(
                requireArguments().getString("ARG_REQUEST_KEY", ""),
                bundleOf("RESULT_VOICE_PATH" to outputVoiceFile.path)
            )
        }
        // Pops the parent manager's back stack, returning to the entry below this recorder.
        parentFragmentManager.popBackStack()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
