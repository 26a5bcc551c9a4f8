/*
 * Holds six 0-or-1 values, one for each side (AB, BC, CD, DA) and each diagonal (AC, BD) of a
 * four-point figure ABCD. The values are drawn at random when the object is constructed and can be
 * changed through plain getters and setters.
 */
package uit.quocnguyen.iqpracticetest.models;

import java.util.Random;

public class Rule6_Polygol {
    private int AB, BC, CD, DA, AC, BD;

    /**
     * nextInt(2) gives 0 or 1, while the setters accept any int.
     */
    public Rule6_Polygol(Random r) {
        AB = r.nextInt(2);
        BC = r.nextInt(2);
        CD = r.nextInt(2);
        DA = r.nextInt(2);
        AC = r.nextInt(2);
        BD = r.nextInt(2);
    }

    public void setAB(int AB) {
        this.AB = AB;
    }

    public void setBC(int BC) {
        this.BC = BC;
    }

    public void setCD(int CD) {
        this.CD = CD;
    }

    public void setDA(int DA) {
        this.DA = DA;
    }

    public void setAC(int AC) {
        this.AC = AC;
    }

    public void setBD(int BD) {
        this.BD = BD;
    }

    public int getAB() {
        return AB;
    }

    public int getBC() {
        return BC;
    }

    public int getCD() {
        return CD;
    }

    public int getDA() {
        return DA;
    }

    public int getAC() {
        return AC;
    }

    public int getBD() {
        return BD;
    }
}
