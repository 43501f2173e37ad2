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
import app.common.RecordingRunnable
import app.dialog.AlertDialogFragment
import app.dialog.ClassInitRunnable
import app.dialog.RadioDialog
import app.model.SerializableMap
import app.options.SelectOptions
import kotlin.jvm.internal.Ref
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity
import java.io.File

/**
 * Records a voice clip into two files in the cache directory: raw audio first, then converted into
 * the WAV file that is checked and offered for use.
 */
class VoiceRecorderFragment3 : Fragment() {
    lateinit var binding: ItemDetailBinding2

    lateinit var wavRecorder: AudioRecorder

    val handler = Handler(Looper.getMainLooper())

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

        setFragmentResultListener("KEY_MENU", ActivityManager(this))

        setFragmentResultListener("KEY_PREVIEW", MapResultCallback(this))

        (m() as MainActivity).hideProgressBar()

        // This only shows an alert. The recorder and its files are still set up below even when
        // the permission is missing.
        if (ContextCompat.checkSelfPermission(Y(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            AlertDialogFragment.newInstance(getString(R.string.error_common)).i0(r(), "")
        }

        // Fixed names, so each new recording overwrites the previous one.
        outputVoiceFile = File(Y().cacheDir, "voice.wav")

        rawVoiceFile = File(Y().cacheDir, "recorded_voice.raw")

        wavRecorder = AudioRecorder(
            outputVoiceFile.path,
            rawVoiceFile.path
        )

        return binding.root
    }

    /**
     * If a recording is still running here, the countdown is stopped, the idle captions are
     * restored and the raw audio is converted, so the WAV file is finished.
     */
    override fun R() {
        super.R()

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
            // Stop the countdown before converting, so the captions cannot change after recording
            // ends.
            handler.removeCallbacks(updateRunnable)

            wavRecorder.convertRawToWav()

            // Must follow the conversion, because the duration is read from the WAV file.
            showRecordingResult()
        } else {
            binding.subtitleText.text = getString(R.string.caption_now_recording)

            binding.actionIcon.setImageResource(R.drawable.ic_btn_voice_stop)

            wavRecorder.start2()

            // The counter is held in a Ref so the runnable can change it between posts. It starts
            // at 150.
            val total = Ref.IntRef()

            total.element = 150

            binding.detailText.text = getString(R.string.caption_recording_voice_time, 15)

            // Replaced before posting, so the removeCallbacks calls in the stop paths target the
            // countdown that is running.
            updateRunnable = RecordingRunnable(3, this, total)

            handler.post(updateRunnable)
        }
    }

    fun showRecordingResult() {
        binding.actionIcon.setImageResource(R.drawable.ic_btn_voice_record)

        binding.subtitleText.text = getString(R.string.caption_voice_recorder)

        binding.detailText.text = getString(R.string.caption_profile_voice_time)

        // Clips of 3 seconds or less, including exactly 3, get an error. Longer clips get the
        // menu, and its result returns through the KEY_MENU listener.
        val dialog = if (AudioRecorder.AudioInfo.getDurationSeconds(outputVoiceFile) <= 3) {
            AlertDialogFragment.newInstance(getString(R.string.error_voice_duration))
        } else {
            val bundle = SerializableMap(SelectOptions.confirmRetryActions, arg = 0)

            RadioDialog
                .newInstance(
                    tag = "KEY_MENU",
                    title = getString(R.string.title_profile_voice_recording_menu),
                    data = bundle
                )
        }

        dialog.i0(r(), "")
    }
}
