/*
 * Binds a login form layout to a LoginViewModel in both directions. The phone and code
 * ObservableFields fill two EditTexts, and typing in those EditTexts writes back through two
 * InverseBindingListeners. An Integer countdown field switches between a send-code view and a
 * countdown label. Setters and field-change callbacks only OR bits into mDirtyFlags under the
 * instance lock and request a rebind; executeBindings later takes and clears those bits and
 * updates just the views whose masks match. Instances come from the static inflate and bind
 * factories, and bind first checks the root view tag.
 */
package fm.qingting.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import fm.qingting.tvradio.R;
import fm.qingting.viewmodel.LoginViewModel;

public class FragmentLoginMobileBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps three view ids that carry no bindings to slots 5, 6 and 7 of the array returned by
     * mapBindings, so the constructor can fetch them by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_error_mobile, 5);
        sViewsWithIds.put(R.id.tv_error_code, 6);
        sViewsWithIds.put(R.id.btn_login, 7);
    }

    @NonNull
    public final Button btnLogin;
    @NonNull
    public final TextView btnSendCode;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etMobile;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView tvErrorCode;
    @NonNull
    public final TextView tvErrorMobile;
    @Nullable
    private LoginViewModel mLogin;
    /**
     * Copies the code EditText's current text into the ViewModel's code field. It does nothing
     * while no ViewModel is set or while getCode returns null, and it is attached to etCode only
     * during a full rebind.
     */
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String etCodeandroidTextString = TextViewBindingAdapter.getTextString(etCode);
            LoginViewModel loginViewModel = mLogin;
            boolean loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                ObservableField<String> loginCode = loginViewModel.getCode();
                boolean loginCodeJavaLangObjectNull = (loginCode) != (null);
                if (loginCodeJavaLangObjectNull) {
                    loginCode.set(((String) (etCodeandroidTextString)));
                }
            }
        }
    };
    /**
     * Same as the code listener, but it copies etMobile's text into the phone field under the same
     * null checks.
     */
    private InverseBindingListener etMobileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String etMobileTextString = TextViewBindingAdapter.getTextString(etMobile);
            LoginViewModel loginViewModel = mLogin;
            boolean loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                ObservableField<String> loginPhone = loginViewModel.getPhone();
                boolean loginPhoneJavaLangObjectNull = (loginPhone) != (null);
                if (loginPhoneJavaLangObjectNull) {
                    loginPhone.set(((String) (etMobileTextString)));
                }
            }
        }
    };
    // Bits 0-2: phone, code and code timer fields; bit 3: login variable; bit 4: full rebind.
    private long mDirtyFlags = -1;

    public FragmentLoginMobileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable fields this binding can register, matching the local
        // slots 0 to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Collects 8 views: slots 0 to 4 are the bound views cast below, and slots 5 to 7 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnLogin = ((Button) (bindings[7]));
        this.btnSendCode = ((TextView) (bindings[3]));
        this.btnSendCode.setTag(null);
        this.etCode = ((EditText) (bindings[2]));
        this.etCode.setTag(null);
        this.etMobile = ((EditText) (bindings[1]));
        this.etMobile.setTag(null);
        this.mboundView0 = ((LinearLayout) (bindings[0]));
        this.mboundView0.setTag(null);
        this.mboundView4 = ((TextView) (bindings[4]));
        this.mboundView4.setTag(null);
        this.tvErrorCode = ((TextView) (bindings[6]));
        this.tvErrorMobile = ((TextView) (bindings[5]));
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings sets every view and installs the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 alone selects every branch in
            // executeBindings: each mask there (25, 26, 28, 16) includes 16.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the login ViewModel; any other id is left unset and reported with
        // false.
        if (4 == variableId) {
            setLogin(((LoginViewModel) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLogin(@Nullable LoginViewModel Login) {
        this.mLogin = Login;
        synchronized (this) {
            // Bit 8 makes executeBindings re-read all three fields from the new ViewModel and
            // re-register listeners on them, since masks 25, 26 and 28 each include 8. A null
            // ViewModel is accepted: the fields are then registered as null and the EditTexts get
            // null text.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public LoginViewModel getLogin() {
        return mLogin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0 phone, 1 code, 2 code timer).
        // Returning true marks the binding dirty; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLoginPhone(((ObservableField<String>) (object)), fieldId);
            case 1:
                return onChangeLoginCode(((ObservableField<String>) (object)), fieldId);
            case 2:
                return onChangeLoginCodeTimer(((ObservableField<Integer>) (object)), fieldId);
        }
        return false;
    }

    private boolean onChangeLoginPhone(ObservableField<String> LoginPhone, int fieldId) {
        // Only fieldId 0, a change of the whole observable value, sets bit 1. Example: a new phone
        // value sets bit 1, and executeBindings then re-reads the phone (1 & 25 != 0) but skips
        // the code (1 & 26 == 0).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoginCode(ObservableField<String> LoginCode, int fieldId) {
        // Bit 2 matches mask 26 and no other field mask, so only etCode is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoginCodeTimer(ObservableField<Integer> LoginCodeTimer, int fieldId) {
        // Bit 4 matches mask 28, which refreshes the send-code view's visibility and the countdown
        // label's text and visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the pending bits in one locked step. A change flagged while the views
        // are being updated then sets fresh bits that stay pending for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginPhoneGet = null;
        java.lang.String loginCodeGet = null;
        java.lang.String loginCodeTimerText = null;
        int btnSendCodeVisibility = 0;
        int mboundView4Visibility = 0;
        LoginViewModel login = mLogin;

        // 31 covers every bit. Each inner block then tests its own mask: its field bit plus 8
        // (ViewModel replaced) plus 16 (full rebind).
        if ((dirtyFlags & 31L) != 0) {
            if ((dirtyFlags & 25L) != 0) {
                ObservableField<String> loginPhone = null;
                if (login != null) {
                    loginPhone = login.getPhone();
                }
                // Registering slot 0 with the current field, or with null, moves the change
                // listener to the ViewModel's present phone field, so later edits reach
                // onChangeLoginPhone.
                updateRegistration(0, loginPhone);
                if (loginPhone != null) {
                    loginPhoneGet = loginPhone.get();
                }
            }
            if ((dirtyFlags & 26L) != 0) {
                ObservableField<String> loginCode = null;
                if (login != null) {
                    loginCode = login.getCode();
                }
                updateRegistration(1, loginCode);
                if (loginCode != null) {
                    loginCodeGet = loginCode.get();
                }
            }
            if ((dirtyFlags & 28L) != 0) {
                ObservableField<Integer> loginCodeTimer = null;
                if (login != null) {
                    loginCodeTimer = login.getCodeTimer();
                }
                updateRegistration(2, loginCodeTimer);
                java.lang.Integer loginCodeTimerGet = null;
                if (loginCodeTimer != null) {
                    loginCodeTimerGet = loginCodeTimer.get();
                }
                // If the field or its value is null, safeUnbox yields 0, and 0 counts as a
                // finished timer.
                int safeUnboxLoginCodeTimerGet = ViewDataBinding.safeUnbox(loginCodeTimerGet);
                // Joins a fixed prefix, the timer value and "s"; for example, 30 gives the prefix
                // followed by "30s".
                loginCodeTimerText = ("\u5269\u4f59" + loginCodeTimerGet) + "s";
                boolean timerFinished = safeUnboxLoginCodeTimerGet == 0;
                boolean timerRunning = safeUnboxLoginCodeTimerGet > 0;
                if (timerFinished) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
                if (timerRunning) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
                // Example: timer 0 gives send-code VISIBLE and label INVISIBLE; timer 30 gives
                // send-code INVISIBLE and label VISIBLE; a negative value makes both INVISIBLE.
                btnSendCodeVisibility = timerFinished ? View.VISIBLE : View.INVISIBLE;
                mboundView4Visibility = timerRunning ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // Views are written only when their mask matches, so views tied to unchanged fields keep
        // their current state.
        if ((dirtyFlags & 28L) != 0) {
            this.btnSendCode.setVisibility(btnSendCodeVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, loginCodeTimerText);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 26L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, loginCodeGet);
        }
        // Text watchers are installed only on a full rebind (bit 16), that is after construction
        // or invalidateAll, not on every field change.
        if ((dirtyFlags & 16L) != 0) {

            // Only the inverse listener is supplied; the before, on and after text-change
            // callbacks are all null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etCodeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etMobileandroidTextAttrChanged);
        }
        if ((dirtyFlags & 25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, loginPhoneGet);
        }
    }

    @NonNull
    public static FragmentLoginMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((FragmentLoginMobileBinding) (DataBindingUtil.<FragmentLoginMobileBinding>inflate(inflater, fm.qingting.app.R.layout.fragment_login_mobile, root, attachToRoot, bindingComponent)));
    }

    @NonNull
    public static FragmentLoginMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and unattached, then binds the resulting view.
        return bind(inflater.inflate(fm.qingting.app.R.layout.fragment_login_mobile, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLoginMobileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginMobileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, so a view from another layout is
        // never treated as this binding's root.
        if (!"layout/fragment_login_mobile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginMobileBinding(bindingComponent, view);
    }
}
