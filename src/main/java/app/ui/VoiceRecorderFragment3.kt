/*
 * Records a voice clip of up to 15 seconds into the app cache, then offers a confirm-or-retry
 * menu. toggleRecording both starts and stops. Starting checks the audio permission, begins
 * capture and posts a 100 ms countdown on the main handler, which stops the recording when it runs
 * out. Stopping cancels the countdown, calls convertRawToWav and shows the result. onPause cancels
 * the countdown and converts any running recording without showing the menu. Choices come back as
 * fragment results under KEY_MENU and KEY_PREVIEW.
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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import v8.AudioRecorder
import app.binding.ItemDetailBinding2
import app.dialog.AlertDialogFragment
import app.dialog.ClassInitRunnable
import app.dialog.RadioDialog
import app.model.SerializableMap
import app.options.SelectOptions
import kotlin.jvm.internal.Ref
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity
import java.io.File

class VoiceRecorderFragment3 : Fragment() {
    lateinit var binding: ItemDetailBinding2

    lateinit var wavRecorder: AudioRecorder

    /**
     * Main-looper handler, so countdown ticks run on the UI thread and may touch the binding
     * directly.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Replaced by a new countdown each time recording starts; the stop path and onPause remove
     * whichever runnable is current.
     */
    var updateRunnable: Runnable = ClassInitRunnable(3)

    lateinit var outputVoiceFile: File

    lateinit var rawVoiceFile: File

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_voice_recorder, container, false)

        binding.setViewModel(this)

        // setFragmentResultListener registers on parentFragmentManager, the same manager the
        // RadioDialog is shown on, so its KEY_MENU result reaches this listener.
        setFragmentResultListener("KEY_MENU", VoiceRecordingResultListener(this))

        setFragmentResultListener("KEY_PREVIEW", VoiceMenuListener(this))

        (activity as MainActivity).hideProgressBar()

        // Without the permission only an alert appears and the view is still built;
        // toggleRecording checks again before recording.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            AlertDialogFragment.newInstance(getString(R.string.error_common)).show(parentFragmentManager, "")
        }

        outputVoiceFile = File(requireContext().cacheDir, "voice.wav")

        rawVoiceFile = File(requireContext().cacheDir, "recorded_voice.raw")

        wavRecorder = AudioRecorder(
            outputVoiceFile.path,
            rawVoiceFile.path
        )

        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // Removing the countdown first stops it from calling toggleRecording while the fragment is
        // paused.
        handler.removeCallbacks(updateRunnable)

        // The recorder only exists once the view has been created
        if (::wavRecorder.isInitialized && wavRecorder.isRecording) {
            binding.actionIcon.setImageResource(R.drawable.ic_btn_voice_record)

            binding.subtitleText.text = getString(R.string.caption_voice_recorder)

            binding.detailText.text = getString(R.string.caption_profile_voice_time)

            wavRecorder.convertRawToWav()
        }
    }

    fun toggleRecording() {
        if (wavRecorder.isRecording) {
            handler.removeCallbacks(updateRunnable)

            wavRecorder.convertRawToWav()

            showRecordingResult()
        } else {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                AlertDialogFragment.newInstance(getString(R.string.error_common)).show(parentFragmentManager, "")
                // Returning here leaves the icon and captions unchanged and posts no countdown.
                return
            }
            binding.subtitleText.text = getString(R.string.caption_now_recording)

            binding.actionIcon.setImageResource(R.drawable.ic_btn_voice_stop)

            wavRecorder.startRecording()

            // Boxed so the runnable, re-posted on every tick, decrements one shared count.
            val total = Ref.IntRef()

            total.element = 150

            // post runs the first tick at once, dropping the count to 149, so the caption next
            // changes at 140, to 14.
            binding.detailText.text = getString(R.string.caption_recording_voice_time, 15)

            updateRunnable = object : Runnable {
                // Ticks every 100 ms: 150 ticks make the 15 seconds, and the caption shows the
                // whole seconds left. At zero the recording is stopped as if tapped.
                override fun run() {
                    if (total.element <= 0) {
                        toggleRecording()
                        return
                    }
                    // At 0 the caption reads 0. The next tick, 100 ms later, finds 0 and stops the
                    // recording, about 15 seconds after the start.
                    total.element--
                    if (total.element % 10 == 0) {
                        binding.detailText.text = getString(R.string.caption_recording_voice_time, total.element / 10)
                    }
                    handler.postDelayed(this, 100)
                }
            }

            handler.post(updateRunnable)
        }
    }

    fun showRecordingResult() {
        binding.actionIcon.setImageResource(R.drawable.ic_btn_voice_record)

        binding.subtitleText.text = getString(R.string.caption_voice_recorder)

        binding.detailText.text = getString(R.string.caption_profile_voice_time)

        // A clip of 3 seconds or less gets an error alert; a 4-second clip gets the KEY_MENU radio
        // dialog.
        val dialog = if (AudioRecorder.AudioInfo.getDurationSeconds(outputVoiceFile) <= 3) {
            AlertDialogFragment.newInstance(getString(R.string.error_voice_duration))
        } else {
            val bundle = SerializableMap(SelectOptions.confirmRetryActions, 0)

            RadioDialog
                .newInstance(
                    requestKey = "KEY_MENU",
                    title = getString(R.string.title_profile_voice_recording_menu),
                    choices = bundle
                )
        }

        dialog.show(parentFragmentManager, "")
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
