/*
 * Inflates the date_picker layout and prefills its text field from the fragment's input data when
 * that data is a Date. On Done, the text is parsed strictly as MM/dd/yyyy. A parsed Date replaces
 * this screen through NavigationHelper.replaceWithArg, while text that does not parse keeps the
 * screen open with an error on the field.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where a date is chosen, typed as MM/dd/yyyy; Done hands it back to the screen below.
 */
public class DateEntryFragment extends MBankNavFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.date_picker, container, false);
        final EditText date = view.findViewById(R.id.date);
        final DateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        // Non-lenient parsing rejects out-of-range parts such as 13/45/2020 instead of rolling
        // them over into a later date.
        format.setLenient(false);
        Object chosen = getInputData();
        if (chosen instanceof Date) {
            date.setText(format.format((Date) chosen));
        }
        view.findViewById(R.id.date_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    NavigationHelper.replaceWithArg(getActivity(), format.parse(date.getText().toString()));
                } catch (ParseException e) {
                    date.setError(Localizer.get("lang.common.message.enterDate", "Enter a date as MM/DD/YYYY"));
                }
            }
        });
        return view;
    }
}
