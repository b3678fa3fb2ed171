package com.jaldaro.app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jaldaro.app.R;
import com.jaldaro.app.utils.LoadingDialogUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen. Java screens extend the raw type and are bound with ButterKnife; Kotlin
 * screens name their binding class, e.g. BaseActivity<ActivityVipBinding>, and get it in bind.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected Activity mContext;
    protected VB bind;
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    protected void init() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        bind = createBinding();
        if (bind == null) {
            mUnbinder = ButterKnife.bind(this);
        }
        init();
        initData();
    }

    /**
     * Binds the inflated layout with the binding class given as type argument, or returns null for
     * a raw subclass.
     */
    @SuppressWarnings("unchecked")
    private VB createBinding() {
        Type type = getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(arg instanceof Class) || !ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
            return null;
        }
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        try {
            return (VB) ((Class<?>) arg).getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot bind " + arg, e);
        }
    }

    /**
     * Sizes the layout's status_bar placeholder to the height of the system status bar.
     */
    protected void setStatusBarHeight() {
        View statusBar = findViewById(R.id.status_bar);
        if (statusBar == null) {
            return;
        }
        int height = 0;
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = getResources().getDimensionPixelSize(resId);
        }
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.height = height;
        statusBar.setLayoutParams(params);
    }

    /**
     * Shows the title in the layout's toolbar; its navigation button closes the screen.
     */
    protected void setToolbar(String title) {
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            if (tvTitle == null) {
                toolbar.setTitle(title);
            }
            toolbar.setNavigationOnClickListener(v -> finish());
        }
    }

    public void showLoadingDialog() {
        LoadingDialogUtil.getInstance().showLoadingDialog(this);
    }

    public void closeLoadingDialog() {
        LoadingDialogUtil.getInstance().closeLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
