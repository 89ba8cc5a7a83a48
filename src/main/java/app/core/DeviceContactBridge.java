/*
 * Handles two bridge calls, getContacts and pickContact, each gated on the READ_CONTACTS
 * permission through invoke and a PermissionRequest whose onGranted does the work. getContacts
 * reads all contacts on a new thread. pickContact first opens ContactPickerActivity and, when that
 * screen reports back through a ResultReceiver, reads the chosen contact on a new thread. Each
 * read sends its JSON, or a BridgeException turned into an error, to listener.onResult from the
 * worker thread.
 */
package app.core;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.fis.digitalpayments.sdk.core.BridgeException;

import org.json.JSONObject;

public class DeviceContactBridge extends BridgeMethod {

    private ContactReader contactsHelper;

    @Override
    public void execute(final BridgeMessage message, final BridgeResponder listener, final Context context) {
        // Any other method name falls to default and gets no response.
        switch (message.getMethod()) {
            case "getContacts":
                invoke(Manifest.permission.READ_CONTACTS, new PermissionRequest(message, listener) {
                    @Override
                    public void onGranted() {
                        fetchContacts(message, listener, context);
                    }
                }, context);
                break;
            case "pickContact":
                invoke(Manifest.permission.READ_CONTACTS, new PermissionRequest(message, listener) {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(context, ContactPickerActivity.class);
                        // The passed context need not be an Activity, and starting an activity
                        // from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // new Handler() binds to the looper of the thread running onGranted, so
                        // that thread must have a Looper and onReceiveResult runs there.
                        intent.putExtra("PICK_CONTACT_RESULT_RECEIVER", new ResultReceiver(new Handler()) {
                            @Override
                            protected void onReceiveResult(int resultCode, Bundle resultData) {
                                Uri contact = ContactPickerActivity.getUri(resultData);
                                fetchPickedContact(message, listener, contact, context);
                            }
                        });
                        context.startActivity(intent);
                    }
                }, context);
                break;
            default:
                break;
        }
    }

    /**
     * The reply is delivered on the worker thread, not on the thread that called execute.
     */
    private void fetchContacts(final BridgeMessage message, final BridgeResponder listener, final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Created on first use and kept, so later calls of either fetch method reuse one
                // ContactReader.
                if (contactsHelper == null) {
                    contactsHelper = new ContactReader();
                }

                BridgeResponse response;
                try {
                    JSONObject arr = contactsHelper.readContacts(context);
                    response = new BridgeResponse(message.getCallback(), arr, message.getCallbackKey());
                } catch (BridgeException e) {
                    FlowMessage error = FlowMessage.error(ErrorCode.BRIDGE_EXECUTION_FAILED, e.getMessage());
                    response = new BridgeResponse(message.getCallback(), null, null, message.getCallbackKey(), false, error);
                }
                listener.onResult(response);
            }
        }).start();
    }

    /**
     * Same flow as fetchContacts, but reads the single contact at the Uri the picker returned.
     */
    private void fetchPickedContact(final BridgeMessage message, final BridgeResponder listener, final Uri uri, final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (contactsHelper == null) {
                    contactsHelper = new ContactReader();
                }

                BridgeResponse response;
                try {
                    JSONObject arr = contactsHelper.readContact(uri, context);
                    response = new BridgeResponse(message.getCallback(), arr, message.getCallbackKey());
                } catch (BridgeException e) {
                    FlowMessage error = FlowMessage.error(ErrorCode.BRIDGE_EXECUTION_FAILED, e.getMessage());
                    response = new BridgeResponse(message.getCallback(), null, null, message.getCallbackKey(), false, error);
                }
                listener.onResult(response);
            }
        }).start();
    }

    @Override
    public String getName() {
        return "deviceContactBridge";
    }

}
