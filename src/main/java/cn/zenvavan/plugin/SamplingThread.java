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
        // running is set only after super.start(), so the loop may see false and exit at once.
        while (running) {
            if (!paused)
                engine.fillEncodedBytes();
            try {
                // Interrupts are swallowed. They only shorten the sleep, and running ends the
                // loop.
                Thread.currentThread().sleep(intervalMs);
            }
            catch (InterruptedException ignored) {
            }
        }
    }

    @Override
    public final synchronized void start() {
        super.start();
        running = true;
    }
}
