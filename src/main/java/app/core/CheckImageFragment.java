/*
 * Shows the image of one deposited check. onCreateView takes the CheckDepositData passed in as
 * input and hands it to the hosting MBankActivity. It then requests the image for that data's
 * account and deposit ids through the AsyncServiceCalls plugin. A loading indicator is shown
 * before the request and hidden in both callback branches. On success the returned image is stored
 * on the same CheckDepositData object and decoded into the ImageView; on error an alert is shown
 * unless ActivityUtils handled the error, and tapping the toolbar title passes the data object to
 * AmountStore.replaceWithArg.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Fragment to display a check image.
 */
public class CheckImageFragment extends BaseScreen {
    private View rootView;
    private AsyncServiceCalls checkLoader;
    private TextView toolbarTitle;
    private ImageView checkImage;
    private CheckDepositData checkData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_check_image, container, false);

        checkImage = (ImageView) rootView.findViewById(R.id.check_image);
        checkImage.setOnTouchListener(new ImageTouchListener(checkImage));
        checkLoader = PluginRegistry.getInstance().getPlugin(AsyncServiceCalls.class);
        // setupToolbar runs before checkData is assigned below, which still works because the
        // title click listener reads the checkData field when it is clicked, not when it is
        // created.
        Toolbar menuToolbar = setupToolbar(rootView);
        ((AppCompatActivity) getActivity()).setSupportActionBar(menuToolbar);
        // The cast assumes the screen's input data is a CheckDepositData; any other type throws
        // ClassCastException here.
        checkData = (CheckDepositData)getInputData();
        ((MBankActivity)getActivity()).setCheckData(checkData);

        getMBankNavViewModel().showLoading();
        Callback2<CheckDepositResponse> callback = new Callback2<CheckDepositResponse>() {

            public void onSuccess(CheckDepositResponse checkResponse) {
                getMBankNavViewModel().hideLoading();

                checkData.setImage(checkResponse.getImage());
                // The bytes are read back from checkData after setImage rather than taken from the
                // response. BitmapFactory returns null for bytes it cannot decode, which leaves
                // the view showing no image.
                Bitmap bitmap = BitmapFactory.decodeByteArray(checkData.getImageBytes(), 0, checkData.getImageBytes().length);
                checkImage.setImageBitmap(bitmap);
                checkImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }

            @Override
            public void onError(Exception error) {
                getMBankNavViewModel().hideLoading();

                // When handleException returns true it has handled the error itself, so no alert is
                // shown.
                if (ActivityUtils.handleException(error, getActivity())){
                    return;
                }
                showAlert(Localizer.get("lang.checkdeposit.message.errorTitle", "Error"), error.getMessage());
            }
        };

        CheckDepositRequest checkRequest = new CheckDepositRequest();
        checkRequest.setAccountId(checkData.getAccountId());
        checkRequest.setDepositId(checkData.getDepositId());
        checkLoader.fetchPaymentHistory(checkRequest, callback);

        return rootView;
    }

    /**
     * Sets up the toolbar title and returns the instantiated toolbar.
     *
     * @return Instantiated toolbar
     */
    private Toolbar setupToolbar(View v) {
        Toolbar menuToolbar = (Toolbar)v.findViewById(R.id.toolbar);

        toolbarTitle = (TextView)menuToolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AmountStore.replaceWithArg(getActivity(), checkData);
            }
        });
        return menuToolbar;
    }
}
