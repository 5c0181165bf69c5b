package com.unionpay.tsmservice.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodeConstantsTest {

    @Test
    public void externalCodes() {
        assertEquals("20000", CodeConstants.toExternalCode(null));
        assertEquals("", CodeConstants.toExternalCode("000000"));
        assertEquals("20044", CodeConstants.toExternalCode("third_party_sdk_0002"));
        assertEquals("20012", CodeConstants.toExternalCode("0012"));
        assertEquals("20000", CodeConstants.toExternalCode("0000"));
    }

    @Test
    public void internalCodes() {
        assertEquals("00000", CodeConstants.toInternalCode(null));
        assertEquals("", CodeConstants.toInternalCode("0000"));
        assertEquals("00001", CodeConstants.toInternalCode("10016"));
        assertEquals("00046", CodeConstants.toInternalCode("0045"));
        assertEquals("19", CodeConstants.toInternalCode("9"));
    }
}
