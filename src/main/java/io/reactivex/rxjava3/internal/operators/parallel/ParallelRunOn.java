/*
 * Holds the subscribers of a parallel operator, each of which is also a Runnable that a scheduler
 * can run. The base subscriber records completion and errors in volatile flags. It then uses its
 * atomic counter so that only the thread finding the count at zero goes on past a signal. The
 * plain and conditional variants inherit that signal handling and each supply their own
 * onSubscribe and run.
 */
package io.reactivex.rxjava3.internal.operators.parallel;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.schedulers.SchedulerMultiWorkerSupport;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;
import io.reactivex.rxjava3.parallel.ParallelFlowable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscription;

public final class ParallelRunOn<T> extends ParallelFlowable<T> {

    /**
     * The inherited AtomicInteger value serves as a work counter. Only the caller that moves it
     * from 0 proceeds, and other callers just raise it.
     */
    public abstract static class BaseRunOnSubscriber<T> extends AtomicInteger
    implements FlowableSubscriber<T>, Subscription, Runnable {

        public Subscription b;

        public volatile boolean c;

        public Throwable d;

        public volatile boolean e;

        public int f;

        @Override
        public final void onNext(T t) {
            // Once a terminal signal has set c, late items are dropped.
            if (c) {
                return;
            }
            throw null;
        }

        @Override
        public final void onComplete() {
            if (c) {
                return;
            }

            c = true;
            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        @Override
        public final void onError(Throwable t) {
            // A second terminal signal cannot go downstream, so the error goes to the global
            // RxJavaPlugins handler instead.
            if (c) {
                RxJavaPlugins.onError(t);
                return;
            }
            // d is written before the volatile c, so any thread that reads c as true also sees the
            // stored error.
            d = t;
            c = true;
            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        @Override
        public final void cancel() {
            // After e is set, repeat calls skip cancelling the upstream b.
            if (!e) {
                e = true;

                b.cancel();
                throw null;
            }
        }

        @Override
        public final void request(long n) {
            // SubscriptionHelper.validate rejects non-positive amounts such as 0 or -1, so those
            // never reach the counter.
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.a(null, n);
                if (getAndIncrement() == 0) {
                    throw null;
                }
            }
        }


    }

    public static final class RunOnSubscriber<T> extends BaseRunOnSubscriber<T> {

        @Override
        public final void onSubscribe(Subscription s) {
            // validate requires b to be empty, so a second subscription is refused and b keeps the
            // first one.
            if (SubscriptionHelper.validate(this.b, s)) {
                this.b = s;
                throw null;
            }
        }

        @Override
        public final void run() {
            throw null;
        }

    }

    public static final class RunOnConditionalSubscriber<T> extends BaseRunOnSubscriber<T> {

        @Override
        public final void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.b, s)) {
                this.b = s;
                throw null;
            }
        }

        @Override
        public final void run() {
            throw null;
        }
    }

    public final class MultiWorkerCallback implements SchedulerMultiWorkerSupport.WorkerCallback {

        public MultiWorkerCallback() {
            throw null;
        }
    }
}
