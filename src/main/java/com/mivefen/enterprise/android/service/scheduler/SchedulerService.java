/*
 * Wraps a single-thread ScheduledExecutorService behind one schedule method. Every task shares
 * that one thread, so a slow task delays the tasks due after it.
 */
package com.mivefen.enterprise.android.service.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Runs tasks after a delay on one background thread, in the order they fall due. The thread is a
 * daemon, so a pending task never keeps the process alive.
 */
public class SchedulerService {

    private final ScheduledExecutorService mExecutor;

    public SchedulerService() {
        // Each SchedulerService makes its own executor and thread, named "SchedulerService".
        mExecutor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "SchedulerService");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    /**
     * The returned future can cancel the task before it runs or tell whether it is done.
     */
    public ScheduledFuture<?> schedule(Runnable runnable, long delayMillis) {
        Timber.v("Scheduling task in %d ms", delayMillis);
        // A delay of 0 or less runs the task as soon as the thread is free; an exception thrown by
        // the task is kept in the future, not logged.
        return mExecutor.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }
}
