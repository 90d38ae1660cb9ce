// Stand-in for the network signal collector: queues the given callUrl and assetNames as one SignalData.
package internal;

import android.content.Context;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class SignalCollector {
    public final BlockingQueue<SignalData> results = new LinkedBlockingQueue<>();

    public SignalCollector(Context context, String callUrl, String assetNames) {
        results.offer(new SignalData(callUrl, assetNames));
    }

    public static SignalData defaultResult() {
        return new SignalData("", "");
    }
}
