/*
 * Installs itself as the default uncaught-exception handler. It logs each crash through L.e, then
 * passes the crash to whatever handler was the default before.
 */
package com.mitador.locas;

import android.content.Context;

import com.dravoto.library.utils.L;

/**
 * Logs uncaught exceptions, then hands them to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static final CrashHandler instance = new CrashHandler();
	private Thread.UncaughtExceptionHandler previous;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	public void init(Context context) {
		// The check stops a second init from saving this object as previous, which would make
		// uncaughtException call itself.
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			previous = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		L.e("CrashHandler", "uncaught in thread " + thread.getName(), ex);
		// When there was no earlier handler, the exception is only logged.
		if (previous != null) {
			previous.uncaughtException(thread, ex);
		}
	}
}
