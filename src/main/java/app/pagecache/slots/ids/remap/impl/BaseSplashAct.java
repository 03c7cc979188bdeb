/*
 * Each category pairs one BitPageSet, used as an id-to-id mapping table, with one FlagPageSet that
 * marks ids to reject. A resolveX call checks the mapping table first and consults the flag set
 * only when no mapping exists. The matching assignX call fills the table, and the setFlag method
 * fills the flag set. The pairing does not always follow the letter in the names: resolveAttrB
 * reads flagSetJ, resolveAttrC reads flagSetM, resolveJ reads flagSetK, resolveK reads flagSetL
 * and resolveL reads attrFlagsD. Check the resolver body before wiring a setter to a category.
 */
package app.pagecache.slots.ids.remap.impl;

import app.pagecache.slots.store.sparse.BitPageSet;
import app.pagecache.slots.store.sparse.FlagPageSet;

/**
 * Resolves ids through per-category mapping tables. An id without a mapping
 * resolves to -1 if it was flagged in the matching flag set, otherwise to itself.
 */
public class BaseSplashAct extends ActionKeys {
    /**
     * The fourteen BitPageSet fields serve as sparse maps: put stores a pair, indexOf finds a
     * slot, and valueAt reads the value stored there. Despite the prefix, attrFlagsA, attrFlagsB
     * and attrFlagsC are mapping tables like the valueSet fields.
     */
    public final BitPageSet attrFlagsA = new BitPageSet();
    public final BitPageSet valueSetB = new BitPageSet();
    public final BitPageSet valueSetC = new BitPageSet();
    public final BitPageSet valueSetD = new BitPageSet();
    public final BitPageSet valueSetE = new BitPageSet();
    public final BitPageSet valueSetF = new BitPageSet();
    public final BitPageSet valueSetG = new BitPageSet();
    public final BitPageSet valueSetH = new BitPageSet();
    public final BitPageSet valueSetI = new BitPageSet();
    public final BitPageSet attrFlagsB = new BitPageSet();
    public final BitPageSet valueSetJ = new BitPageSet();
    public final BitPageSet valueSetK = new BitPageSet();
    public final BitPageSet valueSetL = new BitPageSet();
    public final BitPageSet attrFlagsC = new BitPageSet();
    /**
     * The fourteen FlagPageSet fields, attrFlagsD included, act as membership sets. The setFlag
     * methods only ever add ids to them, so within this class they hold non-negative ids only.
     */
    public final FlagPageSet flagSetA = new FlagPageSet();
    public final FlagPageSet flagSetB = new FlagPageSet();
    public final FlagPageSet flagSetC = new FlagPageSet();
    public final FlagPageSet flagSetD = new FlagPageSet();
    public final FlagPageSet flagSetE = new FlagPageSet();
    public final FlagPageSet flagSetF = new FlagPageSet();
    public final FlagPageSet flagSetG = new FlagPageSet();
    public final FlagPageSet flagSetH = new FlagPageSet();
    public final FlagPageSet flagSetI = new FlagPageSet();
    public final FlagPageSet flagSetJ = new FlagPageSet();
    public final FlagPageSet flagSetK = new FlagPageSet();
    public final FlagPageSet flagSetL = new FlagPageSet();
    public final FlagPageSet attrFlagsD = new FlagPageSet();
    public final FlagPageSet flagSetM = new FlagPageSet();

    /**
     * flagSetJ is read by resolveAttrB, not by resolveJ, so flagging here changes how unmapped ids
     * resolve in the attrFlagsB category.
     */
    public void setFlagJ(int value) {
        if (value < 0) {
            return;
        }
        this.flagSetJ.set(value, true);
    }

    /**
     * A mapping wins over a flag. After assignD(5, 9) and setFlagD(5), resolveD(5) returns 9. With
     * only setFlagD(7), resolveD(7) returns -1, and resolveD(8) returns 8 unchanged.
     */
    @Override
    public int resolveD(int input) {
        int idx = this.valueSetD.indexOf(input);
        // A negative index from indexOf is how every resolver detects that no mapping exists.
        if (idx < 0) {
            // The setFlag methods drop negative values, so a negative id cannot be flagged; the
            // guard returns such ids unchanged without querying the set. A stored mapping value of
            // -1 also yields -1, so callers cannot tell it apart from a flagged id.
            return input >= 0 && this.flagSetD.contains(input) ? -1 : input;
        }
        return this.valueSetD.valueAt(idx);
    }

    /**
     * Unlike the setFlag methods, assign accepts negative inputs and ids, so resolveD(-3) can
     * return a mapped value once -3 has been assigned.
     */
    public void assignD(int input, int id) {
        this.valueSetD.put(input, id);
    }

    @Override
    public int resolveC(int input) {
        int idx = this.valueSetC.indexOf(input);
        if (idx < 0) {
            return input >= 0 && this.flagSetC.contains(input) ? -1 : input;
        }
        return this.valueSetC.valueAt(idx);
    }

    public void assignC(int input, int id) {
        this.valueSetC.put(input, id);
    }

    @Override
    public int resolveE(int input) {
        int idx = this.valueSetE.indexOf(input);
        if (idx < 0) {
            return input >= 0 && this.flagSetE.contains(input) ? -1 : input;
        }
        return this.valueSetE.valueAt(idx);
    }

    public void assignE(int input, int id) {
        this.valueSetE.put(input, id);
    }

    /**
     * attrFlagsA is a mapping table despite its name, and its flag set is flagSetA, matching the
     * letter.
     */
    @Override
    public int resolveA(int input) {
        int idx = this.attrFlagsA.indexOf(input);
        if (idx < 0) {
            return input >= 0 && this.flagSetA.contains(input) ? -1 : input;
        }
        return this.attrFlagsA.valueAt(idx);
    }

    public void assignA(int input, int id) {
        this.attrFlagsA.put(input, id);
    }

    /**
     * setFlagD, like every flag setter here, silently ignores negative values instead of failing.
     */
    public void setFlagD(int value) {
        if (value < 0) {
            return;
        }
        this.flagSetD.set(value, true);
    }

    public void setFlagB(int value) {
        if (value < 0) {
            return;
        }
        this.flagSetB.set(value, true);
    }

    public void setFlagF(int value) {
        if (value < 0) {
            return;
        }
        this.flagSetF.set(value, true);
    }

    public void setFlagC(int value) {
        if (value < 0) {
            return;
        }
        this.flagSetC.set(value, true);
    }

    /**
     * flagSetK feeds resolveJ, so this flags ids in the valueSetJ category.
     */
    public void setFlagK(int value) {
        if (value < 0) {
            return;
        }
        this.flagSetK.set(value, true);
    }

    public void setFlagE(int value) {
        if (value < 0) {
            return;
        }
        this.flagSetE.set(value, true);
    }

    /**
     * flagSetL feeds resolveK, so this flags ids in the valueSetK category.
     */
    public void setFlagL(int value) {
        if (value < 0) {
            return;
        }
        this.flagSetL.set(value, true);
    }

    public void setFlagG(int value) {
        if (value < 0) {
            return;
        }
        this.flagSetG.set(value, true);
    }

    public void setFlagA(int value) {
        if (value < 0) {
            return;
        }
        this.flagSetA.set(value, true);
    }

    /**
     * attrFlagsD is the flag set that resolveL reads for ids with no mapping in valueSetL.
     */
    public void setAttrFlagsD(int value) {
        if (value < 0) {
            return;
        }
        this.attrFlagsD.set(value, true);
    }

    /**
     * flagSetM is read only by resolveAttrC.
     */
    public void setFlagM(int value) {
        if (value < 0) {
            return;
        }
        this.flagSetM.set(value, true);
    }

    public void setFlagH(int value) {
        if (value < 0) {
            return;
        }
        this.flagSetH.set(value, true);
    }

    public void setFlagI(int value) {
        if (value < 0) {
            return;
        }
        this.flagSetI.set(value, true);
    }

    /**
     * Unmapped ids in this category are checked against flagSetJ. setFlagJ(4) makes
     * resolveAttrB(4) return -1 unless attrFlagsB maps 4.
     */
    @Override
    public int resolveAttrB(int input) {
        int idx = this.attrFlagsB.indexOf(input);
        if (idx < 0) {
            return input >= 0 && this.flagSetJ.contains(input) ? -1 : input;
        }
        return this.attrFlagsB.valueAt(idx);
    }

    public void assignAttrB(int input, int id) {
        this.attrFlagsB.put(input, id);
    }

    @Override
    public int resolveB(int input) {
        int idx = this.valueSetB.indexOf(input);
        if (idx < 0) {
            return input >= 0 && this.flagSetB.contains(input) ? -1 : input;
        }
        return this.valueSetB.valueAt(idx);
    }

    public void assignB(int input, int id) {
        this.valueSetB.put(input, id);
    }

    /**
     * Falls back to flagSetM, which is filled through setFlagM.
     */
    @Override
    public int resolveAttrC(int input) {
        int idx = this.attrFlagsC.indexOf(input);
        if (idx < 0) {
            return input >= 0 && this.flagSetM.contains(input) ? -1 : input;
        }
        return this.attrFlagsC.valueAt(idx);
    }

    public void assignAttrC(int input, int id) {
        this.attrFlagsC.put(input, id);
    }

    /**
     * Falls back to flagSetK rather than a J set, so setFlagK is the matching setter.
     */
    @Override
    public int resolveJ(int input) {
        int idx = this.valueSetJ.indexOf(input);
        if (idx < 0) {
            return input >= 0 && this.flagSetK.contains(input) ? -1 : input;
        }
        return this.valueSetJ.valueAt(idx);
    }

    public void assignJ(int input, int id) {
        this.valueSetJ.put(input, id);
    }

    /**
     * Falls back to flagSetL, filled through setFlagL.
     */
    @Override
    public int resolveK(int input) {
        int idx = this.valueSetK.indexOf(input);
        if (idx < 0) {
            return input >= 0 && this.flagSetL.contains(input) ? -1 : input;
        }
        return this.valueSetK.valueAt(idx);
    }

    public void assignK(int input, int id) {
        this.valueSetK.put(input, id);
    }

    @Override
    public int resolveG(int input) {
        int idx = this.valueSetG.indexOf(input);
        if (idx < 0) {
            return input >= 0 && this.flagSetG.contains(input) ? -1 : input;
        }
        return this.valueSetG.valueAt(idx);
    }

    public void assignG(int input, int id) {
        this.valueSetG.put(input, id);
    }

    /**
     * Falls back to attrFlagsD, filled through setAttrFlagsD. For example, setAttrFlagsD(2) makes
     * resolveL(2) return -1 while no mapping for 2 exists.
     */
    @Override
    public int resolveL(int input) {
        int idx = this.valueSetL.indexOf(input);
        if (idx < 0) {
            return input >= 0 && this.attrFlagsD.contains(input) ? -1 : input;
        }
        return this.valueSetL.valueAt(idx);
    }

    public void assignL(int input, int id) {
        this.valueSetL.put(input, id);
    }

    @Override
    public int resolveH(int input) {
        int idx = this.valueSetH.indexOf(input);
        if (idx < 0) {
            return input >= 0 && this.flagSetH.contains(input) ? -1 : input;
        }
        return this.valueSetH.valueAt(idx);
    }

    public void assignH(int input, int id) {
        this.valueSetH.put(input, id);
    }

    @Override
    public int resolveI(int input) {
        int idx = this.valueSetI.indexOf(input);
        if (idx < 0) {
            return input >= 0 && this.flagSetI.contains(input) ? -1 : input;
        }
        return this.valueSetI.valueAt(idx);
    }

    public void assignI(int input, int id) {
        this.valueSetI.put(input, id);
    }

    /**
     * Same flow as the other resolvers, with valueSetF paired with flagSetF, which setFlagF fills.
     */
    @Override
    public int resolveF(int input) {
        int idx = this.valueSetF.indexOf(input);
        if (idx < 0) {
            return input >= 0 && this.flagSetF.contains(input) ? -1 : input;
        }
        return this.valueSetF.valueAt(idx);
    }

    public void assignF(int input, int id) {
        this.valueSetF.put(input, id);
    }
}
