package uit.quocnguyen.iqpracticetest.models;

import java.util.Random;

/**
 * Holds eight flags: the sides AB, BC, CD, DA of a square and the spokes OA, OB, OC, OD from its
 * centre O.
 */
public class Rule7_Polygol {
    private int AB, BC, CD, DA, OA, OB, OC, OD;

    /**
     * Each flag is drawn independently as 0 or 1. The setters accept any int.
     */
    public Rule7_Polygol(Random r) {
        AB = r.nextInt(2);
        BC = r.nextInt(2);
        CD = r.nextInt(2);
        DA = r.nextInt(2);
        OA = r.nextInt(2);
        OB = r.nextInt(2);
        OC = r.nextInt(2);
        OD = r.nextInt(2);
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

    public void setOA(int OA) {
        this.OA = OA;
    }

    public void setOB(int OB) {
        this.OB = OB;
    }

    public void setOC(int OC) {
        this.OC = OC;
    }

    public void setOD(int OD) {
        this.OD = OD;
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

    public int getOA() {
        return OA;
    }

    public int getOB() {
        return OB;
    }

    public int getOC() {
        return OC;
    }

    public int getOD() {
        return OD;
    }

    /**
     * Packs the flags into bits 0 to 7 (AB, BC, CD, DA, OA, OB, OC, OD), so figures compare by
     * value.
     */
    public int toBits() {
        return AB | BC << 1 | CD << 2 | DA << 3 | OA << 4 | OB << 5 | OC << 6 | OD << 7;
    }

    /**
     * Sets every flag from bits packed as toBits packs them.
     */
    public void setBits(int bits) {
        AB = bits & 1;
        BC = bits >> 1 & 1;
        CD = bits >> 2 & 1;
        DA = bits >> 3 & 1;
        OA = bits >> 4 & 1;
        OB = bits >> 5 & 1;
        OC = bits >> 6 & 1;
        OD = bits >> 7 & 1;
    }
}
