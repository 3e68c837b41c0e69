/*
 * While running, each pass calls the engine's fillEncodedBytes unless paused, then sleeps
 * intervalMs. The engine flips paused and intervalMs and interrupts the sleep, so a change is
 * picked up at once.
 */
package cn.zenvavan.plugin;

final class SamplingThread extends Thread {
    final ZenvaVanEngine engine;
    boolean running = false;
    boolean paused = true;
    long intervalMs = 1;

    SamplingThread(ZenvaVanEngine runner) {
        engine = runner;
    }

    @Override
    public final void run() {
        // running is set before super.start(), so the loop sees it from its first check.
        while (running) {
            if (!paused)
                engine.fillEncodedBytes();
            try {
                Thread.currentThread().sleep(intervalMs);
            }
            catch (InterruptedException ignored) {
            }
        }
    }

    @Override
    public final synchronized void start() {
        running = true;
        super.start();
    }
}
