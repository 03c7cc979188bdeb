/*
 * Checks BaseSplashAct's id resolution. A flagged id with no mapping resolves to -1, and unflagged
 * ids, negatives included, pass through unchanged. An assigned mapping overrides the flag.
 */
package app.pagecache.slots.ids.remap.impl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseSplashActTest {

    @Test
    public void aMappingWinsOverAFlagAndAFlaggedUnmappedIdResolvesToMinusOne() {
        BaseSplashAct remap = new BaseSplashAct();
        remap.setFlagD(7);
        assertEquals(-1, remap.resolveD(7));
        assertEquals(8, remap.resolveD(8));
        assertEquals(-3, remap.resolveD(-3));
        remap.assignD(7, 12);
        assertEquals(12, remap.resolveD(7));
        // resolveAttrB reads flagSetJ, not flagSetB
        remap.setFlagJ(5);
        remap.setFlagB(6);
        // 5 is flagged in the J set, so it resolves to -1, while 6, flagged only in the B set,
        // passes through as 6.
        assertEquals(-1, remap.resolveAttrB(5));
        assertEquals(6, remap.resolveAttrB(6));
    }
}
