/*
 * Holds one socket session: connect hands the URL to a SocketRunner thread, and the receiver
 * Runnable reads Packets in a loop into the received queue, notifying after each one. The received
 * Vector is also the lock that guards active, so closeConnection clears active and notifies under
 * it, waking a waiting ConnectionWorker so it exits. The static closing flag is shared by every
 * Client, not kept per session.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;
import javax.microedition.io.SocketConnection;

final class Client {
    static Client current = new Client();
    static boolean closing;
    boolean connecting, active;
    SocketConnection socket;
    DataInputStream input;
    DataOutputStream output;
    Thread workerThread;
    long connectTime;
    ConnectionListener listener;
    final Vector received = new Vector();

    void connect(String url) {
        new Thread(new SocketRunner(this, url)).start();
    }

    static void setOutputStream(Client client, DataOutputStream out) {
        client.output = out;
    }

    static void send(Client client, Packet packet) throws IOException {
        packet.write(client.output);
    }

    static Runnable createReceiver(final Client client) {
        return new Runnable() {
            public void run() {
                try {
                    while (client.active) {
                        Packet packet = Packet.read(client.input);
                        synchronized (client.received) {
                            client.received.addElement(packet);
                            client.received.notify();
                        }
                    }
                } catch (IOException e) {
                    // Closing the socket in closeConnection also ends a blocked read with an
                    // IOException, but active is already false then, so no second onDisconnect
                    // follows.
                    if (!closing && client.active) {
                        client.closeConnection();
                        client.listener.onDisconnect();
                    }
                }
            }
        };
    }

    void closeConnection() {
        synchronized (received) {
            active = false;
            received.notify();
        }
        try {
            socket.close();
        } catch (Exception e) {
        }
    }
}
