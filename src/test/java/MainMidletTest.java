/*
 * Boots the MIDlet headless in MicroEmulator once for the whole class, then drives each feature
 * through its real entry points: the language gate and keys, the socket protocol against a local
 * ServerSocket, the lost and timeout notices, the text box commands, SMS through the SmsCenter
 * connector, the auto worker and the lookup threshold. The tests share static state and wait for
 * threaded work by polling.
 */
import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;
import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainMidletTest {
    @BeforeClass
    public static void start() throws Exception {
        // In-memory RMS starts with no language stored, so the gate shows the language screen; the
        // system class loader gives the MIDlet the same statics the test reads; the JAD supplies
        // Server, the Sms-* values and Auto-Passes.
        org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--impl", "SmsCenter",
            "--appclassloader", "system", "MainMidlet", "--propertiesjad", "MainMidlet.jad"});
        waitFor(() -> AppBase.current != null);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds, then asserts once more so a
        // condition met during the last sleep still passes.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void gateShowsLanguageScreenThenMainScreen() {
        assertSame(Navigator.languageScreen, AppBase.current);
        AppBase shown = new AppBase();
        AppBase.current = shown;
        // With the counter reset, six checks must leave the shown screen alone and the seventh
        // must bring back the language screen.
        LanguageGate.attempts = 0;
        for (int i = 0; i < 6; i++) {
            Game.gate.checkLanguage();
        }
        assertSame(shown, AppBase.current);
        Game.gate.checkLanguage();
        assertSame(Navigator.languageScreen, AppBase.current);
        // Key 9 selects item 8, beyond the two languages, so nothing changes; key 2 selects item
        // 1, storing 2 and switching Texts to English.
        MainMidlet.canvas.keyPressed(Canvas.KEY_NUM9);
        assertSame(Navigator.languageScreen, AppBase.current);
        MainMidlet.canvas.keyPressed(Canvas.KEY_NUM2);
        assertSame(Navigator.mainScreen, AppBase.current);
        assertEquals("Connect", Texts.menu[0]);
        AppBase.current = shown;
        // Once a language is stored, the gate shows the main menu instead.
        Game.gate.checkLanguage();
        assertSame(Navigator.mainScreen, AppBase.current);
    }

    @Test
    public void connectSendsHelloAndReadsMap() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            World.mapId = 0;
            Client.current.connect("socket://127.0.0.1:" + server.getLocalPort());
            Socket socket = server.accept();
            // The client's first packet must be the hello command -27.
            assertEquals(-27, Packet.read(new DataInputStream(socket.getInputStream())).command);
            Packet map = new Packet((byte) 1);
            map.data = new byte[] {72};
            map.write(new DataOutputStream(socket.getOutputStream()));
            // Game reads data[0] & 0xFF, so byte 72 becomes map 72.
            waitFor(() -> World.mapId == 72);
        }
    }

    @Test
    public void refusedConnectionIsReported() throws Exception {
        Client client = new Client();
        client.listener = new Game();
        Console.lines.removeAllElements();
        // Nothing is expected to listen on port 1, so the refused connect must end in the
        // lost-connection notice.
        client.connect("socket://127.0.0.1:1");
        waitFor(() -> Console.lines.contains(Texts.lost));
    }

    @Test
    public void watchdogClosesOnlyAConnectingClient() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            Client client = new Client();
            client.listener = new Game();
            client.socket = (SocketConnection) Connector.open("socket://127.0.0.1:" + server.getLocalPort());
            client.connecting = client.active = true;
            Client.closing = false;
            // With the interrupt flag already set, any sleep or wait inside run ends at once
            // instead of blocking the test.
            Thread.currentThread().interrupt();
            new ConnectionCloser(client).run();
            // Reading -1 on the server side shows that the client's socket was closed.
            assertEquals(-1, server.accept().getInputStream().read());
            assertTrue(Client.closing);
            assertFalse(client.connecting || client.active);
            assertTrue(Console.lines.contains(Texts.timedOut));

            // connecting stays false now, so a second run must touch neither active nor closing.
            client.active = true;
            Client.closing = false;
            Thread.currentThread().interrupt();
            new ConnectionCloser(client).run();
            assertTrue(client.active && !Client.closing);
        }
    }

    @Test
    public void textBoxPassesOnlySubmittedText() {
        TextBox box = new TextBox("", "submitted", 100, 0);
        TextBoxCommandListener listener = new TextBoxCommandListener(MainMidlet.instance, box);
        listener.commandAction(new Command(Texts.submitLabel, Command.OK, 1), box);
        assertTrue(Console.lines.contains("submitted") && MainMidlet.instance.textInputDone);
        MainMidlet.instance.textInputDone = false;
        box.setString("dropped");
        listener.commandAction(new Command(Texts.backLabel, Command.BACK, 1), box);
        assertTrue(!Console.lines.contains("dropped") && MainMidlet.instance.textInputDone);
    }

    @Test
    public void smsReachesOutboxOrReportsFailure() throws Exception {
        Navigator.prepare();
        Navigator.mainScreen.select(2);
        waitFor(() -> Console.lines.contains(Texts.smsSent));
        assertTrue(SmsCenter.outbox.contains("sms://8038: " + MainMidlet.instance.getAppProperty("Sms-Text")));
        // An address with nothing after // makes SmsCenter.send throw, so only the failure notice
        // prints.
        new SmsSender("sms://", "text", "", null, new SmsConfig("failed")).run();
        assertTrue(Console.lines.contains("failed"));
        // Every connection SmsCenter opened must be closed again, on both the sent and the failed
        // path.
        waitFor(() -> SmsCenter.openCount == 0);
    }

    @Test
    public void workerRunsOnlyOnMap72() {
        World.mapId = 0;
        new Worker(2).run();
        assertTrue(Console.lines.contains("Đứng ở Okaza để auto"));
        World.mapId = 72;
        Worker.delay = 200;
        long start = System.currentTimeMillis();
        new Worker(2).run();
        assertTrue(System.currentTimeMillis() - start >= 600);
        assertTrue(Console.x == 30 && Console.y == 0);
    }

    @Test
    public void lookupThresholdIsTwenty() {
        Entry entry = new Entry();
        entry.score = 20;
        // The threshold is inclusive: a score of 20 passes and 19 does not.
        assertTrue(new LookupTable(1).isAboveThreshold(entry));
        entry.score = 19;
        assertFalse(new LookupTable(1).isAboveThreshold(entry));
    }
}
