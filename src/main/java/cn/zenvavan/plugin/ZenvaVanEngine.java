/*
 * Lazily created singleton whose constructor calls ZenvaVanPlugin.wnfcInit and then builds the
 * capture and an initialized encoder. A PollingWorker keeps pulling audio frames through the
 * capture. A SamplingThread repeatedly fills sendBuffer from the source data and encodes it.
 * sendBuffer stays null until setSourceData runs. The sampler starts paused, so encoding begins
 * only after resumeSampling. shutdown stops both threads, releases the parts and clears the
 * singleton.
 */
package cn.zenvavan.plugin;

public final class ZenvaVanEngine {
    private static ZenvaVanEngine instance;
    AudioCapture capture;
    private SamplingThread sampler;
    private Encoder encoder;
    private PollingWorker poller;
    private short[] sendBuffer;

    private ZenvaVanEngine() {
        ZenvaVanPlugin.wnfcInit();
        capture = new AudioCapture();
        encoder = new Encoder();
        encoder.init();
    }

    public static ZenvaVanEngine getInstance() {
        if (instance == null) {
            instance = new ZenvaVanEngine();
        }
        return instance;
    }

    /**
     * 功能: 开始录音线程
     */
    public final void startPolling() {
        if (poller == null) {
            poller = new PollingWorker(this);
            poller.start();
        }
    }

    /**
     * 功能: 设置采样回调函数
     */
    public final void setListener(SampleCallback l) {
        capture.setListener(l);
    }

    /**
     * 功能: 设置待编码字节流消息
     */
    public final void setSourceData(byte[] buf) {
        if (encoder != null) {
            ZenvaVanPlugin.wnfcSetSrcData(buf);
            if (sendBuffer == null) {
                // The buffer is sized once from the encoder; later source data reuses the same
                // array.
                sendBuffer = new short[encoder.getBufferLength()];
            }
        }
    }

    /**
     * 功能: 开始采样线程
     */
    public final void startSampling() {
        if (sampler == null) {
            sampler = new SamplingThread(this);
            sampler.start();
        }
    }

    /**
     * 功能: 暂停录音
     */
    public final void pauseAll() {
        if (poller != null)
            poller.pauseLoop();

        if (capture != null)
            capture.pause();
    }

    /**
     * 功能: 唤醒录音
     */
    public final void resumeAll() {
        // Resumes the polling loop and restarts capture.
        if (poller != null)
            poller.resumeLoop();

        if (capture != null)
            capture.start();
    }

    /**
     * 功能: 暂停采样线程
     */
    public final void pauseSampling() {
        if (sampler != null) {
            // The interrupt cuts the current sleep short; while paused, the loop wakes only every
            // 500 ms.
            sampler.interrupt();
            sampler.paused = true;
            sampler.intervalMs = 500;
        }
    }

    /**
     * 功能: 唤醒采样线程
     */
    public final void resumeSampling() {
        if (sampler != null) {
            sampler.interrupt();
            sampler.paused = false;
            // While active, encodes run back to back with a 1 ms pause between them.
            sampler.intervalMs = 1;
        }
    }

    /**
     * 功能: 获取当前采样线程的警醒状态
     */
    public final boolean isPaused() {
        if (sampler != null)
            return sampler.paused;
        return false;
    }

    /**
     * 功能: 获取当前编码的字节数组长度
     */
    public final int fillEncodedBytes() {
        int ret = 0;
        if (encoder != null) {
            // The native side fills sendBuffer, which is then encoded; the result is 0 when the
            // encoder is null.
            ZenvaVanPlugin.wnfcFillSendBuffer(this.sendBuffer);
            encoder.encode(sendBuffer);
            ret = encoder.getEncodedLength();
        }
        return ret;
    }

    /**
     * 功能: 关闭WeiPassEngine各项操作
     */
    public final void shutdown() {
        // Calling this a second time throws, because encoder and capture are already null.
        // Both threads are waited for, so neither uses the capture or the encoder after release.
        if (poller != null) {
            // terminate also interrupts, which ends a loop blocked in wait.
            poller.terminate();
            try {
                poller.join();
            } catch (InterruptedException ignored) {
            }
        }
        poller = null;

        if (sampler != null) {
            sampler.interrupt();
            sampler.running = false;
            try {
                sampler.join();
            } catch (InterruptedException ignored) {
            }
        }
        sampler = null;

        encoder.release();
        capture.release();

        capture = null;
        encoder = null;

        // Clearing the singleton makes the next getInstance build a fresh engine.
        instance = null;
    }

    /**
     * 功能: 返回当前录音对象
     */
    public final AudioCapture getCapture() {
        return capture;
    }
}
