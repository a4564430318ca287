/*
 * Binds a form of phone, code and password EditTexts to a LoginViewModel in both directions. The
 * view model's ObservableFields are pushed into the EditTexts, and text typed by the user flows
 * back through three InverseBindingListeners. An Integer countdown field decides whether the
 * send-code button or a countdown label is shown. Changes are recorded as bits in mDirtyFlags by
 * setLogin, invalidateAll and the onChangeLogin* handlers; each executeBindings pass takes and
 * clears those bits, re-reads only the affected fields and updates the views. A click on the
 * license link is forwarded to the view model, and the text watchers and that click listener are
 * attached only on a full rebind, which the constructor triggers.
 */
package fm.qingting.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentLoginRegisterBindingImpl extends FragmentLoginRegisterBinding implements fm.qingting.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that carry no binding expression
     * (slots 7–10 here); slots 0–6 are located through their view tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Passed to mapBindings as null, so no included layouts are resolved.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fm.qingting.tvradio.R.id.tv_error_mobile, 7);
        sViewsWithIds.put(fm.qingting.tvradio.R.id.tv_error_code, 8);
        sViewsWithIds.put(fm.qingting.tvradio.R.id.tv_error_password, 9);
        sViewsWithIds.put(fm.qingting.tvradio.R.id.btn_register, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Countdown label whose text and visibility follow login.codeTimer; it is kept here because
     * the base class does not expose it.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Reads the EditText's current text and stores it into login.code. Nothing is written when
        // mLogin or its code field is null, so text typed before setLogin never reaches a model.
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // login.code != null
            boolean loginCodeJavaLangObjectNull = false;
            // login.code
            android.databinding.ObservableField<java.lang.String> loginCode = null;
            // login != null
            boolean loginJavaLangObjectNull = false;
            // login
            fm.qingting.viewmodel.LoginViewModel login = mLogin;



            loginJavaLangObjectNull = (login) != (null);
            if (loginJavaLangObjectNull) {


                loginCode = login.getCode();

                loginCodeJavaLangObjectNull = (loginCode) != (null);
                if (loginCodeJavaLangObjectNull) {




                    // If the value changes, the field notifies the registration held in slot 2,
                    // which marks bit 0x4 and schedules a pass that writes this text back into
                    // etCode.
                    loginCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener etMobileandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same as the code listener, but for login.phone, which is watched in slot 0 under bit
        // 0x1.
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etMobile);
            // localize variables for thread safety
            // login.phone != null
            boolean loginPhoneJavaLangObjectNull = false;
            // login.phone
            android.databinding.ObservableField<java.lang.String> loginPhone = null;
            // login != null
            boolean loginJavaLangObjectNull = false;
            // login
            fm.qingting.viewmodel.LoginViewModel login = mLogin;



            loginJavaLangObjectNull = (login) != (null);
            if (loginJavaLangObjectNull) {


                loginPhone = login.getPhone();

                loginPhoneJavaLangObjectNull = (loginPhone) != (null);
                if (loginPhoneJavaLangObjectNull) {




                    loginPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same as the code listener, but for login.password, which is watched in slot 1 under bit
        // 0x2.
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // login.password
            android.databinding.ObservableField<java.lang.String> loginPassword = null;
            // login.password != null
            boolean loginPasswordJavaLangObjectNull = false;
            // login != null
            boolean loginJavaLangObjectNull = false;
            // login
            fm.qingting.viewmodel.LoginViewModel login = mLogin;



            loginJavaLangObjectNull = (login) != (null);
            if (loginJavaLangObjectNull) {


                loginPassword = login.getPassword();

                loginPasswordJavaLangObjectNull = (loginPassword) != (null);
                if (loginPasswordJavaLangObjectNull) {




                    loginPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an 11-slot array: indices 0–6 from view tags and 7–10 from
     * sViewsWithIds.
     */
    public FragmentLoginRegisterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLoginRegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots (0 phone, 1 password, 2 code, 3 codeTimer).
        // Slots 0 (root LinearLayout) and 4 (countdown label) are not passed to the base class and
        // are kept in this class.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Tags served only to locate views, so they are cleared once the views are captured.
        this.btnSendCode.setTag(null);
        this.etCode.setTag(null);
        this.etMobile.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvLinkLicense.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new fm.qingting.app.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts at -1 and is replaced with 0x20 here. Since every mask in
        // executeBindings includes 0x20, the first pass reads every field and attaches the
        // listeners.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags: pending bits are dropped, but 0x20 already covers
     * every block they would have triggered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so any set bit, including one added mid-pass,
        // reports true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the only one accepted and is routed to setLogin; any other id leaves
        // state untouched and returns false.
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
            // Bit 0x10 matches every field mask in executeBindings, so all four ObservableFields
            // are reread from the new view model and their registrations move over to it.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's variable 8, separately from the view rebind
        // requested next.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used with updateRegistration in executeBindings; a true
        // result tells the base class to schedule a rebind.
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
        // Only fieldId 0, the whole-value notification ObservableField sends on set, marks bit
        // 0x1; any other id returns false and leaves the flags alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoginPassword(android.databinding.ObservableField<java.lang.String> LoginPassword, int fieldId) {
        // Same rule for the password field, marking bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoginCode(android.databinding.ObservableField<java.lang.String> LoginCode, int fieldId) {
        // Same rule for the code field, marking bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoginCodeTimer(android.databinding.ObservableField<java.lang.Integer> LoginCodeTimer, int fieldId) {
        // Same rule for the countdown field, marking bit 0x8.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit layout: 0x1 phone, 0x2 password, 0x4 code, 0x8 codeTimer, 0x10 login variable, 0x20 full
     * rebind. Each block tests its own bit together with 0x10 and 0x20, e.g. 0x31 for phone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginPhoneGet = null;
        java.lang.Integer loginCodeTimerGet = null;
        int androidDatabindingViewDataBindingSafeUnboxLoginCodeTimerGet = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxLoginCodeTimerGetJavaLangInteger0 = false;
        java.lang.String loginCodeGet = null;
        java.lang.String javaLangStringLoginCodeTimerGet = null;
        java.lang.String javaLangStringLoginCodeTimerGetJavaLangStringS = null;
        int androidDatabindingViewDataBindingSafeUnboxLoginCodeTimerGetInt0BtnSendCodeViewVISIBLEBtnSendCodeViewINVISIBLE = 0;
        int androidDatabindingViewDataBindingSafeUnboxLoginCodeTimerGetJavaLangInteger0MboundView4ViewVISIBLEMboundView4ViewINVISIBLE = 0;
        fm.qingting.viewmodel.LoginViewModel login = mLogin;
        java.lang.String loginPasswordGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxLoginCodeTimerGetInt0 = false;

        // 0x3f is the union of all six bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {
            android.databinding.ObservableField<java.lang.String> loginPhone = null;
            android.databinding.ObservableField<java.lang.String> loginPassword = null;
            android.databinding.ObservableField<java.lang.String> loginCode = null;
            android.databinding.ObservableField<java.lang.Integer> loginCodeTimer = null;

            if ((dirtyFlags & 0x31L) != 0) {
                if (login != null) {
                    // read login.phone
                    loginPhone = login.getPhone();
                }
                // Re-registering slot 0 on the current phone field keeps exactly one field
                // observed; passing null when login or its field is absent clears the slot.
                updateRegistration(0, loginPhone);


                if (loginPhone != null) {
                    // read login.phone.get()
                    loginPhoneGet = loginPhone.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (login != null) {
                    // read login.password
                    loginPassword = login.getPassword();
                }
                // Slot 1 follows the password field the same way.
                updateRegistration(1, loginPassword);


                if (loginPassword != null) {
                    // read login.password.get()
                    loginPasswordGet = loginPassword.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (login != null) {
                    // read login.code
                    loginCode = login.getCode();
                }
                // Slot 2 follows the code field the same way.
                updateRegistration(2, loginCode);


                if (loginCode != null) {
                    // read login.code.get()
                    loginCodeGet = loginCode.get();
                }
            }

            // Example: codeTimer 30 unboxes to 30, so ==0 is false (send button INVISIBLE) and >0
            // is true (label VISIBLE, text is the fixed prefix + "30" + "s"). A null field or
            // value unboxes to 0, which shows the button and hides the label. A negative value
            // hides both.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (login != null) {
                        // read login.codeTimer
                        loginCodeTimer = login.getCodeTimer();
                    }
                    updateRegistration(3, loginCodeTimer);


                    if (loginCodeTimer != null) {
                        // read login.codeTimer.get()
                        loginCodeTimerGet = loginCodeTimer.get();
                    }


                    // read ViewDataBinding.safeUnbox(login.codeTimer.get())
                    androidDatabindingViewDataBindingSafeUnboxLoginCodeTimerGet = android.databinding.ViewDataBinding.safeUnbox(loginCodeTimerGet);
                    // read "剩余" + login.codeTimer.get()
                    javaLangStringLoginCodeTimerGet = ("\u5269\u4f59") + (loginCodeTimerGet);


                    // read ViewDataBinding.safeUnbox(login.codeTimer.get()) == 0
                    androidDatabindingViewDataBindingSafeUnboxLoginCodeTimerGetInt0 = (androidDatabindingViewDataBindingSafeUnboxLoginCodeTimerGet) == (0);
                    // read ViewDataBinding.safeUnbox(login.codeTimer.get()) > 0
                    androidDatabindingViewDataBindingSafeUnboxLoginCodeTimerGetJavaLangInteger0 = (androidDatabindingViewDataBindingSafeUnboxLoginCodeTimerGet) > (0);
                    // read ("剩余" + login.codeTimer.get()) + "s"
                    javaLangStringLoginCodeTimerGetJavaLangStringS = (javaLangStringLoginCodeTimerGet) + ("s");
                if((dirtyFlags & 0x38L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxLoginCodeTimerGetInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxLoginCodeTimerGetJavaLangInteger0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(login.codeTimer.get()) == 0 ? View.VISIBLE : View.INVISIBLE
                    androidDatabindingViewDataBindingSafeUnboxLoginCodeTimerGetInt0BtnSendCodeViewVISIBLEBtnSendCodeViewINVISIBLE = ((androidDatabindingViewDataBindingSafeUnboxLoginCodeTimerGetInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read ViewDataBinding.safeUnbox(login.codeTimer.get()) > 0 ? View.VISIBLE : View.INVISIBLE
                    androidDatabindingViewDataBindingSafeUnboxLoginCodeTimerGetJavaLangInteger0MboundView4ViewVISIBLEMboundView4ViewINVISIBLE = ((androidDatabindingViewDataBindingSafeUnboxLoginCodeTimerGetJavaLangInteger0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // Button visibility and label text are applied only when codeTimer, the view model or
            // a full rebind changed.
            this.btnSendCode.setVisibility(androidDatabindingViewDataBindingSafeUnboxLoginCodeTimerGetInt0BtnSendCodeViewVISIBLEBtnSendCodeViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringLoginCodeTimerGetJavaLangStringS);
            this.mboundView4.setVisibility(androidDatabindingViewDataBindingSafeUnboxLoginCodeTimerGetJavaLangInteger0MboundView4ViewVISIBLEMboundView4ViewINVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The code text is pushed only when its field, the view model or a full rebind is
            // dirty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, loginCodeGet);
        }
        // Runs only on a full rebind, so setLogin alone never reattaches these. They do not need
        // to be reattached, because each listener reads mLogin at event time.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            // mCallback12 was built with source id 1 and routes clicks to
            // _internalCallbackOnClick.
            this.tvLinkLicense.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Phone text follows bit 0x1 together with 0x10 and 0x20.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, loginPhoneGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Password text follows bit 0x2 together with 0x10 and 0x20.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, loginPasswordGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // login
        fm.qingting.viewmodel.LoginViewModel login = mLogin;
        // login != null
        boolean loginJavaLangObjectNull = false;



        // sourceId is not consulted because this binding has one callback. A click with no view
        // model set does nothing; otherwise the clicked view is passed on.
        loginJavaLangObjectNull = (login) != (null);
        if (loginJavaLangObjectNull) {


            login.onClickLicenceLink(callbackArg_0);
        }
    }
}
