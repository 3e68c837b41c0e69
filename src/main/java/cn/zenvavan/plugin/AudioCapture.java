/*
 * Each call to readFrames reads one block from an AudioRecord and passes it to the SampleCallback.
 * The callers drive this in a loop. The constructor chooses the rate mode and the input source
 * from Build values, then sizes the buffer and builds a recorder. start always discards the old
 * recorder and builds a fresh one before recording. While autoRate is set, readFrames also times
 * the samples it receives and may switch rates, reallocating and restarting on the spot. pause and
 * release drop the recorder, so reads stay idle until start runs again.
 */
package cn.zenvavan.plugin;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

/**
 * Records mono 16-bit PCM at ZenvaVanPlugin.sampleRate, which is shared static state; this class
 * may lower it to 8000 or raise it to 44100.
 */
public final class AudioCapture {
    /**
     * Minimum size reported by AudioRecord for the current rate; it is used both as the short
     * buffer's length and as the count passed to read.
     */
    int bufferSize = 0;
    private AudioRecord recorder = null;
    private boolean recording = false;
    private String vendorKeyword = "xiaomi";
    private short[] buffer = null;
    /**
     * Lowercase model#brand pairs, matched as a substring against the current device's pair.
     */
    private String blockedDevices = "x10i#semc";
    private long startTime = 0;
    private int sampleCount = 0;
    /**
     * Measurement windows left before readFrames stops waiting for an in-range rate; refilled to
     * 5.
     */
    private int retryCount = 5;
    /**
     * While true, readFrames measures throughput and may change the rate; it is cleared for listed
     * devices and once a rate is accepted.
     */
    private boolean autoRate = true;
    private String deviceInfo = "";
    private StateListener eventListener = null;
    private SampleCallback listener;
    private int audioSource = MediaRecorder.AudioSource.MIC;

    public AudioCapture() {
        String devModel = Build.MODEL.toLowerCase();
        String devBrand = Build.BRAND.toLowerCase();

        deviceInfo = String.format("%s#%s#%s", Build.MODEL, Build.BRAND, Build.VERSION.RELEASE);
        // For example, model "X10i" and brand "SEMC" give "x10i#semc", which matches, pinning the
        // rate at 8000 with no measuring.
        if (this.blockedDevices.contains(String.format("%s#%s", devModel, devBrand))) {
            ZenvaVanPlugin.sampleRate = 8000;
            autoRate = false;
        }

        audioSource = MediaRecorder.AudioSource.MIC;
        // Any model or brand containing the vendor keyword records from the camcorder source
        // instead of the microphone.
        if ((devModel.contains(this.vendorKeyword)) || (devBrand.contains(this.vendorKeyword))) {
            audioSource = MediaRecorder.AudioSource.CAMCORDER;
        }

        allocateBuffer();
        createRecorder();

    }

    private void allocateBuffer() {
        // The size depends on the current sampleRate, so every rate change must reallocate before
        // a recorder is built.
        this.bufferSize = AudioRecord.getMinBufferSize(ZenvaVanPlugin.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        this.buffer = new short[this.bufferSize];

    }

    private void createRecorder() {
        try {
            recorder = new AudioRecord(audioSource, ZenvaVanPlugin.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, this.bufferSize);
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
            // On a rejected rate while auto mode is on, one retry is made at 8000; a second
            // IllegalArgumentException is not caught.
            if (autoRate) {
                ZenvaVanPlugin.sampleRate = 8000;
            }
            allocateBuffer();
            recorder = new AudioRecord(audioSource, ZenvaVanPlugin.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, this.bufferSize);
            autoRate = false;

        }
    }

    public final void start() {
        release();
        createRecorder();
        if (recorder != null && recorder.getState() == AudioRecord.STATE_INITIALIZED) {
            try {
                recorder.startRecording();
                // recording turns true only after startRecording succeeds, so readFrames reads
                // nothing from a recorder that failed to start.
                recording = true;
            }
            catch (IllegalStateException e) {
                e.printStackTrace();
                if (recorder != null)
                    recorder.release();
            }
        }
    }

    public final void setListener(SampleCallback l) {
        listener = l;
    }

    public final void setAutoRate(boolean autoRate) {
    	this.autoRate = autoRate;
    }
    /**
     * 功能: 暂停录音
     */
    public final void pause() {
        if (recorder != null && recorder.getState() == AudioRecord.STATE_INITIALIZED) {
            release();
        }
    }

    /**
     * 功能: 释放录音资源
     */
    public final void release() {
        // Clearing recording first makes any later readFrames return without touching the
        // recorder.
        recording = false;
        if (recorder != null) {
            recorder.release();
        }
        recorder = null;
    }

    /**
     * 功能: 如果需要，刷新缓冲区内容
     */
    public final void readFrames() {
        if ((recording) && (recorder != null) && (recorder.getState() == AudioRecord.STATE_INITIALIZED)) {
            try {
                if (autoRate) {
                    long ms = System.currentTimeMillis() - startTime;
                    // On the first call startTime is 0, but sampleCount is also 0, so the window
                    // is skipped. Example: 90000 samples over 2000 ms give f = 45000, inside 40000
                    // to 46000.
                    if ((sampleCount > 0) && (ms >= 2000L)) {
                        long f = sampleCount * 1000 / ms;
                        if (retryCount > 0) {
                            if ((f >= 40000L) && (f <= 46000L)) {
                                // At 8000, throughput near 44100 prompts a switch up and a rebuilt
                                // recorder; at 44100 it confirms the rate. In either case
                                // measuring stops.
                                if (ZenvaVanPlugin.sampleRate == 8000) {
                                    ZenvaVanPlugin.sampleRate = 44100;
                                    allocateBuffer();
                                    start();
                                    autoRate = false;
                                    retryCount = 0;
                                    if (eventListener != null) {
                                    }
                                } else if (ZenvaVanPlugin.sampleRate == 44100) {
                                    autoRate = false;
                                    retryCount = 0;
                                    if (eventListener != null) {
                                    }
                                }
                            } else {
                                retryCount -= 1;
                            }
                        } else {
                            // Once the retries are used up, an out-of-range 44100 drops to 8000
                            // and keeps measuring; any other case just refills the retries.
                            if ((ZenvaVanPlugin.sampleRate == 44100) && ((f < 40000L) || (f > 46000L))) {
                                ZenvaVanPlugin.sampleRate = 8000;
                                allocateBuffer();
                                start();
                                autoRate = true;
                                if (eventListener != null) {
                                }
                            } else {
                                retryCount = 5;
                            }
                        }
                        // Each window restarts at this call, so the next measurement spans at
                        // least another 2000 ms.
                        sampleCount = 0;
                        startTime = 0;
                    }
                    if (startTime == 0) {
                        startTime = System.currentTimeMillis();
                    }
                }

                // A failure here is caught and printed, so the calling loop keeps polling.
                int samples = recorder.read(buffer, 0, bufferSize);
                sampleCount += samples;
                if (listener != null)
                    listener.onSamples(buffer, samples);
            } catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
}
