/*
 * Runs the capture's readFrames on every pass of the polling loop, skipping it when the capture is
 * null.
 */
package cn.zenvavan.plugin;

final class PollingWorker extends PollingTask {
    final ZenvaVanEngine engine;

    PollingWorker(ZenvaVanEngine runner) {
        engine = runner;
    }

    /**
     * 功能: 如果需要,刷新录音对象缓冲区,持续录音
     */
    @Override
    public final void tick() {
        if (engine.capture != null)
            engine.capture.readFrames();
    }
}
