/*
 * Checks, under Robolectric, the two code-translation helpers of CodeConstants and the Parcel
 * round trip of the data classes in both the data and mi.data packages. The round-trip helper
 * writes an object into a Parcel, rewinds it, rebuilds the object through the class's public
 * static CREATOR found by reflection, and compares the public fields. It recurses into nested
 * Parcelable fields and compares byte arrays by content. It also requires newArray to give an
 * all-null array whose element type is the class itself.
 */
package com.unionpay.tsmservice.data;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.data.NinePatchInfo;
import com.unionpay.tsmservice.mi.data.SeAppDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Robolectric supplies working Parcel implementations on the plain JVM, which the round trips
 * below need.
 */
@RunWith(RobolectricTestRunner.class)
public class TsmDataTest {

    @Test
    public void externalAndInternalCodes() {
        // The expectations pin the mapping as the test states it: null and "0000" both give
        // "20000", "0012" gives "20012", and "000000" gives an empty string rather than a code.
        assertEquals("20000", CodeConstants.toExternalCode(null));
        assertEquals("", CodeConstants.toExternalCode("000000"));
        assertEquals("20044", CodeConstants.toExternalCode("third_party_sdk_0002"));
        assertEquals("20012", CodeConstants.toExternalCode("0012"));
        assertEquals("20000", CodeConstants.toExternalCode("0000"));

        // Internal codes are not the external ones with the prefix removed: "10016" gives "00001"
        // and "9" gives "19". Each expectation must therefore change together with CodeConstants.
        assertEquals("00000", CodeConstants.toInternalCode(null));
        assertEquals("", CodeConstants.toInternalCode("0000"));
        assertEquals("00001", CodeConstants.toInternalCode("10016"));
        assertEquals("00046", CodeConstants.toInternalCode("10045"));
        assertEquals("19", CodeConstants.toInternalCode("9"));
    }

    /** Writes the object, reads it back through its class's CREATOR and compares every field. */
    private static void assertReadBack(Parcelable written) throws Exception {
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so without the rewind
        // createFromParcel would read nothing that was written.
        parcel.setDataPosition(0);
        // getField finds only a public field and get(null) works only for a static one, so a class
        // without a public static CREATOR fails here with a reflection exception.
        Parcelable.Creator<?> creator = (Parcelable.Creator<?>) written.getClass().getField("CREATOR").get(null);
        assertSameFields(written, creator.createFromParcel(parcel));
        parcel.recycle();
        // assertArrayEquals compares only the elements, three nulls here. The next line separately
        // checks that the array is typed, for example Amount[] and not Object[].
        assertArrayEquals(new Object[3], creator.newArray(3));
        assertEquals(written.getClass(), creator.newArray(3).getClass().getComponentType());
    }

    /**
     * getFields returns public fields only, including static ones such as CREATOR. A static field
     * holds the same value on both objects, so it passes through assertEquals.
     */
    private static void assertSameFields(Object expected, Object actual) throws Exception {
        assertEquals(expected.getClass(), actual.getClass());
        for (Field field : expected.getClass().getFields()) {
            Object e = field.get(expected);
            // A non-static nested Parcelable is compared field by field because the read-back copy
            // is a different instance. A null nested value fails instanceof and falls to
            // assertEquals, so the read-back value must be null too.
            if (e instanceof Parcelable && !Modifier.isStatic(field.getModifiers())) {
                assertSameFields(e, field.get(actual));
            } else if (e instanceof byte[]) {
                // Arrays do not compare by content with equals, so NinePatchInfo.chunk needs
                // assertArrayEquals.
                assertArrayEquals((byte[]) e, (byte[]) field.get(actual));
            } else {
                // The field name becomes the failure message, which shows which field was written
                // and read inconsistently.
                assertEquals(field.getName(), e, field.get(actual));
            }
        }
    }

    @Test
    public void everyCreatorReadsBackWhatItsClassWrites() throws Exception {
        // Each object gets one field set, so a class whose writer and reader disagree on that
        // field fails the comparison.
        Amount amount = new Amount();
        amount.value = "12.50";
        AppDetail app = new AppDetail();
        app.appAid = "A0001";
        SeAppListItem item = new SeAppListItem();
        item.appDetail = app;
        MessageDetail message = new MessageDetail();
        message.content = "hello";
        TransactionDetail transaction = new TransactionDetail();
        transaction.orderNo = "o1";
        UpdateInfo update = new UpdateInfo();
        update.desc = "new";
        NinePatchInfo ninePatch = new NinePatchInfo();
        ninePatch.chunk = new byte[]{1, 2, 3};
        SeAppDetail se = new SeAppDetail();
        se.lastDigits = "1234";
        com.unionpay.tsmservice.mi.data.UpdateInfo miUpdate = new com.unionpay.tsmservice.mi.data.UpdateInfo();
        miUpdate.type = "1";

        // Default instances, such as a SeAppListItem with no appDetail, are mixed with filled ones
        // so that null fields go through each writeToParcel and CREATOR pair as well.
        for (Parcelable p : new Parcelable[]{amount, app, item, new SeAppListItem(), message, transaction, update,
                new com.unionpay.tsmservice.mi.data.MessageDetail(), ninePatch, se,
                new com.unionpay.tsmservice.mi.data.TransactionDetail(), miUpdate}) {
            assertReadBack(p);
        }
    }
}
