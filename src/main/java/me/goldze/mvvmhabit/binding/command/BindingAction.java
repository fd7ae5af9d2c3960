package me.goldze.mvvmhabit.binding.command;

/**
 * A command body that takes no argument (a click, a refresh).
 */
public interface BindingAction {
    void call();
}
