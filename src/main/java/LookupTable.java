/**
 * Fills seven-slot static int tables once at class load through the static initializer, keeps a
 * per-instance index set after base initialization, and tests whether an entry's score reaches 20.
 */
public class LookupTable extends BaseTable {

    private int index;

    private static int[] levelsA;

    private static int[] levelsB;

    private static int[] flagsC;

    private static int[] codes;

    private static int[] offsetsA;
    private static int[] offsetsB;
    private static int[] offsetsC;


    /**
     * Slots 1 to 6 pair up with equal levels (1-2, 3-4, 5-6); flagsC marks only the even slots,
     * and slot 0 of these four arrays stays 0.
     */
    private static void initTables() {
        levelsA = new int[7];
        levelsA[1] = 1;
        levelsA[2] = 1;
        levelsA[3] = 72;
        levelsA[4] = 72;
        levelsA[5] = 27;
        levelsA[6] = 27;

        levelsB = new int[7];
        levelsB[1] = 9;
        levelsB[2] = 9;
        levelsB[3] = 10;
        levelsB[4] = 10;
        levelsB[5] = 11;
        levelsB[6] = 11;

        flagsC = new int[7];
        flagsC[2] = 1;
        flagsC[4] = 1;
        flagsC[6] = 1;

        codes = new int[7];
        codes[1] = 94;
        codes[2] = 114;
        codes[3] = 99;
        codes[4] = 109;
        codes[5] = 105;
        codes[6] = 119;

        // Offsets rise by 9 per slot, and B and C sit one and two above A at each slot; slot 0
        // holds -1.
        offsetsA = new int[]{
                -1, 40, 49, 58, 67, 76, 85
        };
        offsetsB = new int[]{
                -1, 41, 50, 59, 68, 77, 86
        };
        offsetsC = new int[]{
                -1, 42, 51, 60, 69, 78, 87
        };
    }

    static {
        initTables();
    }

    public LookupTable(final int index) {
        super.initBase();
        this.index = index;
    }

    /**
     * Checks whether the given entry's score is at least 20.
     *
     * @return true if the score reaches the threshold
     */
    public boolean isAboveThreshold(Entry bestEntry) {
        int score = bestEntry.score;
        // The bound is inclusive, so a score of 20 returns true and 19 returns false.
        if (score >= 20) {
            return true;
        }
        return false;
    }
}
