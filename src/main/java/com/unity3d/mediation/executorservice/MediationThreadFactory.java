/*
 * Numbers threads from 1 upward, since incrementAndGet runs before the first name is built, and
 * makes each a daemon so pool threads never keep the process alive.
 */
package com.unity3d.mediation.executorservice;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names the SDK's threads "unity-mediation-thread-N". */
public class MediationThreadFactory implements ThreadFactory {
    public final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "unity-mediation-thread-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
