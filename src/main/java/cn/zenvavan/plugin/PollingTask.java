package cn.zenvavan.plugin;

/**
 * 需要长期执行的线程类
 *
 */

public abstract class PollingTask extends Thread {
    /**
     * Subclasses run tick repeatedly. The thread begins waiting until resumeLoop is called.
     */
    private Object lock = new Object();
    private boolean running = false;
    private boolean waiting = true;

    /**
     * This method will be called repeatedly when the thread runs
     */
    public abstract void tick();

    public PollingTask() {
        running = true;
    }

    /**
     * 功能: 执行线程的等待操作
     */
    public final void pauseLoop() {
        // Takes effect only at the next loop check. This sets the flag without notifying.
        waiting = true;
    }

    /**
     * 功能: 调用线程的notify操作并解除等待状态
     */
    public final void resumeLoop() {
        synchronized (lock) {
            waiting = false;
            lock.notify();
        }
    }

    /**
     * 功能: 标识线程的终止，以使线程可以正确退出
     */
    public final void terminate() {
        running = false;
        // The interrupt breaks out of wait; the exception handler then ends run.
        interrupt();
        waiting = false;
    }

    /**
     * 功能:　实现该线程的执行体
     */
    @Override
    public void run() {
        try {
            while (running) {
                synchronized (lock) {
                    // Checked under the lock, so a resumeLoop cannot notify between the check and
                    // the wait. If no notify comes, this waits forever.
                    if (waiting) {
                        lock.wait();
                    }
                }
                tick();
            }
        } catch (InterruptedException ie) {
            running = false;
        }
    }

}
