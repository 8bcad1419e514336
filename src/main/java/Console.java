/*
 * Keeps the last five printed lines, each also echoed to standard output, and draws them one font
 * height apart from a movable anchor. The lines Vector is locked for both adding and painting
 * because println is called from network and SMS threads while paint runs on the UI thread.
 */
import java.util.Vector;
import javax.microedition.lcdui.Graphics;

final class Console {
    static final Vector lines = new Vector();
    static int x, y = 130, anchor;

    static void println(String line) {
        System.out.println(line);
        synchronized (lines) {
            lines.addElement(line);
            if (lines.size() > 5) {
                lines.removeElementAt(0);
            }
        }
    }

    static void setLocation(int x, int y, int anchor) {
        Console.x = x;
        Console.y = y;
        Console.anchor = anchor;
    }

    static void paint(Graphics g) {
        synchronized (lines) {
            for (int i = 0; i < lines.size(); i++) {
                g.drawString((String) lines.elementAt(i), x, y + i * g.getFont().getHeight(), anchor);
            }
        }
    }
}
