// Stand-in for a view's deferred task, which is not on this build's class path; it runs the Runnable it is given.
package ui.view;

public class DeferredTask implements Runnable {
    private final Runnable task;

    public DeferredTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
