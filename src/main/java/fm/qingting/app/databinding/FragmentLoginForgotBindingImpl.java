/*
 * Keeps a forgot-password form in step with a LoginViewModel in both directions. The phone, code
 * and password fields are filled from the model's observable strings, and text watchers write
 * edits back to them. A countdown integer decides whether the send-code button or a countdown
 * label is shown. Each source of change sets one bit in mDirtyFlags: phone 0x1, password 0x2, code
 * 0x4, timer 0x8, model swap 0x10 and full refresh 0x20. setLogin, the observable callbacks and
 * invalidateAll only set bits and request a rebind; executeBindings later reads and clears the
 * bits and updates only the views whose masks match.
 */
package fm.qingting.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import fm.qingting.tvradio.R;

public class FragmentLoginForgotBindingImpl extends FragmentLoginForgotBinding {

    /**
     * No layouts are included, so no include slots are reserved when the view tree is mapped.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that have ids but no expressions the slots 6 to 9 of the bindings array; slots 0
     * to 5 go to the views the layout tags for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_error_mobile, 6);
        sViewsWithIds.put(R.id.tv_error_code, 7);
        sViewsWithIds.put(R.id.tv_error_password, 8);
        sViewsWithIds.put(R.id.btn_ok, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when etCode's text changes and copies the text into the model's code field; the
        // edit is dropped if no model is set or its code field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            //         is viewModel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code
            android.databinding.ObservableField<java.lang.String> viewModelCode = null;
            // viewModel
            fm.qingting.viewmodel.LoginViewModel viewModel = mLogin;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode = viewModel.getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    // Setting the field notifies its listeners, which sets bit 0x4 and schedules
                    // etCode to be set again with the text it already holds.
                    viewModelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the code listener, for etMobile and the model's phone field.
     */
    private android.databinding.InverseBindingListener etMobileandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etMobile);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone
            android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel
            fm.qingting.viewmodel.LoginViewModel viewModel = mLogin;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern again, for etPassword and the model's password field.
     */
    private android.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            fm.qingting.viewmodel.LoginViewModel viewModel = mLogin;
            // viewModel.password
            android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // State
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the already inflated view tree and fills a 10-slot array, indexed as the
     * private constructor expects.
     */
    public FragmentLoginForgotBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoginForgotBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots and matches localFieldId 0 to 3 in
        // onFieldChange; the array indexes tie views to fields, for example slot 9 to btn_ok and
        // slot 3 to btnSendCode.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.btnSendCode.setTag(null);
        this.etCode.setTag(null);
        this.etMobile.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so a lookup starting from the root finds it.
        setRootTag(root);
        // Schedules the first full bind; without it the fields would stay empty and no text
        // watchers would be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 instead of or-ing is enough, because every mask tested in
                // executeBindings includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set while executeBindings is running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the login variable id, the same id setLogin passes to notifyPropertyChanged; any
        // other id leaves the binding unchanged and returns false.
        if (8 == variableId) {
            setLogin((fm.qingting.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogin(@Nullable fm.qingting.viewmodel.LoginViewModel Login) {
        this.mLogin = Login;
        synchronized(this) {
            // Bit 0x10 is in the phone, password, code and timer masks, so a new model rereads all
            // four fields and moves the observable registrations onto its fields.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners of this binding that the bindable login property changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 phone, 1
        // password, 2 code, 3 timer.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLoginCodeTimer((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginPhone(android.databinding.ObservableField<java.lang.String> LoginPhone, int fieldId) {
        // Only field id 0, meaning the whole observable changed, marks the phone dirty; returning
        // true lets the base class schedule a rebind, while false ignores the event.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginPassword(android.databinding.ObservableField<java.lang.String> LoginPassword, int fieldId) {
        // Same rule as onChangeLoginPhone, marking bit 0x2 for the password.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginCode(android.databinding.ObservableField<java.lang.String> LoginCode, int fieldId) {
        // Same rule, marking bit 0x4 for the code.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginCodeTimer(android.databinding.ObservableField<java.lang.Integer> LoginCodeTimer, int fieldId) {
        // Same rule, marking bit 0x8 for the countdown timer.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginPhoneGet = null;
        int loginCodeTimerGetInt = 0;
        java.lang.String loginCodeGet = null;
        java.lang.String loginPasswordGet = null;
        android.databinding.ObservableField<java.lang.String> loginPhone = null;
        android.databinding.ObservableField<java.lang.String> loginPassword = null;
        java.lang.String stringStringFormatJavaLangIntegerPS = null;
        boolean loginCodeTimerGetInt0 = false;
        android.databinding.ObservableField<java.lang.String> loginCode = null;
        boolean loginCodeTimerGetInt1 = false;
        android.databinding.ObservableField<java.lang.Integer> loginCodeTimer = null;
        int loginCodeTimerGetInt1MboundView4AndroidViewVISIBLEMboundView4AndroidViewINVISIBLE = 0;
        java.lang.Integer loginCodeTimerGet = null;
        fm.qingting.viewmodel.LoginViewModel Login = mLogin;
        int loginCodeTimerGetInt0BtnSendCodeAndroidViewVISIBLEBtnSendCodeAndroidViewINVISIBLE = 0;

        // 0x3f covers the six source bits; the bits set further down exist only in the local copy.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is phone, model swap and full refresh; a phone change sets 0x1, 0x1 & 0x31 is
            // nonzero, and so only this branch and the etMobile update run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (Login != null) {
                        // read Login.phone
                        loginPhone = Login.getPhone();
                    }
                    // Registration runs even when loginPhone is null, which drops the listener on
                    // a previous model's field; given a field, it listens for later changes in
                    // slot 0.
                    updateRegistration(0, loginPhone);


                    if (loginPhone != null) {
                        // read Login.phone.get()
                        loginPhoneGet = loginPhone.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (Login != null) {
                        // read Login.password
                        loginPassword = Login.getPassword();
                    }
                    // Same registration rule for the password field in slot 1.
                    updateRegistration(1, loginPassword);


                    if (loginPassword != null) {
                        // read Login.password.get()
                        loginPasswordGet = loginPassword.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (Login != null) {
                        // read Login.code
                        loginCode = Login.getCode();
                    }
                    // Same registration rule for the code field in slot 2.
                    updateRegistration(2, loginCode);


                    if (loginCode != null) {
                        // read Login.code.get()
                        loginCodeGet = loginCode.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (Login != null) {
                        // read Login.codeTimer
                        loginCodeTimer = Login.getCodeTimer();
                    }
                    // Same registration rule for the timer in slot 3, so each countdown tick sets
                    // 0x8 and reruns this block.
                    updateRegistration(3, loginCodeTimer);


                    if (loginCodeTimer != null) {
                        // read Login.codeTimer.get()
                        loginCodeTimerGet = loginCodeTimer.get();
                    }


                    // safeUnbox turns a null timer into 0, so a missing value shows the send-code
                    // button.
                    loginCodeTimerGetInt = android.databinding.ViewDataBinding.safeUnbox(loginCodeTimerGet);


                        // read ("剩余") + (Login.codeTimer.get()) + ("s")
                        stringStringFormatJavaLangIntegerPS = ("剩余") + (loginCodeTimerGet) + ("s");


                        // read Login.codeTimer.get() == 0
                        loginCodeTimerGetInt0 = ((loginCodeTimerGetInt) == (0));
                        // read Login.codeTimer.get() > 0
                        loginCodeTimerGetInt1 = ((loginCodeTimerGetInt) > (0));
                    // Bits 0x80 or 0x40, and 0x200 or 0x100, record which way each timer test
                    // went; they go only into the local copy, never into mDirtyFlags.
                    if((dirtyFlags & 0x38L) != 0) {
                        if(loginCodeTimerGetInt0) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0x38L) != 0) {
                        if(loginCodeTimerGetInt1) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read (Login.codeTimer.get() == 0) ? (View.VISIBLE) : (View.INVISIBLE)
                        loginCodeTimerGetInt0BtnSendCodeAndroidViewVISIBLEBtnSendCodeAndroidViewINVISIBLE = ((loginCodeTimerGetInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                        // read (Login.codeTimer.get() > 0) ? (View.VISIBLE) : (View.INVISIBLE)
                        loginCodeTimerGetInt1MboundView4AndroidViewVISIBLEMboundView4AndroidViewINVISIBLE = ((loginCodeTimerGetInt1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }

        // Worked cases: a timer of 30 makes btnSendCode INVISIBLE, keeping its space, and shows
        // the label; 0 or null shows the button and hides the label; a negative value hides both.
        if ((dirtyFlags & 0x38L) != 0) {

            this.btnSendCode.setVisibility(loginCodeTimerGetInt0BtnSendCodeAndroidViewVISIBLEBtnSendCodeAndroidViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringStringFormatJavaLangIntegerPS);
            this.mboundView4.setVisibility(loginCodeTimerGetInt1MboundView4AndroidViewVISIBLEMboundView4AndroidViewINVISIBLE);
        }
        // Runs on a code change, a model swap or a full refresh, pushing the code string, possibly
        // null, into etCode.
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, loginCodeGet);
        }
        // Watchers are attached only on a full refresh, meaning the first pass after construction
        // or after any invalidateAll, and not on each model change.
        if ((dirtyFlags & 0x20L) != 0) {

            // Passing the inverse listener makes each edit call its onChange, which writes the
            // text into whichever model is current at that moment.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        // Runs on a phone change, a model swap or a full refresh; a null model or field leaves
        // loginPhoneGet null.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, loginPhoneGet);
        }
        // Same rule for etPassword under mask 0x32.
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, loginPasswordGet);
        }
    }
}
