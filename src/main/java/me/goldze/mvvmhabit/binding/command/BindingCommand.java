package me.goldze.mvvmhabit.binding.command;

/**
 * What a layout binds to a view event: runs its action (no argument) or its consumer (with the
 * event's argument).
 */
public class BindingCommand<T> {
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> execute) {
        this.consumer = execute;
    }

    /**
     * Runs the action; a command made with a consumer is not run without an argument.
     */
    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    /**
     * Runs the consumer with the parameter, or the action if the command has no consumer.
     */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        } else if (execute != null) {
            execute.call();
        }
    }
}
