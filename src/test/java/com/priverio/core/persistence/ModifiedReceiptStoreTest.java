/*
 * Saves receipt edits for one user and reads them back by row id, by receipt id and as a list. It
 * then checks that another user sees none of them and that deletes and purges count rows. Edits
 * are built from an edit detail by ModifiedReceiptHelper or set by hand, and the manager is
 * attached before use and released after.
 */
package com.priverio.core.persistence;

import android.content.Context;

import com.google.gson.Gson;
import com.priverio.core.data.model.SBReceiptEditDetail;
import com.priverio.core.persistence.modifiedreceipt.ModifiedReceipt;
import com.priverio.core.persistence.modifiedreceipt.ModifiedReceiptHelper;
import com.priverio.core.persistence.modifiedreceipt.ModifiedReceiptManagerImpl;
import com.priverio.core.persistence.modifiedreceipt.ModifiedRowReceipt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ModifiedReceiptStoreTest {

    @Test
    public void anEditReadsBackByItsRowIdAndReceiptIdForItsUserOnlyUntilDeleted() {
        Context context = RuntimeEnvironment.getApplication();
        ModifiedReceiptManagerImpl edits = new ModifiedReceiptManagerImpl(context, "r-demo");
        edits.attachManager();
        // The database's helper is process-wide: an earlier test's app may have left rows.
        edits.purgeRows();
        // Gson's fromJson on a string reads leniently, which is why the unquoted keys and single
        // quotes parse.
        SBReceiptEditDetail detail = new Gson().fromJson("{id: 'rc-1', date: '2026-12-01', amount: '12.50', currency: 'CAD',"
                + " retailer: 'Corner Cafe', categoryCode: 'food', notes: 'Team lunch', folders: ['f-1', 'f-2']}", SBReceiptEditDetail.class);

        long first = edits.addModifiedReceipt(ModifiedReceiptHelper.getModifiedReceipt(detail));
        ModifiedRowReceipt blank = new ModifiedRowReceipt();
        blank.setReceiptId("rc-2");
        // A row with only its receipt id set checks that missing fields are stored and read back
        // empty.
        long second = edits.addModifiedReceipt(blank);

        // Row ids are positive and rise with each insert.
        assertTrue(first > 0 && second > first);
        ModifiedReceipt stored = edits.getModifiedReceipt(first);
        assertEquals("Corner Cafe", stored.getRetailer());
        assertEquals("12.50", stored.getAmount());
        assertEquals("f-2", stored.getFolders().get(1).getId());
        // The detail gave a date but no time, so time stays null.
        assertNull(stored.getTime());
        assertEquals("r-demo", stored.getUser());
        // Looking up receipt id rc-1 finds the first row id.
        assertEquals(first, edits.getModifiedReceiptById("rc-1").getId());
        List<ModifiedReceipt> newestFirst = edits.getAllReceipts(false);
        // With false the list comes newest first, so rc-2, added second, leads; its folders read
        // back as an empty list, not null.
        assertEquals("rc-2", newestFirst.get(0).getReceiptId());
        assertTrue(newestFirst.get(0).getFolders().isEmpty());

        ModifiedReceiptManagerImpl others = new ModifiedReceiptManagerImpl(context, "someone-else");
        others.attachManager();
        assertTrue(others.getAllReceipts(true).isEmpty());
        assertEquals(0, others.purgeRows());
        assertTrue(edits.deleteById(first));
        // A second delete of the same id finds nothing and returns false.
        assertFalse(edits.deleteById(first));
        // After rc-1 is deleted only rc-2 is left, so the purge counts 1.
        assertEquals(1, edits.purgeRows());
        assertTrue(edits.getAllReceipts(true).isEmpty());
        others.releaseManager();
        edits.releaseManager();
    }
}
