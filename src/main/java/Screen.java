/*
 * Serves as the app's only canvas and main loop: run calls Game.update, then repaints and waits
 * for the paint to finish, about every 100 ms without end. paint clears to white and draws the
 * current menu and the console in black. Keys 1 to 9 select items 0 to 8, relying on the MIDP
 * digit key codes being consecutive.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

final class Screen extends Canvas implements Runnable {
    static Screen getCanvas() {
        return MainMidlet.canvas;
    }

    void refresh() {
        repaint();
        serviceRepaints();
    }

    public void run() {
        while (true) {
            Game.update();
            refresh();
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
            }
        }
    }

    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0);
        if (AppBase.current != null) {
            AppBase.current.paint(g);
        }
        Console.paint(g);
    }

    protected void keyPressed(int keyCode) {
        if (keyCode >= KEY_NUM1 && keyCode <= KEY_NUM9 && AppBase.current != null) {
            AppBase.current.select(keyCode - KEY_NUM1);
        }
    }
}
