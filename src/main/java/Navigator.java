/**
 * Builds the two menus once; a set mainScreen makes later calls return early, keeping the same
 * instances. The language screen stores item + 1, so key 1 stores 1 (Vietnamese) and key 2 stores
 * 2 (English), reloads Texts and shows the main menu; an item past the list is ignored. The main
 * menu shares the Texts.menu array, so a reload relabels it in place, and reads its targets from
 * JAD properties: Server for connect, the Sms-* values for a threaded send with sent and failed
 * notices, and Auto-Passes for a Worker.
 */
final class Navigator {
    static AppBase mainScreen, languageScreen;

    static void prepare() {
        if (mainScreen != null) {
            return;
        }
        languageScreen = new AppBase() {
            void select(int item) {
                if (item < items.length) {
                    Settings.setProperty("indLanguage", item + 1);
                    Texts.load();
                    mainScreen.show();
                }
            }
        };
        languageScreen.items = new String[] {"Tiếng Việt", "English"};
        mainScreen = new AppBase() {
            void select(int item) {
                MainMidlet midlet = MainMidlet.instance;
                switch (item) {
                    case 0:
                        Client.current.connect(midlet.getAppProperty("Server"));
                        break;
                    case 1:
                        midlet.showTextBox();
                        break;
                    case 2:
                        new Thread(new SmsSender(midlet.getAppProperty("Sms-Address"),
                                midlet.getAppProperty("Sms-Text"), midlet.getAppProperty("Sms-Recipient"),
                                new SmsConfig(Texts.smsSent), new SmsConfig(Texts.smsFailed))).start();
                        break;
                    case 3:
                        new Thread(new Worker(Integer.parseInt(midlet.getAppProperty("Auto-Passes")))).start();
                        break;
                }
            }
        };
        mainScreen.items = Texts.menu;
    }
}
