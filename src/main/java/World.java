/**
 * Holds the current map id, which Game sets from the server's command 1.
 */
final class World {
    static int mapId;
}
