/*
 * Frames a message as a signed command byte, a big-endian unsigned 16-bit length and that many
 * data bytes, so command 1 with data {72} is 01 00 01 48; read blocks until the whole body
 * arrives, and write flushes every packet.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

final class Packet {
    final byte command;
    byte[] data = new byte[0];

    Packet(byte command) {
        this.command = command;
    }

    static Packet read(DataInputStream in) throws IOException {
        Packet packet = new Packet(in.readByte());
        packet.data = new byte[in.readUnsignedShort()];
        in.readFully(packet.data);
        return packet;
    }

    void write(DataOutputStream out) throws IOException {
        out.writeByte(command);
        out.writeShort(data.length);
        out.write(data);
        out.flush();
    }
}
