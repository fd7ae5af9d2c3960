package com.brimeto.base.thread;

import android.util.Log;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A small pool of background threads for slow work (start-up module set-up and the like): waiting
 * tasks are taken by priority.
 */
public class WorkTaskManager {
    private static final String TAG = "WorkTaskManager";
    private static final int THREADS = 2;
    private static final WorkTaskManager instance = new WorkTaskManager();

    private final AtomicLong sequence = new AtomicLong();
    private final ThreadPoolExecutor executor;

    private WorkTaskManager() {
        final AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "work-task-" + count.incrementAndGet());
                thread.setPriority(Thread.NORM_PRIORITY - 1);
                return thread;
            }
        };
        // core == max: the priority queue is unbounded, so the pool never grows beyond the core
        executor = new ThreadPoolExecutor(THREADS, THREADS, 30, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(), factory);
        executor.allowCoreThreadTimeOut(true);
    }

    public static WorkTaskManager getInstance() {
        return instance;
    }

    public void addWorkEventTask(final PriorityRunnable task) {
        task.sequence = sequence.getAndIncrement();
        executor.execute(new Task(task));
    }

    /**
     * Keeps the task's order in the queue and logs what it throws, so a failing task does not
     * take its thread down.
     */
    private static final class Task implements Runnable, Comparable<Task> {
        private final PriorityRunnable runnable;

        Task(PriorityRunnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } catch (RuntimeException e) {
                Log.e(TAG, "work task failed", e);
            }
        }

        @Override
        public int compareTo(Task other) {
            return runnable.compareTo(other.runnable);
        }
    }
}
