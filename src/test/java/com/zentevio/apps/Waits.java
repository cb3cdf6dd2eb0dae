/*
 * A single static wait that tests use for results delivered through the main looper.
 */
package com.zentevio.apps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

import android.os.Looper;

/** The part tests' one wait: runs the main looper until the condition holds (the requests are answered on other threads). */
public final class Waits {

	private Waits() {
	}

	/** Polls up to 30 s, so that a slow machine does not fail a test; returns as soon as the condition holds. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Each 50 ms round first runs the main looper's queued tasks, which is where replies from
		// worker threads land.
		for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// The condition is checked once more after the loop, so a condition met in the last round
		// still passes.
		assertTrue("timed out", condition.getAsBoolean());
	}
}
