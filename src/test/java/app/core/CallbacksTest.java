/*
 * Robolectric tests for event forwarding, the request id flag, the notifier count, the result
 * owner, the install callback, the session reset, the weak scroll listener and the executors.
 * Tests using the main looper run its queued work with idle, and tests that change process-wide
 * state restore it.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {
    @Test
    public void anEventWithoutAppIdIsOnlyLoggedAndOneWithItReachesTheEventLogThroughTheScheduler() {
        AnalyticsCore core = new AnalyticsCore(new AnalyticsCore.Runtime(), new Handler(Looper.getMainLooper()));
        AnalyticsEventForwarder forwarder = new AnalyticsEventForwarder(core);
        // An empty app id is only logged; idling the looper shows nothing was queued for the event
        // log.
        forwarder.onEvent("", "open", new Bundle());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(core.eventLog.isEmpty());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(log -> log.msg.equals("AppId not known when logging event: open")));

        forwarder.onEvent("app", "open", new Bundle());
        // Checked before idling, showing the event goes through the main-thread handler instead of
        // being added at once.
        assertTrue(core.eventLog.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Each event log entry is an array whose first element is the app id.
        assertEquals("app", core.eventLog.get(0)[0]);
    }

    @Test
    public void theRequestIdFollowsTheFlagOnEveryCall() {
        RequestIdBundleWriter writer = new RequestIdBundleWriter("default", "test");
        Bundle bundle = new Bundle();
        // The flag starts off, so the default id is written.
        writer.writeRequestId(bundle);
        assertEquals("default", bundle.getString("request_id"));
        try {
            FlagStore.getInstance().setValue(Flags.REQUEST_ID_SWITCH, true);
            // The same bundle is reused; this write replaces request_id.
            writer.writeRequestId(bundle);
            assertEquals("test", bundle.getString("request_id"));
        } finally {
            // FlagStore is shared by every test, so the flag is reset even when an assertion
            // fails.
            FlagStore.getInstance().setValue(Flags.REQUEST_ID_SWITCH, false);
        }
    }

    @Test
    public void theNotifierRunsWhileAnyListenerIsActive() {
        // Notifier is one process-wide instance, so the test starts from stopped.
        Notifier.getInstance().stop();
        ListenerRegistry registry = new ListenerRegistry();
        Listener listener = new Listener() {};
        registry.addListener(listener);
        assertFalse(Notifier.getInstance().isRunning());
        // A merely added listener leaves it stopped; adding it as active twice counts twice, so
        // one removal keeps it running and the second stops it.
        registry.addActiveListener(listener);
        registry.addActiveListener(listener);
        assertTrue(Notifier.getInstance().isRunning());
        registry.removeListener(listener);
        assertTrue(Notifier.getInstance().isRunning());
        registry.removeListener(listener);
        assertFalse(Notifier.getInstance().isRunning());
    }

    @Test
    public void theOwnerFinishesOnceEveryExpectedResultCame() {
        UiOwner owner = new UiOwner(2);
        Result first = new Result();
        Result second = new Result();
        new ResultObserver(owner, first).onSuccess("value");
        // One of two expected results leaves the owner unfinished.
        assertNull(owner.outcome);
        RuntimeException failure = new RuntimeException("failed");
        new ResultObserver(owner, second).onFailure(failure);
        // The failure sits in the outcome where a value would be.
        assertEquals(Map.of(first, "value", second, failure), owner.outcome);
    }

    @Test
    public void theInstallCallbackCompletesWithTheResponseKeysOrTheirDefaults() {
        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(),
                PendingIntent.FLAG_IMMUTABLE);
        Bundle response = new Bundle();
        response.putParcelable("confirmation_intent", intent);
        response.putBoolean("is_review_no_op", true);
        TaskCompletion completion = new TaskCompletion();
        new RequestInstallCallback(new ReviewService() {}, completion, "review").onResponse(response);
        ReviewResult result = (ReviewResult) completion.result;
        assertSame(intent, result.confirmationIntent);
        assertTrue(result.reviewNoOp);

        // An empty response falls back to a null intent and false, overwriting the same
        // completion's result.
        new RequestInstallCallback(new ReviewService() {}, completion, "review").onResponse(new Bundle());
        result = (ReviewResult) completion.result;
        assertNull(result.confirmationIntent);
        assertFalse(result.reviewNoOp);
    }

    @Test
    public void theResetStopsTheControllerDropsItsListenerAndMarksItInactive() {
        SessionController controller = new SessionController();
        controller.listener = new Object();
        controller.active = true;
        new SessionResetTask(new ControllerHolder(controller)).reset();
        assertTrue(controller.stopped);
        assertNull(controller.listener);
        assertFalse(controller.active);
    }

    @Test
    public void theWeakScrollListenerForwardsUntilItsListenerIsGone() throws Exception {
        // dispatchOnScrollChanged is not public, so reflection fires a scroll event the way the
        // view system would.
        Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        View view = new View(RuntimeEnvironment.getApplication());
        AtomicInteger scrolls = new AtomicInteger();
        ViewTreeObserver.OnScrollChangedListener listener = scrolls::incrementAndGet;
        WeakScrollListener weak = new WeakScrollListener(view, listener);
        dispatch.invoke(view.getViewTreeObserver());
        assertEquals(1, scrolls.get());

        // Clearing the reference acts like the listener being garbage collected; two more events
        // then reach nothing.
        weak.listenerRef.clear();
        dispatch.invoke(view.getViewTreeObserver());
        dispatch.invoke(view.getViewTreeObserver());
        assertEquals(1, scrolls.get());
    }

    @Test
    public void thePrimaryExecutorRunsOnTheMainThreadAndTheOthersOnOneBackgroundThread() throws Exception {
        Thread[] ran = new Thread[2];
        // The primary executor posts to the main looper, so the task runs only when idle drains
        // the queue.
        ExecutorHolder.primaryExecutor.execute(() -> ran[0] = Thread.currentThread());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ran[0]);
        CountDownLatch done = new CountDownLatch(1);
        ExecutorHolder.secondaryExecutor.execute(() -> {
            ran[1] = Thread.currentThread();
            done.countDown();
        });
        // A timeout makes a stuck background task fail the test instead of hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Looper.getMainLooper().getThread(), ran[1]);

        AtomicInteger threads = new AtomicInteger();
        // The factory counts how many threads the executor asks for.
        ExecutorService executor = new SingleThreadExecutorFactory().createExecutor(task -> {
            threads.incrementAndGet();
            return new Thread(task);
        }, 0);
        Set<Thread> used = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            used.add(executor.submit(Thread::currentThread).get());
        }
        executor.shutdown();
        assertEquals(1, used.size());
        // Three tasks reuse one thread, made by a single factory call.
        assertEquals(1, threads.get());
    }
}
