/*
 * Opens a socket for a Client on a background thread, attaches data streams to it, starts receiver
 * and worker threads, then sends a first packet. The Client's connecting and active flags and the
 * static closing flag are shared with those threads. If any setup step throws, it waits half a
 * second and, unless closing was set, closes the connection and notifies the listener.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

final class SocketRunner
        implements Runnable {
    private final String url;
    private Client owner;

    SocketRunner(Client owner,
            String url) {
        this.owner = owner;
        this.url = url;
    }

    public final void run() {
        // Cleared here so that a close requested during an earlier attempt does not keep the
        // failure branch below from notifying the listener.
        Client.closing = false;
        new Thread(new ConnectionCloser(owner))
                .start();
        owner.connecting = true;
        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
        owner.active = true;
        try {
            String address = url;
            owner.socket = (SocketConnection) Connector.open(address);
            Client.setOutputStream(owner,
                    ((OutputConnection) owner.socket)
                    .openDataOutputStream());
            owner.input = ((InputConnection) owner.socket)
                    .openDataInputStream();
            new Thread(Client.createReceiver(owner))
                    .start();
            owner.workerThread = new Thread(new ConnectionWorker(owner));
            owner.workerThread.start();
            owner.connectTime = System.currentTimeMillis();
            // Sent only after the streams and both threads are running; connecting stays true
            // until this send returns without throwing.
            Client.send(owner,
                    new Packet((byte) -27));
            owner.connecting = false;
        } catch (Exception e) {
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e1) {}
            if (!Client.closing
                    && owner.listener
                    != null) {
                owner.closeConnection();
                owner.listener.onDisconnect();
            }
        }
    }
}
