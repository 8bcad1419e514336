/*
 * Numbered menu screen: show makes it the one Screen paints and keys, paint draws each item as "1.
 * text" one font height apart, and select ignores keys unless a subclass overrides it.
 */
import javax.microedition.lcdui.Graphics;

class AppBase {
    static AppBase current;
    String[] items = new String[0];

    void show() {
        current = this;
    }

    void select(int item) {
    }

    void paint(Graphics g) {
        for (int i = 0; i < items.length; i++) {
            g.drawString((i + 1) + ". " + items[i], 4, 4 + i * g.getFont().getHeight(), 0);
        }
    }
}
