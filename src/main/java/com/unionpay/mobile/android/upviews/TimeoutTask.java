package com.unionpay.mobile.android.upviews;

import java.util.TimerTask;

final class TimeoutTask extends TimerTask {

	private final TimedView.PanelTimerState owner;

	TimeoutTask(TimedView.PanelTimerState owner) {
		this.owner = owner;
	}

	// Signals a timeout unless already finished, then stops the timer.
	@Override
	public final void run() {
		if (!owner.panel.finished) {
			// Runs on the timer thread, so the handler carries the signal to its own thread.
			owner.panel.handler.sendEmptyMessage(3);
		}

		// Cancels even when finished, so the timer never fires again.
		owner.panel.timer.cancel();
		owner.panel.timer.purge();
	}
}
