/*
 * Plain, unsynchronized fields sit behind each getter and setter. Every field is null until its
 * setter runs, except three: the sort order starts as "name", the SDK configuration comes from the
 * constructor, and the locale list is made empty along with the store. Setters keep the reference
 * passed in and getters return that same reference, so a caller that changes a returned list
 * changes the stored one.
 */
package com.priverio.core.persistence.session;

import com.priverio.core.configuration.FunctionalConfiguration;
import com.priverio.rest.model.PilotAccess;
import com.priverio.rest.model.SBFolderList;
import com.priverio.rest.model.SBHome;
import com.priverio.rest.model.SBLocaleList;
import com.priverio.rest.model.clientInfo.ClientInformation;

import java.util.List;

/** Keeps the session's data in memory for as long as the SDK's component lives. */
public class SessionStoreImpl implements SessionStore {
    private final FunctionalConfiguration sdkConfiguration;
    private SBFolderList folders;
    /**
     * Default order until a choice is made; the setter does not check the value against "name" or
     * "date".
     */
    private String foldersSortingPreference = "name";
    private List<String> tags;
    private ClientInformation clientInformation;
    private SBHome home;
    private String accessId;
    private PilotAccess pilotAccess;
    private String receiptEmail;
    /**
     * Final and made here, so getSupportedLocales returns the same instance on every call and
     * never returns null.
     */
    private final SBLocaleList supportedLocales = new SBLocaleList();

    public SessionStoreImpl(FunctionalConfiguration sdkConfiguration) {
        this.sdkConfiguration = sdkConfiguration;
    }

    @Override
    public SBFolderList getFolders() {
        return folders;
    }

    @Override
    public void setFolders(SBFolderList folders) {
        this.folders = folders;
    }

    @Override
    public String getFoldersSortingPreference() {
        return foldersSortingPreference;
    }

    @Override
    public void setFoldersSortingPreference(String sorting) {
        this.foldersSortingPreference = sorting;
    }

    @Override
    public List<String> getTags() {
        return tags;
    }

    @Override
    public void setTags(List<String> tags) {
        // Null is accepted, and getTags then returns null.
        this.tags = tags;
    }

    @Override
    public ClientInformation getClientInformation() {
        return clientInformation;
    }

    @Override
    public void setClientInformation(ClientInformation clientInformation) {
        this.clientInformation = clientInformation;
    }

    @Override
    public SBHome getHomeInformation() {
        return home;
    }

    @Override
    public void setHomeInformation(SBHome home) {
        this.home = home;
    }

    @Override
    public String getAccessId() {
        return accessId;
    }

    @Override
    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    @Override
    public PilotAccess getPilotAccess() {
        return pilotAccess;
    }

    @Override
    public void setPilotAccess(PilotAccess pilotAccess) {
        this.pilotAccess = pilotAccess;
    }

    @Override
    public String getReceiptEmail() {
        return receiptEmail;
    }

    @Override
    public void setReceiptEmail(String receiptEmail) {
        this.receiptEmail = receiptEmail;
    }

    @Override
    public FunctionalConfiguration getSdkConfiguration() {
        return sdkConfiguration;
    }

    @Override
    public SBLocaleList getSupportedLocales() {
        return supportedLocales;
    }
}
