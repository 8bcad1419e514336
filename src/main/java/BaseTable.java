/**
 * Holds only initBase, whose body does nothing, so calling it has no effect.
 */
class BaseTable {
    void initBase() {
    }
}
