/*
 * Stand-in for UnionPay's payment panel view (com.unionpay.mobile.android.upviews, part of the
 * UnionPay payment SDK, which is not available here). It holds only what TimeoutTask reads: whether
 * the payment has finished, the handler that receives the timeout and the timer that runs the task.
 */
package com.unionpay.mobile.android.upviews;

import android.os.Handler;

import java.util.Timer;

/**
 * The payment panel's timeout state.
 */
public class TimedView {

    /** Set once the payment has finished; a later timeout is then ignored. */
    boolean finished;

    /** Receives message 3 when the timeout fires. */
    Handler handler;

    /** Runs the TimeoutTask. */
    Timer timer;

    /**
     * The owner handed to TimeoutTask; panel is the panel it belongs to.
     */
    static class PanelTimerState {

        final TimedView panel;

        PanelTimerState(TimedView view) {
            panel = view;
        }
    }
}
