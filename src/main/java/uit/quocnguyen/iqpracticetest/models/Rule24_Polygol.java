package uit.quocnguyen.iqpracticetest.models;

import java.util.Random;

/**
 * The same eight flags as Rule7_Polygol (sides AB, BC, CD, DA and spokes OA, OB, OC, OD), the
 * figure of the rotation question.
 */
public class Rule24_Polygol extends Rule7_Polygol {

    public Rule24_Polygol(Random r) {
        super(r);
    }
}
