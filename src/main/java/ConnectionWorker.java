/**
 * Drains the Client's received queue in arrival order, taking the head under the queue lock but
 * calling onMessage outside it, so a slow handler never blocks the receiver. Rechecking active
 * before wait keeps it from sleeping after closeConnection's notify, and the loop ends once active
 * is false.
 */
final class ConnectionWorker implements Runnable {
    private final Client client;

    ConnectionWorker(Client client) {
        this.client = client;
    }

    public void run() {
        while (client.active) {
            Packet packet = null;
            synchronized (client.received) {
                if (!client.received.isEmpty()) {
                    packet = (Packet) client.received.elementAt(0);
                    client.received.removeElementAt(0);
                } else if (client.active) {
                    try {
                        client.received.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
            if (packet != null) {
                client.listener.onMessage(packet);
            }
        }
    }
}
