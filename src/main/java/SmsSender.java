/*
 * Sends one SMS text through the wireless messaging API. It opens a connection to the stored
 * address, sends the payload, then calls notifyResult on the success config, or on the error
 * config if any step throws. The connection is closed whenever it was opened.
 */
import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Sends an SMS message when run, e.g. on a background thread.
 */
final class SmsSender
        implements Runnable {
    private final String address;
    private final String text;
    private final String recipient;
    private final SmsConfig config;
    private final SmsConfig fallback;

    SmsSender(String addr,
              String payload,
              String receipt,
              SmsConfig onSuccess,
              SmsConfig onError) {
        this.address = addr;
        this.text = payload;
        this.recipient = receipt;
        this.config = onSuccess;
        this.fallback = onError;
    }

    /**
     * Creates and sends the text message, then notifies the success handler,
     * or the error handler if anything fails.
     */
    public final void run() {
        MessageConnection conn = null;
        try {
            // The same address string serves as both the connection URL and the message
            // destination.
            conn = (MessageConnection) Connector.open(address);
            TextMessage msg = (TextMessage) conn.newMessage(MessageConnection.TEXT_MESSAGE);
            msg.setAddress(address);
            msg.setPayloadText(text);
            conn.send(msg);
            System.out.println("SMS data: " + text + ", to: " + recipient);
            config.notifyResult();
        } catch (Exception fault) {
            fallback.notifyResult();
        } finally {
            // conn stays null when open fails, so close is skipped.
            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
