/**
 * Once called more than five times, shows the language screen if no language
 * is stored, otherwise the main screen.
 */
public final class LanguageGate extends AppBase {
    public static int attempts;

    public final void checkLanguage() {
        // The old count is compared: calls at 0 through 5 do nothing, so the seventh call shows a
        // screen first.
        if (attempts++ > 5) {
            if (Settings.getProperty("indLanguage") > 0) {
                Navigator.prepare();
                Navigator.mainScreen.show();
            } else {
                Navigator.prepare();
                Navigator.languageScreen.show();
            }
        }
    }
}
