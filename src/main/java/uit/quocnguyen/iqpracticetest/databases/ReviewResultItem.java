/*
 * Holds one row of the ReviewResultItem table, and can parse a rule number out of its title.
 */
package uit.quocnguyen.iqpracticetest.databases;

import java.io.Serializable;

public class ReviewResultItem implements Serializable {
    /**
     * Stays 0 after construction. The DAO turns 0 into NULL on insert so SQLite picks the id, and
     * reads copy the id back from the row.
     */
    public int id;
    public int positionQuestion;
    public String time;
    public String title;
    public String question_url;
    public String correct_answer_url;
    public boolean isCorrect;

    public ReviewResultItem(int positionQuestion, String time, String title, String question_url, String correct_answer_url, boolean isCorrect) {
        this.positionQuestion = positionQuestion;
        this.time = time;
        this.title = title;
        this.question_url = question_url;
        this.correct_answer_url = correct_answer_url;
        this.isCorrect = isCorrect;
    }

    /**
     * Removes every "Rule" from the title and parses the rest, so "Rule 12" gives 12. A null title
     * or a non-numeric remainder gives 0.
     */
    public int getRuleNumber() {
        try {
            return Integer.valueOf(title.replace("Rule", "").trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
