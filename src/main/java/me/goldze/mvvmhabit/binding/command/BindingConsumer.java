package me.goldze.mvvmhabit.binding.command;

/**
 * A command body that takes one argument from the view.
 */
public interface BindingConsumer<T> {
    void call(T t);
}
