/*
 * Connects the login layout to a LoginViewModel in both directions: phone, code and countdown
 * observables flow into the views, and edits in the two text boxes flow back into the phone and
 * code fields. setLogin and the three observable-change handlers set bits in mDirtyFlags (0x1
 * phone, 0x2 code, 0x4 countdown, 0x8 view model, 0x10 full refresh). executeBindings takes and
 * clears those bits, re-registers on the current observables and updates only the affected views.
 * Text watchers and the license link's click listener are installed only on a full refresh.
 */
package fm.qingting.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import fm.qingting.tvradio.R;
import fm.qingting.viewmodel.LoginViewModel;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements fm.qingting.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions, mapped to slots 6 to 15 of the bindings
        // array; slots 0 to 5 hold the views with expressions, found through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_qr, 6);
        sViewsWithIds.put(R.id.layer_init, 7);
        sViewsWithIds.put(R.id.layer_scaned, 8);
        sViewsWithIds.put(R.id.layer_deny, 9);
        sViewsWithIds.put(R.id.tv_error_mobile, 10);
        sViewsWithIds.put(R.id.tv_error_code, 11);
        sViewsWithIds.put(R.id.btn_login, 12);
        sViewsWithIds.put(R.id.btn_register, 13);
        sViewsWithIds.put(fm.qingting.app.R.id.btn_login_mobile, 14);
        sViewsWithIds.put(fm.qingting.app.R.id.btn_forgot, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Not exposed as a public field; it shows the countdown text and swaps visibility with
     * btnSendCode.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Click listener for the license link; its source id 1 is handed back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each edit of the code box; if either the view model or its code field is null,
        // the edit is dropped and nothing is written back.
        @Override
        public void onChange() {
            // Writes the edited text back into loginViewModel.getCode()
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(FragmentLoginBindingImpl.this.etCode);
            fm.qingting.viewmodel.LoginViewModel loginViewModel = mLogin;
            android.databinding.ObservableField<java.lang.String> loginCode = null;
            boolean loginViewModelJavaLangObjectNull = false;

            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginCode = loginViewModel.getCode();

                loginViewModelJavaLangObjectNull = (loginCode) != (null);
                if (loginViewModelJavaLangObjectNull) {
                    loginCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener etMobileandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same as the code listener but for the mobile box: the text is stored only when both the
        // view model and its phone field are non-null.
        @Override
        public void onChange() {
            // Writes the edited text back into loginViewModel.getPhone()
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(FragmentLoginBindingImpl.this.etMobile);
            android.databinding.ObservableField<java.lang.String> loginPhone = null;
            boolean loginViewModelJavaLangObjectNull = false;
            fm.qingting.viewmodel.LoginViewModel loginViewModel = mLogin;

            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginPhone = loginViewModel.getPhone();

                loginViewModelJavaLangObjectNull = (loginPhone) != (null);
                if (loginViewModelJavaLangObjectNull) {
                    loginPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public FragmentLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: six tagged views with expressions plus the ten id-only views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are registered later: 0 phone, 1 code, 2 countdown. The slot order
        // passed here must match the superclass constructor's parameter order, or views are cast
        // to the wrong fields.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        this.btnSendCode.setTag(null);
        this.etCode.setTag(null);
        this.etMobile.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvLinkLicense.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new fm.qingting.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone makes every branch run, since each mask in executeBindings includes
                // it, and it is the only bit that installs the watchers and the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only id 8 is taken; any other id returns false.
        if (8 == variableId) {
            setLogin((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogin(@Nullable LoginViewModel Login) {
        this.mLogin = Login;
        synchronized(this) {
            // Bit 0x8 makes executeBindings reread all three observables from the new view model
            // and move the registrations onto them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0 phone, 1 code, 2 countdown); an
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginCodeTimer((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginPhone(android.databinding.ObservableField<java.lang.String> LoginPhone, int fieldId) {
        // Only fieldId 0 marks the phone dirty; a change reported under any other property id
        // returns false and leaves the views as they are. The code and countdown handlers below
        // follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
            mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLoginCode(android.databinding.ObservableField<java.lang.String> LoginCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLoginCodeTimer(android.databinding.ObservableField<java.lang.Integer> LoginCodeTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change arriving while views are updated sets new
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fm.qingting.viewmodel.LoginViewModel loginViewModel = mLogin;
        android.databinding.ObservableField<java.lang.String> loginPhone = null;
        java.lang.String loginPhoneValue = null;
        android.databinding.ObservableField<java.lang.String> loginCode = null;
        java.lang.String loginCodeValue = null;
        android.databinding.ObservableField<java.lang.Integer> loginCodeTimer = null;
        java.lang.Integer loginCodeTimerValue = null;
        int loginCodeTimerUnboxed = 0;
        boolean loginCodeTimerZero = false;
        boolean loginCodeTimerPositive = false;
        java.lang.String remainingText = null;
        int btnSendCodeAndroidVisibility = 0;
        int mboundView4AndroidVisibility = 0;

        // Each inner mask combines a field's bit with 0x8 and 0x10: 0x19 for phone, 0x1a for code,
        // 0x1c for countdown. Example: a countdown tick sets 0x4, so only the 0x1c block runs and
        // neither text box is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                if (loginViewModel != null) {
                    // read loginViewModel.getPhone()
                    loginPhone = loginViewModel.getPhone();
                }
                // Called even when the observable is null, so observation follows whatever the
                // current view model holds, including nothing.
                updateRegistration(0, loginPhone);

                if (loginPhone != null) {
                    // read loginViewModel.getPhone().get()
                    loginPhoneValue = loginPhone.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (loginViewModel != null) {
                    // read loginViewModel.getCode()
                    loginCode = loginViewModel.getCode();
                }
                updateRegistration(1, loginCode);

                if (loginCode != null) {
                    // read loginViewModel.getCode().get()
                    loginCodeValue = loginCode.get();
                }
            }
            // safeUnbox below turns a null countdown into 0, so a missing value shows the send
            // button and hides the countdown.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (loginViewModel != null) {
                    // read loginViewModel.getCodeTimer()
                    loginCodeTimer = loginViewModel.getCodeTimer();
                }
                updateRegistration(2, loginCodeTimer);

                if (loginCodeTimer != null) {
                    // read loginViewModel.getCodeTimer().get()
                    loginCodeTimerValue = loginCodeTimer.get();
                }

                // read unbox(loginViewModel.getCodeTimer().get())
                loginCodeTimerUnboxed = android.databinding.ViewDataBinding.safeUnbox(loginCodeTimerValue);
                // read (unbox(loginViewModel.getCodeTimer().get())) == (0)
                loginCodeTimerZero = (loginCodeTimerUnboxed) == (0);
                // read (unbox(loginViewModel.getCodeTimer().get())) > (0)
                loginCodeTimerPositive = (loginCodeTimerUnboxed) > (0);
                // read ("剩余" + loginViewModel.getCodeTimer().get()) + "s"
                remainingText = ("剩余" + loginCodeTimerValue) + ("s");
                if(loginCodeTimerZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if(loginCodeTimerPositive) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // the send button shows once the countdown has ended, the countdown text while it runs
                btnSendCodeAndroidVisibility = ((loginCodeTimerZero) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // Examples: 30 gives the send button INVISIBLE and the countdown VISIBLE with the
                // fixed prefix, 30 and s; 0 gives the reverse; a negative value fails both tests
                // and hides both views. INVISIBLE keeps each view's space, so the layout does not
                // shift as they swap.
                mboundView4AndroidVisibility = ((loginCodeTimerPositive) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Visibility and countdown text are applied together whenever the countdown, the view
            // model or a full refresh is dirty.
            this.btnSendCode.setVisibility(btnSendCodeAndroidVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, remainingText);
            this.mboundView4.setVisibility(mboundView4AndroidVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, loginCodeValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Installed only on a full refresh; the inverse listeners read mLogin at the time of
            // each edit, so a later setLogin needs no reinstall.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileandroidTextAttrChanged);
            this.tvLinkLicense.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Writes the phone value into the mobile box; with a null view model or phone field
            // the box is given null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, loginPhoneValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because mCallback13 is the only callback; with no view model
        // bound, the click is ignored.
        fm.qingting.viewmodel.LoginViewModel loginViewModel = mLogin;
        boolean loginViewModelJavaLangObjectNull = false;



        loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
        if (loginViewModelJavaLangObjectNull) {


            loginViewModel.onClickLicenceLink(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
