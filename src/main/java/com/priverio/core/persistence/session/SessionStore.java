/*
 * In-memory contract for the signed-in session. It has get and set pairs for folders, their sort
 * order, tags, client and home information, access id, pilot access and receipt email. The SDK
 * configuration and the supported locales can only be read.
 */
package com.priverio.core.persistence.session;

import com.priverio.core.configuration.FunctionalConfiguration;
import com.priverio.rest.model.PilotAccess;
import com.priverio.rest.model.SBFolderList;
import com.priverio.rest.model.SBHome;
import com.priverio.rest.model.SBLocaleList;
import com.priverio.rest.model.clientInfo.ClientInformation;

import java.util.List;

/** What the SDK keeps of the signed-in user's session. */
public interface SessionStore {
    SBFolderList getFolders();

    void setFolders(SBFolderList folders);

    /** "name" or "date": the order of the folder list. */
    String getFoldersSortingPreference();

    void setFoldersSortingPreference(String sorting);

    List<String> getTags();

    void setTags(List<String> tags);

    ClientInformation getClientInformation();

    void setClientInformation(ClientInformation clientInformation);

    SBHome getHomeInformation();

    void setHomeInformation(SBHome home);

    String getAccessId();

    void setAccessId(String accessId);

    PilotAccess getPilotAccess();

    void setPilotAccess(PilotAccess pilotAccess);

    String getReceiptEmail();

    void setReceiptEmail(String receiptEmail);

    /**
     * Read-only, like the supported locales: this interface has a setter for neither.
     */
    FunctionalConfiguration getSdkConfiguration();

    SBLocaleList getSupportedLocales();
}
