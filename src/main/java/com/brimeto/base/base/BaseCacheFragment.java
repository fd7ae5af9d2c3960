package com.brimeto.base.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle4.components.support.RxFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Fragment of a data-binding screen with a view model, whose view is made once and kept: when the
 * fragment's view is created again (e.g. a pager page coming back) the same bound view is
 * returned and nothing is set up twice. The first time the view exists it runs initData,
 * initViewObservable and the view model's registerRxBus.
 * <p>
 * It also tells when the user starts or stops seeing it (resumed, the current page of its pager,
 * not hidden, and its parent fragment seen too): onFirstUserVisible / onUserVisible and
 * onFirstUserInvisible / onUserInvisible.
 */
public abstract class BaseCacheFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment {
    protected V binding;
    protected VM viewModel;
    private boolean initialized;
    private boolean userVisible;
    private boolean everVisible;
    private boolean everInvisible;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        } else {
            ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
            if (parent != null) {
                parent.removeView(binding.getRoot());
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (initialized) {
            return;
        }
        initialized = true;
        initViewModelBinding();
        registerUIChangeLiveDataCallBack();
        initData(savedInstanceState);
        initViewObservable();
        viewModel.registerRxBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.removeRxBus();
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    @SuppressWarnings("unchecked")
    private void initViewModelBinding() {
        viewModel = initViewModel();
        if (viewModel == null) {
            viewModel = (VM) new ViewModelProvider(this).get(findViewModelClass(getClass()));
        }
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        viewModel.injectLifecycleProvider(this);
    }

    /**
     * The first BaseViewModel subclass given as a type argument up the class hierarchy.
     */
    private static Class<? extends BaseViewModel> findViewModelClass(Class<?> clazz) {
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
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        uc.getOnBackPressedEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(requireContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    // ---- what the user sees ----

    @Override
    public void onResume() {
        super.onResume();
        updateUserVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateUserVisible();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateUserVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateUserVisible();
    }

    /**
     * Whether the user sees this fragment now.
     */
    public boolean isUserVisible() {
        return userVisible;
    }

    @SuppressWarnings("deprecation")
    private boolean computeUserVisible() {
        if (!initialized || !isResumed() || isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        return !(parent instanceof BaseCacheFragment) || ((BaseCacheFragment<?, ?>) parent).isUserVisible();
    }

    private void updateUserVisible() {
        boolean visible = computeUserVisible();
        if (visible == userVisible) {
            return;
        }
        userVisible = visible;
        if (visible) {
            if (!everVisible) {
                everVisible = true;
                onFirstUserVisible();
            } else {
                onUserVisible();
            }
        } else {
            if (!everInvisible) {
                everInvisible = true;
                onFirstUserInvisible();
            } else {
                onUserInvisible();
            }
        }
        // child pages follow their parent
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseCacheFragment) {
                    ((BaseCacheFragment<?, ?>) child).updateUserVisible();
                }
            }
        }
    }

    // ---- for subclasses ----

    /**
     * The layout of the fragment.
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * The binding variable that receives the view model (a BR id).
     */
    public abstract int initVariableId();

    /**
     * A view model made by the fragment itself; null lets the base create one.
     */
    public VM initViewModel() {
        return null;
    }

    /**
     * Reads the arguments, when the fragment is created.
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
     * The user sees the fragment for the first time.
     */
    public void onFirstUserVisible() {
    }

    /**
     * The user sees the fragment again.
     */
    public void onUserVisible() {
    }

    /**
     * The user stops seeing the fragment for the first time.
     */
    public void onFirstUserInvisible() {
    }

    /**
     * The user stops seeing the fragment again.
     */
    public void onUserInvisible() {
    }
}
