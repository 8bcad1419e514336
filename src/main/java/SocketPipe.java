/*
 * Connects a peer Client to an address on its own thread, opening data streams over the socket and
 * starting receiver and worker threads that use them. It then records the connect time and sends
 * an opening packet. If any step throws, it waits half a second and, unless a close is under way,
 * tears the peer down and tells its listener.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

final class SocketPipe
implements Runnable {
    private final String address;
    private Client peer;
    final Client owner;

    SocketPipe(Client owner,
            Client peer,
            String address) {
        this.owner = owner;
        this.peer = peer;
        this.address = address;
    }

    public final void run() {
        // The static closing flag is reset before the closer starts, because the failure path
        // below reads it.
        Client.closing = false;
        new Thread(new ConnectionCloser(owner))
                .start();
        // Cleared only after the opening packet is sent, so it stays true if connecting fails.
        peer.connecting = true;
        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
        peer.active = true;
        try {
            String address = this.address;
            peer.socket = (SocketConnection)Connector.open(address);
            // Both streams are set before the receiver and worker threads start, since those
            // threads use them.
            Client.setOutputStream(peer, ((OutputConnection)peer.socket).openDataOutputStream());
            peer.input = ((InputConnection)peer.socket).openDataInputStream();
            new Thread(Client.createReceiver(peer))
                .start();
            peer.workerThread = new Thread(new ConnectionWorker(peer));
            peer.workerThread.start();
            peer.connectTime = System.currentTimeMillis();
            Client.send(peer,
                new Packet((byte)-27));
            peer.connecting = false;
        }
        catch (Exception e) {
            // wait briefly before tearing down the failed peer
            try {
                Thread.sleep(500L);
            }
            catch (InterruptedException interruptedException) {
            }
            // Teardown is skipped while another close is running or when no listener is set.
            if (!Client.closing && peer.listener != null) {
                peer.closeConnection();
                peer.listener.onDisconnect();
            }
        }
    }
}
