/*
 * Declares fourteen abstract int-to-int lookups, one per id category; subclasses supply every
 * mapping, and this base holds no state or shared logic.
 */
package app.pagecache.slots.ids.remap.impl;

/** Resolves an id of each category to the id that stands for it. */
public abstract class ActionKeys {

    /**
     * Each resolver takes one id and returns the id standing for it; nothing here fixes what an
     * unmapped input yields.
     */
    public abstract int resolveA(int input);

    public abstract int resolveAttrB(int input);

    public abstract int resolveAttrC(int input);

    public abstract int resolveB(int input);

    public abstract int resolveC(int input);

    public abstract int resolveD(int input);

    public abstract int resolveE(int input);

    public abstract int resolveF(int input);

    public abstract int resolveG(int input);

    public abstract int resolveH(int input);

    public abstract int resolveI(int input);

    public abstract int resolveJ(int input);

    public abstract int resolveK(int input);

    public abstract int resolveL(int input);
}
