/*
 * A singleton that holds one ThreadPoolExecutor with 5 core threads, a maximum of 50, and a
 * 180-second keep-alive, fed by an unbounded LinkedBlockingQueue. Because the queue never fills,
 * tasks beyond the five core threads wait in the queue rather than starting extra threads.
 */
package com.altetor.view;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolFactory {

    private static ThreadPoolFactory ourInstance = new ThreadPoolFactory();
    private BlockingQueue queue;
    private ExecutorService threadPool;
    private ThreadPoolExecutor executor;

    public static ThreadPoolFactory getInstance() {

        return ourInstance;
    }

    private ThreadPoolFactory() {
        queue = new LinkedBlockingQueue();

       executor = new ThreadPoolExecutor(5, 50, 180L, TimeUnit.SECONDS,
             queue);

    }

    public void execute(Runnable run) {
        // submit wraps the task in a Future that is discarded, so an exception thrown by run is
        // held in that Future rather than thrown on a pool thread.
        executor.submit(run);
    }


}
