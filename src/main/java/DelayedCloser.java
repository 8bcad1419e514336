import javax.microedition.io.Connection;

final class DelayedCloser implements Runnable {
	public final void run() {
		try {
			// An interrupt ends the 20-second wait early and closing still follows.
			Thread.sleep(20000L);
		} catch (InterruptedException e) {
		}

		if (Session.current.open) {
			try {
				((Connection) Session.current.connection).close();
			} catch (Exception e2) {
			}

			// Reached even if close threw.
			Session.closed = true;
			Session.current.open = false;
			Session.current.active = false;
			Session.current.handler.dispose();
		}

	}
}
