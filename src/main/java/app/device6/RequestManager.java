package app.device6;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Manages network request queuing using the Volley library.
 * This class is responsible for adding requests to the queue and handling request cancellations.
 */
public class RequestManager {

    /**
     * There is one instance per process. The context passed to the first getInstance call is the
     * one kept; later arguments are ignored.
     */
    private static RequestManager instance;
    private static Context appContext;
    private RequestQueue requestQueue;

    private RequestManager(Context context) {
        appContext = context;
        requestQueue = getRequestQueue();
    }

    /**
     * Synchronized so that concurrent first calls create a single instance and a single queue.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    private static boolean canCancel(Request request) {
        return true;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        // This overwrites any retry policy the caller set on the request.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1)); // 10 s timeout, no retries
        // Add the specified request to the request queue
        getRequestQueue().add(request);
    }

    public void cancelAll2() {
        if (requestQueue != null) {
            // canCancel returns true for every request, so this cancels everything in the queue.
            getRequestQueue().cancelAll(request -> canCancel(request));
        }
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Get a RequestQueue
            requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
        }

        return requestQueue;
    }
}
