package p3;

// The daemon "GmsDynamite" loader thread; it stays alive so later lookups find it by name.
public class a_2 extends Thread {
    public a_2(ThreadGroup group) {
        super(group, "GmsDynamite");
        setDaemon(true);
    }

    // The loader thread hands out the class loader that loaded it.
    @Override
    public ClassLoader getContextClassLoader() {
        return a_2.class.getClassLoader();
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
