/*
 * Serialises work by queueing each submitted command inside a wrapper and handing the wrappers to
 * the delegate one after another. The active field is non-null while a wrapper is in flight. When
 * that wrapper finishes, its finally block calls scheduleNext, which starts the next queued
 * wrapper or clears active so that the next execute restarts the queue.
 */
package app.serial;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Executor that runs the submitted tasks one at a time, in the order they were submitted,
 * on the delegate executor.
 */
public final class SerialExecutor implements Executor {

    private final Executor delegate;
    private final ArrayDeque<Runnable> tasks;
    private final Object lock;

    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.delegate = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    private static final void runTask(Runnable command, SerialExecutor outer) {
        try {
            command.run();
        } finally {
            // Runs even if the command throws, so one failing task does not stall the queue; the
            // exception still propagates afterwards.
            outer.scheduleNext();
        }
    }

    @SuppressWarnings("FieldAccessNotGuarded") // all accesses are guarded
    public final void scheduleNext() {
        synchronized (this.lock) {
            Object next = this.tasks.poll();
            this.active = (Runnable) next;
            if (next != null) {
                this.delegate.execute(this.active);
            }
        }
    }

    @Override
    @SuppressWarnings("FieldAccessNotGuarded") // all accesses are guarded
    public void execute(final Runnable command) {
        synchronized (this.lock) {
            this.tasks.offer((Runnable) (new Runnable() {
                public final void run() {
                    runTask(command, SerialExecutor.this);
                }
            }));
            if (this.active == null) {
                this.scheduleNext();
            }
        }
    }

}
