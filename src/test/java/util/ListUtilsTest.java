package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListUtilsTest {

    @Test
    public void emptyChecksTreatNullAsEmpty() {
        assertTrue(ListUtils.isEmpty((java.util.List<?>) null));
        assertTrue(ListUtils.isEmpty(new ArrayList<>()));
        assertTrue(ListUtils.isNotEmpty(Arrays.asList("a")));
        assertTrue(ListUtils.isEmpty((String) null));
        assertFalse(ListUtils.isNotBlank("  "));
    }

    @Test
    public void phoneAndNumberInputRules() {
        assertTrue(ListUtils.isMobileNumber("13812345678"));
        assertFalse(ListUtils.isMobileNumber("23812345678"));
        assertFalse(ListUtils.isMobileNumber("1381234567"));
        assertTrue(ListUtils.isValidNumber(".5"));
        assertTrue(ListUtils.isValidNumber("12.5"));
        assertFalse(ListUtils.isValidNumber("1.2.3"));
        assertFalse(ListUtils.isValidNumber("abc"));
        assertEquals("138****5678", ListUtils.formatPhone("13812345678"));
        assertEquals("10.0,5.0", ListUtils.join(new String[]{"10.0", "5.0"}));
    }
}
