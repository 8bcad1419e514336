final class ConnectionCloser
        implements Runnable {
    final Client owner;

    ConnectionCloser(Client host) {
        owner = host;
    }

    // Waits 20 seconds; if the client is still waiting by then, closes its connection and reports a timeout.
    public final void run() {
        // An interrupt cuts the wait short but does not cancel the check below.
        try {
            Thread.sleep(20000L);
        } catch (InterruptedException ex) {
        }
        if (owner.connecting) {
            try {
                owner.socket.close();
            } catch (Exception e) {
            }
            // Flags change before onTimeout so the listener sees an idle client.
            Client.closing = true;
            owner.connecting = false;
            owner.active = false;
            owner.listener.onTimeout();
        }
    }
}
