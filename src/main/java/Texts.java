// In the stored language: Vietnamese (1) until English (2) is stored.
final class Texts {
    /**
     * Fixed at four entries and filled in place by load, so a screen holding this array shows the
     * new labels after a reload.
     */
    static final String[] menu = new String[4];
    static String submitLabel, backLabel, map, lost, timedOut, smsSent, smsFailed;

    static {
        // Runs on first use of Texts, so every label exists before any screen reads it.
        load();
    }

    static void load() {
        // Any stored value other than 2, including the -1 given when nothing is stored, selects
        // the Vietnamese texts.
        boolean english = Settings.getProperty("indLanguage") == 2;
        menu[0] = english ? "Connect" : "Kết nối";
        menu[1] = english ? "Text box" : "Nhập chữ";
        menu[2] = english ? "Send SMS" : "Gửi SMS";
        menu[3] = english ? "Auto" : "Tự động";
        submitLabel = english ? "Submit" : "Gửi";
        backLabel = english ? "Back" : "Quay lại";
        map = english ? "Map " : "Bản đồ ";
        lost = english ? "Connection lost" : "Mất kết nối";
        timedOut = english ? "Connection timed out" : "Hết thời gian kết nối";
        smsSent = english ? "SMS sent" : "Đã gửi SMS";
        smsFailed = english ? "SMS failed" : "Gửi SMS thất bại";
    }
}
