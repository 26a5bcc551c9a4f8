/*
 * Lists four difficulty levels, ordered from EASY up to HARDEST.
 */
package uit.quocnguyen.iqpracticetest.commons;

public enum DIFFICULTY_LEVEL {
    EASY,
    NORMAL,
    HARD,
    HARDEST
}
