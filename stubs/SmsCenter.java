// Stand-in for the phone's SMS service, not a real one: started with MicroEmulator's --impl SmsCenter, it
// takes the sms: addresses, refuses one with no number and delivers the others to its outbox.
import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.Vector;
import javax.microedition.io.Connection;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;
import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.ImplementationInitialization;
import org.microemu.microedition.io.ConnectorAdapter;

public final class SmsCenter extends ConnectorAdapter implements ImplementationInitialization, MessageConnection {
    static final Vector outbox = new Vector();
    static int openCount;

    public void registerImplementation(Map parameters) {
        ImplFactory.registerGCF("sms", this);
    }

    public void notifyMIDletStart() {
    }

    public void notifyMIDletDestroyed() {
    }

    public Connection open(String name, int mode, boolean timeouts) {
        openCount++;
        return this;
    }

    public Message newMessage(String type) {
        return new TextMessage() {
            private String to;
            private String text;

            public String getAddress() {
                return to;
            }

            public void setAddress(String address) {
                to = address;
            }

            public Date getTimestamp() {
                return null;
            }

            public String getPayloadText() {
                return text;
            }

            public void setPayloadText(String text) {
                this.text = text;
            }
        };
    }

    public Message newMessage(String type, String address) {
        // Always gives null in this stub, unlike the WMA MessageConnection, which returns a new
        // message of that type with the address set.
        return null;
    }

    public int numberOfSegments(Message message) {
        return 1;
    }

    public Message receive() throws IOException {
        // Always throws here, whereas a WMA receive blocks until a message arrives.
        throw new IOException("no messages come in");
    }

    public void send(Message message) throws IOException {
        String address = message.getAddress();
        if (address.substring(address.indexOf("//") + 2).length() == 0) {
            throw new IOException("no number in " + address);
        }
        String delivered = address + ": " + ((TextMessage) message).getPayloadText();
        System.out.println("SMS center delivered " + delivered);
        outbox.addElement(delivered);
    }

    public void setMessageListener(MessageListener listener) {
    }

    public void close() {
        openCount--;
    }
}
