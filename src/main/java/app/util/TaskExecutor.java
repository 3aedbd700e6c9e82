package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 任务执行器
 */
public final class TaskExecutor {
    /* 普通线程池 */
    public ExecutorService executor;
    /* 定时任务执行器 */
    public ScheduledExecutorService scheduler;

    /**
     * 创建任务执行器
     * @param mode 0: 定长线程池 | 1: 缓存线程池 | 2: 单线程池
     * @param nThreads 线程数
     */
    public TaskExecutor(int mode, int nThreads) {
        // 创建定时任务线程池
        scheduler = Executors.newScheduledThreadPool(nThreads);
        // Only modes 0, 1 and 2 set executor; any other mode leaves it unassigned. The scheduler
        // is always created with nThreads threads.
        switch (mode) {
            // 固定线程池
            case 0:
                executor = Executors.newFixedThreadPool(nThreads);
                break;

            // 缓存线程池（动态扩展）
            case 1:
                executor = Executors.newCachedThreadPool();
                break;

            // 单一线程（保证顺序执行）
            case 2:
                // One worker thread, so tasks run one at a time in the order they were submitted.
                executor = Executors.newSingleThreadExecutor();
                break;

            default:
                break;
        }
    }

    /**
     * 执行任务
     * @param task 任务
     */
    public void execute(Runnable task) {
        // Uses the pool chosen by mode. Delayed work goes through scheduler instead.
        executor.execute(task);
    }

    /**
     * 定时任务
     * @param task 任务
     * @param delay 延迟时间
     * @param unit 时间单位
     */
    public ScheduledFuture schedule(Runnable task, long delay, TimeUnit unit) {
        return scheduler.schedule(task, delay, unit);
    }

    /**
     * 提交任务到普通线程池
     * @param task 任务
     */
    public Future submit(Runnable task) {
        return executor.submit(task);
    }
}
