package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.concurrent.Callable;

/**
 * Bill-pay enrolment: the landing message and Enroll; once enrolled, the acknowledgement and back
 * to the payee list.
 */
public class BillPayEnrollmentFragment extends MBankNavFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bill_pay_enrollment, container, false);
        ((TextView) view.findViewById(R.id.enroll_message)).setText(BillPayEnrollment.LANDING_MESSAGE_TEXT);
        Button enroll = view.findViewById(R.id.enroll);
        enroll.setText(BillPayEnrollment.ENROLL_ACTION_TEXT);
        enroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMBankNavViewModel().showLoading();
                new CallableTask<Boolean>(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        return new PayeeService().enroll();
                    }
                }, new Callback2<Boolean>() {
                    @Override
                    public void onSuccess(Boolean enrolled) {
                        getMBankNavViewModel().hideLoading();
                        if (enrolled) {
                            MessageDialogs.showPosackDelayed(BillPayEnrollment.POST_ACK_TITLE);
                            NavigationHelper.goBack(getActivity());
                        } else {
                            MessageDialogs.showMessage(BillPayEnrollment.DEFAULT_ERROR_MESSAGE);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        getMBankNavViewModel().hideLoading();
                        ActivityUtils.handleError(e, getActivity(), null);
                    }
                }).execute();
            }
        });
        return view;
    }
}
