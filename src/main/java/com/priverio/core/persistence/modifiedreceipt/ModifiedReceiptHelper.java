/*
 * Converts a receipt edit detail into a ModifiedReceipt row object that can be passed to the
 * modified receipt store, copying values field by field.
 */
package com.priverio.core.persistence.modifiedreceipt;

import com.priverio.core.data.model.SBReceiptEditDetail;
import com.priverio.rest.model.SBFolder;

import java.util.ArrayList;
import java.util.List;

public class ModifiedReceiptHelper {

    private ModifiedReceiptHelper() {

    }

    /**
     * The time field is never set here, so rows built this way carry no time.
     */
    public static ModifiedReceipt getModifiedReceipt(SBReceiptEditDetail response) {
        ModifiedRowReceipt modifiedReceipt = new ModifiedRowReceipt();
        modifiedReceipt.setDate(response.getDate());
        modifiedReceipt.setAmount(response.getAmount());
        modifiedReceipt.setExpenseType(response.getExpenseType());
        modifiedReceipt.setRetailer(response.getRetailer());
        modifiedReceipt.setNote(response.getNotes());
        List<String> folders = response.getFolders();
        List<SBFolder> edittedFolder = new ArrayList<>();
        // Each folder name becomes an SBFolder whose id is that name and whose other fields stay
        // unset; the response's folder list must be non-null for the loop.
        for (String folderName : folders) {
            SBFolder temp = new SBFolder();
            temp.setId(folderName);
            edittedFolder.add(temp);
        }
        modifiedReceipt.setFolders(edittedFolder);
        modifiedReceipt.setCurrency(response.getCurrency());
        modifiedReceipt.setReceiptId(response.getId());
        modifiedReceipt.setCategory(response.getCategoryCode());
        return modifiedReceipt;
    }
}
