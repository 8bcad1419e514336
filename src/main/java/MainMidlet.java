/*
 * Starts the app once: startApp ignores later calls, which MIDP makes after every resume, builds
 * the full-screen Screen, makes Game the shared client's listener and starts the canvas's
 * update-and-repaint loop on its own thread. The static instance and canvas are what Navigator and
 * Screen reach the app through. showTextBox swaps in a text box of up to 100 characters whose OK
 * and Back commands go to a TextBoxCommandListener, and onTextEntered prints the submitted text.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public final class MainMidlet extends MIDlet {
    static MainMidlet instance;
    static Screen canvas;
    boolean textInputDone;

    protected void startApp() {
        if (instance != null) {
            return;
        }
        instance = this;
        canvas = new Screen();
        Client.current.listener = new Game();
        canvas.setFullScreenMode(true);
        Display.getDisplay(this).setCurrent(canvas);
        new Thread(canvas).start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    void showTextBox() {
        TextBox box = new TextBox(Texts.menu[1], "", 100, TextField.ANY);
        box.addCommand(new Command(Texts.submitLabel, Command.OK, 1));
        box.addCommand(new Command(Texts.backLabel, Command.BACK, 1));
        box.setCommandListener(new TextBoxCommandListener(this, box));
        Display.getDisplay(this).setCurrent(box);
    }

    void onTextEntered(String text) {
        Console.println(text);
    }
}
