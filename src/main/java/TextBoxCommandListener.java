/*
 * Handles commands from a text-entry box: on submit the typed string goes to the owning midlet,
 * then every command restores the full-screen canvas and marks input as finished.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

final class TextBoxCommandListener
implements CommandListener {
    private MainMidlet owner;
    private final TextBox inputBox;

    TextBoxCommandListener(MainMidlet owner, TextBox inputBox) {
        this.owner = owner;
        this.inputBox = inputBox;
    }

    @Override
    public final void commandAction(Command c, Displayable d) {
        String label = c.getLabel();
        // Submit is recognised by label text, so any command whose label equals submitLabel counts
        // as submit.
        if (label.equals(Texts.submitLabel)) {
            this.owner.onTextEntered(this.inputBox.getString());
        }
        // Any command closes the text box and returns to the full-screen canvas.
        Display.getDisplay(MainMidlet.instance).setCurrent(MainMidlet.canvas);
        MainMidlet.canvas.setFullScreenMode(true);
        this.owner.textInputDone = true;
    }
}
