// Stand-in for the game's server, not the real one: GameServer PORT MAP listens on the loopback address,
// prints each command it reads and answers the hello packet (-27) with command 1 carrying MAP.
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

final class GameServer {
    public static void main(String[] args) throws IOException {
        ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
        final byte map = (byte) Integer.parseInt(args[1]);
        while (true) {
            final Socket socket = server.accept();
            new Thread() {
                public void run() {
                    try {
                        DataInputStream in = new DataInputStream(socket.getInputStream());
                        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                        while (true) {
                            Packet packet = Packet.read(in);
                            System.out.println("command " + packet.command);
                            if (packet.command == -27) {
                                Packet reply = new Packet((byte) 1);
                                reply.data = new byte[] {map};
                                reply.write(out);
                            }
                        }
                    } catch (IOException e) {
                    }
                }
            }.start();
        }
    }
}
