/*
 * Stores each integer setting as decimal text in record 1 of a record store named after the key.
 * getProperty gives -1 when the store is missing or anything fails, as before a language is
 * chosen; setProperty adds the record on first use, overwrites it afterwards and only prints the
 * stack trace on failure.
 */
import javax.microedition.rms.RecordStore;

final class Settings {
    static int getProperty(String key) {
        try {
            RecordStore store = RecordStore.openRecordStore(key, false);
            int value = Integer.parseInt(new String(store.getRecord(1)));
            store.closeRecordStore();
            return value;
        } catch (Exception e) {
            return -1;
        }
    }

    static void setProperty(String key, int value) {
        byte[] data = String.valueOf(value).getBytes();
        try {
            RecordStore store = RecordStore.openRecordStore(key, true);
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
