/*
 * Checks PriceFormat's money texts and rounding against exact expected values, with a delta of 0.
 */
package app.util3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The price texts that the goods detail, classify and quantity screens show. */
public class PriceFormatTest {
    @Test
    public void moneyAlwaysHasTwoDecimalsAndRounds() {
        assertEquals("3.50", PriceFormat.formatMoney(3.5));
        assertEquals("0.00", PriceFormat.formatMoney(0));
        assertEquals("1234.57", PriceFormat.formatMoney(1234.567));
        assertEquals(2.68, PriceFormat.parseMoney(2.678), 0);
    }

    @Test
    public void truncatesTowardZeroAndPlainDropsTrailingZeros() {
        // Toward zero, not down: -2.679 gives -2.67, where flooring would give -2.68.
        assertEquals(2.67, PriceFormat.roundTwoDecimals(2.679), 0);
        assertEquals(-2.67, PriceFormat.roundTwoDecimals(-2.679), 0);
        // formatPlain drops a zero fraction: 3.0 gives "3", while 2.5 stays as it is.
        assertEquals("3", PriceFormat.formatPlain(3.0));
        assertEquals("2.5", PriceFormat.formatPlain(2.5));
    }
}
