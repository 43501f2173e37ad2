/*
 * Records microphone audio to a raw PCM file and later turns that file into a WAV file.
 * startRecording opens an AudioRecord and starts a worker thread that appends captured bytes to
 * rawPath while the volatile isRecording flag stays true. convertRawToWav clears the flag, joins
 * that thread and releases the recorder, then writes a header plus the raw bytes to outputPath and
 * deletes rawPath. Conversion reads what the worker wrote, so startRecording comes first.
 * AudioInfo separately reports a file's duration through MediaPlayer.
 */
package v8;

import android.media.AudioRecord;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.io.CloseableKt;

public final class AudioRecorder {
    public final String outputPath;
    /**
     * Three times the platform minimum for 44100 Hz, mono (AudioFormat.CHANNEL_IN_MONO is 16) and
     * 16-bit PCM (ENCODING_PCM_16BIT is 2); used for every read and copy buffer.
     */
    public final int bufferSize;
    public final String rawPath;
    public AudioRecord recorder;
    /**
     * Volatile because the caller's thread sets it and the recording thread's loop polls it.
     */
    public volatile boolean isRecording;
    private Thread recordingThread;

    public AudioRecorder(String outputPath, String rawPath) {
        this.outputPath = outputPath;
        this.rawPath = rawPath;
        bufferSize = AudioRecord.getMinBufferSize(44100, 16, 2) * 3;
    }

    // Writes a 44-byte PCM WAV header for 44.1 kHz, mono, 16-bit audio.
    public static void writeWavHeader(FileOutputStream fileOutputStream, long dataSize) throws IOException {
        long sampleRate = 44100;
        // 44100 samples per second times 16 bits, divided by 8, gives 88200 bytes per second.
        long byteRate = (sampleRate * 16) / 8;
        byte[] header = new byte[44];
        header[0] = 82;
        header[1] = 73;
        header[2] = 70;
        header[3] = 70;
        // The field holds 36 + dataSize little-endian, low byte first; for dataSize 1000 that is
        // 1036 = 0x040C, so bytes 4 to 7 are 12, 4, 0, 0. Only the low 32 bits are kept.
        header[4] = (byte) ((36 + dataSize) & 255);
        header[5] = (byte) (((36 + dataSize) >> 8) & 255);
        header[6] = (byte) (((36 + dataSize) >> 16) & 255);
        header[7] = (byte) (((36 + dataSize) >> 24) & 255);
        header[8] = 87;
        header[9] = 65;
        header[10] = 86;
        header[11] = 69;
        header[12] = 102;
        header[13] = 109;
        header[14] = 116;
        header[15] = 32;
        header[16] = 16;
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        header[20] = 1;
        header[21] = 0;
        header[22] = 1;
        header[23] = 0;
        header[24] = (byte) (sampleRate & 255);
        header[25] = (byte) ((sampleRate >> 8) & 255);
        header[26] = (byte) ((sampleRate >> 16) & 255);
        header[27] = (byte) ((sampleRate >> 24) & 255);
        header[28] = (byte) (byteRate & 255);
        header[29] = (byte) ((byteRate >> 8) & 255);
        header[30] = (byte) ((byteRate >> 16) & 255);
        header[31] = (byte) ((byteRate >> 24) & 255);
        header[32] = 2;
        header[33] = 0;
        header[34] = 16;
        header[35] = 0;
        header[36] = 100;
        header[37] = 97;
        header[38] = 116;
        header[39] = 97;
        header[40] = (byte) (dataSize & 255);
        header[41] = (byte) ((dataSize >> 8) & 255);
        header[42] = (byte) ((dataSize >> 16) & 255);
        header[43] = (byte) ((dataSize >> 24) & 255);
        fileOutputStream.write(header, 0, 44);
    }

    // Stops recording, then wraps the raw PCM file into a WAV file and deletes the raw file.
    public final void convertRawToWav() {
        try {
            AudioRecord audioRecord = recorder;
            if (audioRecord != null) {
                boolean initialized = false;
                // isRecording is cleared first and the recording thread is waited for. The recorder
                // is stopped only when its state is initialized (1), but it is released either way.
                isRecording = false;
                Thread thread = recordingThread;
                if (thread != null) {
                    // Joining lets the worker leave its loop and close rawPath before the file's
                    // size is read below.
                    thread.join();
                }
                if (audioRecord.getState() == 1) {
                    initialized = true;
                }
                if (initialized) {
                    AudioRecord recorderToStop = recorder;
                    if (recorderToStop != null) {
                        recorderToStop.stop();
                    }
                }
                AudioRecord recorderToRelease = recorder;
                if (recorderToRelease != null) {
                    recorderToRelease.release();
                }
                recorder = null;
            }
            // This part also runs when recorder is already null, for example on a second call,
            // reconverting whatever is at rawPath; a missing rawPath makes FileInputStream throw.
            byte[] buffer = new byte[bufferSize];
            FileInputStream fileInputStream = new FileInputStream(rawPath);
            Throwable inputFailure = null;
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(outputPath);
                Throwable outputFailure = null;
                try {
                    // The data size is taken before copying; the worker has already stopped, so
                    // the raw file no longer grows.
                    writeWavHeader(fileOutputStream, fileInputStream.getChannel().size());
                    int read;
                    while ((read = fileInputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, read);
                    }
                } catch (Throwable th) {
                    outputFailure = th;
                    throw th;
                } finally {
                    CloseableKt.closeFinally(fileOutputStream, outputFailure);
                }
            } catch (Throwable th) {
                inputFailure = th;
                throw th;
            } finally {
                CloseableKt.closeFinally(fileInputStream, inputFailure);
            }
            // Reached only when both streams were copied and closed without an exception, so a
            // failed conversion leaves the raw file in place.
            new File(rawPath).delete();
        } catch (Throwable thrown) {
            // rethrow passes checked exceptions such as IOException or InterruptedException
            // through unchanged without declaring them.
            throw rethrow(thrown);
        }
    }

    public final void startRecording() {
        // Source 1 is MediaRecorder.AudioSource.MIC; the format arguments match those used to
        // compute bufferSize.
        AudioRecord audioRecord = new AudioRecord(1, 44100, 16, 2, bufferSize);
        boolean initialized = false;
        recorder = audioRecord;
        if (audioRecord.getState() == 1) {
            initialized = true;
        }
        // When the recorder failed to initialize, it is not started, yet the flag is set and the
        // worker thread still starts; the worker then writes only positive read counts.
        if (initialized) {
            AudioRecord recorderToStart = recorder;
            if (recorderToStart != null) {
                recorderToStart.startRecording();
            }
        }
        // The flag is set before the thread starts, so its loop does not exit at once.
        isRecording = true;
        recordingThread = new Thread(this::writeRawData, "AudioRecorder Thread");
        recordingThread.start();
    }

    // Body of the recording thread: writes what the recorder captures to rawPath until isRecording
    // is cleared.
    private void writeRawData() {
        byte[] buffer = new byte[bufferSize];
        // Opening rawPath without append truncates what an earlier recording left.
        try (FileOutputStream rawOutput = new FileOutputStream(rawPath)) {
            while (isRecording) {
                AudioRecord audioRecord = recorder;
                int read = audioRecord != null ? audioRecord.read(buffer, 0, bufferSize) : 0;
                // read() returns zero or a negative error code when nothing usable was captured;
                // only positive counts are written.
                if (read > 0) {
                    rawOutput.write(buffer, 0, read);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class AudioInfo {
        /**
         * Prepares a MediaPlayer on the file's descriptor to read its duration in milliseconds,
         * then converts it to seconds; the player is released and the stream closed even when
         * preparing fails, and that failure is rethrown.
         */
        public static int getDurationSeconds(File audioFile) {
            try {
                int durationMs = 0;
                FileInputStream dataSource = new FileInputStream(audioFile);
                MediaPlayer mediaPlayer = new MediaPlayer();
                Throwable failure = null;
                try {
                    mediaPlayer.setDataSource(dataSource.getFD());
                    mediaPlayer.prepare();
                    durationMs = mediaPlayer.getDuration();
                    mediaPlayer.reset();
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    failure = th;
                    throw th;
                } finally {
                    mediaPlayer.release();
                    CloseableKt.closeFinally(dataSource, failure);
                }
                float seconds = (float) (durationMs / 1000);
                if (!Float.isNaN(seconds)) {
                    return Math.round(seconds);
                }
                throw new IllegalArgumentException("Cannot round NaN value.");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }
    }
}
