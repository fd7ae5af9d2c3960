package me.goldze.mvvmhabit.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil;

/**
 * Activity of a data-binding screen with a view model. onCreate runs, in order: initParam, the
 * binding of the layout from initContentView with the view model (from initViewModel, or created
 * for the VM type argument) set as variable initVariableId, the UI-change observers, the status
 * bar set-up, initData, initViewObservable and the view model's registerRxBus.
 */
public abstract class HabitBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel>
        extends RxAppCompatActivity {
    protected V binding;
    protected VM viewModel;
    private int viewModelId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam(savedInstanceState);
        initViewDataBinding(savedInstanceState);
        registerUIChangeLiveDataCallBack();
        initStatusBar();
        initData(savedInstanceState);
        initViewObservable();
        viewModel.registerRxBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.removeRxBus();
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModelId = initVariableId();
        viewModel = initViewModel();
        if (viewModel == null) {
            viewModel = (VM) new ViewModelProvider(this).get(findViewModelClass(getClass()));
        }
        binding.setVariable(viewModelId, viewModel);
        binding.setLifecycleOwner(this);
        viewModel.injectLifecycleProvider(this);
    }

    /**
     * The first BaseViewModel subclass given as a type argument up the class hierarchy.
     */
    static Class<? extends BaseViewModel> findViewModelClass(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) arg)) {
                        return ((Class<?>) arg).asSubclass(BaseViewModel.class);
                    }
                }
            }
        }
        return BaseViewModel.class;
    }

    private void registerUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.getShowDialogEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                showDialog(title);
            }
        });
        uc.getDismissDialogEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                dismissDialog();
            }
        });
        uc.getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        uc.getFinishEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                finish();
            }
        });
        uc.getOnBackPressedEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                onBackPressed();
            }
        });
    }

    /**
     * With isImmersiveEnabled the screen draws under a transparent status bar, and the view from
     * getCustomStatusView (if any) is moved below it.
     */
    private void initStatusBar() {
        if (!isImmersiveEnabled()) {
            return;
        }
        StatusBarUtil.setTranslucentStatus(this);
        View statusView = getCustomStatusView();
        if (statusView != null) {
            StatusBarUtil.setHeightAndPadding(this, statusView);
        }
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (allowBackPress()) {
            super.onBackPressed();
        }
    }

    /**
     * The layout of the screen.
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * The binding variable that receives the view model (a BR id).
     */
    public abstract int initVariableId();

    /**
     * A view model made by the screen itself; null lets the base create one.
     */
    public VM initViewModel() {
        return null;
    }

    /**
     * Reads the intent's parameters, before the layout is bound.
     */
    public void initParam(@Nullable Bundle savedInstanceState) {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void initViewObservable() {
    }

    public void showDialog(String title) {
    }

    public void dismissDialog() {
    }

    /**
     * False keeps the back key from closing the screen.
     */
    protected boolean allowBackPress() {
        return true;
    }

    /**
     * Whether the screen draws under the status bar.
     */
    protected boolean isImmersiveEnabled() {
        return false;
    }

    /**
     * The view to move below the status bar in immersive mode, or null for none.
     */
    protected View getCustomStatusView() {
        return null;
    }
}
