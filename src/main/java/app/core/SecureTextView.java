package app.core;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import java.security.GeneralSecurityException;

/**
 * A field for a passcode of a fixed number of digits. It tells its listener each change and when
 * the last digit is in; touching it brings up the keyboard.
 */
public class SecureTextView extends AppCompatEditText implements View.OnTouchListener {

    /**
     * How the entered digits show.
     */
    public enum MaskType {
        DOT
    }

    /**
     * Hears the entry.
     */
    public interface Listener {
        void onTextChanged(SecureTextView view, String text);

        void onMaxLengthReached();
    }

    private Listener listener;
    private int maxLength = Integer.MAX_VALUE;

    public SecureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onTextChanged(SecureTextView.this, s.toString());
                    if (s.length() == maxLength) {
                        listener.onMaxLengthReached();
                    }
                }
            }
        });
    }

    public void setSecuretextListener(Listener listener) {
        this.listener = listener;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * The number of digits the field is sized for.
     */
    public void setTextLength(int length) {
        setEms(length);
    }

    public void setMaskType(MaskType type) {
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public int getLength() {
        return length();
    }

    public String getValue() {
        return getText().toString();
    }

    /**
     * The value encrypted with the configuration's key.
     */
    public String getEncryptedValue() {
        try {
            return Encryptor.getInstance().encrypt(getValue(), AppConfig.getInstance().getString("cryptKey"));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public void clear() {
        setText("");
    }

    public void showKeyboard(Context context) {
        if (context != null) {
            requestFocus();
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this, 0);
        }
    }

    /**
     * Sets the touch listener of the field (a view of no children); null stops it.
     */
    public void setTouchListenerToAllDescendants(OnTouchListener touchListener) {
        setOnTouchListener(touchListener);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showKeyboard(getContext());
        }
        return false;
    }
}
