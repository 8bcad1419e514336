/**
 * Waits 20 seconds, then, if the current client is still connecting, closes its socket, clears its
 * flags and reports a timeout.
 */
final class DelayedCloser implements Runnable {
	public final void run() {
		try {
			Thread.sleep(20000L);
		} catch (InterruptedException e) {
		}

		if (Client.current.connecting) {
			try {
				Client.current.socket.close();
			} catch (Exception e2) {
			}

			Client.closing = true;
			Client.current.connecting = false;
			Client.current.active = false;
			Client.current.listener.onTimeout();
		}

	}
}
