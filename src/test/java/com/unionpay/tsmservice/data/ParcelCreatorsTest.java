package com.unionpay.tsmservice.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.data.NinePatchInfo;
import com.unionpay.tsmservice.mi.data.SeAppDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {

    /** Writes the object, reads it back through its class's CREATOR and compares every field. */
    private static void assertReadBack(Parcelable written) throws Exception {
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Parcelable.Creator<?> creator = (Parcelable.Creator<?>) written.getClass().getField("CREATOR").get(null);
        Object read = creator.createFromParcel(parcel);
        parcel.recycle();
        assertNotSame(written, read);
        assertSameFields(written, read);

        Object[] array = creator.newArray(3);
        assertEquals(written.getClass(), array.getClass().getComponentType());
        assertArrayEquals(new Object[3], array);
    }

    private static void assertSameFields(Object expected, Object actual) throws Exception {
        assertEquals(expected.getClass(), actual.getClass());
        for (Field field : expected.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object e = field.get(expected);
            Object a = field.get(actual);
            if (e instanceof Parcelable) {
                assertSameFields(e, a);
            } else if (e instanceof byte[]) {
                assertArrayEquals((byte[]) e, (byte[]) a);
            } else {
                assertEquals(field.getName(), e, a);
            }
        }
    }

    @Test
    public void dataCreatorsReadBackWhatTheirClassWrites() throws Exception {
        Amount amount = new Amount();
        amount.currencyCode = "156";
        amount.value = "12.50";
        assertReadBack(amount);

        AppDetail app = new AppDetail();
        app.appAid = "A0001";
        app.appName = "card";
        app.appVersion = "2";
        assertReadBack(app);

        SeAppListItem item = new SeAppListItem();
        item.appDetail = app;
        assertReadBack(item);
        SeAppListItem empty = new SeAppListItem();
        assertReadBack(empty);

        MessageDetail message = new MessageDetail();
        message.messageId = "m1";
        message.content = "hello";
        assertReadBack(message);

        TransactionDetail transaction = new TransactionDetail();
        transaction.orderNo = "o1";
        transaction.amount = "3.00";
        assertReadBack(transaction);

        UpdateInfo update = new UpdateInfo();
        update.type = "1";
        update.desc = "new";
        assertReadBack(update);
    }

    @Test
    public void miDataCreatorsReadBackWhatTheirClassWrites() throws Exception {
        com.unionpay.tsmservice.mi.data.MessageDetail message = new com.unionpay.tsmservice.mi.data.MessageDetail();
        message.messageId = "m1";
        message.messageDate = "20240101";
        assertReadBack(message);

        NinePatchInfo ninePatch = new NinePatchInfo();
        ninePatch.chunk = new byte[]{1, 2, 3};
        assertReadBack(ninePatch);
        assertReadBack(new NinePatchInfo());

        SeAppDetail se = new SeAppDetail();
        se.appAid = "A0001";
        se.lastDigits = "1234";
        assertReadBack(se);

        com.unionpay.tsmservice.mi.data.TransactionDetail transaction = new com.unionpay.tsmservice.mi.data.TransactionDetail();
        transaction.transDate = "20240101";
        transaction.transType = "pay";
        assertReadBack(transaction);

        com.unionpay.tsmservice.mi.data.UpdateInfo update = new com.unionpay.tsmservice.mi.data.UpdateInfo();
        update.desc = "new";
        assertReadBack(update);
    }
}
