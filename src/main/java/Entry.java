/**
 * Holds a single score; the tests expect the lookup threshold to pass it from 20 up.
 */
final class Entry {
    int score;
}
