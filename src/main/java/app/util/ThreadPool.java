/*
 * Simple executor: tasks go into a blocking queue, and worker threads loop forever taking and
 * running them. execute starts a new worker for each of the first maxThreads submissions and then
 * enqueues the task, so the thread count grows with early submissions and stops at maxThreads.
 * SingletonHolder provides a shared pool of 10.
 */
package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPool implements Executor {

    //最大線程數
    public int maxThreads;

    //已提交的任務數(原子類確保自增的原子性)
    public AtomicInteger activeCount = new AtomicInteger(0);
    //創建存放任務的隊列
    public LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>(Integer.MAX_VALUE);

    public ThreadPool (int maxThreads) {
        this.maxThreads = maxThreads;
    }

    public static class SingletonHolder{
        public static ThreadPool instance = new ThreadPool(10);
    }

    //工作類線程
    public class Worker extends Thread{
        @Override
        public void run() {
            // Workers never exit: a RuntimeException from a task is printed and the worker takes
            // the next one, and an interrupt while waiting is printed before it waits again.
            while (true) {
                try {
                    while (true) {
                        Runnable runnable = taskQueue.take();
                        try {
                            runnable.run();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //存放任務到隊列
    public void enqueue(Runnable runnable) throws InterruptedException{
        taskQueue.put(runnable);
    }

    @Override
    public void execute(Runnable runnable) {
        // With maxThreads 10, submissions 0 to 9 each start a worker and later ones only enqueue;
        // the counter keeps rising past the limit and never goes down.
        int submitted = activeCount.getAndIncrement();
        if(submitted < maxThreads){
            new Worker().start();
        }
        try {
            // A worker started just above may already be blocked on take and picks this task up as
            // soon as it is queued.
            enqueue(runnable);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
