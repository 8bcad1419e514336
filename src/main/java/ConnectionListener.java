/**
 * Callbacks through which Game learns of each received packet, a lost connection and a timeout.
 */
interface ConnectionListener {
    void onMessage(Packet packet);

    void onDisconnect();

    void onTimeout();
}
