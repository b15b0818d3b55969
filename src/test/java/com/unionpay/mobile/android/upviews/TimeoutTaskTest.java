/*
 * Runs TimeoutTask once on a real Timer thread for a TimedView, first unfinished and then
 * finished. It waits for the thread to end and then checks two things: the main-looper Handler
 * holds message 3 only for the unfinished view, and the timer ends up cancelled either way.
 */
package com.unionpay.mobile.android.upviews;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Timer;
import java.util.TimerTask;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TimeoutTaskTest {

    private TimedView runTask(boolean finished) throws InterruptedException {
        TimedView view = new TimedView();
        view.finished = finished;
        view.handler = new Handler(Looper.getMainLooper());
        // A name per flag lets timerThreadAlive tell the two runs' threads apart.
        String name = "timeout-" + finished;
        view.timer = new Timer(name);
        view.timer.schedule(new TimeoutTask(new TimedView.PanelTimerState(view)), 0);
        // A cancelled timer's thread ends once its task has returned.
        for (int i = 0; i < 500 && timerThreadAlive(name); i++) {
            Thread.sleep(10);
        }
        return view;
    }

    private static boolean timerThreadAlive(String name) {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Probes the timer: java.util.Timer throws IllegalStateException when scheduling on a
     * cancelled timer. If it does not throw, the probe task is cancelled with its timer so no
     * thread stays behind.
     */
    private static boolean cancelled(Timer timer) {
        try {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 1000);
            timer.cancel();
            return false;
        } catch (IllegalStateException e) {
            return true;
        }
    }

    @Test
    public void timeoutSignalsTheHandlerUnlessFinishedAndStopsTheTimer() throws InterruptedException {
        TimedView open = runTask(false);
        assertTrue(open.handler.hasMessages(3));
        assertTrue(cancelled(open.timer));

        TimedView finished = runTask(true);
        assertFalse(finished.handler.hasMessages(3));
        assertTrue(cancelled(finished.timer));
    }
}
