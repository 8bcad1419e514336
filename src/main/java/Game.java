/**
 * Listens to the client session: command 1 stores its first data byte read unsigned, 0 to 255, as
 * the map id and prints it, and disconnects and timeouts print localized notices. update runs the
 * language gate only while no screen is shown.
 */
final class Game implements ConnectionListener {
    static final LanguageGate gate = new LanguageGate();

    static void update() {
        if (AppBase.current == null) {
            gate.checkLanguage();
        }
    }

    public void onMessage(Packet packet) {
        if (packet.command == 1) {
            World.mapId = packet.data[0] & 0xFF;
            Console.println(Texts.map + World.mapId);
        }
    }

    public void onDisconnect() {
        Console.println(Texts.lost);
    }

    public void onTimeout() {
        Console.println(Texts.timedOut);
    }
}
