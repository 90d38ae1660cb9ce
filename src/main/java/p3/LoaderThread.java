package p3;

// The daemon "GmsDynamite" loader thread; it stays alive so later lookups find it by name, and
// hands out the context class loader that is set on it.
public class LoaderThread extends Thread {
    public LoaderThread(ThreadGroup group) {
        super(group, "GmsDynamite");
        setDaemon(true);
    }

    @Override
    public void run() {
        synchronized (this) {
            try {
                while (true) {
                    wait();
                }
            } catch (InterruptedException e) {
                // Interrupted: let the thread end.
            }
        }
    }
}
